/*
 * process() encodes the whole input in one pass, three bytes at a time, into the output array and
 * pos that come from Coder. The caller must size output for the encoded text plus any padding and
 * line ends.
 */
package com.mirito.yzrb.codec;

/**
 * Base64 encoder of one whole input: the flags are those of android.util.Base64 (NO_PADDING 1,
 * NO_WRAP 2, CRLF 4, URL_SAFE 8). A line ends after every 57 input bytes and after the last one.
 */
class Encoder extends Coder {
    static final int NO_PADDING = 1;
    static final int NO_WRAP = 2;
    static final int CRLF = 4;
    static final int URL_SAFE = 8;

    private static final byte[] STANDARD =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes();
    private static final byte[] WEB_SAFE =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".getBytes();

    final boolean doPadding;
    final boolean doNewline;
    final boolean doCr;
    private final byte[] alphabet;

    Encoder(int flags, byte[] output) {
        this.output = output;
        doPadding = (flags & NO_PADDING) == 0;
        doNewline = (flags & NO_WRAP) == 0;
        doCr = (flags & CRLF) != 0;
        alphabet = (flags & URL_SAFE) == 0 ? STANDARD : WEB_SAFE;
    }

    boolean process(byte[] input, int offset, int len, boolean finish) {
        int end = offset + len;
        int inLine = 0;
        for (int i = offset; i < end; i += 3) {
            int n = Math.min(3, end - i);
            // Up to three bytes are packed into 24 bits, high byte first, and each 6-bit slice
            // picks one alphabet character.
            int v = (input[i] & 0xff) << 16;
            if (n > 1) v |= (input[i + 1] & 0xff) << 8;
            if (n > 2) v |= input[i + 2] & 0xff;
            output[pos++] = alphabet[(v >> 18) & 0x3f];
            output[pos++] = alphabet[(v >> 12) & 0x3f];
            // A short last group gives fewer characters: one byte yields two plus "==" with
            // padding, and two bytes yield three plus "=".
            if (n > 1) output[pos++] = alphabet[(v >> 6) & 0x3f];
            else if (doPadding) output[pos++] = '=';
            if (n > 2) output[pos++] = alphabet[v & 0x3f];
            else if (doPadding) output[pos++] = '=';
            inLine += n;
            // inLine grows by 3 per full group, so it reaches 57 after 19 groups, which is 76
            // characters. When the last group also completes a line, only one line end is written.
            if (doNewline && (inLine == 57 || i + 3 >= end)) {
                if (doCr) output[pos++] = '\r';
                output[pos++] = '\n';
                inLine = 0;
            }
        }
        return true;
    }
}
