package com.lanrovio.oneapp;

public final class R {
  private R() {}

  public static final class anim {
    public static int enter = 0x7f01001c;

    public static int exit = 0x7f01001d;

    public static int fade_in = 0x7f01001e;

    public static int fade_out = 0x7f01001f;

    public static int left_to_right = 0x7f010023;

    public static int right_to_left = 0x7f010033;

    private anim() {}
  }

  public static final class attr {
    public static int typeface = 0x7f0404ea;

    private attr() {}
  }

  public static final class color {
    public static int colorAccent = 0x7f06002e;

    public static int colorPrimary = 0x7f06002f;

    public static int colorPrimaryDark = 0x7f060030;

    public static int color_black_141414 = 0x7f060033;

    public static int color_black_1A000000 = 0x7f060034;

    public static int color_black_1F000000 = 0x7f060035;

    public static int color_black_222222 = 0x7f060036;

    public static int color_black_333333 = 0x7f060037;

    public static int color_black_3D000000 = 0x7f060038;

    public static int color_black_40000000 = 0x7f060039;

    public static int color_black_555555 = 0x7f06003a;

    public static int color_black_66000000 = 0x7f06003b;

    public static int color_black_999999 = 0x7f06003c;

    public static int color_black_CC000000 = 0x7f06003d;

    public static int color_black_FF000000 = 0x7f06003e;

    public static int color_blue_0000FF = 0x7f06003f;

    public static int color_dark_green_013220 = 0x7f060040;

    public static int color_green_00FF00 = 0x7f060041;

    public static int color_grey_66D8D8D8 = 0x7f060042;

    public static int color_grey_767676 = 0x7f060043;

    public static int color_grey_939393 = 0x7f060044;

    public static int color_grey_BDBDBD = 0x7f060045;

    public static int color_grey_C4C4C4 = 0x7f060046;

    public static int color_grey_C8C7CC = 0x7f060047;

    public static int color_grey_D8D8D8 = 0x7f060048;

    public static int color_grey_DCDCDC = 0x7f060049;

    public static int color_grey_ECECEC = 0x7f06004a;

    public static int color_red_e40308 = 0x7f06004b;

    public static int color_red_shade = 0x7f06004c;

    public static int color_white = 0x7f06004d;

    public static int color_white_fafafa = 0x7f06004e;

    public static int color_yellow = 0x7f06004f;

    public static int color_yellow_FF0000 = 0x7f060050;

    public static int ic_launcher_background = 0x7f06008f;

    private color() {}
  }

  public static final class dimen {
    public static int font_10 = 0x7f070097;

    public static int font_12 = 0x7f070098;

    public static int font_14 = 0x7f070099;

    public static int font_15 = 0x7f07009a;

    public static int font_16 = 0x7f07009b;

    public static int font_17 = 0x7f07009c;

    public static int font_18 = 0x7f07009d;

    public static int font_20 = 0x7f07009e;

    public static int font_24 = 0x7f07009f;

    public static int font_9 = 0x7f0700a0;

    public static int height_button = 0x7f0700a1;

    public static int height_edit_text = 0x7f0700a2;

    public static int height_list_view_item = 0x7f0700a3;

    public static int height_status_bar = 0x7f0700a4;

    public static int height_tab = 0x7f0700a5;

    public static int letter_spacing_uppercase_large = 0x7f0700b0;

    public static int margin_large_24 = 0x7f07022e;

    public static int margin_large_32 = 0x7f07022f;

    public static int margin_large_56 = 0x7f070230;

    public static int margin_normal = 0x7f070231;

    public static int margin_small_12 = 0x7f070232;

    public static int margin_small_4 = 0x7f070233;

    public static int margin_small_8 = 0x7f070234;

    public static int padding_large_20 = 0x7f070355;

    public static int padding_large_32 = 0x7f070356;

    public static int padding_normal = 0x7f070357;

    public static int padding_small_12 = 0x7f070358;

    public static int padding_small_4 = 0x7f070359;

    public static int padding_small_8 = 0x7f07035a;

    private dimen() {}
  }

  public static final class drawable {
    public static int bg_border = 0x7f08007b;

    public static int bg_border_grey = 0x7f08007c;

    public static int bg_button_border = 0x7f08007d;

    public static int bg_button_green = 0x7f08007e;

    public static int bg_button_red = 0x7f08007f;

    public static int bg_button_redeem_active = 0x7f080080;

    public static int bg_button_redeem_inactive = 0x7f080081;

    public static int bg_call = 0x7f080082;

    public static int bg_chat_me = 0x7f080083;

    public static int bg_chat_you = 0x7f080084;

    public static int bg_data = 0x7f080085;

    public static int bg_dialog = 0x7f080086;

    public static int bg_edit_text = 0x7f080087;

    public static int bg_edit_text_bottom_rounded = 0x7f080088;

    public static int bg_edit_text_error = 0x7f080089;

    public static int bg_edit_text_review = 0x7f08008a;

    public static int bg_edit_text_rounded = 0x7f08008b;

    public static int bg_edit_text_search = 0x7f08008c;

    public static int bg_edit_text_top_rounded = 0x7f08008d;

    public static int bg_grid_view_item = 0x7f08008e;

    public static int bg_grid_view_item_blue = 0x7f08008f;

    public static int bg_grid_view_item_green = 0x7f080090;

    public static int bg_grid_view_item_yellow = 0x7f080091;

    public static int bg_header_bottom_radius = 0x7f080092;

    public static int bg_list_view_item = 0x7f080093;

    public static int bg_list_view_item_selected = 0x7f080094;

    public static int bg_list_view_item_unselectable = 0x7f080095;

    public static int bg_oval_solid_color_dddddd = 0x7f080096;

    public static int bg_oval_solid_color_ffd3d3 = 0x7f080097;

    public static int bg_rect_rounded_color_dddddd = 0x7f080098;

    public static int bg_rect_rounded_color_ffd3d3 = 0x7f080099;

    public static int bg_recycler_view_item = 0x7f08009a;

    public static int bg_recycler_view_item_agent_type = 0x7f08009b;

    public static int bg_recycler_view_item_agent_type_selected = 0x7f08009c;

    public static int bg_redferral_description_indicator = 0x7f08009d;

    public static int bg_reward_tag = 0x7f08009e;

    public static int bg_selected_button_border = 0x7f08009f;

    public static int black_marker = 0x7f0800a0;

    public static int car = 0x7f0800a9;

    public static int divider = 0x7f0800c6;

    public static int ic_notification_large_icon = 0x7f0800db;

    public static int ic_onesignal_large_icon_default = 0x7f0800dc;

    public static int ic_stat_onesignal_default = 0x7f0800de;

    public static int indicator = 0x7f0800df;

    public static int indicator_inuse = 0x7f0800e0;

    public static int indicator_notification_read = 0x7f0800e1;

    public static int indicator_notification_unread = 0x7f0800e2;

    public static int indicator_suspend = 0x7f0800e3;

    public static int indicator_terminated = 0x7f0800e4;

    public static int indicator_yellow = 0x7f0800e5;

    public static int man = 0x7f0800f2;

    public static int redagent = 0x7f080145;

    public static int seekbar_thumb = 0x7f080146;

    public static int tab_indicator_circle = 0x7f080147;

    public static int tab_selected = 0x7f080148;

    public static int tab_unselected = 0x7f080149;

    private drawable() {}
  }

  public static final class font {
    public static int centurygothic_bold = 0x7f090000;

    public static int centurygothic_regular = 0x7f090001;

    private font() {}
  }

  public static final class id {
    public static int btn_redeem = 0x7f0a0078;

    public static int button_action = 0x7f0a007a;

    public static int button_apply_now = 0x7f0a007b;

    public static int button_back_to_map = 0x7f0a007c;

    public static int button_call = 0x7f0a007d;

    public static int button_cancel = 0x7f0a007e;

    public static int button_cancel_request = 0x7f0a007f;

    public static int button_chat = 0x7f0a0080;

    public static int button_confirm = 0x7f0a0081;

    public static int button_dialog_middle = 0x7f0a0082;

    public static int button_dialog_negative = 0x7f0a0083;

    public static int button_dialog_positive = 0x7f0a0084;

    public static int button_dismiss = 0x7f0a0085;

    public static int button_dob = 0x7f0a0086;

    public static int button_explore = 0x7f0a0087;

    public static int button_find_agent = 0x7f0a0088;

    public static int button_go_to_home_page = 0x7f0a0089;

    public static int button_live_chat = 0x7f0a008a;

    public static int button_login = 0x7f0a008b;

    public static int button_pay_online = 0x7f0a008c;

    public static int button_positive = 0x7f0a008d;

    public static int button_purchase = 0x7f0a008e;

    public static int button_redeem = 0x7f0a008f;

    public static int button_refer = 0x7f0a0090;

    public static int button_reset = 0x7f0a0091;

    public static int button_search = 0x7f0a0092;

    public static int button_search_again = 0x7f0a0093;

    public static int button_search_nearby = 0x7f0a0094;

    public static int button_select = 0x7f0a0095;

    public static int button_send = 0x7f0a0096;

    public static int button_sign_up = 0x7f0a0097;

    public static int button_submit = 0x7f0a0098;

    public static int button_submit_rating = 0x7f0a0099;

    public static int button_update = 0x7f0a009a;

    public static int button_whatsapp = 0x7f0a009b;

    public static int cardView_background = 0x7f0a00a1;

    public static int cardView_bill_info = 0x7f0a00a2;

    public static int cardView_bill_statement = 0x7f0a00a3;

    public static int cardView_credit_card_info = 0x7f0a00a4;

    public static int cardView_credit_info = 0x7f0a00a5;

    public static int cardView_current_location = 0x7f0a00a6;

    public static int cardView_manage_cards = 0x7f0a00a7;

    public static int cardView_non_subscribed = 0x7f0a00a8;

    public static int cardView_payment_history = 0x7f0a00a9;

    public static int cardView_subscribed = 0x7f0a00aa;

    public static int centuryGothicBold = 0x7f0a00b2;

    public static int centuryGothicRegular = 0x7f0a00b3;

    public static int checkBox_tnc = 0x7f0a00b7;

    public static int checkbox = 0x7f0a00b8;

    public static int codeScannerView = 0x7f0a00c2;

