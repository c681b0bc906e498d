/*
 * Offers d, e and i logging calls whose bodies are empty, so nothing is written.
 */
package com.lanrovio.oneapp.util;

@SuppressWarnings("WeakerAccess")
public class LogUtil {

  public static void d(String tag, String message) {
  }

  public static void e(String tag, String message) {
  }

  public static void i(String tag, String message) {
  }
}
