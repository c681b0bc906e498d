/*
 * Callbacks to cancel or rate a request by its id, and to open client info or map views.
 */
package com.lanrovio.oneapp.listener;

public interface RequestOnGoingListener {

    void onCancelRequest(String requestId);
    void onLaunchAgentRating(String requestId);
    void onLaunchClientInfo(boolean launchAgent);
    void onLaunchClientMap();
}
