package com.mirito.yzrb.codec;

/**
 * Output buffer and position shared by coders
 *
 */
abstract class Coder {
    /**
     * Encoders write into output from pos. After encoding, pos equals the bytes written, which
     * Base64 asserts.
     */
    public byte[] output;
    public int pos;
}
