package com.evvolin.aromame.util;

/**
 * Byte arrays as text, for logging Bluetooth frames.
 */
public class ByteUtils {

    /**
     * Upper-case hex, two digits a byte, no separator: {0x5A, 0x01} gives "5A01".
     */
    public static String byteToString(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        if (bytes != null) {
            for (byte b : bytes) {
                builder.append(String.format("%02X", b));
            }
        }
        return builder.toString();
    }
}
