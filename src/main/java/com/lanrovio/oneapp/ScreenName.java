package com.lanrovio.oneapp;

/**
 * Names of the analytics events sent when a screen is viewed.
 * Each value repeats its field name, as in {@link Label}.
 */
@SuppressWarnings("unused")
public class ScreenName {
    public static String automative_page = "automative_page";
    public static String data_roaming_pageview = "data_roaming_pageview";
    public static String healthcare_pageview = "healthcare_pageview";
    public static String live_chat_pageview = "live_chat_pageview";
    public static String movie_tix_pageview = "movie_tix_pageview";
    public static String redcash_pageview = "redcash_pageview";
    public static String travel_data_sim_pageview = "travel_data_sim_pageview";
}
