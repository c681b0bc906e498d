/*
 * Declares Label, a holder of public static String fields that each name one piece of application
 * text and, in all but one case, hold a string identical to the field's own name. There are no
 * methods, so the fields themselves are the whole interface, read directly as Label.field. The JVM
 * runs every initializer, in declaration order, when the class is first initialised, and reading
 * any of these fields triggers that initialisation. Because the fields are static but not final,
 * they are state shared by the whole program: an assignment from any class changes what every
 * later reader sees. The compiler also cannot inline them as constants, so they cannot serve as
 * switch case labels.
 */
package com.lanrovio.oneapp;

/**
 * This class is used as complete source of truth for entire application text population
 */
@SuppressWarnings("unused")
public class Label {
    /**
     * Constants representing various labels used in the application within namespace labels
     */
    public static String toast_no_map_apps = "toast_no_map_apps";
    /**
     * Every field from here on stores a literal that repeats its own identifier, so a text search
     * for the name also finds the value. A new field that follows the same pattern keeps that
     * one-to-one match.
     */
    public static String title_set_current_location = "title_set_current_location";
    /**
     * The redagent_ fields are not in one block: button_, settings_ and other prefixes fall
     * between them. The prefix exists only in the text, and nothing in the class groups, orders or
     * filters by it.
     */
    public static String redagent_signup_online = "redagent_signup_online";
    /**
     * The three cancel_request fields share a stem and differ only by suffix. Each is a separate
     * String, so a reader that picks the success, desc or bare form gets exactly that string, and
     * the class offers no fallback from one to another.
     */
    public static String redagent_cancel_request_success = "redagent_cancel_request_success";
    public static String redagent_cancel_request_desc = "redagent_cancel_request_desc";
    public static String redagent_cancel_request = "redagent_cancel_request";
    /**
     * redagent_current_location_label and redagent_current_location, declared three fields apart,
     * hold different strings. Replacing one with the other in a reader changes the value it
     * receives.
     */
    public static String redagent_current_location_label = "redagent_current_location_label";
    public static String redagent_agent_location = "redagent_agent_location";
    public static String redagent_comment = "redagent_comment";
    public static String redagent_current_location = "redagent_current_location";
    public static String redagent_find_agent = "redagent_find_agent";
    public static String redagent_history = "redagent_history";
    public static String redagent_need_agent = "redagent_need_agent";
    /**
     * redagent_not_me and redagent_not_you are distinct values despite their close wording. Each
     * holds its own literal, so merging them would turn two separate strings into one.
     */
    public static String redagent_not_me = "redagent_not_me";
    public static String redagent_not_you_desc = "redagent_not_you_desc";
    public static String redagent_not_you = "redagent_not_you";
    /**
     * Because the value repeats the identifier in full, renaming this field in an IDE leaves the
     * literal untouched. The name-equals-value pattern then holds only if the string is edited by
     * hand as well.
     */
    public static String msg_you_need_install_google_play_services_to_use_the_app_properly = "msg_you_need_install_google_play_services_to_use_the_app_properly";
    public static String redagent_chat_hint = "redagent_chat_hint";
    /**
     * The button_ fields are spread through several groups rather than kept in one block. Search
     * for the full name before adding one, because Java rejects a second field with the same name
     * at compile time.
     */
    public static String button_send = "button_send";
    public static String redagent_chat_with_us = "redagent_chat_with_us";
    public static String redagent_agent_found = "redagent_agent_found";
    public static String redagent_search_again = "redagent_search_again";
    /**
     * The cancelled and completed history fields form a pair with the same stem. Each status word
     * appears only in its own string, so a new status needs a new field rather than a change to
     * either of these.
     */
    public static String redagent_history_cancelled = "redagent_history_cancelled";
    public static String redagent_history_completed = "redagent_history_completed";
    public static String button_rate_agent = "button_rate_agent";
    public static String redagent_settings = "redagent_settings";
    public static String redagent_no_nearby_agent_found = "redagent_no_nearby_agent_found";
    public static String redagent_call = "redagent_call";
    public static String redagent_edit_request = "redagent_edit_request";
    /**
     * The bare, _desc and _no_desc forms of redagent_edit_request are three independent strings.
     * No field here is built from another, so changing one value leaves the other two as they are.
     */
    public static String redagent_edit_request_desc = "redagent_edit_request_desc";
    public static String redagent_edit_request_no_desc = "redagent_edit_request_no_desc";
    public static String button_resume_request = "button_resume_request";
    public static String redagent_feedback = "redagent_feedback";
    public static String redagent_feedback_desc = "redagent_feedback_desc";
    /**
     * The settings_ fields sit between redagent_ ones, and settings_location_service, further
     * down, is separated from its _desc form by several other fields. Declaration order has no
     * effect on the values, so moving a field changes nothing for its readers.
     */
    public static String settings_location_service_desc = "settings_location_service_desc";
    public static String settings_allow_location_access = "settings_allow_location_access";
    public static String settings_allow_location_access_desc = "settings_allow_location_access_desc";
    public static String settings_title = "settings_title";
    public static String redagent_chat_new_message = "redagent_chat_new_message";
    /**
     * This field has no group prefix, unlike its neighbours. Its value is still its own name, so
     * it keeps the one-to-one pattern of the block.
     */
    public static String activate_gps_to_use_location_service = "activate_gps_to_use_location_service";
    public static String settings_location_service = "settings_location_service";
    public static String button_close = "button_close";
    public static String redagent_chat = "redagent_chat";
    public static String redagent_searching = "redagent_searching";
    public static String redagent_pending_accept = "redagent_pending_accept";
    public static String redagent_rejected = "redagent_rejected";
    public static String redagent_your_requested_service = "redagent_your_requested_service";
    public static String redagent_request_completed_desc = "redagent_request_completed_desc";
    public static String redagent_back_to_map = "redagent_back_to_map";
    public static String redagent_request_completed = "redagent_request_completed";
    /**
     * button_yes and button_no, declared a few fields apart, are independent strings. Neither
     * refers to the other, and both follow the name-equals-value pattern.
     */
    public static String button_yes = "button_yes";
    public static String redagent_timeout = "redagent_timeout";
    public static String redagent_basic_information = "redagent_basic_information";
    public static String redagent_basic_information_desc = "redagent_basic_information_desc";
    public static String button_no = "button_no";
    public static String redagent_services = "redagent_services";
    public static String redagent_contact_no = "redagent_contact_no";
    public static String redagent_name = "redagent_name";
    public static String redagent_whatsapp_us = "redagent_whatsapp_us";
    public static String button_cancel_request = "button_cancel_request";
    /**
     * The home_ fields begin here and appear again in a later block under the home comment. All of
     * them share one flat namespace in this class, so the block a field sits in has no effect on
     * its value.
     */
    public static String home_add_ons = "home_add_ons";
    public static String home_feed = "home_feed";
    public static String home_title = "home_title";
    public static String home_tab_title = "home_tab_title";
    /**
     * The three connection-state fields here are separate from no_internet_connection and its
     * short form near the end of the class. Each holds its own literal, so they are not
     * interchangeable.
     */
    public static String connection_failed = "connection_failed";
    public static String wifi_connected_no_access = "wifi_connected_no_access";
    public static String slow_internet_connection = "slow_internet_connection";
    public static String home_show_more = "home_show_more";
    /**
     * home_addons_off and home_addons_on form an on/off pair. Each state has its own field, so
     * neither string is derived from the other.
     */
    public static String home_addons_off = "home_addons_off";
    public static String home_addons_on = "home_addons_on";
    public static String no_services_available = "no_services_available";
    public static String home_services = "home_services";
    /**
     * The addon-related home_ fields are spread out. home_addons_data_top_up is here, while the
     * per-addon _failed fields come later in the second home block.
     */
    public static String home_addons_data_top_up = "home_addons_data_top_up";
    public static String button_subscribe = "button_subscribe";
    public static String button_update = "button_update";
    public static String home_usage = "home_usage";
    public static String home_rewards = "home_rewards";
    public static String home_exclusive_offers = "home_exclusive_offers";
    /**
     * The _title and _tab_title pairs recur for offers, home, rewards, billings, my_plan and
     * support. In each pair the two fields hold different strings, so one cannot stand in for the
     * other.
     */
    public static String offers_title = "offers_title";
    public static String offers_tab_title = "offers_tab_title";
    /**
     * These two profile_ fields are declared apart from the profile block under the inbox and
     * profile comments further down. Placement has no effect on their values.
     */
    public static String profile_password = "profile_password";
    public static String profile_title = "profile_title";

