/*
 * Copies the app's declare-styleable data from R. Each int[] lists a view's attribute ids, and
 * each Name_attr int is the index of that attribute within its own array. A view passes the array
 * to obtainStyledAttributes, reads values with the matching indexes, then recycles the TypedArray.
 * The array fields hold the same array object as R, not a copy, so a write through them changes
 * R's array too.
 */
package app.res;

/** Attribute arrays and indexes of the app's declare-styleables, taken from R. */
public final class StyleableRes {
    /**
     * Index constants only fit a TypedArray built from their own array; AisToolTip_fill_color read
     * from a MapScaleView TypedArray points at an unrelated slot.
     */
    public static final int[] AisToolTip = R.styleable.AisToolTip;
    public static final int AisToolTip_arrow_height = R.styleable.AisToolTip_arrow_height;
    public static final int AisToolTip_arrow_vertical_offset = R.styleable.AisToolTip_arrow_vertical_offset;
    public static final int AisToolTip_arrow_width = R.styleable.AisToolTip_arrow_width;
    public static final int AisToolTip_border_color = R.styleable.AisToolTip_border_color;
    public static final int AisToolTip_border_width = R.styleable.AisToolTip_border_width;
    public static final int AisToolTip_fill_color = R.styleable.AisToolTip_fill_color;
    public static final int AisToolTip_shadow_color = R.styleable.AisToolTip_shadow_color;
    public static final int AisToolTip_shadow_width = R.styleable.AisToolTip_shadow_width;
    /**
     * aapt assigns ids and indexes when it builds, and they can change between builds, so pass and
     * compare them but never store them in saved state or preferences.
     */
    public static final int[] BadgeIconLayout = R.styleable.BadgeIconLayout;
    public static final int BadgeIconLayout_badge_icon_image = R.styleable.BadgeIconLayout_badge_icon_image;
    public static final int BadgeIconLayout_badge_icon_text = R.styleable.BadgeIconLayout_badge_icon_text;
    public static final int[] BottomSheetMenuItem = R.styleable.BottomSheetMenuItem;
    public static final int BottomSheetMenuItem_icon = R.styleable.BottomSheetMenuItem_icon;
    public static final int BottomSheetMenuItem_text = R.styleable.BottomSheetMenuItem_text;
    public static final int[] ClickableView = R.styleable.ClickableView;
    public static final int ClickableView_clickable = R.styleable.ClickableView_clickable;
    public static final int ClickableView_hasRipple = R.styleable.ClickableView_hasRipple;
    public static final int[] FlagView = R.styleable.FlagView;
    public static final int FlagView_countryCode = R.styleable.FlagView_countryCode;
    public static final int FlagView_hasLeftPadding = R.styleable.FlagView_hasLeftPadding;
    public static final int FlagView_hasRightPadding = R.styleable.FlagView_hasRightPadding;
    /**
     * HarborDescriptionLayout, RoutePopupLayout and SearchBar each hold a single attribute, so
     * their one index constant is 0.
     */
    public static final int[] HarborDescriptionLayout = R.styleable.HarborDescriptionLayout;
    public static final int HarborDescriptionLayout_harbor_description_title = R.styleable.HarborDescriptionLayout_harbor_description_title;
    public static final int[] MapButtonLayout = R.styleable.MapButtonLayout;
    public static final int MapButtonLayout_map_button_content_padding = R.styleable.MapButtonLayout_map_button_content_padding;
    public static final int MapButtonLayout_map_button_image = R.styleable.MapButtonLayout_map_button_image;
    public static final int[] MapScaleView = R.styleable.MapScaleView;
    public static final int MapScaleView_scale_auto_hide_anim_time_ms = R.styleable.MapScaleView_scale_auto_hide_anim_time_ms;
    public static final int MapScaleView_scale_auto_hide_delay_ms = R.styleable.MapScaleView_scale_auto_hide_delay_ms;
    public static final int MapScaleView_scale_auto_hide_enabled = R.styleable.MapScaleView_scale_auto_hide_enabled;
    public static final int MapScaleView_scale_bar_height = R.styleable.MapScaleView_scale_bar_height;
    public static final int MapScaleView_scale_display_nautical_miles = R.styleable.MapScaleView_scale_display_nautical_miles;
    public static final int MapScaleView_scale_text_bottom_margin = R.styleable.MapScaleView_scale_text_bottom_margin;
    public static final int MapScaleView_scale_text_size = R.styleable.MapScaleView_scale_text_size;
    public static final int MapScaleView_stroke_width = R.styleable.MapScaleView_stroke_width;
    public static final int[] RoutePopupLayout = R.styleable.RoutePopupLayout;
    public static final int RoutePopupLayout_route_popup_content = R.styleable.RoutePopupLayout_route_popup_content;
    /**
     * A view reads this as a.getString(StyleableRes.SearchBar_searchBarHint), where a comes from
     * context.obtainStyledAttributes(attrs, StyleableRes.SearchBar), and then calls a.recycle().
     */
    public static final int[] SearchBar = R.styleable.SearchBar;
    public static final int SearchBar_searchBarHint = R.styleable.SearchBar_searchBarHint;
}
