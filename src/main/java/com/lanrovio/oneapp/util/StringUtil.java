package com.lanrovio.oneapp.util;

import android.util.Patterns;

import java.util.UUID;
import java.util.regex.Pattern;

@SuppressWarnings("WeakerAccess")
public class StringUtil {

  /**
   * Letters (any script), spaces and the marks found in personal names: apostrophe, full stop,
   * hyphen, "@" and "/" (as in "A/L" or "Ali @ Abu"). At least one letter is required.
   */
  private static final Pattern NAME_PATTERN = Pattern.compile("^(?=.*\\p{L})[\\p{L}\\p{M} .'@/-]+$");

  /**
   * True for null and for "". Whitespace-only text is not empty.
   */
  public static boolean isNullOrEmpty(String text) {
    return text == null || text.isEmpty();
  }

  /**
   * Surrounding whitespace is not trimmed, so " a@b.com" is invalid. Null is invalid.
   */
  public static boolean isValidEmail(String email) {
    return !isNullOrEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
  }

  /**
   * A name for a RedAgent service request: letters, spaces and . ' - @ / only, with at least one
   * letter. Digits and other symbols make it invalid. Null or empty is invalid.
   */
  public static boolean isValidNameForRequestRedAgentServices(String name) {
    return !isNullOrEmpty(name) && NAME_PATTERN.matcher(name).matches();
  }

  /**
   * A new random (version 4) UUID in its 36-character text form.
   */
  public static String generateUUID() {
    return UUID.randomUUID().toString();
  }
}
