/*
 * Encodes a byte array to a Base64 string with flags 0.
 */
package com.mirito.yzrb.codec;

public abstract class Base64Utils {
    public static String encodeToString(byte[] src) {
        return Base64.encodeToString(src, 0);
    }
}