    // locator
    public static String store_details_title = "store_details_title";
    /**
     * tab_distance and tab_agent_type carry a tab_ prefix and no locator prefix, unlike the
     * store_locator_ fields that follow. Each still holds its own name.
     */
    public static String tab_distance = "tab_distance";
    public static String tab_agent_type = "tab_agent_type";
    /**
     * The store_locator_ fields form one group. store_locator_current_location is a separate
     * string from redagent_current_location and title_set_current_location.
     */
    public static String store_locator_search_nearby = "store_locator_search_nearby";
    public static String store_locator_distance = "store_locator_distance";
    public static String store_locator_current_location = "store_locator_current_location";

    // rewards
    public static String rewards_tab_title = "rewards_tab_title";
    /**
     * The reward fields mostly use the plural rewards_ prefix. reward_schedule_title uses the
     * singular form and template_reward_points uses another prefix, so searching by rewards_ alone
     * misses both.
     */
    public static String reward_schedule_title = "reward_schedule_title";
    /**
     * The template_ word comes first here, while other template fields put _template at the end,
     * such as password_template and bill_amount_due_template. A search for only one of these
     * spellings finds only part of them.
     */
    public static String template_reward_points = "template_reward_points";
    public static String rewards_current = "rewards_current";
    public static String rewards_title = "rewards_title";
    public static String rewards_expiry = "rewards_expiry";
    public static String rewards_validity = "rewards_validity";
    public static String rewards_past = "rewards_past";
    public static String rewards_redeem_date = "rewards_redeem_date";
    /**
     * rewards_empty and rewards_empty_link are separate strings, not one value with a suffix
     * appended at runtime. Changing either one leaves the other as it is.
     */
    public static String rewards_empty = "rewards_empty";
    public static String rewards_empty_link = "rewards_empty_link";
    public static String rewards_error = "rewards_error";
    public static String rewards_refer_title = "rewards_refer_title";
    public static String rewards_refer_desc = "rewards_refer_desc";
    /**
     * rewards_current, rewards_past and rewards_future are three independent strings. The class
     * holds no ordering or relation between them beyond their shared prefix.
     */
    public static String rewards_future = "rewards_future";
    public static String rewards_invalid_qr = "rewards_invalid_qr";
    public static String redone_rewards = "redone_rewards";

