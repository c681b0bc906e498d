package com.lanrovio.oneapp.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * The installed app's version, read from the package manager.
 */
@SuppressWarnings("WeakerAccess")
public class VersionUtil {

  /**
   * The versionName of this package, e.g. "1.2.3"; may be null when the manifest sets none.
   */
  public static String getVersionName(Context context) throws PackageManager.NameNotFoundException {
    return getPackageInfo(context).versionName;
  }

  /**
   * The versionCode of this package. On API 28+ the long code is read and its lower 32 bits
   * returned, which is the plain versionCode whenever no versionCodeMajor is set.
   */
  @SuppressWarnings("deprecation")
  public static int getVersionCode(Context context) throws PackageManager.NameNotFoundException {
    PackageInfo packageInfo = getPackageInfo(context);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      return (int) packageInfo.getLongVersionCode();
    }
    return packageInfo.versionCode;
  }

  private static PackageInfo getPackageInfo(Context context) throws PackageManager.NameNotFoundException {
    return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
  }
}
