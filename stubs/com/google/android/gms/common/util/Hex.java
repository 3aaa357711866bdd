// Stand-in for Google Play services base (not served here): hexadecimal text of bytes.
package com.google.android.gms.common.util;

public final class Hex {
    private Hex() {
    }

    public static String bytesToStringUppercase(byte[] bytes) {
        StringBuilder text = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            text.append(String.format("%02X", b & 0xff));
        }
        return text.toString();
    }
}
