package com.lanrovio.oneapp;

/**
 * Names of the analytics events sent through MoEvent.
 * Each value repeats its field name, as in {@link Label}.
 */
@SuppressWarnings("unused")
public class EventName {
    public static String click_add_supplementary = "click_add_supplementary";
    public static String click_automative_service = "click_automative_service";
    public static String click_customer_care = "click_customer_care";
    public static String click_refer_friend = "click_refer_friend";
    public static String click_whatsapp = "click_whatsapp";
    public static String language_updated = "language_updated";
    public static String line_status = "line_status";
    public static String login = "login";
    public static String logout = "logout";
    public static String redeem_reward = "redeem_reward";
    public static String submit_email_enquiry = "submit_email_enquiry";
    public static String submit_redcard_form_data = "submit_redcard_form_data";
    public static String submit_redcare_form_data = "submit_redcare_form_data";
    public static String subscribe_add_ons = "subscribe_add_ons";
    public static String successful_activate_sim = "successful_activate_sim";
    public static String successful_add_credit_card = "successful_add_credit_card";
    public static String successful_cobp = "successful_cobp";
    public static String successful_made_payment = "successful_made_payment";
    public static String unsuccessful_add_credit_card = "unsuccessful_add_credit_card";
    public static String unsuccessful_made_payment = "unsuccessful_made_payment";
}