    // home
    public static String home_usage_call = "home_usage_call";
    /**
     * The home_usage_ fields name one usage kind each. Several share stems, such as redsms with
     * its onnet and offnet forms, and each form remains a separate literal.
     */
    public static String home_usage_redcall = "home_usage_redcall";
    public static String home_usage_sms = "home_usage_sms";
    /**
     * home_usage_redsms, home_usage_redsms_offnet and home_usage_redsms_onnet are three values,
     * not one value with a suffix added. Adding another variant means declaring another field.
     */
    public static String home_usage_redsms_offnet = "home_usage_redsms_offnet";
    public static String home_usage_mms = "home_usage_mms";
    public static String home_usage_redsocial = "home_usage_redsocial";
    public static String home_usage_redsms = "home_usage_redsms";
    public static String home_usage_redvideo = "home_usage_redvideo";
    public static String home_usage_internet = "home_usage_internet";
    public static String home_usage_redmusic = "home_usage_redmusic";
    public static String home_usage_redsms_onnet = "home_usage_redsms_onnet";
    /**
     * Each _failed field here corresponds by stem to a home_usage_ field above, but nothing in the
     * class links them. A new usage kind needs its own _failed field if one is wanted.
     */
    public static String home_addons_redcall_failed = "home_addons_redcall_failed";
    public static String home_addons_redsms_failed = "home_addons_redsms_failed";
    public static String home_addons_redvideo_failed = "home_addons_redvideo_failed";
    public static String home_addons_redmusic_failed = "home_addons_redmusic_failed";
    public static String home_addons_redsocial_failed = "home_addons_redsocial_failed";
    /**
     * The home_services_ block lists one field per service entry. The values are plain names with
     * no numbering or order, so the order of declaration carries no meaning for readers.
     */
    public static String home_services_screen_crack = "home_services_screen_crack";
    public static String home_services_red_ferral = "home_services_red_ferral";
    public static String home_services_movie = "home_services_movie";
    public static String home_services_my_plan = "home_services_my_plan";
    public static String home_services_travel_sim = "home_services_travel_sim";
    public static String home_services_my_agent = "home_services_my_agent";
    public static String home_services_red_mall = "home_services_red_mall";
    public static String home_services_roaming = "home_services_roaming";
    public static String home_services_automotive_services = "home_services_automotive_services";
    public static String home_services_red_cash = "home_services_red_cash";
    public static String home_services_sign_up = "home_services_sign_up";
    public static String home_services_red_card = "home_services_red_card";
    public static String home_services_rewards = "home_services_rewards";
    public static String home_services_more = "home_services_more";
    public static String home_services_red_pay = "home_services_red_pay";
    public static String home_services_red_points = "home_services_red_points";
    public static String home_services_healthcare = "home_services_healthcare";
    public static String home_services_red_care = "home_services_red_care";
    public static String home_services_red_will = "home_services_red_will";
    public static String home_services_vcc = "home_services_vcc";
    /**
     * home_greets and the four home_toolbar_ fields continue the home block. The toolbar group
     * holds add_line, add_on, my_policy and refer.
     */
    public static String home_greets = "home_greets";
    public static String home_toolbar_add_line = "home_toolbar_add_line";
    public static String home_toolbar_add_on = "home_toolbar_add_on";
    public static String home_toolbar_my_policy = "home_toolbar_my_policy";
    public static String home_toolbar_refer = "home_toolbar_refer";
    /**
     * The services_ fields hold detail-screen text, separate from the home_services_ entry names
     * above. For example, services_red_card_title and home_services_red_card are different
     * strings.
     */
    public static String services_red_card_title = "services_red_card_title";
    public static String services_red_care_title = "services_red_care_title";
    public static String services_referral_title = "services_referral_title";
    public static String services_application_desc = "services_application_desc";
    /**
     * The invalid-contact-number pair shares a stem, one bare and one with _desc. The same
     * bare-plus-_desc pairing runs through much of the class, with each form as its own literal.
     */
    public static String services_application_form_invalid_contact_number = "services_application_form_invalid_contact_number";
    public static String services_application_form_invalid_contact_number_desc = "services_application_form_invalid_contact_number_desc";
    public static String services_application_form_title = "services_application_form_title";
    public static String services_healthcare_action = "services_healthcare_action";
    /**
     * The numbered _body_1 and _body_2 fields, for both healthcare and movie, are separate
     * strings. A third paragraph would need a new field, because nothing iterates over a numeric
     * suffix.
     */
    public static String services_healthcare_body_1 = "services_healthcare_body_1";
    public static String services_healthcare_body_2 = "services_healthcare_body_2";
    public static String services_healthcare_desc = "services_healthcare_desc";
    public static String services_movie_action = "services_movie_action";
    public static String services_movie_body_1 = "services_movie_body_1";
    public static String services_movie_body_2 = "services_movie_body_2";
    public static String services_movie_desc = "services_movie_desc";
    /**
     * services_not_available sits apart from the no_*_available empty-state fields near the end.
     * It keeps the services_ prefix and its own value.
     */
    public static String services_not_available = "services_not_available";

    // messages
    public static String application_submitted_title = "application_submitted_title";
    /**
     * The application_submitted_ fields cover title, header, three numbered content entries and a
     * button. The bare application_submitted field further on is a distinct seventh string.
     */
    public static String application_submitted_header = "application_submitted_header";
    public static String application_submitted_content_1 = "application_submitted_content_1";
    public static String application_submitted_content_2 = "application_submitted_content_2";
    public static String application_submitted_content_3 = "application_submitted_content_3";
    public static String application_submitted_button = "application_submitted_button";
    public static String application_submitted = "application_submitted";

    /**
     * The request_ fields name request details. request_services and requested_services, a few
     * lines apart, hold different strings that differ by two letters.
     */
    public static String request_services = "request_services";
    public static String request_rate_now = "request_rate_now";
    /**
     * request_comments here and request_comment further on differ only by the final s. They are
     * two values, so choosing the wrong one gives a reader the other string.
     */
    public static String request_comments = "request_comments";
    public static String request_rating = "request_rating";
    /**
     * Despite the short suffix, the value is the whole name, not the bare word "no". It is a
     * separate string from button_no.
     */
    public static String request_no = "request_no";
    public static String request_date = "request_date";
    public static String request_location = "request_location";
    public static String requested_services = "requested_services";
    public static String request_agent = "request_agent";
    public static String request_comment = "request_comment";
    /**
     * app_name closes the first Javadoc section, which covers fields with many different prefixes.
     * The section comments describe groups loosely, and each field's value follows from its own
     * initializer alone.
     */
    public static String app_name = "app_name";


