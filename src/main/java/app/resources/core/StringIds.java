/*
 * Integer identifiers for string resources: seven call notification action and status texts, set
 * at run time, plus one inline status bar overflow id.
 */
package app.resources.core;

public final class StringIds {
    public static final int call_notification_answer_action;
    public static final int call_notification_answer_video_action;
    public static final int call_notification_decline_action;
    public static final int call_notification_hang_up_action;
    public static final int call_notification_incoming_text;
    public static final int call_notification_ongoing_text;
    public static final int call_notification_screening_text;
    /**
     * This id is inline and so compiled into callers as a constant.
     */
    public static final int status_bar_notification_info_overflow = 2132018575;

    static {
        // These seven are consecutive, 2132017447 to 2132017453, in name order.
        call_notification_answer_action = 2132017447;
        call_notification_answer_video_action = 2132017448;
        call_notification_decline_action = 2132017449;
        call_notification_hang_up_action = 2132017450;
        call_notification_incoming_text = 2132017451;
        call_notification_ongoing_text = 2132017452;
        call_notification_screening_text = 2132017453;
    }
}
