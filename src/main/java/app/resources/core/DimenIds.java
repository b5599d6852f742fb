/*
 * Integer identifiers for dimension resources with compat_ and notification_ prefixes; each is a
 * lookup key, not a size in pixels or dp.
 */
package app.resources.core;

public final class DimenIds {
    /**
     * The compat_ ids run one apart from 2131165362 to 2131165368, the last two being assigned in
     * the static block.
     */
    public static final int compat_button_inset_horizontal_material = 2131165362;
    public static final int compat_button_inset_vertical_material = 2131165363;
    public static final int compat_button_padding_horizontal_material = 2131165364;
    public static final int compat_button_padding_vertical_material = 2131165365;
    public static final int compat_control_corner_material = 2131165366;
    public static final int compat_notification_large_icon_max_height;
    public static final int compat_notification_large_icon_max_width;
    public static final int notification_action_icon_size = 2131166147;
    public static final int notification_action_text_size = 2131166148;
    public static final int notification_big_circle_margin = 2131166149;
    public static final int notification_content_margin_start = 2131166150;
    public static final int notification_large_icon_height = 2131166151;
    public static final int notification_large_icon_width = 2131166152;
    public static final int notification_main_column_padding_top = 2131166153;
    public static final int notification_media_narrow_margin = 2131166154;
    /**
     * This id is 2131166156 while notification_media_narrow_margin above is 2131166154, so one
     * value is skipped; the notification_ run otherwise climbs by one from 2131166147 to
     * 2131166162.
     */
    public static final int notification_right_icon_size = 2131166156;
    public static final int notification_right_side_padding_top = 2131166157;
    public static final int notification_small_icon_background_padding = 2131166158;
    public static final int notification_small_icon_size_as_large = 2131166159;
    public static final int notification_subtext_size = 2131166160;
    public static final int notification_top_pad = 2131166161;
    public static final int notification_top_pad_large_text = 2131166162;

    static {
        // Assigning in this block keeps these two out of other classes' compiled constants, so
        // their values are read when this class initialises.
        compat_notification_large_icon_max_height = 2131165367;
        compat_notification_large_icon_max_width = 2131165368;
    }
}
