/*
 * Integer identifiers for color resources named for ripple, secondary text, call notification and
 * notification colors, two of them set at run time in the static block.
 */
package app.resources.core;

public final class ColorIds {
    public static final int androidx_core_ripple_material_light = 2131099678;
    public static final int androidx_core_secondary_text_default_material_light = 2131099679;
    public static final int call_notification_answer_color;
    public static final int call_notification_decline_color;
    public static final int notification_action_color_filter = 2131100526;
    public static final int notification_icon_bg_color = 2131100527;

    static {
        // The two call_notification ids, 2131099705 and 2131099706, are one apart.
        call_notification_answer_color = 2131099705;
        call_notification_decline_color = 2131099706;
    }
}