    public static int editText_confirm_email = 0x7f0a00fa;

    public static int editText_confirm_password = 0x7f0a00fb;

    public static int editText_contact_no = 0x7f0a00fc;

    public static int editText_contact_number = 0x7f0a00fd;

    public static int editText_content = 0x7f0a00fe;

    public static int editText_current_email = 0x7f0a00ff;

    public static int editText_current_password = 0x7f0a0100;

    public static int editText_email = 0x7f0a0101;

    public static int editText_ic = 0x7f0a0102;

    public static int editText_keywords = 0x7f0a0103;

    public static int editText_message = 0x7f0a0104;

    public static int editText_mobile_number = 0x7f0a0105;

    public static int editText_name = 0x7f0a0106;

    public static int editText_new_email = 0x7f0a0107;

    public static int editText_new_password = 0x7f0a0108;

    public static int editText_nric_passport = 0x7f0a0109;

    public static int editText_password = 0x7f0a010a;

    public static int editText_pay_amount = 0x7f0a010b;

    public static int editText_referral_id = 0x7f0a010c;

    public static int editText_review = 0x7f0a010d;

    public static int editText_search = 0x7f0a010e;

    public static int editText_sim_last5_digits = 0x7f0a010f;

    public static int editText_subject = 0x7f0a0110;

    public static int editText_tac = 0x7f0a0111;

    public static int expandableHeightListView_payment_details = 0x7f0a011d;

    public static int expandableHeightListView_plan_details = 0x7f0a011e;

    public static int expandableHeightListView_red_products = 0x7f0a011f;

    public static int expandableHeightListView_sup_usage = 0x7f0a0120;

    public static int expandableListView_sup_lines = 0x7f0a0121;

    public static int frameLayout = 0x7f0a0139;

    public static int gridView_support = 0x7f0a0142;

    public static int imageView = 0x7f0a0158;

    public static int imageView_action_download = 0x7f0a0159;

    public static int imageView_action_icon = 0x7f0a015a;

    public static int imageView_action_view = 0x7f0a015b;

    public static int imageView_arrow = 0x7f0a015c;

    public static int imageView_banner = 0x7f0a015d;

    public static int imageView_card_type = 0x7f0a015e;

    public static int imageView_close = 0x7f0a015f;

    public static int imageView_dialog_close = 0x7f0a0160;

    public static int imageView_empty_error = 0x7f0a0161;

    public static int imageView_icon = 0x7f0a0162;

    public static int imageView_offer_thumbnail = 0x7f0a0163;

    public static int imageView_offers_thumbnail = 0x7f0a0164;

    public static int imageView_password_hide = 0x7f0a0165;

    public static int imageView_plan = 0x7f0a0166;

    public static int imageView_plan_details = 0x7f0a0167;

    public static int imageView_redcard_thumbnail_landscape = 0x7f0a0168;

    public static int imageView_redcard_thumbnail_portrait = 0x7f0a0169;

    public static int imageView_referral_thumbnail = 0x7f0a016a;

    public static int imageView_reward_thumbnail = 0x7f0a016b;

    public static int imageView_support_action_icon = 0x7f0a016c;

    public static int imageView_tab = 0x7f0a016d;

    public static int imageView_thumbnail = 0x7f0a016e;

    public static int imageView_toolbar_left_icon = 0x7f0a016f;

    public static int imageView_toolbar_right_icon = 0x7f0a0170;

    public static int indicator_status = 0x7f0a0176;

    public static int listView_add_ons = 0x7f0a0192;

    public static int listView_chat = 0x7f0a0193;

    public static int listView_contact_us = 0x7f0a0194;

    public static int listView_find_us = 0x7f0a0195;

    public static int listView_manage_card_action = 0x7f0a0196;

    public static int listView_notifications = 0x7f0a0197;

    public static int listView_profile_action = 0x7f0a0198;

    public static int listView_profile_details = 0x7f0a0199;

    public static int listView_red_cards = 0x7f0a019a;

    public static int listView_request_details = 0x7f0a019b;

    public static int listView_request_history = 0x7f0a019c;

    public static int listView_result = 0x7f0a019d;

    public static int listView_rewards = 0x7f0a019e;

    public static int listView_settings = 0x7f0a019f;

    public static int listView_store_locator = 0x7f0a01a0;

    public static int mActionBtn = 0x7f0a01a6;

    public static int mActiveTab = 0x7f0a01a7;

    public static int mAddOnsRV = 0x7f0a01a8;

    public static int mArrowIV = 0x7f0a01a9;

    public static int mBannerIV = 0x7f0a01aa;

    public static int mButton = 0x7f0a01ab;

    public static int mButtonDescTV = 0x7f0a01ac;

    public static int mButtonNoteTV = 0x7f0a01ad;

    public static int mButtonRV = 0x7f0a01ae;

    public static int mCheckboxPanel = 0x7f0a01af;

    public static int mCompanyNameTV = 0x7f0a01b0;

    public static int mContentCV = 0x7f0a01b1;

    public static int mContentIV = 0x7f0a01b2;

    public static int mContentPanel = 0x7f0a01b3;

    public static int mContentRV = 0x7f0a01b4;

    public static int mContentTV = 0x7f0a01b5;

    public static int mDateTV = 0x7f0a01b6;

    public static int mDeleteFL = 0x7f0a01b7;

    public static int mDescPanel = 0x7f0a01b8;

    public static int mDescTV = 0x7f0a01b9;

    public static int mDetailsRV = 0x7f0a01ba;

    public static int mDropdownPanel = 0x7f0a01bb;

    public static int mEmailET = 0x7f0a01bc;

    public static int mEmptyErrorPanel = 0x7f0a01bd;

    public static int mGroupRV = 0x7f0a01be;

    public static int mHomeRV = 0x7f0a01bf;

    public static int mIconIV = 0x7f0a01c0;

    public static int mInactiveTab = 0x7f0a01c1;

    public static int mInboxRV = 0x7f0a01c2;

    public static int mIndexTV = 0x7f0a01c3;

    public static int mIndicatorIV = 0x7f0a01c4;

    public static int mIndicatorView = 0x7f0a01c5;

    public static int mInsuranceCompanyRV = 0x7f0a01c6;

    public static int mLoadingPanel = 0x7f0a01c7;

    public static int mLogoIV = 0x7f0a01c8;

    public static int mMoreRV = 0x7f0a01c9;

    public static int mNameET = 0x7f0a01ca;

    public static int mNoBtn = 0x7f0a01cb;

    public static int mNoteTV = 0x7f0a01cc;

    public static int mNricET = 0x7f0a01cd;

    public static int mNumberET = 0x7f0a01ce;

    public static int mParentPanel = 0x7f0a01cf;

    public static int mPastTab = 0x7f0a01d0;

    public static int mPlanRV = 0x7f0a01d1;

    public static int mPromotionIV = 0x7f0a01d2;

    public static int mPromotionRV = 0x7f0a01d3;

    public static int mReferCV = 0x7f0a01d4;

    public static int mRewardVP = 0x7f0a01d5;

    public static int mRewardsRV = 0x7f0a01d6;

    public static int mScrollView = 0x7f0a01d7;

    public static int mServiceRV = 0x7f0a01d8;

    public static int mShareBtn = 0x7f0a01d9;

    public static int mSwipeLayout = 0x7f0a01da;

    public static int mSwipeRL = 0x7f0a01db;

    public static int mTacPanel = 0x7f0a01dc;

    public static int mTitlePanel = 0x7f0a01dd;

    public static int mTitleTV = 0x7f0a01de;

    public static int mUsageRV = 0x7f0a01df;

    public static int mVoucherRV = 0x7f0a01e0;

    public static int mWebview = 0x7f0a01e1;

    public static int mYesBtn = 0x7f0a01e2;

    public static int map = 0x7f0a01e3;

    public static int moeDate = 0x7f0a0201;

    public static int moeImage = 0x7f0a0202;

    public static int moeMessage = 0x7f0a0206;

    public static int moeTitle = 0x7f0a0208;

    public static int nonSwipeAbleWithoutAnimationViewPager_dashboard = 0x7f0a023a;

    public static int panel_activate_sim = 0x7f0a0257;

    public static int panel_add_on = 0x7f0a0258;

    public static int panel_agent_found_controller = 0x7f0a0259;

    public static int panel_application_submitted = 0x7f0a025a;

    public static int panel_balance = 0x7f0a025b;

    public static int panel_bottom = 0x7f0a025c;

    public static int panel_call = 0x7f0a025d;

    public static int panel_check_box = 0x7f0a025e;

    public static int panel_content = 0x7f0a025f;

    public static int panel_copy = 0x7f0a0260;

    public static int panel_data_loading = 0x7f0a0261;

    public static int panel_default = 0x7f0a0262;

    public static int panel_direction = 0x7f0a0263;

    public static int panel_distance = 0x7f0a0264;

    public static int panel_drag_view = 0x7f0a0265;

    public static int panel_email = 0x7f0a0266;

    public static int panel_emptyVoucher = 0x7f0a0267;

    public static int panel_empty_error = 0x7f0a0268;

    public static int panel_empty_error_history = 0x7f0a0269;

    public static int panel_empty_error_statement = 0x7f0a026a;

    public static int panel_error_empty_message = 0x7f0a026b;

    public static int panel_find_agent = 0x7f0a026c;

    public static int panel_google_map = 0x7f0a026d;

    public static int panel_hasVoucher = 0x7f0a026e;

    public static int panel_item = 0x7f0a026f;

    public static int panel_language = 0x7f0a0270;

    public static int panel_loading = 0x7f0a0271;

    public static int panel_loading_history = 0x7f0a0272;

    public static int panel_loading_statement = 0x7f0a0273;

    public static int panel_logo = 0x7f0a0274;

    public static int panel_map_container = 0x7f0a0275;

    public static int panel_middle = 0x7f0a0276;

    public static int panel_more_info = 0x7f0a0277;

    public static int panel_my_policy = 0x7f0a0278;

    public static int panel_new_line = 0x7f0a0279;

    public static int panel_note = 0x7f0a027a;

    public static int panel_parent = 0x7f0a027b;

    public static int panel_paymentInfo = 0x7f0a027c;

    public static int panel_refer = 0x7f0a027d;

