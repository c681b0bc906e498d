package com.moengage.inbox.ui;

public final class R {
    private R() {
    }

    public static final class color {
        public static int moe_black = 0x7f0602c9;
        public static int moe_inbox_background_color = 0x7f0602db;
        public static int moe_inbox_color_accent = 0x7f0602dc;
        public static int moe_inbox_color_primary = 0x7f0602dd;
        public static int moe_inbox_color_primary_dark = 0x7f0602de;
        public static int moe_inbox_control_color = 0x7f0602df;
        public static int moe_inbox_header_color = 0x7f0602e0;
        public static int moe_inbox_item_clicked = 0x7f0602e1;
        public static int moe_inbox_item_divider_color = 0x7f0602e2;
        public static int moe_inbox_item_unclicked = 0x7f0602e3;
        public static int moe_inbox_message_color = 0x7f0602e4;
        public static int moe_inbox_scroll_thumb_color = 0x7f0602e5;
        public static int moe_inbox_timestamp_color = 0x7f0602e6;
        public static int moe_inbox_toolbar_text_color = 0x7f0602e7;
        public static int moe_inbox_transparent_color = 0x7f0602e8;
        public static int moe_white = 0x7f0602e9;

        private color() {
        }
    }

    public static final class dimen {
        public static int moe_inbox_appbar_elevation = 0x7f070272;
        public static int moe_inbox_content_font_size = 0x7f070273;
        public static int moe_inbox_divider_height = 0x7f070274;
        public static int moe_inbox_empty_box_text_size = 0x7f070275;
        public static int moe_inbox_header_font_size = 0x7f070276;
        public static int moe_inbox_margin_divider_margin = 0x7f070277;
        public static int moe_inbox_margin_horizontal = 0x7f070278;
        public static int moe_inbox_margin_title_margin_bottom = 0x7f070279;
        public static int moe_inbox_margin_vertical = 0x7f07027a;
        public static int moe_inbox_scrollbar_size = 0x7f07027b;
        public static int moe_inbox_scrollbar_thumb_height = 0x7f07027c;
        public static int moe_inbox_scrollbar_thumb_radius = 0x7f07027d;
        public static int moe_inbox_scrollbar_thumb_width = 0x7f07027e;
        public static int moe_inbox_tab_font_size = 0x7f07027f;
        public static int moe_inbox_time_font_size = 0x7f070280;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int moe_inbox_divider = 0x7f080102;
        public static int moe_inbox_item_divider = 0x7f080103;
        public static int moe_inbox_vertical_scroller_thumb = 0x7f080104;

        private drawable() {
        }
    }

    public static final class font {
        public static int roboto = 0x7f090002;

        private font() {
        }
    }

    public static final class id {
        public static int inboxFragment = 0x7f0a0173;
        public static int moeDate = 0x7f0a0201;
        public static int moeInboxEmpty = 0x7f0a0203;
        public static int moeInboxFragmentFrameLayout = 0x7f0a0204;
        public static int moeInboxRecyclerView = 0x7f0a0205;
        public static int moeMessage = 0x7f0a0206;
        public static int moeTitle = 0x7f0a0208;
        public static int moeToolbar = 0x7f0a0209;

        private id() {
        }
    }

    public static final class layout {
        public static int moe_activity_inbox = 0x7f0d00bc;
        public static int moe_fragment_inbox = 0x7f0d00c0;
        public static int moe_inbox_item_view = 0x7f0d00c2;

        private layout() {
        }
    }

    public static final class string {
        public static int moe_inbox_notification_center_empty = 0x7f1301b7;
        public static int moe_inbox_notification_title = 0x7f1301b8;

        private string() {
        }
    }

    public static final class style {
        public static int MoEInboxEmptyBoxTextStyle = 0x7f14014d;
        public static int MoEInboxHeaderTextStyle = 0x7f14014e;
        public static int MoEInboxMessageTextStyle = 0x7f14014f;
        public static int MoEInboxScrollbarStyle = 0x7f140150;
        public static int MoEInboxSeparatorStyle = 0x7f140151;
        public static int MoEInboxTheme = 0x7f140152;
        public static int MoEInboxTheme_NoActionBar = 0x7f140153;
        public static int MoEInboxTimeTextStyle = 0x7f140154;
        public static int MoEInboxToolbarTextStyle = 0x7f140155;
        public static int MoETheme_AppBarOverlay = 0x7f140158;
        public static int MoETheme_PopupOverlay = 0x7f140159;

        private style() {
        }
    }

}
