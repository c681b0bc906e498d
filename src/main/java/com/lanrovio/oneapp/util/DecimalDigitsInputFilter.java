package com.lanrovio.oneapp.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Keeps an amount field to digits with at most one decimal point and at most digitsAfterZero
 * digits after it. An edit whose result would break that is refused whole; deletions are always
 * allowed. With 2: "12.5" and "12." are accepted, "12.345", "1.2.3" and "1a" are refused.
 */
public class DecimalDigitsInputFilter implements InputFilter {

  private final Pattern pattern;

  public DecimalDigitsInputFilter(int digitsAfterZero) {
    int digits = Math.max(0, digitsAfterZero);
    pattern = digits == 0
        ? Pattern.compile("[0-9]*")
        : Pattern.compile("[0-9]*(\\.[0-9]{0," + digits + "})?");
  }

  @Override
  public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
    if (start >= end) {
      // A deletion: nothing is inserted.
      return null;
    }
    String result = dest.subSequence(0, dstart).toString()
        + source.subSequence(start, end)
        + dest.subSequence(dend, dest.length());
    // null keeps the edit as typed; "" drops the inserted text.
    return pattern.matcher(result).matches() ? null : "";
  }
}