    /**
     * Constants representing various labels used in the application within namespace sign up
     */
    public static String error_something_went_wrong = "error_something_went_wrong";
    /**
     * The _template suffix appears only in the name. The class stores the literal name and
     * performs no formatting or substitution of any kind.
     */
    public static String password_template = "password_template";

    /**
     * These three error strings sit under the sign-up section comment, yet their names point to
     * sharing, PDF and browser failures. Their values are their names, whatever the section
     * heading says.
     */
    public static String social_media_app_is_not_available = "social_media_app_is_not_available";
    public static String dialog_message_open_pdf_failed = "dialog_message_open_pdf_failed";
    public static String open_browser_error_message = "open_browser_error_message";


    /**
     * Constants representing various labels used in the application within namespace agent
     */
    public static String agent_you_need_to_enable_permission_to_display_location = "agent_you_need_to_enable_permission_to_display_location";
    /**
     * The agent_ block holds location, request and notification text. The two longest names here
     * spell out whole sentences, and their values repeat them exactly.
     */
    public static String agent_please_turn_on_your_location_services_to_use_this_feature = "agent_please_turn_on_your_location_services_to_use_this_feature";
    public static String agent_turn_on_gps = "agent_turn_on_gps";
    public static String agent_location_is_not_enabled = "agent_location_is_not_enabled";
    public static String agent_searching_for_gps_network = "agent_searching_for_gps_network";
    public static String agent_searching_current_address = "agent_searching_current_address";
    public static String agent_view_details = "agent_view_details";
    /**
     * agent_request_info_name_is_not_valid is the only field in this block whose name describes a
     * validation result. Like every other field, it holds only its name.
     */
    public static String agent_request_info_name_is_not_valid = "agent_request_info_name_is_not_valid";
    public static String agent_request_cancellation = "agent_request_cancellation";
    public static String agent_last_request_info = "agent_last_request_info";
    public static String agent_start_over = "agent_start_over";
    public static String agent_request_cancelled = "agent_request_cancelled";
    public static String agent_enable_notification_title = "agent_enable_notification_title";
    public static String agent_enable_notification_message = "agent_enable_notification_message";
    /**
     * button_pay_now is declared inside the agent block, and billing_pay_now further down is a
     * separate string. Both follow the name-equals-value rule.
     */
    public static String button_pay_now = "button_pay_now";
    /**
     * The four agent_type_ fields name one agent category each: pos, premier_shops, retail_stores
     * and regional_offices. The class defines no list or enum tying them together, so a new type
     * needs its own field.
     */
    public static String agent_type_pos = "agent_type_pos";
    public static String agent_type_premier_shops = "agent_type_premier_shops";
    public static String agent_type_retail_stores = "agent_type_retail_stores";
    public static String agent_type_regional_offices = "agent_type_regional_offices";
    /**
     * The three agent_details_ fields name email, call and direction entries. Each is its own
     * literal, with no shared base string.
     */
    public static String agent_details_email = "agent_details_email";
    public static String agent_details_call = "agent_details_call";
    public static String agent_details_direction = "agent_details_direction";


    /**
     * Constants representing various labels used in the application within namespace support
     */
    public static String forgot_password_title = "forgot_password_title";
    /**
     * forgot_password_title and sign_up_title open the support section, even though their other
     * fields, such as forgot_password_desc and sign_up_desc, are declared much later. Splitting a
     * group this way has no effect on the values.
     */
    public static String sign_up_title = "sign_up_title";
    public static String support_title = "support_title";
    /**
     * The support_*_title fields each name one support entry. find_us_title, declared among them
     * without the support_ prefix, is a separate string from contact_us_find_us.
     */
    public static String support_change_language_title = "support_change_language_title";
    public static String support_contact_us_title = "support_contact_us_title";
    public static String support_find_agent_title = "support_find_agent_title";
    public static String find_us_title = "find_us_title";
    public static String support_live_chat_title = "support_live_chat_title";
    public static String support_store_locator_title = "support_store_locator_title";
    public static String support_tab_title = "support_tab_title";
    /**
     * The contact_us_ fields include both contact_us_email and contact_us_email_address. These are
     * two separate strings, and neither is derived from the other.
     */
    public static String contact_us_customer_care = "contact_us_customer_care";
    public static String contact_us_email = "contact_us_email";
    public static String contact_us_email_address = "contact_us_email_address";
    public static String contact_us_find_us = "contact_us_find_us";
    public static String contact_us_whatsapp = "contact_us_whatsapp";
    /**
     * The email_enquiry_ fields cover subject, content, type, type placeholder, title and submit
     * success. button_submit sits in the middle of them but is not part of the group.
     */
    public static String email_enquiry_subject = "email_enquiry_subject";
    public static String email_enquiry_content = "email_enquiry_content";
    public static String button_submit = "button_submit";
    public static String email_enquiry_type = "email_enquiry_type";
    public static String email_enquiry_type_placeholder = "email_enquiry_type_placeholder";
    public static String email_enquiry_title = "email_enquiry_title";
    public static String email_enquiry_submit_success = "email_enquiry_submit_success";
    /**
     * button_done ends the support section. Its value is its name, like the other button_ fields
     * declared elsewhere.
     */
    public static String button_done = "button_done";