    public static int panel_requestTac = 0x7f0a027e;

    public static int panel_root = 0x7f0a027f;

    public static int panel_self_register = 0x7f0a0280;

    public static int panel_toolbar_title = 0x7f0a0281;

    public static int panel_top = 0x7f0a0282;

    public static int panel_voucher_code = 0x7f0a0283;

    public static int pdfView = 0x7f0a028c;

    public static int progressBar = 0x7f0a02a6;

    public static int progressBar_credit_limit = 0x7f0a02a7;

    public static int progressBar_usage = 0x7f0a02a8;

    public static int progress_usages = 0x7f0a02ab;

    public static int ratingBar = 0x7f0a02ae;

    public static int recyclerView = 0x7f0a02b1;

    public static int recyclerView_agent_type = 0x7f0a02b2;

    public static int recyclerView_bill = 0x7f0a02b3;

    public static int recyclerView_bill_statement = 0x7f0a02b4;

    public static int recyclerView_language = 0x7f0a02b5;

    public static int recyclerView_pagination = 0x7f0a02b6;

    public static int recyclerView_payment_history = 0x7f0a02b7;

    public static int recyclerView_voucher = 0x7f0a02b8;

    public static int scrollView = 0x7f0a02ca;

    public static int scrollView_payment = 0x7f0a02cb;

    public static int seekBar_distance = 0x7f0a02d9;

    public static int slidingPanel_indicator = 0x7f0a02e8;

    public static int slidingUpPanelLayout = 0x7f0a02e9;

    public static int spinner_data_options = 0x7f0a02f1;

    public static int spinner_enquiry_type = 0x7f0a02f2;

    public static int spinner_monthly_income = 0x7f0a02f3;

    public static int spinner_plans = 0x7f0a02f4;

    public static int swipeRefresh = 0x7f0a030b;

    public static int swipeRefreshLayout = 0x7f0a030c;

    public static int tabLayout = 0x7f0a030d;

    public static int tabLayout_dashboard = 0x7f0a030e;

    public static int tabLayout_history = 0x7f0a030f;

    public static int tabLayout_store_locator = 0x7f0a0310;

    public static int textView_accountNo = 0x7f0a032a;

    public static int textView_action = 0x7f0a032b;

    public static int textView_action_call = 0x7f0a032c;

    public static int textView_action_direction = 0x7f0a032d;

    public static int textView_action_email = 0x7f0a032e;

    public static int textView_action_logout = 0x7f0a032f;

    public static int textView_action_name = 0x7f0a0330;

    public static int textView_activation_activate_sim_now = 0x7f0a0331;

    public static int textView_add_ons = 0x7f0a0332;

    public static int textView_add_ons_action = 0x7f0a0333;

    public static int textView_add_ons_desc = 0x7f0a0334;

    public static int textView_add_ons_name = 0x7f0a0335;

    public static int textView_add_ons_price = 0x7f0a0336;

    public static int textView_add_ons_status = 0x7f0a0337;

    public static int textView_address = 0x7f0a0338;

    public static int textView_agent_address = 0x7f0a0339;

    public static int textView_agent_distance = 0x7f0a033a;

    public static int textView_agent_name = 0x7f0a033b;

    public static int textView_agent_services = 0x7f0a033c;

    public static int textView_agent_type = 0x7f0a033d;

    public static int textView_agent_type_name = 0x7f0a033e;

    public static int textView_amount = 0x7f0a033f;

    public static int textView_amount_due = 0x7f0a0340;

    public static int textView_application_submitted = 0x7f0a0341;

    public static int textView_auto_cc_current = 0x7f0a0342;

    public static int textView_auto_cc_note = 0x7f0a0343;

    public static int textView_balance_label = 0x7f0a0344;

    public static int textView_balance_value = 0x7f0a0345;

    public static int textView_basic_information_desc = 0x7f0a0346;

    public static int textView_bill_amount = 0x7f0a0347;

    public static int textView_bill_due_date = 0x7f0a0348;

    public static int textView_billing_account_id = 0x7f0a0349;

    public static int textView_billing_bill_payment_history = 0x7f0a034a;

    public static int textView_billing_bill_statement = 0x7f0a034b;

    public static int textView_billing_currency = 0x7f0a034c;

    public static int textView_button_add_on = 0x7f0a034d;

    public static int textView_button_boost_limit = 0x7f0a034e;

    public static int textView_button_my_policy = 0x7f0a034f;

    public static int textView_button_new_line = 0x7f0a0350;

    public static int textView_button_pay = 0x7f0a0351;

    public static int textView_button_refer = 0x7f0a0352;

    public static int textView_button_upgrade_plan = 0x7f0a0353;

    public static int textView_caller_id = 0x7f0a0354;

    public static int textView_card_number = 0x7f0a0355;

    public static int textView_change_password_desc = 0x7f0a0356;

    public static int textView_change_plan_data = 0x7f0a0357;

    public static int textView_change_plan_more_info = 0x7f0a0358;

    public static int textView_change_plan_to = 0x7f0a0359;

    public static int textView_chat = 0x7f0a035a;

    public static int textView_code = 0x7f0a035b;

    public static int textView_contact_number = 0x7f0a035c;

    public static int textView_content = 0x7f0a035d;

    public static int textView_credit_limit_usage = 0x7f0a035e;

    public static int textView_credit_limit_used = 0x7f0a035f;

    public static int textView_current_location = 0x7f0a0360;

    public static int textView_current_location_label = 0x7f0a0361;

    public static int textView_data_plan = 0x7f0a0362;

    public static int textView_date = 0x7f0a0363;

    public static int textView_date_time = 0x7f0a0364;

    public static int textView_desc = 0x7f0a0365;

    public static int textView_details = 0x7f0a0366;

    public static int textView_dialog_cta = 0x7f0a0367;

    public static int textView_dialog_message = 0x7f0a0368;

    public static int textView_dialog_note = 0x7f0a0369;

    public static int textView_dialog_title = 0x7f0a036a;

    public static int textView_digit_desc = 0x7f0a036b;

    public static int textView_distance = 0x7f0a036c;

    public static int textView_distance_current_location = 0x7f0a036d;

    public static int textView_distance_distance = 0x7f0a036e;

    public static int textView_empty_error = 0x7f0a036f;

    public static int textView_expires = 0x7f0a0370;

    public static int textView_fax = 0x7f0a0371;

    public static int textView_feedback_desc = 0x7f0a0372;

    public static int textView_findOut = 0x7f0a0373;

    public static int textView_happens_next = 0x7f0a0374;

    public static int textView_header = 0x7f0a0375;

    public static int textView_hint_current_email = 0x7f0a0376;

    public static int textView_home_rewards = 0x7f0a0377;

    public static int textView_item_desc = 0x7f0a0378;

    public static int textView_item_name = 0x7f0a0379;

    public static int textView_item_note = 0x7f0a037a;

    public static int textView_item_price = 0x7f0a037b;

    public static int textView_key = 0x7f0a037c;

    public static int textView_label = 0x7f0a037d;

    public static int textView_label_confirm_email = 0x7f0a037e;

    public static int textView_label_confirm_password = 0x7f0a037f;

    public static int textView_label_contact_number = 0x7f0a0380;

    public static int textView_label_content = 0x7f0a0381;

    public static int textView_label_current_password = 0x7f0a0382;

    public static int textView_label_enquiry_type = 0x7f0a0383;

    public static int textView_label_forgot_password_desc = 0x7f0a0384;

    public static int textView_label_mobile_number = 0x7f0a0385;

    public static int textView_label_name = 0x7f0a0386;

    public static int textView_label_new_email = 0x7f0a0387;

    public static int textView_label_new_password = 0x7f0a0388;

    public static int textView_label_services = 0x7f0a0389;

    public static int textView_label_subject = 0x7f0a038a;

    public static int textView_lang_code = 0x7f0a038b;

    public static int textView_language = 0x7f0a038c;

    public static int textView_link_forgot_password = 0x7f0a038d;

    public static int textView_link_negative = 0x7f0a038e;

    public static int textView_link_sign_up = 0x7f0a038f;

    public static int textView_location = 0x7f0a0390;

    public static int textView_main_sub_dob = 0x7f0a0391;

    public static int textView_main_sub_dob_desc = 0x7f0a0392;

    public static int textView_main_sub_dob_title = 0x7f0a0393;

    public static int textView_main_sub_red_agent = 0x7f0a0394;

    public static int textView_main_sub_red_agent_desc = 0x7f0a0395;

    public static int textView_manage_card_title = 0x7f0a0396;

    public static int textView_message = 0x7f0a0397;

    public static int textView_minimized_status = 0x7f0a0398;

    public static int textView_mobile = 0x7f0a0399;

    public static int textView_name = 0x7f0a039a;

    public static int textView_nearby_agent_found = 0x7f0a039b;

    public static int textView_new_line_supplementary = 0x7f0a039c;

    public static int textView_new_message = 0x7f0a039d;

    public static int textView_no_agent_found = 0x7f0a039e;

    public static int textView_no_voucher = 0x7f0a039f;

    public static int textView_not_me = 0x7f0a03a0;

    public static int textView_not_redone_customer = 0x7f0a03a1;

    public static int textView_offer_desc = 0x7f0a03a2;

    public static int textView_offer_title = 0x7f0a03a3;

    public static int textView_opening_hour = 0x7f0a03a4;

    public static int textView_or = 0x7f0a03a5;

    public static int textView_page = 0x7f0a03a6;

    public static int textView_past_voucher_code = 0x7f0a03a7;

    public static int textView_payment_amount_to_pay = 0x7f0a03a8;

    public static int textView_place_keyword = 0x7f0a03a9;

    public static int textView_place_name = 0x7f0a03aa;

    public static int textView_plan_name = 0x7f0a03ab;

    public static int textView_price = 0x7f0a03ac;

    public static int textView_product_desc = 0x7f0a03ad;

    public static int textView_product_note = 0x7f0a03ae;

    public static int textView_received_your_redone_sim = 0x7f0a03af;

    public static int textView_redcard_desc = 0x7f0a03b0;

    public static int textView_redcard_title = 0x7f0a03b1;

    public static int textView_redeemedDate = 0x7f0a03b2;

    public static int textView_referral_label = 0x7f0a03b3;

