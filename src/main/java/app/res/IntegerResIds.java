/*
 * Integer identifiers for integer resources, from animation durations and Material motion and
 * shape values to map bounds, location update settings and text length limits. Each field is a key
 * for looking up a value, not the value; location_update_interval_in_ms is 2131427341, not an
 * interval. The ids climb by one in name order from 2131427328 to 2131427414. All but
 * route_name_max_chars are compile-time constants that the Java compiler copies into every class
 * reading them, so a changed value only reaches those classes once they are recompiled.
 */
package app.res;

public final class IntegerResIds {
    /**
     * Ids begin at 2131427328 and rise by exactly one per field, in name order.
     */
    public static final int abc_config_activityDefaultDur = 2131427328;
    public static final int abc_config_activityShortDur = 2131427329;
    /**
     * Suffixes such as duration or _ms describe the resource this id points to; the field itself,
     * 2131427330 here, is not a time.
     */
    public static final int app_bar_elevation_anim_duration = 2131427330;
    public static final int bottom_sheet_slide_duration = 2131427331;
    public static final int cancel_button_image_alpha = 2131427332;
    public static final int config_navAnimTime = 2131427333;
    public static final int config_tooltipAnimTime = 2131427334;
    public static final int default_icon_animation_duration = 2131427335;
    public static final int design_snackbar_text_max_lines = 2131427336;
    public static final int design_tab_indicator_anim_duration_ms = 2131427337;
    public static final int fui_min_password_length = 2131427338;
    public static final int google_play_services_version = 2131427339;
    public static final int hide_password_duration = 2131427340;
    /**
     * The _ms and _m suffixes on this pair, 2131427341 and 2131427342, speak of the looked-up
     * values, not of these ids.
     */
    public static final int location_update_interval_in_ms = 2131427341;
    public static final int location_update_min_distance_in_m = 2131427342;
    public static final int m3_badge_max_number = 2131427343;
    public static final int m3_btn_anim_delay_ms = 2131427344;
    public static final int m3_btn_anim_duration_ms = 2131427345;
    public static final int m3_card_anim_delay_ms = 2131427346;
    public static final int m3_card_anim_duration_ms = 2131427347;
    public static final int m3_chip_anim_duration = 2131427348;
    /**
     * Sixteen motion duration ids run from 2131427349 to 2131427364 in extra_long, long, medium,
     * short order, each with suffixes 1 to 4.
     */
    public static final int m3_sys_motion_duration_extra_long1 = 2131427349;
    public static final int m3_sys_motion_duration_extra_long2 = 2131427350;
    public static final int m3_sys_motion_duration_extra_long3 = 2131427351;
    public static final int m3_sys_motion_duration_extra_long4 = 2131427352;
    public static final int m3_sys_motion_duration_long1 = 2131427353;
    public static final int m3_sys_motion_duration_long2 = 2131427354;
    public static final int m3_sys_motion_duration_long3 = 2131427355;
    public static final int m3_sys_motion_duration_long4 = 2131427356;
    public static final int m3_sys_motion_duration_medium1 = 2131427357;
    public static final int m3_sys_motion_duration_medium2 = 2131427358;
    public static final int m3_sys_motion_duration_medium3 = 2131427359;
    public static final int m3_sys_motion_duration_medium4 = 2131427360;
    public static final int m3_sys_motion_duration_short1 = 2131427361;
    public static final int m3_sys_motion_duration_short2 = 2131427362;
    public static final int m3_sys_motion_duration_short3 = 2131427363;
    public static final int m3_sys_motion_duration_short4 = 2131427364;
    public static final int m3_sys_motion_path = 2131427365;
    /**
     * The six corner family ids, 2131427366 to 2131427371, follow name order (extra_large,
     * extra_small, full, large, medium, small), not size order.
     */
    public static final int m3_sys_shape_corner_extra_large_corner_family = 2131427366;
    public static final int m3_sys_shape_corner_extra_small_corner_family = 2131427367;
    public static final int m3_sys_shape_corner_full_corner_family = 2131427368;
    public static final int m3_sys_shape_corner_large_corner_family = 2131427369;
    public static final int m3_sys_shape_corner_medium_corner_family = 2131427370;
    public static final int m3_sys_shape_corner_small_corner_family = 2131427371;
    public static final int map_tile_size = 2131427372;
    public static final int material_motion_duration_long_1 = 2131427373;
    public static final int material_motion_duration_long_2 = 2131427374;
    public static final int material_motion_duration_medium_1 = 2131427375;
    public static final int material_motion_duration_medium_2 = 2131427376;
    public static final int material_motion_duration_short_1 = 2131427377;
    public static final int material_motion_duration_short_2 = 2131427378;
    public static final int material_motion_path = 2131427379;
    /**
     * Ordering by name interleaves the bounds with other fields: maximum_latitude 2131427380,
     * maximum_longitude 2131427381, then measure_line_offset 2131427382 before minimum_latitude
     * 2131427383.
     */
    public static final int maximum_latitude = 2131427380;
    public static final int maximum_longitude = 2131427381;
    public static final int measure_line_offset = 2131427382;
    public static final int minimum_latitude = 2131427383;
    public static final int minimum_longitude = 2131427384;
    public static final int mtrl_badge_max_character_count = 2131427385;
    public static final int mtrl_btn_anim_delay_ms = 2131427386;
    public static final int mtrl_btn_anim_duration_ms = 2131427387;
    public static final int mtrl_calendar_header_orientation = 2131427388;
    public static final int mtrl_calendar_selection_text_lines = 2131427389;
    public static final int mtrl_calendar_year_selector_span = 2131427390;
    public static final int mtrl_card_anim_delay_ms = 2131427391;
    public static final int mtrl_card_anim_duration_ms = 2131427392;
    public static final int mtrl_chip_anim_duration = 2131427393;
    public static final int mtrl_switch_thumb_motion_duration = 2131427394;
    public static final int mtrl_switch_thumb_post_morphing_duration = 2131427395;
    public static final int mtrl_switch_thumb_pre_morphing_duration = 2131427396;
    public static final int mtrl_switch_thumb_pressed_duration = 2131427397;
    public static final int mtrl_switch_thumb_viewport_center_coordinate = 2131427398;
    public static final int mtrl_switch_thumb_viewport_size = 2131427399;
    public static final int mtrl_switch_track_viewport_height = 2131427400;
    public static final int mtrl_switch_track_viewport_width = 2131427401;
    public static final int mtrl_tab_indicator_anim_duration_ms = 2131427402;
    /**
     * The ids for gone, invisible and visible are 2131427403, 2131427404 and 2131427405; they are
     * resource keys, not the View visibility values.
     */
    public static final int mtrl_view_gone = 2131427403;
    public static final int mtrl_view_invisible = 2131427404;
    public static final int mtrl_view_visible = 2131427405;
    public static final int plotter_name_max_chars = 2131427406;
    public static final int poi_tooltip_name_max_char_length = 2131427407;
    public static final int poi_tooltip_name_max_lines = 2131427408;
    public static final int preferences_detail_pane_weight = 2131427409;
    public static final int preferences_header_pane_weight = 2131427410;
    /**
     * Declared without a value and set in the static block, so callers read it at run time instead
     * of copying 2131427411 into their own compiled code.
     */
    public static final int route_name_max_chars;
    public static final int show_password_duration = 2131427412;
    public static final int status_bar_notification_info_maxnum = 2131427413;
    public static final int write_perm_icon_bias = 2131427414;

    static {
        // 2131427411 fills the gap between preferences_header_pane_weight at 2131427410 and
        // show_password_duration at 2131427412, keeping the run unbroken.
        route_name_max_chars = 2131427411;
    }
}
