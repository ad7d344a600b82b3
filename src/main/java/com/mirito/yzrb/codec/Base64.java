package com.mirito.yzrb.codec;

import java.io.UnsupportedEncodingException;

/**
 * Base64 encoder
 *
 */
public class Base64 {
    private Base64() { }
    
    /**
     * Base64 output is pure ASCII, so US-ASCII decoding maps each byte to one char.
     */
    public static String encodeToString(byte[] input, int flags) {
        try {
            return new String(Base64.encode(input, flags), "US-ASCII");
        } catch (UnsupportedEncodingException e) {
            // US-ASCII is guaranteed to be available.
            throw new AssertionError(e);
        }
    }
    
    /**
     * Encode part of the input array into Base64.
     * 
     * @param input The input array
     * @param offset The input array offset
     * @param len The number of input bytes to encode
     * @param flags The option flag
     * @return The output <code>byte[]</code>
     */
    public static byte[] encode(byte[] input, int offset, int len, int flags) {
        Encoder encoder = new Encoder(flags, null);

        // len 10 gives 12, then padding adds 4 for 16; without padding, remainder 1 adds 2 for 14.
        int output_len = len / 3 * 4;

        if (encoder.doPadding) {
            if (len % 3 > 0) {
                output_len += 4;
            }
        } else {
            switch (len % 3) {
                case 1: output_len += 2; break;
                case 2: output_len += 3; break;
            }
        }
        // 57 input bytes fill one 76-char line, so 58 bytes make 2 lines. Each line gains one
        // terminator byte, or two with CR.
        if (encoder.doNewline && len > 0) {
            // 57 input bytes per output line
            int lines = ((len - 1) / 57) + 1;
            output_len += lines * (encoder.doCr ? 2 : 1);
        }

        // The buffer is sized exactly; the assert checks that the encoder filled every byte.
        encoder.output = new byte[output_len];
        encoder.process(input, offset, len, true);

        assert encoder.pos == output_len;

        return encoder.output;
    }

    /**
     * Encode the whole input array into Base64.
     * @param input The input array
     * @param flags The option flag
     * @return The output <code>byte[]</code>
     */
    public static byte[] encode(byte[] input, int flags) {
        // A null input throws at input.length.
        return encode(input, 0, input.length, flags);
    }
}