    public static int textView_request_date = 0x7f0a03b4;

    public static int textView_request_id = 0x7f0a03b5;

    public static int textView_request_status = 0x7f0a03b6;

    public static int textView_request_tac = 0x7f0a03b7;

    public static int textView_request_tac_timer = 0x7f0a03b8;

    public static int textView_request_title = 0x7f0a03b9;

    public static int textView_requested_services = 0x7f0a03ba;

    public static int textView_rewards_action = 0x7f0a03bb;

    public static int textView_rewards_name = 0x7f0a03bc;

    public static int textView_rewards_status = 0x7f0a03bd;

    public static int textView_scanning = 0x7f0a03be;

    public static int textView_selectMethod = 0x7f0a03bf;

    public static int textView_select_reward = 0x7f0a03c0;

    public static int textView_send = 0x7f0a03c1;

    public static int textView_services = 0x7f0a03c2;

    public static int textView_services_desc = 0x7f0a03c3;

    public static int textView_services_name = 0x7f0a03c4;

    public static int textView_services_used_left = 0x7f0a03c5;

    public static int textView_services_used_left_2 = 0x7f0a03c6;

    public static int textView_servicing_agent_distance = 0x7f0a03c7;

    public static int textView_servicing_agent_name = 0x7f0a03c8;

    public static int textView_servicing_agent_services = 0x7f0a03c9;

    public static int textView_showMore = 0x7f0a03ca;

    public static int textView_sign_up_desc = 0x7f0a03cb;

    public static int textView_subject = 0x7f0a03cc;

    public static int textView_submitted_1 = 0x7f0a03cd;

    public static int textView_submitted_2 = 0x7f0a03ce;

    public static int textView_submitted_3 = 0x7f0a03cf;

    public static int textView_subscribed_message = 0x7f0a03d0;

    public static int textView_sup_line = 0x7f0a03d1;

    public static int textView_support_name = 0x7f0a03d2;

    public static int textView_tab = 0x7f0a03d3;

    public static int textView_tel = 0x7f0a03d4;

    public static int textView_title = 0x7f0a03d5;

    public static int textView_tnc = 0x7f0a03d6;

    public static int textView_toolbar_greet = 0x7f0a03d7;

    public static int textView_toolbar_info = 0x7f0a03d8;

    public static int textView_toolbar_mobile_number = 0x7f0a03d9;

    public static int textView_toolbar_status = 0x7f0a03da;

    public static int textView_toolbar_title = 0x7f0a03db;

    public static int textView_totalAmountDue = 0x7f0a03dc;

    public static int textView_type = 0x7f0a03dd;

    public static int textView_unbilledAmount_label = 0x7f0a03de;

    public static int textView_unbilled_amount = 0x7f0a03df;

    public static int textView_usage = 0x7f0a03e0;

    public static int textView_usages = 0x7f0a03e1;

    public static int textView_valid = 0x7f0a03e2;

    public static int textView_value = 0x7f0a03e3;

    public static int textView_version_build = 0x7f0a03e4;

    public static int textView_your_requested_service = 0x7f0a03e5;

    public static int toolbar = 0x7f0a03f4;

    public static int videoView = 0x7f0a0407;

    public static int viewPage_history = 0x7f0a0408;

    public static int viewPage_store_locator = 0x7f0a0409;

    public static int viewPager = 0x7f0a040a;

    public static int view_divider = 0x7f0a040e;

    public static int view_left_space = 0x7f0a040f;

    public static int view_middle_button_divider = 0x7f0a0410;

    public static int view_negative_button_divider = 0x7f0a0411;

    public static int view_positive_button_divider = 0x7f0a0413;

    public static int view_right_space = 0x7f0a0414;

    public static int view_spacing_bottom = 0x7f0a0415;

    public static int view_spacing_top = 0x7f0a0416;

    public static int view_unread_indicator = 0x7f0a041c;

    public static int webView = 0x7f0a041f;

    public static int webView_schedule = 0x7f0a0420;

    public static int webView_tnc = 0x7f0a0421;

    public static int button_subscribe = 0x7f0a0422;

    public static int cardView_non_subscribed_mr = 0x7f0a0423;

    public static int cardView_non_subscribed_oo = 0x7f0a0424;

    public static int editText_promo_code = 0x7f0a0425;

    public static int expandableHeightListView_bill_statement = 0x7f0a0426;

    public static int expandableHeightListView_payment_history = 0x7f0a0427;

    public static int listView_offers = 0x7f0a0428;

    public static int mSelectVoucherPanel = 0x7f0a0429;

    public static int panel_data_loading_add_ons = 0x7f0a042a;

    public static int panel_data_loading_bill_info = 0x7f0a042b;

    public static int panel_data_loading_bill_statement = 0x7f0a042c;

    public static int panel_data_loading_credit_info = 0x7f0a042d;

    public static int panel_data_loading_offers = 0x7f0a042e;

    public static int panel_data_loading_payment_history = 0x7f0a042f;

    public static int panel_data_loading_rewards = 0x7f0a0430;

    public static int panel_data_loading_usages = 0x7f0a0431;

    public static int panel_error_empty_message_add_ons = 0x7f0a0432;

    public static int panel_error_empty_message_bill_info = 0x7f0a0433;

    public static int panel_error_empty_message_bill_statement = 0x7f0a0434;

    public static int panel_error_empty_message_credit_info = 0x7f0a0435;

    public static int panel_error_empty_message_offers = 0x7f0a0436;

    public static int panel_error_empty_message_payment_history = 0x7f0a0437;

    public static int panel_error_empty_message_rewards = 0x7f0a0438;

    public static int panel_error_empty_message_usages = 0x7f0a0439;

    public static int panel_new_line_share = 0x7f0a043a;

    public static int panel_promo_code = 0x7f0a043b;

    public static int panel_rewards = 0x7f0a043c;

    public static int recyclerView_add_ons = 0x7f0a043d;

    public static int recyclerView_offers = 0x7f0a043e;

    public static int recyclerView_rewards = 0x7f0a043f;

    public static int recyclerView_services = 0x7f0a0440;

    public static int recyclerView_usages = 0x7f0a0441;

    public static int textView_promo_code_desc = 0x7f0a0442;

    public static int textView_reward_desc = 0x7f0a0443;

    public static int textView_reward_title = 0x7f0a0444;

    public static int textView_statement_balance = 0x7f0a0445;

    public static int textView_status = 0x7f0a0446;

    public static int textView_subscription_count = 0x7f0a0447;

    public static int textView_total_payment = 0x7f0a0448;
    public static int mVoucherPager = 0x7f0a0449;
    public static int mVoucherTab = 0x7f0a044a;

    private id() {}
  }

  public static final class layout {
    public static int activity_application_form = 0x7f0d001c;

    public static int activity_authorisation_form = 0x7f0d001d;

    public static int activity_campaign = 0x7f0d001f;

    public static int activity_change_email = 0x7f0d0020;

    public static int activity_change_password = 0x7f0d0021;

    public static int activity_change_plan = 0x7f0d0022;

    public static int activity_chat = 0x7f0d0023;

    public static int activity_client_history = 0x7f0d0024;

    public static int activity_client_huawei_map = 0x7f0d0025;

    public static int activity_client_info = 0x7f0d0026;

    public static int activity_client_map = 0x7f0d0027;

    public static int activity_client_rating = 0x7f0d0028;

    public static int activity_client_settings = 0x7f0d0029;

    public static int activity_contact_us = 0x7f0d002a;

    public static int activity_dashboard = 0x7f0d002b;

    public static int activity_data_top_up = 0x7f0d002c;

    public static int activity_edit_profile = 0x7f0d002d;

    public static int activity_email_enquiry = 0x7f0d002e;

    public static int activity_find_us = 0x7f0d0030;

    public static int activity_forgot_password = 0x7f0d0031;

    public static int activity_importance_notice = 0x7f0d0032;

    public static int activity_inbox = 0x7f0d0033;

    public static int activity_insurance_details = 0x7f0d0034;

    public static int activity_language = 0x7f0d0035;

    public static int activity_main = 0x7f0d0037;

    public static int activity_manage_cards = 0x7f0d0038;

    public static int activity_more = 0x7f0d003b;

    public static int activity_new_inbox = 0x7f0d003c;

    public static int activity_new_payment_details = 0x7f0d003d;

    public static int activity_notification_details = 0x7f0d003e;

    public static int activity_notifications = 0x7f0d003f;

    public static int activity_offer_details = 0x7f0d0040;

    public static int activity_payment_method = 0x7f0d0041;

    public static int activity_payment_redeem = 0x7f0d0042;

    public static int activity_pdf_view = 0x7f0d0043;

    public static int activity_profile = 0x7f0d0044;

    public static int activity_qr_code_scanner = 0x7f0d0045;

    public static int activity_red_product = 0x7f0d0046;

    public static int activity_redcard = 0x7f0d0047;

    public static int activity_redcard_details = 0x7f0d0048;

    public static int activity_redcare = 0x7f0d0049;

    public static int activity_redcare_application_form = 0x7f0d004a;

    public static int activity_redferral = 0x7f0d004b;

    public static int activity_referral_tnc = 0x7f0d004c;

    public static int activity_request_details = 0x7f0d004d;

    public static int activity_reward_details = 0x7f0d004e;

    public static int activity_reward_schedule = 0x7f0d004f;

    public static int activity_search_place_by_keyword = 0x7f0d0050;

    public static int activity_sign_up = 0x7f0d0051;

    public static int activity_sim_activation = 0x7f0d0052;

    public static int activity_sim_activation_option = 0x7f0d0053;

    public static int activity_splash_screen = 0x7f0d0054;

    public static int activity_store_details = 0x7f0d0055;

    public static int activity_store_locator = 0x7f0d0056;

    public static int activity_supplementary_lines = 0x7f0d0057;

    public static int activity_web_view = 0x7f0d0058;

    public static int content_agent_finding = 0x7f0d0059;

    public static int content_agent_found = 0x7f0d005a;

    public static int content_agent_not_found = 0x7f0d005b;

    public static int content_agent_scanning = 0x7f0d005c;

    public static int content_application_submitted = 0x7f0d005d;

    public static int content_dashboard_tab = 0x7f0d005e;

