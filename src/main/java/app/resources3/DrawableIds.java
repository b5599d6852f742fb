/*
 * Holds drawable resource ids as static final int constants. Because they are compile-time
 * constants, the values are inlined into any class that reads them, so a changed value reaches
 * callers only once those callers are recompiled.
 */
package app.resources3;

/**
 * Generated class from resource ids.
 */
@SuppressWarnings("all")
public final class DrawableIds {
  /**
   * Ids in this group rise by one per field, but that order is incidental and no code should
   * compute one id from another.
   */
  public final static int common_full_open_on_phone = 2131230964;
  
  public final static int common_google_signin_btn_icon_dark = 2131230965;
  
  public final static int common_google_signin_btn_icon_dark_focused = 2131230966;
  
  public final static int common_google_signin_btn_icon_dark_normal = 2131230967;
  
  public final static int common_google_signin_btn_icon_dark_normal_background = 2131230968;
  
  public final static int common_google_signin_btn_icon_disabled = 2131230969;
  
  public final static int common_google_signin_btn_icon_light = 2131230970;
  
  public final static int common_google_signin_btn_icon_light_focused = 2131230971;
  
  public final static int common_google_signin_btn_icon_light_normal = 2131230972;
  
  public final static int common_google_signin_btn_icon_light_normal_background = 2131230973;
  
  public final static int common_google_signin_btn_text_dark = 2131230974;
  
  public final static int common_google_signin_btn_text_dark_focused = 2131230975;
  
  public final static int common_google_signin_btn_text_dark_normal = 2131230976;
  
  public final static int common_google_signin_btn_text_dark_normal_background = 2131230977;
  
  public final static int common_google_signin_btn_text_disabled = 2131230978;
  
  public final static int common_google_signin_btn_text_light = 2131230979;
  
  public final static int common_google_signin_btn_text_light_focused = 2131230980;
  
  public final static int common_google_signin_btn_text_light_normal = 2131230981;
  
  public final static int common_google_signin_btn_text_light_normal_background = 2131230982;
  
  /**
   * These two ids come after a gap from the preceding block, so ids in this class are not
   * contiguous across groups.
   */
  public final static int googleg_disabled_color_18 = 2131231040;
  
  public final static int googleg_standard_color_18 = 2131231041;
  
}