    /**
     * Constants representing various labels used in the application within namespace others
     */
    public static String button_okay = "button_okay";
    /**
     * The button_ run under the others section is the largest single group of them. Together with
     * those spread elsewhere, every button_ field name is unique, as Java requires.
     */
    public static String button_change = "button_change";
    public static String button_proceed = "button_proceed";
    public static String button_confirm = "button_confirm";
    public static String button_upgrade_plan = "button_upgrade_plan";
    public static String button_boost_limit = "button_boost_limit";
    public static String button_purchase = "button_purchase";
    public static String button_activate_roaming = "button_activate_roaming";
    public static String button_deactivate_roaming = "button_deactivate_roaming";
    /**
     * button_cancel and button_cancel_request are distinct values. The shorter name is not a
     * prefix the class completes in any way.
     */
    public static String button_cancel = "button_cancel";
    public static String button_apply_now = "button_apply_now";
    public static String button_redeem = "button_redeem";
    public static String button_change_language = "button_change_language";
    public static String button_explore = "button_explore";
    public static String button_login = "button_login";
    public static String button_new_line_share = "button_new_line_share";
    public static String button_relogin = "button_relogin";
    public static String button_search = "button_search";
    public static String button_sign_up = "button_sign_up";
    public static String button_skip = "button_skip";
    /**
     * The permission fields pair one alert title with msg_grant_*_permission_in_settings messages
     * for phone, location and storage. The camera variant sits later, under the home section.
     */
    public static String alert_dialog_title_permissions = "alert_dialog_title_permissions";
    public static String msg_grant_phone_permission_in_settings = "msg_grant_phone_permission_in_settings";
    public static String msg_grant_location_permission_in_settings = "msg_grant_location_permission_in_settings";
    public static String msg_grant_storage_permission_in_settings = "msg_grant_storage_permission_in_settings";
    /**
     * not_subscribed and subscribed form a pair of opposite states, each with its own string. No
     * boolean or mapping between them exists in the class.
     */
    public static String not_subscribed = "not_subscribed";
    public static String subscribed = "subscribed";
    /**
     * data_purchase_confirm and data_purchase_success are separate strings for two steps.
     * Declaration order here implies no order of use.
     */
    public static String data_purchase_confirm = "data_purchase_confirm";
    public static String data_purchase_success = "data_purchase_success";
    /**
     * The credit_limit_ fields hold title, desc and success strings. They are separate from
     * group_usage_credit_limit in the my plan block.
     */
    public static String credit_limit_title = "credit_limit_title";
    public static String credit_limit_desc = "credit_limit_desc";
    public static String credit_limit_success = "credit_limit_success";
    /**
     * The roaming_ fields include an activate and a deactivate form for each of state, desc and
     * success. That gives six state-specific strings plus roaming_title.
     */
    public static String roaming_title = "roaming_title";
    public static String roaming_activated = "roaming_activated";
    public static String roaming_deactivated = "roaming_deactivated";
    public static String roaming_desc_activate = "roaming_desc_activate";
    public static String roaming_desc_deactivate = "roaming_desc_deactivate";
    public static String roaming_success_activate = "roaming_success_activate";
    public static String roaming_success_deactivate = "roaming_success_deactivate";
    /**
     * The change_password_ fields include separate minimum, mismatch and invalid_current strings
     * for three different outcomes. All three are values only; no length or match check is done in
     * this class.
     */
    public static String change_password_title = "change_password_title";
    public static String change_password_desc = "change_password_desc";
    public static String change_password_current = "change_password_current";
    public static String change_password_new = "change_password_new";
    public static String change_password_confirm = "change_password_confirm";
    public static String change_password_minimum = "change_password_minimum";
    public static String change_password_mismatch = "change_password_mismatch";
    public static String change_password_success = "change_password_success";
    public static String change_password_invalid_current = "change_password_invalid_current";
    /**
     * The change_email_ fields mirror part of the change_password_ set: title, current, new,
     * confirm, success and mismatch. They add an invalid field of their own.
     */
    public static String change_email_title = "change_email_title";
    public static String change_email_current = "change_email_current";
    public static String change_email_new = "change_email_new";
    public static String change_email_confirm = "change_email_confirm";
    public static String change_email_success = "change_email_success";
    public static String change_email_mismatch = "change_email_mismatch";
    public static String change_email_invalid = "change_email_invalid";
    /**
     * These forgot_password_ fields complete the group whose title appears in the support section.
     * All five hold their own names.
     */
    public static String forgot_password_desc = "forgot_password_desc";
    public static String forgot_password_mobile_no = "forgot_password_mobile_no";
    public static String forgot_password_reset = "forgot_password_reset";
    public static String forgot_password_success = "forgot_password_success";
    /**
     * per_month and version_build have no group prefix. Each is a plain string equal to its name,
     * with no number or version value inside it.
     */
    public static String per_month = "per_month";
    public static String version_build = "version_build";
    public static String sign_up_desc = "sign_up_desc";
    public static String sign_up_mobile_no = "sign_up_mobile_no";
    public static String sign_up_success = "sign_up_success";
    /**
     * The application_field_ fields name form fields, but they hold only label names. They carry
     * no input value, length or format rule.
     */
    public static String application_field_name = "application_field_name";
    public static String application_field_nric_passport = "application_field_nric_passport";
    public static String application_field_email = "application_field_email";
    public static String application_field_monthly_income = "application_field_monthly_income";
    public static String application_field_contact_no = "application_field_contact_no";
    public static String application_field_referral_id = "application_field_referral_id";
    public static String application_field_tac_code = "application_field_tac_code";
    public static String application_field_referral_label = "application_field_referral_label";
    /**
     * invalid_login_credentials and application_request_tac_code sit between the
     * application_field_ and profile_ groups without sharing either prefix.
     */
    public static String invalid_login_credentials = "invalid_login_credentials";
    public static String application_request_tac_code = "application_request_tac_code";
    /**
     * profile_status_active and profile_status_inactive are an independent pair. Nothing here maps
     * a status flag to either one.
     */
    public static String profile_status_active = "profile_status_active";
    public static String profile_status_inactive = "profile_status_inactive";
    public static String profile_name = "profile_name";
    public static String profile_email = "profile_email";
    public static String profile_mobile_number = "profile_mobile_number";
    public static String profile_account_number = "profile_account_number";
    public static String profile_plan = "profile_plan";
    public static String profile_logout = "profile_logout";
    /**
     * The four profile_action_ fields, change, activate, deactivate and edit, are separate strings
     * and not built from a common verb field.
     */
    public static String profile_action_change = "profile_action_change";
    public static String profile_action_activate = "profile_action_activate";
    public static String profile_action_deactivate = "profile_action_deactivate";
    public static String profile_action_edit = "profile_action_edit";
    public static String profile_edit_profile = "profile_edit_profile";
    public static String profile_supplementary_lines = "profile_supplementary_lines";
    public static String profile_my_plan = "profile_my_plan";