    public static int content_data_loading = 0x7f0d005f;

    public static int content_data_loading_dark = 0x7f0d0060;

    public static int content_error_empty = 0x7f0d0061;

    public static int content_error_empty_supplementary_lines = 0x7f0d0062;

    public static int content_expandable_list_view_child = 0x7f0d0063;

    public static int content_expandable_list_view_group = 0x7f0d0064;

    public static int content_grid_view_support = 0x7f0d0065;

    public static int content_list_view_add_ons = 0x7f0d0066;

    public static int content_list_view_agents = 0x7f0d0067;

    public static int content_list_view_chat = 0x7f0d0068;

    public static int content_list_view_contact_us = 0x7f0d0069;

    public static int content_list_view_find_us = 0x7f0d006a;

    public static int content_list_view_manage_card_action = 0x7f0d006b;

    public static int content_list_view_notifications = 0x7f0d006c;

    public static int content_list_view_offers = 0x7f0d006d;

    public static int content_list_view_payment_details = 0x7f0d006e;

    public static int content_list_view_payment_history = 0x7f0d006f;

    public static int content_list_view_payment_statement = 0x7f0d0070;

    public static int content_list_view_place_search = 0x7f0d0071;

    public static int content_list_view_plan_details = 0x7f0d0072;

    public static int content_list_view_profile_action = 0x7f0d0073;

    public static int content_list_view_profile_details = 0x7f0d0074;

    public static int content_list_view_red_product = 0x7f0d0075;

    public static int content_list_view_redcard = 0x7f0d0076;

    public static int content_list_view_request_details = 0x7f0d0077;

    public static int content_list_view_request_history = 0x7f0d0078;

    public static int content_recycler_view_add_ons = 0x7f0d0079;

    public static int content_recycler_view_agent_type = 0x7f0d007a;

    public static int content_recycler_view_offers = 0x7f0d007b;

    public static int content_recycler_view_pagination = 0x7f0d007c;

    public static int content_recycler_view_rewards = 0x7f0d007d;

    public static int content_recycler_view_services = 0x7f0d007e;

    public static int content_recycler_view_usages = 0x7f0d007f;

    public static int content_services_tab = 0x7f0d0080;

    public static int content_view_pager_featured = 0x7f0d0081;

    public static int dialog_contact_customer_care = 0x7f0d0093;

    public static int dialog_detailed_two_buttons = 0x7f0d0094;

    public static int dialog_featured = 0x7f0d0095;

    public static int dialog_recycler_view = 0x7f0d0096;

    public static int dialog_two_buttons = 0x7f0d0097;

    public static int fragment_agent_type = 0x7f0d009a;

    public static int fragment_distance = 0x7f0d009b;

    public static int fragment_home_new = 0x7f0d009c;

    public static int fragment_my_plan = 0x7f0d009d;

    public static int fragment_new_billing = 0x7f0d009e;

    public static int fragment_request_history = 0x7f0d009f;

    public static int fragment_rewards = 0x7f0d00a0;

    public static int fragment_rewards_new = 0x7f0d00a1;

    public static int fragment_support = 0x7f0d00a2;

    public static int fragment_voucher = 0x7f0d00a3;

    public static int header_list_view_banner = 0x7f0d00a4;

    public static int header_list_view_store_locator_agent_type = 0x7f0d00a5;

    public static int header_list_view_store_locator_distance = 0x7f0d00a6;

    public static int panel_checkbox = 0x7f0d00f3;

    public static int panel_payment_info = 0x7f0d00f4;

    public static int panel_redferral_desc = 0x7f0d00f5;

    public static int panel_request_tac = 0x7f0d00f6;

    public static int panel_reward_tab = 0x7f0d00f7;

    public static int spinner_dropdown_item = 0x7f0d0103;

    public static int spinner_item = 0x7f0d0104;

    public static int spinner_plan_dropdown_item = 0x7f0d0105;

    public static int spinner_plan_item = 0x7f0d0106;

    public static int tab_voucher_item = 0x7f0d0108;

    public static int toolbar = 0x7f0d0109;

    public static int toolbar_red = 0x7f0d010a;

    public static int viewholder_addons_list = 0x7f0d010f;

    public static int viewholder_addons_list_item = 0x7f0d0110;

    public static int viewholder_billing_fragment_bill_info = 0x7f0d0111;

    public static int viewholder_billing_fragment_direct_debit = 0x7f0d0112;

    public static int viewholder_billing_fragment_history = 0x7f0d0113;

    public static int viewholder_billing_fragment_statement = 0x7f0d0114;

    public static int viewholder_billing_fragment_view_more = 0x7f0d0115;

    public static int viewholder_home_promotion = 0x7f0d0116;

    public static int viewholder_home_service = 0x7f0d0117;

    public static int viewholder_inbox_item = 0x7f0d0118;

    public static int viewholder_insurance_company = 0x7f0d0119;

    public static int viewholder_insurance_details_banner = 0x7f0d011a;

    public static int viewholder_insurance_details_button = 0x7f0d011b;

    public static int viewholder_insurance_details_dropdown = 0x7f0d011c;

    public static int viewholder_insurance_details_dropdown_content = 0x7f0d011d;

    public static int viewholder_language_item_dialog = 0x7f0d011e;

    public static int viewholder_language_item_page = 0x7f0d011f;

    public static int viewholder_notification_group = 0x7f0d0120;

    public static int viewholder_notification_item = 0x7f0d0121;

    public static int viewholder_promotion_item = 0x7f0d0122;

    public static int viewholder_promotion_load_more = 0x7f0d0123;

    public static int viewholder_rewards_list = 0x7f0d0124;

    public static int viewholder_rewards_list_item = 0x7f0d0125;

    public static int viewholder_service_item = 0x7f0d0126;

    public static int viewholder_subscribed_plan = 0x7f0d0127;

    public static int viewholder_usage_list = 0x7f0d0128;

    public static int viewholder_usage_list_item = 0x7f0d0129;

    public static int viewholder_voucher_empty_state = 0x7f0d012a;

    public static int viewholder_voucher_item = 0x7f0d012b;

    public static int viewholder_voucher_tag_item = 0x7f0d012c;

    public static int activity_payment_details = 0x7f0d012d;

    public static int activity_red_call = 0x7f0d012e;

    public static int activity_red_music = 0x7f0d012f;

    public static int activity_red_sms = 0x7f0d0130;

    public static int activity_red_social = 0x7f0d0131;

    public static int activity_red_video = 0x7f0d0132;

    public static int activity_voucher = 0x7f0d0133;

    public static int content_list_view_rewards = 0x7f0d0134;

    public static int fragment_billings = 0x7f0d0135;

    public static int fragment_home = 0x7f0d0136;

    public static int fragment_offers = 0x7f0d0137;

    private layout() {}
  }

  public static final class mipmap {
    public static int background_toolbar_header = 0x7f100000;

    public static int banner_doctor2u = 0x7f100001;

    public static int banner_wetix = 0x7f100002;

    public static int bg_redmall_voucher_active = 0x7f100003;

    public static int bg_redmall_voucher_past = 0x7f100004;

    public static int ic_launcher = 0x7f10000f;

    public static int ic_launcher_background = 0x7f100010;

    public static int ic_launcher_foreground = 0x7f100011;

    public static int ic_launcher_round = 0x7f100012;

    public static int icon_add_line = 0x7f100013;

    public static int icon_add_on = 0x7f100014;

    public static int icon_agent_marker = 0x7f100015;

    public static int icon_back = 0x7f100016;

    public static int icon_billing = 0x7f100017;

    public static int icon_billing_selected = 0x7f100018;

    public static int icon_call = 0x7f100019;

    public static int icon_call_small = 0x7f10001a;

    public static int icon_call_white = 0x7f10001b;

    public static int icon_chat_white = 0x7f10001c;

    public static int icon_chev_black_down = 0x7f10001d;

    public static int icon_chev_black_up = 0x7f10001e;

    public static int icon_chev_down = 0x7f10001f;

    public static int icon_chev_down_black = 0x7f100020;

    public static int icon_chev_up = 0x7f100021;

    public static int icon_circle_automotive = 0x7f100022;

    public static int icon_circle_doctor = 0x7f100023;

    public static int icon_circle_more = 0x7f100024;

    public static int icon_circle_my_plan = 0x7f100025;

    public static int icon_circle_redagent = 0x7f100026;

    public static int icon_circle_redcard = 0x7f100027;

    public static int icon_circle_redcare = 0x7f100028;

    public static int icon_circle_redcash = 0x7f100029;

    public static int icon_circle_redferral = 0x7f10002a;

    public static int icon_circle_redmall = 0x7f10002b;

    public static int icon_circle_redwill = 0x7f10002c;

    public static int icon_circle_rewards = 0x7f10002d;

    public static int icon_circle_screen_crack = 0x7f10002e;

    public static int icon_circle_travel_sim = 0x7f10002f;

    public static int icon_circle_vcc = 0x7f100030;

    public static int icon_circle_wetix = 0x7f100031;

    public static int icon_cirlce_roaming = 0x7f100032;

    public static int icon_close = 0x7f100033;

    public static int icon_close_black = 0x7f100034;

    public static int icon_contact_us = 0x7f100035;

    public static int icon_copy = 0x7f100036;

    public static int icon_delete = 0x7f100037;

    public static int icon_delete_black = 0x7f100038;

    public static int icon_download = 0x7f100039;

    public static int icon_download_toolbar = 0x7f10003a;

    public static int icon_dropdown = 0x7f10003b;

    public static int icon_email = 0x7f10003c;

    public static int icon_email_white = 0x7f10003d;

    public static int icon_empty = 0x7f10003e;

    public static int icon_error = 0x7f10003f;

    public static int icon_fax_small = 0x7f100040;

    public static int icon_find = 0x7f100041;

    public static int icon_find_selected = 0x7f100042;

    public static int icon_history = 0x7f100043;

    public static int icon_history_selected = 0x7f100044;

    public static int icon_home = 0x7f100045;

    public static int icon_home_selected = 0x7f100046;

    public static int icon_inbox = 0x7f100047;

    public static int icon_language = 0x7f100048;

    public static int icon_live_chat = 0x7f100049;

    public static int icon_location = 0x7f10004a;

