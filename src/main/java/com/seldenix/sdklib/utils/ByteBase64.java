package com.seldenix.sdklib.utils;

import android.util.Base64;

/**
 * Turns Base64 text back into its bytes. Line breaks in the text are accepted, so ImageUtil.convert
 * can hand the same bytes back as one unwrapped Base64 line.
 */
public class ByteBase64 {

    public static byte[] getBytes(String input) {
        return Base64.decode(input, Base64.DEFAULT);
    }
}
