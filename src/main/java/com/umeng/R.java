package com.umeng;

public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    public static final int umeng_socialize_back_icon=0x7f0800ff;
    public static final int umeng_socialize_btn_bg=0x7f080100;
    public static final int umeng_socialize_copy=0x7f080101;
    public static final int umeng_socialize_copyurl=0x7f080102;
    public static final int umeng_socialize_delete=0x7f080103;
    public static final int umeng_socialize_edit_bg=0x7f080104;
    public static final int umeng_socialize_menu_default=0x7f080106;
    public static final int umeng_socialize_more=0x7f080107;
    public static final int umeng_socialize_share_music=0x7f08010a;
    public static final int umeng_socialize_share_video=0x7f08010b;
    public static final int umeng_socialize_share_web=0x7f08010c;
  }

  public static final class id {
    private id() {}

    public static final int progress_bar_parent=0x7f090150;
    public static final int root=0x7f0901a8;
    public static final int socialize_image_view=0x7f0901dd;
    public static final int socialize_text_view=0x7f0901de;
    public static final int umeng_back=0x7f0902ec;
    public static final int umeng_del=0x7f0902ed;
    public static final int umeng_image_edge=0x7f0902ee;
    public static final int umeng_share_btn=0x7f0902ef;
    public static final int umeng_share_icon=0x7f0902f0;
    public static final int umeng_socialize_follow=0x7f0902f1;
    public static final int umeng_socialize_follow_check=0x7f0902f2;
    public static final int umeng_socialize_share_bottom_area=0x7f0902f3;
    public static final int umeng_socialize_share_edittext=0x7f0902f4;
    public static final int umeng_socialize_share_titlebar=0x7f0902f5;
    public static final int umeng_socialize_share_word_num=0x7f0902f6;
    public static final int umeng_socialize_titlebar=0x7f0902f7;
    public static final int umeng_title=0x7f0902f8;
    public static final int umeng_web_title=0x7f0902f9;
    public static final int webView=0x7f090315;
  }

  public static final class layout {
    private layout() {}

    public static final int socialize_share_menu_item=0x7f0c008e;
    public static final int umeng_socialize_oauth_dialog=0x7f0c0090;
    public static final int umeng_socialize_share=0x7f0c0091;
  }

  public static final class string {
    private string() {}

    public static final int app_name=0x7f0f002f;
    public static final int umeng_socialize_sharetodouban=0x7f0f0080;
    public static final int umeng_socialize_sharetolinkin=0x7f0f0081;
    public static final int umeng_socialize_sharetorenren=0x7f0f0082;
    public static final int umeng_socialize_sharetosina=0x7f0f0083;
    public static final int umeng_socialize_sharetotencent=0x7f0f0084;
    public static final int umeng_socialize_sharetotwitter=0x7f0f0085;
  }

  public static final class style {
    private style() {}

    public static final int Theme_UMDefault=0x7f100177;
    public static final int umeng_socialize_popup_dialog=0x7f100210;
  }
}
