/*
 * Holds app-wide shared references (a notification payload, a cached URI and two activity
 * instances) in one instance. getInstance creates it on first use, and callers read or replace the
 * fields through plain getters and setters.
 */
package com.lanrovio.oneapp.util;

import android.net.Uri;

import com.lanrovio.oneapp.activity.DashboardActivity;
import com.lanrovio.oneapp.activity_gps_agent.ClientMapActivity;
import com.lanrovio.oneapp.model.NotificationData;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class SingletonUtil {
  private NotificationData notificationData;
  private Uri cachedUri;
  private DashboardActivity dashboardActivity;
  private ClientMapActivity clientMapActivity;

  private static SingletonUtil singletonUtil;

  public static SingletonUtil getInstance() {
    if (singletonUtil == null) {
      singletonUtil = new SingletonUtil();
    }
    return singletonUtil;
  }

  /**
   * Unlike getInstance, this never creates the instance. It returns null until getInstance or
   * setSingletonUtil has run.
   */
  public static SingletonUtil getSingletonUtil() {
    return singletonUtil;
  }

  /**
   * Replaces the shared instance. Passing null makes the next getInstance build a new, empty one.
   */
  public static void setSingletonUtil(SingletonUtil singletonUtil) {
    SingletonUtil.singletonUtil = singletonUtil;
  }

  /**
   * Only the notification data and dashboard activity are cleared. The cached URI and the client
   * map activity stay set.
   */
  public void clearResetSingletonData() {
    notificationData = null;
    dashboardActivity = null;
  }


  public Uri


  getCachedUri() {
    return cachedUri;
  }

  public DashboardActivity getDashboardActivity() {
    return dashboardActivity;
  }

  public NotificationData getNotificationData() {
    return notificationData;
  }

  public void setCachedUri(Uri cachedUri) {
    this.cachedUri = cachedUri;
  }

  public void setDashboardActivity(DashboardActivity dashboardActivity) {
    this.dashboardActivity = dashboardActivity;
  }

  public void setNotificationData(NotificationData notificationData) {
    this.notificationData = notificationData;
  }


  public void setTagList(List<String> tagList) {
  }


  public String getOneSignalPlayerId() {
    return AppUtil.getOneSignalId();
  }

  /**
   * The id is not kept; getOneSignalPlayerId reads it from AppUtil.
   */
  public void setOneSignalPlayerId(String oneSignalPlayerId) {
  }

  public ClientMapActivity getClientMapActivity() {
    return clientMapActivity;
  }

  public void setClientMapActivity(ClientMapActivity clientMapActivity) {
    this.clientMapActivity = clientMapActivity;
  }
}