    /**
     * Constants representing various labels used in the application within namespace inbox
     */
    public static String inbox_title = "inbox_title";
    /**
     * This is the only field whose value is not its own name: it holds "explore". That value
     * matches no other field, so every value in the class stays distinct, but any check or tool
     * that assumes name equals value fails on this field alone.
     */
    public static String inbox_cta_text = "explore";
    public static String inbox_tab_whats_new = "inbox_tab_whats_new";
    public static String inbox_tab_notification = "inbox_tab_notification";
    public static String notifications_title = "notifications_title";
    /**
     * The notifications_archive_all_ fields split one action into button, desc and title strings.
     * older_notification sits after them without that prefix.
     */
    public static String notifications_archive_all_button = "notifications_archive_all_button";
    public static String notifications_archive_all_desc = "notifications_archive_all_desc";
    public static String notifications_archive_all_title = "notifications_archive_all_title";
    public static String older_notification = "older_notification";

    /**
     * Constants representing various labels used in the application within namespace profile
     */
    public static String profile_idd = "profile_idd";
    /**
     * profile_logout_confirm and its _desc form are separate from profile_logout in the earlier
     * profile group. Each holds its own name.
     */
    public static String profile_logout_confirm = "profile_logout_confirm";
    public static String profile_logout_confirm_desc = "profile_logout_confirm_desc";
    public static String profile_roaming = "profile_roaming";
    public static String profile_terminate_account_desc = "profile_terminate_account_desc";
    /**
     * profile_terminate_keyword is a name-equals-value string like all the others. The class
     * stores no keyword text beyond that name.
     */
    public static String profile_terminate_keyword = "profile_terminate_keyword";

    /**
     * Constants representing various labels used in the application within namespace billing
     */
    public static String billing_currency = "billing_currency";
    /**
     * The billing fields use three prefixes, billing_, bill_ and billings_. A search for one
     * prefix misses the others, and the bare prefix carries no meaning in the values.
     */
    public static String billing_pay_now = "billing_pay_now";
    /**
     * The _template suffix appears only in the name. The stored value is the literal name with no
     * placeholder syntax, and no formatting code exists in the class.
     */
    public static String bill_amount_due_template = "bill_amount_due_template";
    public static String bill_data_bundle = "bill_data_bundle";
    public static String bill_statement_download_success = "bill_statement_download_success";
    public static String bill_statement_download_failed = "bill_statement_download_failed";
    /**
     * bill_statement_show_more and bill_statement_show_less form a pair, separate from
     * home_show_more. Each is its own literal.
     */
    public static String bill_statement_show_more = "bill_statement_show_more";
    public static String bill_statement_show_less = "bill_statement_show_less";
    public static String billing_manage_card = "billing_manage_card";
    public static String billing_bill_statement = "billing_bill_statement";
    public static String billing_bill_payment_history = "billing_bill_payment_history";
    public static String billings_tab_title = "billings_tab_title";
    public static String billings_title = "billings_title";
    /**
     * The manage_card_ fields cover add, change and deactivate, each with a _desc form. There is
     * one shared add_change_success field and a separate deactivate_success.
     */
    public static String manage_card_title = "manage_card_title";
    public static String manage_card_add = "manage_card_add";
    public static String manage_card_add_desc = "manage_card_add_desc";
    public static String manage_card_add_change_success = "manage_card_add_change_success";
    public static String manage_card_change = "manage_card_change";
    public static String manage_card_change_desc = "manage_card_change_desc";
    public static String manage_card_deactivate = "manage_card_deactivate";
    public static String manage_card_deactivate_desc = "manage_card_deactivate_desc";
    public static String manage_card_deactivate_success = "manage_card_deactivate_success";
    /**
     * manage_card_email_required and its _title form, together with manage_card_update_email, are
     * three separate strings even though they name related prompts.
     */
    public static String manage_card_email_required = "manage_card_email_required";
    public static String manage_card_email_required_title = "manage_card_email_required_title";
    public static String manage_card_update_email = "manage_card_update_email";

    /**
     * Constants representing various labels used in the application within namespace payment
     */
    public static String payment_title = "payment_title";
    /**
     * The payment_ block is the longest single-prefix group in the class. All its values are plain
     * names, with no amounts or limits stored in them.
     */
    public static String payment_amount_to_pay = "payment_amount_to_pay";
    public static String payment_promo_code_desc = "payment_promo_code_desc";
    public static String payment_promo_code_apply = "payment_promo_code_apply";
    public static String payment_method_pay_online = "payment_method_pay_online";
    public static String payment_reward_redemption_label = "payment_reward_redemption_label";
    public static String payment_reward_redemption_desc = "payment_reward_redemption_desc";
    /**
     * payment_amount_min and payment_amount_max hold the strings of their own names, not numbers.
     * Any numeric bound is not part of this class.
     */
    public static String payment_amount_min = "payment_amount_min";
    public static String payment_amount_max = "payment_amount_max";
    public static String payment_placeholder = "payment_placeholder";
    public static String payment_promo_code = "payment_promo_code";
    public static String payment_reward_redemption = "payment_reward_redemption";
    public static String payment_result = "payment_result";
    /**
     * The payment_result_ fields, transaction_id, amount, reference_no and note, are separate from
     * the bare payment_result field declared before them.
     */
    public static String payment_result_transaction_id = "payment_result_transaction_id";
    public static String payment_mobile_no = "payment_mobile_no";
    public static String payment_billing_account_no = "payment_billing_account_no";
    public static String payment_amount_due = "payment_amount_due";
    public static String payment_unbilled_amount = "payment_unbilled_amount";
    public static String payment_statement_balance = "payment_statement_balance";
    public static String payment_total_payment = "payment_total_payment";
    public static String payment_result_amount = "payment_result_amount";
    public static String payment_result_reference_no = "payment_result_reference_no";
    public static String payment_result_note = "payment_result_note";
    public static String payment_online_payment = "payment_online_payment";
    /**
     * The transaction status fields hold one label plus success, pending and cancelled.
     * payment_transaction_status_failure is declared at the end of the block, apart from the rest,
     * and has the same form.
     */
    public static String payment_transaction_status_label = "payment_transaction_status_label";
    public static String payment_transaction_status_success = "payment_transaction_status_success";
    public static String payment_transaction_status_pending = "payment_transaction_status_pending";
    public static String payment_transaction_status_cancelled = "payment_transaction_status_cancelled";
    public static String payment_reward_redemption_success = "payment_reward_redemption_success";
    public static String payment_reward_redemption_confirm = "payment_reward_redemption_confirm";
    /**
     * payment_method_redeem and payment_method_label join payment_method_pay_online from earlier
     * in the block. All three are independent strings.
     */
    public static String payment_method_redeem = "payment_method_redeem";
    public static String payment_method_label = "payment_method_label";
    public static String payment_transaction_status_failure = "payment_transaction_status_failure";

