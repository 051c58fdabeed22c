package com.tencent.wegame.framework.services;

public final class R {
  public static final class attr {
    public static final int font=0x7f010120;
    public static final int fontProviderAuthority=0x7f010119;
    public static final int fontProviderCerts=0x7f01011c;
    public static final int fontProviderFetchStrategy=0x7f01011d;
    public static final int fontProviderFetchTimeout=0x7f01011e;
    public static final int fontProviderPackage=0x7f01011a;
    public static final int fontProviderQuery=0x7f01011b;
    public static final int fontStyle=0x7f01011f;
    public static final int fontWeight=0x7f010121;
  }
  public static final class bool {
    public static final int abc_action_bar_embed_tabs=0x7f0b0000;
  }
  public static final class color {
    public static final int notification_action_color_filter=0x7f0c0000;
    public static final int notification_icon_bg_color=0x7f0c0096;
    public static final int ripple_material_light=0x7f0c00a6;
    public static final int secondary_text_default_material_light=0x7f0c00a8;
  }
  public static final class dimen {
    public static final int compat_button_inset_horizontal_material=0x7f090074;
    public static final int compat_button_inset_vertical_material=0x7f090075;
    public static final int compat_button_padding_horizontal_material=0x7f090076;
    public static final int compat_button_padding_vertical_material=0x7f090077;
    public static final int compat_control_corner_material=0x7f090078;
    public static final int notification_action_icon_size=0x7f0900ba;
    public static final int notification_action_text_size=0x7f0900bb;
    public static final int notification_big_circle_margin=0x7f0900bc;
    public static final int notification_content_margin_start=0x7f090013;
    public static final int notification_large_icon_height=0x7f0900bd;
    public static final int notification_large_icon_width=0x7f0900be;
    public static final int notification_main_column_padding_top=0x7f090014;
    public static final int notification_media_narrow_margin=0x7f090015;
    public static final int notification_right_icon_size=0x7f0900bf;
    public static final int notification_right_side_padding_top=0x7f090010;
    public static final int notification_small_icon_background_padding=0x7f0900c0;
    public static final int notification_small_icon_size_as_large=0x7f0900c1;
    public static final int notification_subtext_size=0x7f0900c2;
    public static final int notification_top_pad=0x7f0900c3;
    public static final int notification_top_pad_large_text=0x7f0900c4;
  }
  public static final class drawable {
    public static final int notification_action_background=0x7f02031c;
    public static final int notification_bg=0x7f02031d;
    public static final int notification_bg_low=0x7f02031e;
    public static final int notification_bg_low_normal=0x7f02031f;
    public static final int notification_bg_low_pressed=0x7f020320;
    public static final int notification_bg_normal=0x7f020321;
    public static final int notification_bg_normal_pressed=0x7f020322;
    public static final int notification_icon_background=0x7f020324;
    public static final int notification_template_icon_bg=0x7f020426;
    public static final int notification_template_icon_low_bg=0x7f020427;
    public static final int notification_tile_bg=0x7f020325;
    public static final int notify_panel_notification_icon_bg=0x7f020328;
  }
  public static final class id {
    public static final int action_container=0x7f0e03fe;
    public static final int action_divider=0x7f0e0407;
    public static final int action_image=0x7f0e03ff;
    public static final int action_text=0x7f0e0400;
    public static final int actions=0x7f0e0408;
    public static final int async=0x7f0e0083;
    public static final int blocking=0x7f0e0084;
    public static final int chronometer=0x7f0e0405;
    public static final int forever=0x7f0e0085;
    public static final int icon=0x7f0e00b9;
    public static final int icon_group=0x7f0e0409;
    public static final int info=0x7f0e02a0;
    public static final int italic=0x7f0e0086;
    public static final int line1=0x7f0e002c;
    public static final int line3=0x7f0e002d;
    public static final int normal=0x7f0e006a;
    public static final int notification_background=0x7f0e0401;
    public static final int notification_main_column=0x7f0e0403;
    public static final int notification_main_column_container=0x7f0e0402;
    public static final int right_icon=0x7f0e0406;
    public static final int right_side=0x7f0e0404;
    public static final int text=0x7f0e0046;
    public static final int text2=0x7f0e0047;
    public static final int time=0x7f0e026d;
    public static final int title=0x7f0e0049;
  }
  public static final class integer {
    public static final int status_bar_notification_info_maxnum=0x7f0f000a;
  }
  public static final class layout {
    public static final int notification_action=0x7f030143;
    public static final int notification_action_tombstone=0x7f030144;
    public static final int notification_template_custom_big=0x7f030145;
    public static final int notification_template_icon_group=0x7f030146;
    public static final int notification_template_part_chronometer=0x7f030147;
    public static final int notification_template_part_time=0x7f030148;
  }
  public static final class string {
    public static final int module_name=0x7f08018e;
    public static final int status_bar_notification_info_overflow=0x7f080012;
  }
  public static final class style {
    public static final int TextAppearance_Compat_Notification=0x7f0a0077;
    public static final int TextAppearance_Compat_Notification_Info=0x7f0a0078;
    public static final int TextAppearance_Compat_Notification_Line2=0x7f0a0124;
    public static final int TextAppearance_Compat_Notification_Time=0x7f0a0079;
    public static final int TextAppearance_Compat_Notification_Title=0x7f0a007a;
    public static final int Widget_Compat_NotificationActionContainer=0x7f0a007b;
    public static final int Widget_Compat_NotificationActionText=0x7f0a007c;
  }
  public static final class styleable {
    public static final int[] FontFamily = {
      0x7f010119, 0x7f01011a, 0x7f01011b, 0x7f01011c,
      0x7f01011d, 0x7f01011e
    };
    public static final int FontFamily_fontProviderAuthority = 0;
    public static final int FontFamily_fontProviderCerts = 3;
    public static final int FontFamily_fontProviderFetchStrategy = 4;
    public static final int FontFamily_fontProviderFetchTimeout = 5;
    public static final int FontFamily_fontProviderPackage = 1;
    public static final int FontFamily_fontProviderQuery = 2;
    public static final int[] FontFamilyFont = {
      0x01010532, 0x01010533, 0x0101053f, 0x7f01011f,
      0x7f010120, 0x7f010121
    };
    public static final int FontFamilyFont_android_font = 0;
    public static final int FontFamilyFont_android_fontStyle = 2;
    public static final int FontFamilyFont_android_fontWeight = 1;
    public static final int FontFamilyFont_font = 4;
    public static final int FontFamilyFont_fontStyle = 3;
    public static final int FontFamilyFont_fontWeight = 5;
  }
}