    public static int icon_location_white = 0x7f10004b;

    public static int icon_map_white = 0x7f10004c;

    public static int icon_marker = 0x7f10004d;

    public static int icon_mastercard = 0x7f10004e;

    public static int icon_my_agent = 0x7f10004f;

    public static int icon_my_agent_coming_soon = 0x7f100050;

    public static int icon_my_plan = 0x7f100051;

    public static int icon_my_plan_selected = 0x7f100052;

    public static int icon_mypolicy = 0x7f100053;

    public static int icon_new_line = 0x7f100054;

    public static int icon_new_line_home = 0x7f100055;

    public static int icon_no_connection = 0x7f100056;

    public static int icon_not_found = 0x7f100057;

    public static int icon_notification = 0x7f100058;

    public static int icon_offers = 0x7f100059;

    public static int icon_offers_selected = 0x7f10005a;

    public static int icon_open_small = 0x7f10005b;

    public static int icon_password_hide = 0x7f10005c;

    public static int icon_password_show = 0x7f10005d;

    public static int icon_person = 0x7f10005e;

    public static int icon_profile = 0x7f10005f;

    public static int icon_rate = 0x7f100060;

    public static int icon_red_agent = 0x7f100061;

    public static int icon_red_agent_login = 0x7f100062;

    public static int icon_red_card = 0x7f100063;

    public static int icon_red_care = 0x7f100064;

    public static int icon_red_cash = 0x7f100065;

    public static int icon_red_mall = 0x7f100066;

    public static int icon_red_pay = 0x7f100067;

    public static int icon_red_points = 0x7f100068;

    public static int icon_refer = 0x7f100069;

    public static int icon_rewards = 0x7f10006a;

    public static int icon_rewards_selected = 0x7f10006b;

    public static int icon_right_chev = 0x7f10006c;

    public static int icon_search = 0x7f10006d;

    public static int icon_search_big = 0x7f10006e;

    public static int icon_search_red = 0x7f10006f;

    public static int icon_search_white = 0x7f100070;

    public static int icon_settings = 0x7f100071;

    public static int icon_settings_black = 0x7f100072;

    public static int icon_settings_selected = 0x7f100073;

    public static int icon_share = 0x7f100074;

    public static int icon_sign_up = 0x7f100075;

    public static int icon_sim = 0x7f100076;

    public static int icon_store = 0x7f100077;

    public static int icon_support = 0x7f100078;

    public static int icon_support_selected = 0x7f100079;

    public static int icon_tick = 0x7f10007a;

    public static int icon_tnc = 0x7f10007b;

    public static int icon_toolbar_right = 0x7f10007c;

    public static int icon_unsuspend_white = 0x7f10007d;

    public static int icon_view = 0x7f10007e;

    public static int icon_visa = 0x7f10007f;

    public static int icon_whatsapp = 0x7f100080;

    public static int icon_whatsapp_red = 0x7f100081;

    public static int icon_x = 0x7f100082;

    public static int image_header_ellipse = 0x7f100083;

    public static int image_header_right = 0x7f100084;

    public static int images_header_left = 0x7f100085;

    public static int img_bg = 0x7f100086;

    public static int img_bg_voucher = 0x7f100087;

    public static int img_bg_voucher_android = 0x7f100088;

    public static int img_bg_voucher_inactive = 0x7f100089;

    public static int img_bg_voucher_inactive_android = 0x7f10008a;

    public static int img_home_bg = 0x7f10008b;

    public static int img_logo = 0x7f10008c;

    public static int img_logo_white = 0x7f10008d;

    public static int img_sim_card = 0x7f10008e;

    public static int img_splash_screen = 0x7f10008f;

    public static int logo_redone = 0x7f100090;

    private mipmap() {}
  }

  public static final class raw {
    public static int splash = 0x7f120003;

    private raw() {}
  }

  public static final class string {
    public static int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 0x7f13001b;

    public static int agc_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 0x7f13001c;

    public static int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 0x7f13001d;

    public static int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 0x7f13001e;

    public static int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 0x7f13001f;

    public static int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 0x7f130020;

    public static int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 0x7f130021;

    public static int agc_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 0x7f130022;

    public static int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 0x7f130023;

    public static int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 0x7f130024;

    public static int agc_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 0x7f130025;

    public static int agc_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 0x7f130026;

    public static int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 0x7f130027;

    public static int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 0x7f130028;

    public static int agc_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 0x7f130029;

    public static int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 0x7f13002a;

    public static int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 0x7f13002b;

    public static int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 0x7f13002c;

    public static int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 0x7f13002d;

    public static int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 0x7f13002e;

    public static int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 0x7f13002f;

    public static int agc_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 0x7f130030;

    public static int agc_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 0x7f130031;

    public static int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 0x7f130032;

    public static int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 0x7f130033;

    public static int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 0x7f130034;

    public static int agc_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 0x7f130035;

    public static int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 0x7f130036;

    public static int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 0x7f130037;

    public static int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 0x7f130038;

    public static int agc_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 0x7f130039;

    public static int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 0x7f13003a;

    public static int agc_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 0x7f13003b;

    public static int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 0x7f13003c;

    public static int agc_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 0x7f13003d;

    public static int agc_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 0x7f13003e;

    public static int agc_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 0x7f13003f;

    public static int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 0x7f130040;

    public static int agc_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 0x7f130041;

    public static int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 0x7f130042;

    public static int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 0x7f130043;

    public static int agc_plugin_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 0x7f130044;

    public static int agc_plugin_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 0x7f130045;

    public static int agc_plugin_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 0x7f130046;

    public static int agc_plugin_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 0x7f130047;

    public static int agc_plugin_20C39C427C0DC45EDDE623F1961B39EF8692D82E13D5C53E83B87FE9C2545BE3 = 0x7f130048;

    public static int agc_plugin_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 0x7f130049;

    public static int agc_plugin_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 0x7f13004a;

    public static int agc_plugin_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 0x7f13004b;

    public static int agc_plugin_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 0x7f13004c;

    public static int agc_plugin_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 0x7f13004d;

    public static int agc_plugin_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 0x7f13004e;

    public static int agc_plugin_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 0x7f13004f;

    public static int agc_plugin_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 0x7f130050;

    public static int agc_plugin_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 0x7f130051;

    public static int agc_plugin_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 0x7f130052;

    public static int agc_plugin_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 0x7f130053;

    public static int agc_plugin_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 0x7f130054;

    public static int agc_plugin_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 0x7f130055;

    public static int agc_plugin_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 0x7f130056;

    public static int agc_plugin_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 0x7f130057;

    public static int agc_plugin_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 0x7f130058;

    public static int agc_plugin_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 0x7f130059;

    public static int agc_plugin_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 0x7f13005a;

    public static int agc_plugin_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 0x7f13005b;

    public static int agc_plugin_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 0x7f13005c;

    public static int agc_plugin_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 0x7f13005d;

    public static int agc_plugin_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 0x7f13005e;

    public static int agc_plugin_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 0x7f13005f;

    public static int agc_plugin_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 0x7f130060;

    public static int agc_plugin_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 0x7f130061;

    public static int agc_plugin_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 0x7f130062;

    public static int agc_plugin_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 0x7f130063;

    public static int agc_plugin_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 0x7f130064;

    public static int agc_plugin_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 0x7f130065;

    public static int agc_plugin_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 0x7f130066;

    public static int agc_plugin_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 0x7f130067;

    public static int agc_plugin_DA2F073E06F78938166F247273729DFE465BF7E46105C13CE7CC651047BF0CA4 = 0x7f130068;

    public static int agc_plugin_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 0x7f130069;

    public static int agc_plugin_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 0x7f13006a;

    public static int alliance_vcc_api_key = 0x7f13006e;

    public static int alliance_vcc_license = 0x7f13006f;

    public static int api_ad_hoc_base_url = 0x7f130071;

    public static int api_autocc_create_transaction = 0x7f130072;

    public static int api_autocc_delete_cc_info = 0x7f130073;

    public static int api_autocc_get_cc_amount = 0x7f130074;

    public static int api_autocc_get_cc_info = 0x7f130075;

    public static int api_autocc_get_info = 0x7f130076;

    public static int api_base_url = 0x7f130077;

    public static int api_get_agent_list_by_distance = 0x7f130078;

    public static int api_get_agent_list_by_type = 0x7f130079;

    public static int api_get_agent_type_list = 0x7f13007a;

    public static int api_get_all_notifications = 0x7f13007b;

    public static int api_get_all_rewards = 0x7f13007c;

    public static int api_get_announcement = 0x7f13007d;

    public static int api_get_auth_key = 0x7f13007e;

    public static int api_get_base_url = 0x7f13007f;

    public static int api_get_bill_amount = 0x7f130080;

    public static int api_get_bill_months = 0x7f130081;

    public static int api_get_bill_statement = 0x7f130082;

    public static int api_get_chat_list = 0x7f130083;

    public static int api_get_cobp_plan_data_options = 0x7f130084;

    public static int api_get_cobp_plan_details = 0x7f130085;

    public static int api_get_covid_free_data_activate = 0x7f130086;

    public static int api_get_covid_free_data_activation_date = 0x7f130087;

    public static int api_get_covid_free_data_available = 0x7f130088;

    public static int api_get_featured_list = 0x7f130089;

    public static int api_get_gps_update_details = 0x7f13008a;

    public static int api_get_history_list = 0x7f13008b;

    public static int api_get_income_range = 0x7f13008c;

    public static int api_get_live_chat_base_url = 0x7f13008d;

    public static int api_get_new_line_info = 0x7f13008e;

    public static int api_get_ongoing_list = 0x7f13008f;

    public static int api_get_red_agent_feature_status = 0x7f130090;

    public static int api_get_red_card_banners = 0x7f130091;

    public static int api_get_red_card_details = 0x7f130092;

    public static int api_get_red_card_list = 0x7f130093;

    public static int api_get_red_music_subscribe = 0x7f130094;

    public static int api_get_red_music_subscribe_recurring = 0x7f130095;

    public static int api_get_red_sms_subscribe = 0x7f130096;

    public static int api_get_red_social_subscribe = 0x7f130097;

    public static int api_get_red_social_subscribe_recurring = 0x7f130098;

    public static int api_get_red_video_subscribe = 0x7f130099;