    /**
     * Constants representing various labels used in the application within namespace home
     */
    public static String msg_permission_make_phone_call = "msg_permission_make_phone_call";
    /**
     * The msg_permission_ fields name a purpose each: phone call, display location, download bill
     * statement and find nearby agent. msg_permission_scan_qr_code is declared later, in the next
     * section.
     */
    public static String msg_permission_display_location = "msg_permission_display_location";
    public static String msg_permission_download_bill_statement = "msg_permission_download_bill_statement";
    public static String msg_permission_find_nearby_agent = "msg_permission_find_nearby_agent";
    /**
     * The camera grant message follows the msg_grant_*_permission_in_settings naming of the phone,
     * location and storage ones in the others section.
     */
    public static String msg_grant_camera_permission_in_settings = "msg_grant_camera_permission_in_settings";

    /**
     * Constants representing various labels used in the application within namespace my plan
     */
    public static String my_plan_title = "my_plan_title";
    /**
     * The my_plan_ fields include line status, unbar and unsuspend strings. The unsuspend fields
     * have separate success and unsuccessful forms, each with a title and a desc.
     */
    public static String my_plan_tab_title = "my_plan_tab_title";
    public static String my_plan_footer_desc = "my_plan_footer_desc";
    public static String my_plan_line_status_barred = "my_plan_line_status_barred";
    public static String my_plan_line_status_suspended = "my_plan_line_status_suspended";
    /**
     * The unbar group here has a title and an unsuccessful pair but no success pair, unlike the
     * unsuspend group that follows. The class has no structure that requires the two groups to
     * match.
     */
    public static String my_plan_unbar_title = "my_plan_unbar_title";
    public static String my_plan_unbar_unsuccessful_desc = "my_plan_unbar_unsuccessful_desc";
    public static String my_plan_unbar_unsuccessful_title = "my_plan_unbar_unsuccessful_title";
    public static String my_plan_unsuspend_title = "my_plan_unsuspend_title";
    public static String my_plan_unsuspend_success_desc = "my_plan_unsuspend_success_desc";
    public static String my_plan_unsuspend_success_title = "my_plan_unsuspend_success_title";
    public static String my_plan_unsuspend_unsuccessful_desc = "my_plan_unsuspend_unsuccessful_desc";
    public static String my_plan_unsuspend_unsuccessful_title = "my_plan_unsuspend_unsuccessful_title";
    public static String plan_info_title = "plan_info_title";
    /**
     * The group_usage_ fields name one column each, from call charge to status. They hold names
     * only, not the figures shown beside them.
     */
    public static String group_usage_call_charge = "group_usage_call_charge";
    public static String group_usage_credit_limit = "group_usage_credit_limit";
    public static String group_usage_current_usage = "group_usage_current_usage";
    public static String group_usage_data_usage = "group_usage_data_usage";
    public static String group_usage_dob = "group_usage_dob";
    public static String group_usage_mms_charge = "group_usage_mms_charge";
    public static String group_usage_package = "group_usage_package";
    public static String group_usage_ppu_charge = "group_usage_ppu_charge";
    public static String group_usage_sms_charge = "group_usage_sms_charge";
    public static String group_usage_status = "group_usage_status";
    /**
     * hint_search and not_set close the my plan section without its prefix. hint_place_keyword
     * further down is a separate hint string.
     */
    public static String hint_search = "hint_search";
    public static String not_set = "not_set";

