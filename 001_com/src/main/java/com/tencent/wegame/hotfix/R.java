package com.tencent.wegame.hotfix;

public final class R {
  public static final class attr {
    public static final int coordinatorLayoutStyle = 2130771975;
    public static final int font = 2130772256;
    public static final int fontProviderAuthority = 2130772249;
    public static final int fontProviderCerts = 2130772252;
    public static final int fontProviderFetchStrategy = 2130772253;
    public static final int fontProviderFetchTimeout = 2130772254;
    public static final int fontProviderPackage = 2130772250;
    public static final int fontProviderQuery = 2130772251;
    public static final int fontStyle = 2130772255;
    public static final int fontWeight = 2130772257;
    public static final int keylines = 2130772229;
    public static final int layout_anchor = 2130772232;
    public static final int layout_anchorGravity = 2130772234;
    public static final int layout_behavior = 2130772231;
    public static final int layout_dodgeInsetEdges = 2130772236;
    public static final int layout_insetEdge = 2130772235;
    public static final int layout_keyline = 2130772233;
    public static final int statusBarBackground = 2130772230;
  }
  public static final class bool {
    public static final int abc_action_bar_embed_tabs = 2131427328;
  }
  public static final class color {
    public static final int notification_action_color_filter = 2131492864;
    public static final int notification_icon_bg_color = 2131493014;
    public static final int primary_text_default_material_dark = 2131493019;
    public static final int ripple_material_light = 2131493030;
    public static final int secondary_text_default_material_dark = 2131493031;
    public static final int secondary_text_default_material_light = 2131493032;
  }
  public static final class dimen {
    public static final int compat_button_inset_horizontal_material = 2131296372;
    public static final int compat_button_inset_vertical_material = 2131296373;
    public static final int compat_button_padding_horizontal_material = 2131296374;
    public static final int compat_button_padding_vertical_material = 2131296375;
    public static final int compat_control_corner_material = 2131296376;
    public static final int notification_action_icon_size = 2131296442;
    public static final int notification_action_text_size = 2131296443;
    public static final int notification_big_circle_margin = 2131296444;
    public static final int notification_content_margin_start = 2131296275;
    public static final int notification_large_icon_height = 2131296445;
    public static final int notification_large_icon_width = 2131296446;
    public static final int notification_main_column_padding_top = 2131296276;
    public static final int notification_media_narrow_margin = 2131296277;
    public static final int notification_right_icon_size = 2131296447;
    public static final int notification_right_side_padding_top = 2131296272;
    public static final int notification_small_icon_background_padding = 2131296448;
    public static final int notification_small_icon_size_as_large = 2131296449;
    public static final int notification_subtext_size = 2131296450;
    public static final int notification_top_pad = 2131296451;
    public static final int notification_top_pad_large_text = 2131296452;
  }
  public static final class drawable {
    public static final int notification_action_background = 2130838300;
    public static final int notification_bg = 2130838301;
    public static final int notification_bg_low = 2130838302;
    public static final int notification_bg_low_normal = 2130838303;
    public static final int notification_bg_low_pressed = 2130838304;
    public static final int notification_bg_normal = 2130838305;
    public static final int notification_bg_normal_pressed = 2130838306;
    public static final int notification_icon_background = 2130838308;
    public static final int notification_template_icon_bg = 2130838566;
    public static final int notification_template_icon_low_bg = 2130838567;
    public static final int notification_tile_bg = 2130838309;
    public static final int notify_panel_notification_icon_bg = 2130838312;
  }
  public static final class id {
    public static final int action_container = 2131624958;
    public static final int action_divider = 2131624967;
    public static final int action_image = 2131624959;
    public static final int action_text = 2131624960;
    public static final int actions = 2131624968;
    public static final int async = 2131624067;
    public static final int blocking = 2131624068;
    public static final int bottom = 2131624016;
    public static final int cancel_action = 2131624509;
    public static final int chronometer = 2131624965;
    public static final int end = 2131624017;
    public static final int forever = 2131624069;
    public static final int icon = 2131624121;
    public static final int icon_group = 2131624969;
    public static final int info = 2131624608;
    public static final int italic = 2131624070;
    public static final int left = 2131624018;
    public static final int line1 = 2131623980;
    public static final int line3 = 2131623981;
    public static final int none = 2131624034;
    public static final int normal = 2131624042;
    public static final int notification_background = 2131624961;
    public static final int notification_main_column = 2131624963;
    public static final int notification_main_column_container = 2131624962;
    public static final int right = 2131624019;
    public static final int right_icon = 2131624966;
    public static final int right_side = 2131624964;
    public static final int start = 2131624020;
    public static final int tag_transition_group = 2131624005;
    public static final int text = 2131624006;
    public static final int text2 = 2131624007;
    public static final int time = 2131624557;
    public static final int title = 2131624009;
    public static final int top = 2131624021;
  }
  public static final class integer {
    public static final int cancel_button_image_alpha = 2131689475;
    public static final int status_bar_notification_info_maxnum = 2131689482;
  }
  public static final class layout {
    public static final int notification_action = 2130903363;
    public static final int notification_action_tombstone = 2130903364;
    public static final int notification_template_custom_big = 2130903365;
    public static final int notification_template_icon_group = 2130903366;
    public static final int notification_template_part_chronometer = 2130903367;
    public static final int notification_template_part_time = 2130903368;
  }
  public static final class string {
    public static final int app_name = 2131230859;
    public static final int status_bar_notification_info_overflow = 2131230738;
    public static final int strNetworkTipsCancelBtn = 2131230766;
    public static final int strNetworkTipsConfirmBtn = 2131230767;
    public static final int strNetworkTipsMessage = 2131230768;
    public static final int strNetworkTipsTitle = 2131230769;
    public static final int strNotificationClickToContinue = 2131230770;
    public static final int strNotificationClickToInstall = 2131230771;
    public static final int strNotificationClickToRetry = 2131230772;
    public static final int strNotificationClickToView = 2131230773;
    public static final int strNotificationDownloadError = 2131230774;
    public static final int strNotificationDownloadSucc = 2131230775;
    public static final int strNotificationDownloading = 2131230776;
    public static final int strNotificationHaveNewVersion = 2131230777;
    public static final int strToastCheckUpgradeError = 2131230778;
    public static final int strToastCheckingUpgrade = 2131230779;
    public static final int strToastYourAreTheLatestVersion = 2131230780;
    public static final int strUpgradeDialogCancelBtn = 2131230781;
    public static final int strUpgradeDialogContinueBtn = 2131230782;
    public static final int strUpgradeDialogFeatureLabel = 2131230783;
    public static final int strUpgradeDialogFileSizeLabel = 2131230784;
    public static final int strUpgradeDialogInstallBtn = 2131230785;
    public static final int strUpgradeDialogRetryBtn = 2131230786;
    public static final int strUpgradeDialogUpdateTimeLabel = 2131230787;
    public static final int strUpgradeDialogUpgradeBtn = 2131230788;
    public static final int strUpgradeDialogVersionLabel = 2131230789;
  }
  public static final class style {
    public static final int TextAppearance_Compat_Notification = 2131361911;
    public static final int TextAppearance_Compat_Notification_Info = 2131361912;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131362084;
    public static final int TextAppearance_Compat_Notification_Time = 2131361913;
    public static final int TextAppearance_Compat_Notification_Title = 2131361914;
    public static final int Widget_Compat_NotificationActionContainer = 2131361915;
    public static final int Widget_Compat_NotificationActionText = 2131361916;
    public static final int Widget_Support_CoordinatorLayout = 2131362196;
  }
  public static final class styleable {
    public static final int[] CoordinatorLayout = { 2130772229, 2130772230 };
    public static final int CoordinatorLayout_keylines = 0;
    public static final int CoordinatorLayout_statusBarBackground = 1;
    public static final int[] CoordinatorLayout_Layout = { 16842931, 2130772231, 2130772232, 2130772233, 2130772234, 2130772235, 2130772236 };
    public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
    public static final int CoordinatorLayout_Layout_layout_anchor = 2;
    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 4;
    public static final int CoordinatorLayout_Layout_layout_behavior = 1;
    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 6;
    public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
    public static final int CoordinatorLayout_Layout_layout_keyline = 3;
    public static final int[] FontFamily = { 2130772249, 2130772250, 2130772251, 2130772252, 2130772253, 2130772254 };
    public static final int FontFamily_fontProviderAuthority = 0;
    public static final int FontFamily_fontProviderCerts = 3;
    public static final int FontFamily_fontProviderFetchStrategy = 4;
    public static final int FontFamily_fontProviderFetchTimeout = 5;
    public static final int FontFamily_fontProviderPackage = 1;
    public static final int FontFamily_fontProviderQuery = 2;
    public static final int[] FontFamilyFont = { 16844082, 16844083, 16844095, 2130772255, 2130772256, 2130772257 };
    public static final int FontFamilyFont_android_font = 0;
    public static final int FontFamilyFont_android_fontStyle = 2;
    public static final int FontFamilyFont_android_fontWeight = 1;
    public static final int FontFamilyFont_font = 4;
    public static final int FontFamilyFont_fontStyle = 3;
    public static final int FontFamilyFont_fontWeight = 5;
  }
  public static final class xml {
    public static final int provider_paths = 2131099651;
  }
}
