package com.lanrovio.oneapp;

/**
 * Names of the analytics event attributes and user attributes.
 * Each value repeats its field name, as in {@link Label}.
 */
@SuppressWarnings("unused")
public class PropertyName {
    public static String addons_name = "addons_name";
    public static String addons_type = "addons_type";
    public static String linestatus = "linestatus";
    public static String login_platform = "login_platform";
    public static String master_caller_id = "master_caller_id";
    public static String new_package_id = "new_package_id";
    public static String new_package_name = "new_package_name";
    public static String old_package_id = "old_package_id";
    public static String old_package_name = "old_package_name";
    public static String product_id = "product_id";
    public static String product_name = "product_name";
    public static String reason = "reason";
    public static String requested_date = "requested_date";
    public static String user_attribute_language = "user_attribute_language";
    public static String user_id = "user_id";
    public static String voucher_name = "voucher_name";
}
