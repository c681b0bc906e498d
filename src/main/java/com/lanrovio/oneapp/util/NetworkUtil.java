/*
 * Reports network connectivity through a shared instance that is created on first use and keeps
 * the last result in a field.
 */
package com.lanrovio.oneapp.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

@SuppressWarnings("WeakerAccess")
public class NetworkUtil {
  private static NetworkUtil networkUtil;
  private boolean connected = false;

  public static NetworkUtil getInstance() {
    if (networkUtil == null) {
      networkUtil = new NetworkUtil();
    }
    return networkUtil;
  }

  public boolean isOnline(Context context) {
    try {
      ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      if (connectivityManager != null) {
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        // Connected means an active network exists, is available and is connected. If the manager
        // is null or a call throws, the previous result is returned, which is false on the first
        // call.
        connected = netInfo != null && netInfo.isAvailable() && netInfo.isConnected();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return connected;
  }
}