    public static int api_get_red_video_subscribe_recurring = 0x7f13009a;

    public static int api_get_red_video_subscription_count = 0x7f13009b;

    public static int api_get_redvas_details = 0x7f13009c;

    public static int api_get_redvas_list = 0x7f13009d;

    public static int api_get_redvas_subscribe = 0x7f13009e;

    public static int api_get_request_details = 0x7f13009f;

    public static int api_get_reward = 0x7f1300a0;

    public static int api_get_service_list = 0x7f1300a1;

    public static int api_get_tags_name = 0x7f1300a2;

    public static int api_get_unread_message_count = 0x7f1300a3;

    public static int api_get_vas_subscription_count = 0x7f1300a4;

    public static int api_gps_base_url = 0x7f1300a5;

    public static int api_line_unsuspension = 0x7f1300a6;

    public static int api_line_unsuspension_validation = 0x7f1300a7;

    public static int api_post_account_info = 0x7f1300a8;

    public static int api_post_all_promotions = 0x7f1300a9;

    public static int api_post_bill_payment = 0x7f1300aa;

    public static int api_post_change_email = 0x7f1300ab;

    public static int api_post_change_password = 0x7f1300ac;

    public static int api_post_check_app_version = 0x7f1300ad;

    public static int api_post_check_deposit_status = 0x7f1300ae;

    public static int api_post_client_cancel_request = 0x7f1300af;

    public static int api_post_client_find_agent = 0x7f1300b0;

    public static int api_post_client_make_request = 0x7f1300b1;

    public static int api_post_client_rate = 0x7f1300b2;

    public static int api_post_cobp_plan_change = 0x7f1300b3;

    public static int api_post_cobp_plan_change_v3 = 0x7f1300b4;

    public static int api_post_cobp_request_tac = 0x7f1300b5;

    public static int api_post_contact_us = 0x7f1300b6;

    public static int api_post_data_option_list = 0x7f1300b7;

    public static int api_post_data_purchase = 0x7f1300b8;

    public static int api_post_enquiry_type_list = 0x7f1300b9;

    public static int api_post_generate_chat_session = 0x7f1300ba;

    public static int api_post_generate_tac = 0x7f1300bb;

    public static int api_post_get_order_id = 0x7f1300bc;

    public static int api_post_gps_update_data = 0x7f1300bd;

    public static int api_post_increase_credit_limit = 0x7f1300be;

    public static int api_post_insert_payment = 0x7f1300bf;

    public static int api_post_line_activation = 0x7f1300c0;

    public static int api_post_login = 0x7f1300c1;

    public static int api_post_red_call_subscribe = 0x7f1300c2;

    public static int api_post_red_card_submit_form = 0x7f1300c3;

    public static int api_post_redeem_reward = 0x7f1300c4;

    public static int api_post_regional_offices = 0x7f1300c5;

    public static int api_post_reset_password = 0x7f1300c6;

    public static int api_post_roaming_activate = 0x7f1300c7;

    public static int api_post_selfcare_generate_tac = 0x7f1300c8;

    public static int api_post_send_message = 0x7f1300c9;

    public static int api_post_sign_up = 0x7f1300ca;

    public static int api_post_submit_email_enquiry = 0x7f1300cb;

    public static int api_post_tnc = 0x7f1300cc;

    public static int api_post_top_promotions = 0x7f1300cd;

    public static int api_post_update_message_status = 0x7f1300ce;

    public static int api_post_usage = 0x7f1300cf;

    public static int api_post_usage_sup = 0x7f1300d0;

    public static int app_name = 0x7f1300d1;

    public static int auto_cc_mp_app_name = 0x7f1300d4;

    public static int auto_cc_mp_merchant_id = 0x7f1300d5;

    public static int auto_cc_mp_password = 0x7f1300d6;

    public static int auto_cc_mp_username = 0x7f1300d7;

    public static int auto_cc_mp_ver_key = 0x7f1300d8;

    public static int cd_icon_action_icon = 0x7f1300e0;

    public static int cd_icon_back = 0x7f1300e1;

    public static int cd_icon_call = 0x7f1300e2;

    public static int cd_icon_chev_down = 0x7f1300e3;

    public static int cd_icon_download = 0x7f1300e4;

    public static int cd_icon_email = 0x7f1300e5;

    public static int cd_icon_empty_error = 0x7f1300e6;

    public static int cd_icon_fax = 0x7f1300e7;

    public static int cd_icon_location = 0x7f1300e8;

    public static int cd_icon_opening_hours = 0x7f1300e9;

    public static int cd_icon_profile = 0x7f1300ea;

    public static int cd_icon_search = 0x7f1300eb;

    public static int cd_icon_tab = 0x7f1300ec;

    public static int cd_icon_view = 0x7f1300ed;

    public static int cd_img_home_bg = 0x7f1300ee;

    public static int cd_img_logo = 0x7f1300ef;

    public static int cd_img_splash_screen = 0x7f1300f0;

    public static int cd_img_thumbnail = 0x7f1300f1;

    public static int centuryGothicBold = 0x7f1300f2;

    public static int centuryGothicRegular = 0x7f1300f3;

    public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f1300f9;

    public static int default_url = 0x7f13010f;

    public static int default_web_client_id = 0x7f130110;

    public static int dtm_base_url = 0x7f130115;

    public static int fa_action_activate_roaming = 0x7f13011a;

    public static int fa_action_add_change_direct_debit = 0x7f13011b;

    public static int fa_action_bill_statement = 0x7f13011c;

    public static int fa_action_boost_limit = 0x7f13011d;

    public static int fa_action_call_customer_care = 0x7f13011e;

    public static int fa_action_change_password = 0x7f13011f;

    public static int fa_action_change_plan = 0x7f130120;

    public static int fa_action_contact_us = 0x7f130121;

    public static int fa_action_data_top_up = 0x7f130122;

    public static int fa_action_deactivate_direct_debit = 0x7f130123;

    public static int fa_action_deactivate_roaming = 0x7f130124;

    public static int fa_action_edit_email = 0x7f130125;

    public static int fa_action_edit_profile = 0x7f130126;

    public static int fa_action_email_enquiry = 0x7f130127;

    public static int fa_action_exclusive_offers = 0x7f130128;

    public static int fa_action_find_us = 0x7f130129;

    public static int fa_action_forgot_password = 0x7f13012a;

    public static int fa_action_login = 0x7f13012b;

    public static int fa_action_logout = 0x7f13012c;

    public static int fa_action_offers = 0x7f13012d;

    public static int fa_action_pay_now = 0x7f13012e;

    public static int fa_action_profile_icon = 0x7f13012f;

    public static int fa_action_red_call = 0x7f130130;

    public static int fa_action_red_music = 0x7f130131;

    public static int fa_action_red_sms = 0x7f130132;

    public static int fa_action_red_social = 0x7f130133;

    public static int fa_action_red_video = 0x7f130134;

    public static int fa_action_redferral = 0x7f130135;

    public static int fa_action_rewards = 0x7f130136;

    public static int fa_action_sign_up = 0x7f130137;

    public static int fa_action_store_locator = 0x7f130138;

    public static int fa_action_supplementary_lines = 0x7f130139;

    public static int fa_action_whatsapp = 0x7f13013a;

    public static int fa_event_action_success = 0x7f13013b;

    public static int fa_event_confirm_action = 0x7f13013c;

    public static int fa_event_select_content = 0x7f13013d;

    public static int fa_screen_add_ons_data_top_up = 0x7f13013e;

    public static int fa_screen_add_ons_red_call = 0x7f13013f;

    public static int fa_screen_add_ons_red_music = 0x7f130140;

    public static int fa_screen_add_ons_red_sms = 0x7f130141;

    public static int fa_screen_add_ons_red_social = 0x7f130142;

    public static int fa_screen_add_ons_red_video = 0x7f130143;

    public static int fa_screen_bill_statement = 0x7f130144;

    public static int fa_screen_change_email = 0x7f130145;

    public static int fa_screen_change_password = 0x7f130146;

    public static int fa_screen_change_plan = 0x7f130147;

    public static int fa_screen_edit_profile = 0x7f130148;

    public static int fa_screen_forgot_password = 0x7f130149;

    public static int fa_screen_history_cancelled = 0x7f13014a;

    public static int fa_screen_history_completed = 0x7f13014b;

    public static int fa_screen_login = 0x7f13014c;

    public static int fa_screen_manage_card = 0x7f13014d;

    public static int fa_screen_payment_details = 0x7f13014e;

    public static int fa_screen_profile = 0x7f13014f;

    public static int fa_screen_sign_up = 0x7f130150;

    public static int fa_screen_supplementary_lines = 0x7f130151;

    public static int fa_screen_support_agent_details = 0x7f130152;

    public static int fa_screen_support_contact_us = 0x7f130153;

    public static int fa_screen_support_email_enquiry = 0x7f130154;

    public static int fa_screen_support_find_us = 0x7f130155;

    public static int fa_screen_support_live_chat = 0x7f130156;

    public static int fa_screen_support_store_locator = 0x7f130157;

    public static int fa_screen_support_tab_agent_type = 0x7f130158;

    public static int fa_screen_support_tab_distance = 0x7f130159;

    public static int fa_screen_support_tnc = 0x7f13015a;

    public static int fa_screen_tab_billings = 0x7f13015b;

    public static int fa_screen_tab_home = 0x7f13015c;

    public static int fa_screen_tab_red_offers = 0x7f13015d;

    public static int fa_screen_tab_rewards = 0x7f13015e;

    public static int fa_screen_tab_support = 0x7f13015f;

    public static int firebase_database_url = 0x7f13016b;

    public static int gcm_defaultSenderId = 0x7f13016c;

    public static int google_api_key = 0x7f130170;

    public static int google_app_id = 0x7f130171;

    public static int google_crash_reporting_api_key = 0x7f130172;

    public static int google_map_key = 0x7f130173;

    public static int google_storage_bucket = 0x7f130174;

    public static int km = 0x7f130180;

    public static int moEngage_app_id = 0x7f1301b0;

    public static int moe_card_no_message_available = 0x7f1301b4;

    public static int moe_inbox_notification_center_empty = 0x7f1301b7;

    public static int old_base_url = 0x7f1301f8;

