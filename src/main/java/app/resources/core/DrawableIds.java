/*
 * Integer identifiers for drawable resources: call answer and decline icons with low variants, and
 * notification backgrounds.
 */
package app.resources.core;

public final class DrawableIds {
    /**
     * Each call icon pairs with a _low id one higher, for example ic_call_answer 2131231122 and
     * ic_call_answer_low 2131231123; the three base ids are set in the static block.
     */
    public static final int ic_call_answer;
    public static final int ic_call_answer_low = 2131231123;
    public static final int ic_call_answer_video;
    public static final int ic_call_answer_video_low = 2131231125;
    public static final int ic_call_decline;
    public static final int ic_call_decline_low = 2131231127;
    /**
     * The notification_ ids here run one apart from 2131231471 to 2131231482.
     */
    public static final int notification_action_background = 2131231471;
    public static final int notification_bg = 2131231472;
    public static final int notification_bg_low = 2131231473;
    public static final int notification_bg_low_normal = 2131231474;
    public static final int notification_bg_low_pressed = 2131231475;
    public static final int notification_bg_normal = 2131231476;
    public static final int notification_bg_normal_pressed = 2131231477;
    public static final int notification_icon_background = 2131231478;
    public static final int notification_oversize_large_icon_bg = 2131231479;
    public static final int notification_template_icon_bg = 2131231480;
    public static final int notification_template_icon_low_bg = 2131231481;
    public static final int notification_tile_bg = 2131231482;
    /**
     * This id is 2131231484, two above notification_tile_bg at 2131231482.
     */
    public static final int notify_panel_notification_icon_bg = 2131231484;

    static {
        ic_call_answer = 2131231122;
        ic_call_answer_video = 2131231124;
        ic_call_decline = 2131231126;
    }
}
