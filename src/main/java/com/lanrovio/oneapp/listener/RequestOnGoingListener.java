package com.lanrovio.oneapp.listener;

/**
 * Actions raised while a request is ongoing; the implementer handles each cancel or screen launch.
 */
public interface RequestOnGoingListener {

    void onCancelRequest(String callerId);
    void onLaunchAgentRating(String agentId);
    void onLaunchClientInfo(boolean isRoadSide);
    void onLaunchClientMap();
}