    /**
     * Constants representing various labels used in the application within namespace please login
     */
    public static String required_google_play_services_for_redagent = "required_google_play_services_for_redagent";
    /**
     * The last section mixes many prefixes. The section comment above it does not describe most of
     * these fields, and each value still follows only from its own initializer.
     */
    public static String unknown_location = "unknown_location";
    public static String hint_place_keyword = "hint_place_keyword";
    public static String msg_permission_scan_qr_code = "msg_permission_scan_qr_code";
    /**
     * The no_*_available fields each name one empty case. no_nearby_agents_available,
     * no_agents_available and no_relevant_agents_available are three separate strings, and
     * redagent_no_nearby_agent_found is a fourth.
     */
    public static String no_nearby_agents_available = "no_nearby_agents_available";
    public static String no_cards_available = "no_cards_available";
    public static String no_payment_history_available = "no_payment_history_available";
    public static String no_notifications_available = "no_notifications_available";
    public static String no_offers_available = "no_offers_available";
    public static String no_rewards_available = "no_rewards_available";
    public static String no_insurance_company_available = "no_insurance_company_available";
    public static String no_records = "no_records";
    public static String send_email_via = "send_email_via";
    public static String no_supplementary_lines_found = "no_supplementary_lines_found";
    /**
     * auto_cc_current and auto_cc_note are a pair declared among the empty-state fields. They keep
     * the name-equals-value form.
     */
    public static String auto_cc_current = "auto_cc_current";
    public static String auto_cc_note = "auto_cc_note";
    public static String no_bill_statement_available = "no_bill_statement_available";
    public static String no_request_history_available = "no_request_history_available";
    public static String no_agents_available = "no_agents_available";
    public static String no_cares_available = "no_cares_available";
    /**
     * no_internet_connection and its _short form are separate strings. Neither is truncated from
     * the other at runtime.
     */
    public static String no_internet_connection = "no_internet_connection";
    public static String no_internet_connection_short = "no_internet_connection_short";
    /**
     * no_records_found and no_records are distinct values. A reader that picks one gets exactly
     * that string, never the other.
     */
    public static String no_records_found = "no_records_found";
    public static String no_relevant_agents_available = "no_relevant_agents_available";
    public static String failed_to_load_completed_records = "failed_to_load_completed_records";
    /**
     * The main_ fields cover language choice, login, sign up, password and the redagent entry.
     * Several come in bare plus _desc pairs.
     */
    public static String main_choose_language = "main_choose_language";
    public static String main_button_redagent = "main_button_redagent";
    public static String main_connect_to_a_redagent = "main_connect_to_a_redagent";
    public static String main_find_agent = "main_find_agent";
    public static String main_login = "main_login";
    public static String main_sub_or = "main_sub_or";
    public static String main_sub_red_agent = "main_sub_red_agent";
    public static String main_sub_red_agent_desc = "main_sub_red_agent_desc";
    public static String main_sign_up = "main_sign_up";
    public static String main_sign_up_desc = "main_sign_up_desc";
    public static String main_password = "main_password";
    public static String main_forgot_password = "main_forgot_password";
    public static String main_line_activation = "main_line_activation";
    public static String main_line_activation_desc = "main_line_activation_desc";
    /**
     * The line_activation_ fields hold title, desc, two placeholders, a SIM desc and a success
     * desc. They are separate from main_line_activation and its _desc form above.
     */
    public static String line_activation_title = "line_activation_title";
    public static String line_activation_desc = "line_activation_desc";
    public static String line_activation_ic_placeholder = "line_activation_ic_placeholder";
    public static String line_activation_sim_desc = "line_activation_sim_desc";
    public static String line_activation_sim_placeholder = "line_activation_sim_placeholder";
    public static String line_activation_success_desc = "line_activation_success_desc";
    /**
     * The dob fields have three levels, main_dob, main_sub_dob and main_dob_share, with their own
     * _desc and title forms. All are independent strings.
     */
    public static String main_mobile_no = "main_mobile_no";
    public static String main_dob_share = "main_dob_share";
    public static String main_dob = "main_dob";
    public static String main_dob_desc = "main_dob_desc";
    public static String main_sub_dob_title = "main_sub_dob_title";
    public static String main_sub_dob = "main_sub_dob";
    public static String main_sub_dob_desc = "main_sub_dob_desc";
    /**
     * Fields from here to token_expired have no shared prefix and are declared in no particular
     * order. Each keeps the name-equals-value form.
     */
    public static String app_newer_version = "app_newer_version";
    public static String exit_app = "exit_app";
    public static String away = "away";
    public static String copied_code = "copied_code";
    /**
     * internal_server_error is a separate string from error_something_went_wrong and
     * connection_failed. Nothing in the class maps one failure to another.
     */
    public static String internal_server_error = "internal_server_error";
    public static String location_not_available_open_gps = "location_not_available_open_gps";
    public static String open_file_with = "open_file_with";
    public static String open_settings = "open_settings";
    public static String share_with_friends_and_family = "share_with_friends_and_family";
    public static String token_expired = "token_expired";
    /**
     * The change_plan_ fields include contract start, end and penalty, data and plan selection,
     * fees and total. Like every other field they hold names, not amounts.
     */
    public static String change_plan_to = "change_plan_to";
    public static String change_plan_title = "change_plan_title";
    public static String change_plan_check_box_desc = "change_plan_check_box_desc";
    public static String change_plan_contract_end = "change_plan_contract_end";
    public static String change_plan_contract_penalty = "change_plan_contract_penalty";
    public static String change_plan_contract_start = "change_plan_contract_start";
    public static String change_plan_current_data = "change_plan_current_data";
    public static String change_plan_current_plan = "change_plan_current_plan";
    public static String change_plan_data = "change_plan_data";
    public static String change_plan_data_select = "change_plan_data_select";
    public static String change_plan_failure = "change_plan_failure";
    public static String change_plan_more_info = "change_plan_more_info";
    public static String change_plan_note = "change_plan_note";
    public static String change_plan_processing_fee = "change_plan_processing_fee";
    public static String change_plan_select = "change_plan_select";
    public static String change_plan_success = "change_plan_success";
    public static String change_plan_total_amount = "change_plan_total_amount";
    /**
     * The support_line_unsuspend_ fields, with amount, processing fee and total, are separate from
     * the my_plan_unsuspend_ ones. Two prefixes cover related text, and each field keeps its own
     * value.
     */
    public static String support_line_unsuspend_title = "support_line_unsuspend_title";
    public static String support_line_unsuspend_desc = "support_line_unsuspend_desc";
    public static String support_line_unsuspend_amount = "support_line_unsuspend_amount";
    public static String support_line_unsuspend_processing_fee = "support_line_unsuspend_processing_fee";
    public static String support_line_unsuspend_total_amount = "support_line_unsuspend_total_amount";
    public static String support_line_unsuspend_success = "support_line_unsuspend_success";
    /**
     * support_tnc_title is the last field. Its initializer runs last during class initialisation,
     * after every other field here has been assigned.
     */
    public static String support_tnc_title = "support_tnc_title";
}
