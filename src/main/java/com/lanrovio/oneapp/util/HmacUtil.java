/*
 * Computes keyed HMAC-SHA256 signatures as Base64 and plain SHA-256 digests as hex strings. Each
 * returns an empty string when the algorithm cannot be set up.
 */
package com.lanrovio.oneapp.util;

import android.content.Context;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

@SuppressWarnings("WeakerAccess")
public class HmacUtil {

  public static String hmacHash(String data, String secret) {
    try {
      Mac sha256_HMAC = Mac.getInstance("HmacSHA256");
      SecretKeySpec secret_key = new SecretKeySpec(secret.getBytes(), "HmacSHA256");
      sha256_HMAC.init(secret_key);
      // Key and data bytes both use the platform default charset. Any exception prints its trace
      // and yields an empty string.
      return Base64.encodeToString(sha256_HMAC.doFinal(data.getBytes()), Base64.NO_WRAP);
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }

  public static String sha256String(String value) {
    MessageDigest digest;
    try {
      digest = MessageDigest.getInstance("SHA-256");
    } catch (NoSuchAlgorithmException e) {
      return "";
    }
    byte[] hash = digest.digest(value.getBytes());
    StringBuilder data = new StringBuilder();
    for (byte b : hash) {
      // toHexString sign-extends a negative byte, so -1 gives ffffffff and the last two
      // characters, ff, are kept. A byte of 10 gives a, which is padded to 0a. A successful result
      // is therefore 64 lowercase hex digits.
      String result = Integer.toHexString(b);
      int len = result.length();
      if (len == 1) {
        data.append("0").append(result.charAt(result.length() - 1));
      } else {
        data.append(result.substring(len - 2));
      }
    }
    return data.toString();
  }

  public static String getAmxAuthentication(Context context) {
    return "";
  }
}