    public static int onesignal_app_id = 0x7f1301f9;

    public static int project_id = 0x7f130208;

    public static int senang_url = 0x7f13020f;

    public static int sm_facebook = 0x7f130212;

    public static int sm_instagram = 0x7f130213;

    public static int sm_pn_facebook = 0x7f130214;

    public static int sm_pn_instagram = 0x7f130215;

    public static int sm_pn_twitter = 0x7f130216;

    public static int sm_pn_whatsapp = 0x7f130217;

    public static int sm_pn_youtube = 0x7f130218;

    public static int sm_twitter = 0x7f130219;

    public static int sm_youtube = 0x7f13021a;

    public static int url_live_chat_session = 0x7f13021e;

    public static int pubnub_origin = 0x7f13021f;

    public static int pubnub_publish_key = 0x7f130220;

    public static int pubnub_subscribe_key = 0x7f130221;

    public static int active_vouchers = 0x7f130222;

    public static int add_ons_data = 0x7f130223;

    public static int add_ons_redcall = 0x7f130224;

    public static int add_ons_redmusic = 0x7f130225;

    public static int add_ons_redsms = 0x7f130226;

    public static int add_ons_redsocial = 0x7f130227;

    public static int add_ons_redvideo = 0x7f130228;

    public static int agent_agent_rejected_your_request_scanning_for_next_nearby_agent = 0x7f130229;

    public static int agent_are_you_sure_you_want_to_cancel_this_request = 0x7f13022a;

    public static int agent_cancel_request = 0x7f13022b;

    public static int agent_cancel_request_confirmation = 0x7f13022c;

    public static int agent_complete_request_and_request_for_rating = 0x7f13022d;

    public static int agent_enable_notification_message = 0x7f13022e;

    public static int agent_enable_notification_title = 0x7f13022f;

    public static int agent_last_request_info = 0x7f130230;

    public static int agent_location_is_not_enabled = 0x7f130231;

    public static int agent_nearby_agent_found_pending_agent_for_accepting_your_request = 0x7f130232;

    public static int agent_please_turn_on_your_location_services_to_use_this_feature = 0x7f130233;

    public static int agent_rate_agent = 0x7f130234;

    public static int agent_request_cancellation = 0x7f130235;

    public static int agent_request_cancelled = 0x7f130236;

    public static int agent_request_completed = 0x7f130237;

    public static int agent_request_info_name_is_not_valid = 0x7f130238;

    public static int agent_request_number = 0x7f130239;

    public static int agent_request_timeout_searching_for_next_nearby_agent = 0x7f13023a;

    public static int agent_resume_request = 0x7f13023b;

    public static int agent_scanning_for_nearby_agent = 0x7f13023c;

    public static int agent_searching_current_address = 0x7f13023d;

    public static int agent_searching_for_gps_network = 0x7f13023e;

    public static int agent_setting_not_allowed_edit_msg = 0x7f13023f;

    public static int agent_setting_not_me = 0x7f130240;

    public static int agent_setting_not_you = 0x7f130241;

    public static int agent_setting_not_you_confirmation_msg = 0x7f130242;

    public static int agent_setting_now_allowed_new_suggest_msg = 0x7f130243;

    public static int agent_setting_tab_edit_request_details = 0x7f130244;

    public static int agent_setting_tab_history = 0x7f130245;

    public static int agent_start_over = 0x7f130246;

    public static int agent_turn_on_gps = 0x7f130247;

    public static int agent_view_details = 0x7f130248;

    public static int agent_you_have_cancelled_this_request_successfully = 0x7f130249;

    public static int agent_you_need_to_enable_permission_to_display_location = 0x7f13024a;

    public static int away = 0x7f13024b;

    public static int bill_amount_due_template = 0x7f13024c;

    public static int bill_data_bundle = 0x7f13024d;

    public static int billings_title = 0x7f13024e;

    public static int button_boost_limit = 0x7f13024f;

    public static int button_cancel = 0x7f130250;

    public static int button_okay = 0x7f130251;

    public static int button_purchase = 0x7f130252;

    public static int button_redeem = 0x7f130253;

    public static int button_subscribe = 0x7f130254;

    public static int cancel = 0x7f130255;

    public static int failed_to_load_completed_records = 0x7f130256;

    public static int history_cancelled = 0x7f130257;

    public static int history_completed = 0x7f130258;

    public static int home_addons_redcall_confirm = 0x7f130259;

    public static int home_addons_redcall_failed = 0x7f13025a;

    public static int home_addons_redcall_success = 0x7f13025b;

    public static int home_addons_redmusic_confirm_mr = 0x7f13025c;

    public static int home_addons_redmusic_confirm_oo = 0x7f13025d;

    public static int home_addons_redmusic_count_oo = 0x7f13025e;

    public static int home_addons_redmusic_failed = 0x7f13025f;

    public static int home_addons_redmusic_full_mr = 0x7f130260;

    public static int home_addons_redmusic_full_oo = 0x7f130261;

    public static int home_addons_redmusic_success_mr = 0x7f130262;

    public static int home_addons_redmusic_success_oo = 0x7f130263;

    public static int home_addons_redsms_confirm = 0x7f130264;

    public static int home_addons_redsms_failed = 0x7f130265;

    public static int home_addons_redsms_success = 0x7f130266;

    public static int home_addons_redsocial_confirm_mr = 0x7f130267;

    public static int home_addons_redsocial_confirm_oo = 0x7f130268;

    public static int home_addons_redsocial_count_oo = 0x7f130269;

    public static int home_addons_redsocial_failed = 0x7f13026a;

    public static int home_addons_redsocial_full_mr = 0x7f13026b;

    public static int home_addons_redsocial_full_oo = 0x7f13026c;

    public static int home_addons_redsocial_success_mr = 0x7f13026d;

    public static int home_addons_redsocial_success_oo = 0x7f13026e;

    public static int home_addons_redvideo_confirm_mr = 0x7f13026f;

    public static int home_addons_redvideo_confirm_oo = 0x7f130270;

    public static int home_addons_redvideo_count_oo = 0x7f130271;

    public static int home_addons_redvideo_failed = 0x7f130272;

    public static int home_addons_redvideo_full_mr = 0x7f130273;

    public static int home_addons_redvideo_full_oo = 0x7f130274;

    public static int home_addons_redvideo_success_mr = 0x7f130275;

    public static int home_addons_redvideo_success_oo = 0x7f130276;

    public static int home_title = 0x7f130277;

    public static int inactive_vouchers = 0x7f130278;

    public static int increase_credit_limit_confirmation = 0x7f130279;

    public static int increase_credit_limit_success = 0x7f13027a;

    public static int increase_credit_limit_title = 0x7f13027b;

    public static int msg_payment_maximum = 0x7f13027c;

    public static int msg_payment_minimum = 0x7f13027d;

    public static int msg_permission_find_nearby_agent = 0x7f13027e;

    public static int no = 0x7f13027f;

    public static int no_bill_statements_found = 0x7f130280;

    public static int no_internet_connection = 0x7f130281;

    public static int no_offers_available = 0x7f130282;

    public static int no_payment_histories_found = 0x7f130283;

    public static int no_records = 0x7f130284;

    public static int no_rewards_available = 0x7f130285;

    public static int offers_title = 0x7f130286;

    public static int okay = 0x7f130287;

    public static int past_vouchers = 0x7f130288;

    public static int payment_title = 0x7f130289;

    public static int request_details_agent = 0x7f13028a;

    public static int request_details_comments = 0x7f13028b;

    public static int request_details_date = 0x7f13028c;

    public static int request_details_location = 0x7f13028d;

    public static int request_details_rating = 0x7f13028e;

    public static int request_details_service = 0x7f13028f;

    public static int request_no = 0x7f130290;

    public static int requested_services = 0x7f130291;

    public static int rewards_title = 0x7f130292;

    public static int services_my_agent = 0x7f130293;

    public static int services_new_line = 0x7f130294;

    public static int services_not_available = 0x7f130295;

    public static int services_red_card = 0x7f130296;

    public static int services_red_care = 0x7f130297;

    public static int status_off = 0x7f130298;

    public static int status_on = 0x7f130299;

    public static int title_basic_information = 0x7f13029a;

    public static int title_chat = 0x7f13029b;

    public static int title_feedback = 0x7f13029c;

    public static int title_find_agent = 0x7f13029d;

    public static int title_history = 0x7f13029e;

    public static int title_set_current_location = 0x7f13029f;

    public static int title_settings = 0x7f1302a0;

    public static int unknown_location = 0x7f1302a1;

    public static int voucher_title = 0x7f1302a2;

    public static int yes = 0x7f1302a3;

    private string() {}
  }

  public static final class style {
    public static int AppTheme = 0x7f14000b;

    public static int CustomEditText = 0x7f140124;

    public static int CustomEditTextApplicationForm = 0x7f140125;

    public static int CustomEditTextWithLabel = 0x7f140126;

    public static int CustomEditTextWithLabelLarge = 0x7f140127;

    public static int CustomFullScreenDialog = 0x7f140128;

    public static int CustomFullWidthButton = 0x7f140129;

    public static int CustomFullWidthDisabledButton = 0x7f14012a;

    public static int MoECardCtaStyle = 0x7f140142;

    public static int MoECardHeaderTextStyle = 0x7f140143;

    public static int MoECardMessageTextStyle = 0x7f140144;

    public static int MoECardTimeTextStyle = 0x7f14014b;

    public static int MoEInboxEmptyBoxTextStyle = 0x7f14014d;

    public static int MoEInboxHeaderTextStyle = 0x7f14014e;

    public static int MoEInboxMessageTextStyle = 0x7f14014f;

    public static int MoEInboxTimeTextStyle = 0x7f140154;

    private style() {}
  }

  public static final class styleable {
    public static int CustomTypefaceCheckBox_typeface = 0x00000000;

    public static int CustomTypefaceTextView_typeface = 0x00000000;

    public static int[] CustomTypefaceCheckBox = {
      0x7f0404ea
    };

    public static int[] CustomTypefaceTextView = {
      0x7f0404ea
    };

    private styleable() {}
  }

  public static final class xml {
    public static int backup_descriptor = 0x7f160000;

    public static int network_security_config = 0x7f160006;

    private xml() {}
  }
}
