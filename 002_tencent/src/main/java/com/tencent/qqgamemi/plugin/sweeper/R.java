package com.tencent.qqgamemi.plugin.sweeper;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int qmi_alert_dialog_background=0x7f050008;
        public static final int qmi_alert_dialog_button=0x7f05000d;
        public static final int qmi_alert_dialog_content=0x7f05000c;
        public static final int qmi_alert_dialog_divider=0x7f050009;
        public static final int qmi_alert_dialog_title=0x7f05000b;
        public static final int qmi_alert_dialog_up_divider=0x7f05000a;
        public static final int qmi_battery_info=0x7f050000;
        public static final int qmi_circle_progress_background=0x7f050004;
        public static final int qmi_circle_progress_foreground=0x7f050003;
        public static final int qmi_dialog_button_color=0x7f050007;
        public static final int qmi_dialog_content_color=0x7f050005;
        public static final int qmi_dialog_line_color1=0x7f050006;
        public static final int qmi_divider=0x7f05000f;
        public static final int qmi_login_spinner_bg_color=0x7f050001;
        public static final int qmi_login_spinner_select_color=0x7f050002;
        public static final int qmi_person_center_divider=0x7f05000e;
        public static final int qmi_progressbar_dialog_background=0x7f050012;
        public static final int transparent=0x7f050010;
        public static final int transparent_background=0x7f050011;
    }
    public static final class drawable {
        public static final int bar_color=0x7f020000;
        public static final int ic_launcher=0x7f020001;
        public static final int point=0x7f020002;
        public static final int progress_bg=0x7f020003;
        public static final int progressbar_bg=0x7f020004;
        public static final int qmi_close_dialog_bg=0x7f020005;
        public static final int qmi_dot=0x7f020006;
        public static final int qmi_ic_close_dialog_selector=0x7f020007;
        public static final int qmi_progress_go=0x7f020008;
        public static final int qmi_progress_pause=0x7f020009;
        public static final int qmi_progressbar_undo=0x7f02000a;
        public static final int qmi_shape_alert_dialog_background=0x7f02000b;
        public static final int qmi_sweeper=0x7f02000c;
        public static final int qmi_title_alert_dialog_background=0x7f02000d;
        public static final int sweepplug_close_dialog_bg=0x7f02000e;
        public static final int sweepplug_dl_main_icon=0x7f02000f;
        public static final int sweepplug_dl_status_icon1=0x7f020010;
        public static final int sweepplug_dl_status_icon2=0x7f020011;
        public static final int sweepplug_dl_status_icon3=0x7f020012;
        public static final int sweepplug_dl_status_icon4=0x7f020013;
        public static final int sweepplug_dl_title_icon=0x7f020014;
        public static final int sweepplug_ic_dialog_title_close=0x7f020015;
        public static final int sweepplug_icon=0x7f020016;
        public static final int sweepplug_main_icon_finish=0x7f020017;
        public static final int sweepplug_main_icon_progress=0x7f020018;
        public static final int sweepplug_main_icon_sweep=0x7f020019;
        public static final int sweepplug_qmi_dialog_bg=0x7f02001a;
        public static final int sweepplug_selector_btn_gray=0x7f02001b;
        public static final int sweepplug_selector_btn_green=0x7f02001c;
        public static final int sweepplug_status_load=0x7f02001d;
        public static final int sweepplug_status_safe=0x7f02001e;
        public static final int sweepplug_status_unknow=0x7f02001f;
        public static final int sweepplug_status_warn=0x7f020020;
        public static final int sweepplug_title_icon=0x7f020021;
    }
    public static final class id {
        public static final int bottom_button=0x7f070016;
        public static final int bottom_button_down=0x7f07001d;
        public static final int button_layout=0x7f07001c;
        public static final int download_progress_layout=0x7f070019;
        public static final int download_size=0x7f070017;
        public static final int download_size_textview=0x7f070018;
        public static final int layout_main=0x7f070008;
        public static final int layout_main_content=0x7f07000b;
        public static final int layout_status1=0x7f070012;
        public static final int layout_status2=0x7f07000e;
        public static final int main_icon=0x7f07000a;
        public static final int main_icon_progress=0x7f070009;
        public static final int main_progress=0x7f07000c;
        public static final int main_progress_status=0x7f07000d;
        public static final int notify_dialog_btn_go=0x7f070002;
        public static final int notify_dialog_btn_ignore=0x7f070001;
        public static final int notify_dialog_title=0x7f070000;
        public static final int progress_undo_image=0x7f07001b;
        public static final int spring_progress_view=0x7f07001a;
        public static final int status_icon1=0x7f070013;
        public static final int status_icon2=0x7f07000f;
        public static final int status_result_text1=0x7f070015;
        public static final int status_result_text2=0x7f070011;
        public static final int status_text1=0x7f070014;
        public static final int status_text2=0x7f070010;
        public static final int sweeper_title_layout=0x7f070004;
        public static final int textView1=0x7f070003;
        public static final int titlebar_close=0x7f070007;
        public static final int titlebar_icon=0x7f070005;
        public static final int titlebar_name=0x7f070006;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int download_apk_failed_notify_dialog=0x7f030001;
        public static final int main=0x7f030002;
        public static final int network_type_notify_dialog=0x7f030003;
        public static final int sweeper_dialog=0x7f030004;
        public static final int sweeper_download_dialog=0x7f030005;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int download_failed_hint=0x7f040002;
        public static final int no_network_hint=0x7f040001;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060002;
        public static final int AppTheme=0x7f060003;
        public static final int QmiDialog=0x7f060004;
        public static final int Qmi_Close_Dialog=0x7f060000;
        public static final int Qmi_Toast=0x7f060001;
    }
}
