package com.tencent.gamejoy.plugin.feedback;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int black=0x7f040002;
        public static final int page_bg=0x7f040000;
        public static final int white=0x7f040001;
    }
    public static final class dimen {

        public static final int search_box_corner_radius=0x7f050000;
        
    }
    public static final class drawable {
        public static final int checkbox_off=0x7f020000;
        public static final int checkbox_on=0x7f020001;
        public static final int icon=0x7f020002;
        public static final int selector_login_check=0x7f020003;
        public static final int shape_search_box_background=0x7f020004;
    }
    public static final class id {
        public static final int context=0x7f080004;
        public static final int feedback_log_check=0x7f080003;
        public static final int title=0x7f080002;
        public static final int title_bar_stub=0x7f080000;
        public static final int title_container=0x7f080001;
    }
    public static final class layout {
        public static final int feedback=0x7f030000;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
        public static final int feedback_content_length_invalid=0x7f060001;
        public static final int feedback_error=0x7f060003;
        public static final int feedback_thanks=0x7f060002;
    }
    public static final class style {

        public static final int AppTheme=0x7f070000;
    }
}
