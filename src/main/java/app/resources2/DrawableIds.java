/*
 * Holds a fixed table of named integer constants, one per drawable name, listed in alphabetical
 * order of name with values that strictly increase down the list. Unlike the animator table, the
 * values are not one contiguous run: stretches of consecutive numbers are separated by gaps. Code
 * must not compute one constant from another or assume that every number in the span has a name
 * here. As compile-time constants these fields are inlined into the classes that read them and may
 * serve as case labels in a switch. The lowest value here, 2131230766, is above the highest
 * animator value, 2130837537, so the two tables never share a number.
 */
package app.resources2;

@SuppressWarnings("ALL")
public final class DrawableIds {
    /**
     * The abc names form one run of 79 consecutive values, from 2131230766 here to 2131230844 at
     * abc_vector_test, so each abc entry is exactly one above the entry before it.
     */
    public final static int abc_ab_share_pack_mtrl_alpha = 2131230766;
    public final static int abc_action_bar_item_background_material = 2131230767;
    public final static int abc_btn_borderless_material = 2131230768;
    public final static int abc_btn_check_material = 2131230769;
    public final static int abc_btn_check_material_anim = 2131230770;
    public final static int abc_btn_check_to_on_mtrl_000 = 2131230771;
    public final static int abc_btn_check_to_on_mtrl_015 = 2131230772;
    public final static int abc_btn_colored_material = 2131230773;
    public final static int abc_btn_default_mtrl_shape = 2131230774;
    public final static int abc_btn_radio_material = 2131230775;
    public final static int abc_btn_radio_material_anim = 2131230776;
    public final static int abc_btn_radio_to_on_mtrl_000 = 2131230777;
    public final static int abc_btn_radio_to_on_mtrl_015 = 2131230778;
    public final static int abc_btn_switch_to_on_mtrl_00001 = 2131230779;
    public final static int abc_btn_switch_to_on_mtrl_00012 = 2131230780;
    public final static int abc_cab_background_internal_bg = 2131230781;
    public final static int abc_cab_background_top_material = 2131230782;
    public final static int abc_cab_background_top_mtrl_alpha = 2131230783;
    public final static int abc_control_background_material = 2131230784;
    public final static int abc_dialog_material_background = 2131230785;
    public final static int abc_edit_text_material = 2131230786;
    public final static int abc_ic_ab_back_material = 2131230787;
    public final static int abc_ic_arrow_drop_right_black_24dp = 2131230788;
    public final static int abc_ic_clear_material = 2131230789;
    public final static int abc_ic_commit_search_api_mtrl_alpha = 2131230790;
    public final static int abc_ic_go_search_api_material = 2131230791;
    public final static int abc_ic_menu_copy_mtrl_am_alpha = 2131230792;
    public final static int abc_ic_menu_cut_mtrl_alpha = 2131230793;
    public final static int abc_ic_menu_overflow_material = 2131230794;
    public final static int abc_ic_menu_paste_mtrl_am_alpha = 2131230795;
    public final static int abc_ic_menu_selectall_mtrl_alpha = 2131230796;
    public final static int abc_ic_menu_share_mtrl_alpha = 2131230797;
    public final static int abc_ic_search_api_material = 2131230798;
    public final static int abc_ic_voice_search_api_material = 2131230799;
    public final static int abc_item_background_holo_dark = 2131230800;
    public final static int abc_item_background_holo_light = 2131230801;
    public final static int abc_list_divider_material = 2131230802;
    public final static int abc_list_divider_mtrl_alpha = 2131230803;
    public final static int abc_list_focused_holo = 2131230804;
    public final static int abc_list_longpressed_holo = 2131230805;
    public final static int abc_list_pressed_holo_dark = 2131230806;
    public final static int abc_list_pressed_holo_light = 2131230807;
    public final static int abc_list_selector_background_transition_holo_dark = 2131230808;
    public final static int abc_list_selector_background_transition_holo_light = 2131230809;
    public final static int abc_list_selector_disabled_holo_dark = 2131230810;
    public final static int abc_list_selector_disabled_holo_light = 2131230811;
    public final static int abc_list_selector_holo_dark = 2131230812;
    public final static int abc_list_selector_holo_light = 2131230813;
    public final static int abc_menu_hardkey_panel_mtrl_mult = 2131230814;
    public final static int abc_popup_background_mtrl_mult = 2131230815;
    public final static int abc_ratingbar_indicator_material = 2131230816;
    public final static int abc_ratingbar_material = 2131230817;
    public final static int abc_ratingbar_small_material = 2131230818;
    public final static int abc_scrubber_control_off_mtrl_alpha = 2131230819;
    public final static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230820;
    public final static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230821;
    public final static int abc_scrubber_primary_mtrl_alpha = 2131230822;
    public final static int abc_scrubber_track_mtrl_alpha = 2131230823;
    public final static int abc_seekbar_thumb_material = 2131230824;
    public final static int abc_seekbar_tick_mark_material = 2131230825;
    public final static int abc_seekbar_track_material = 2131230826;
    public final static int abc_spinner_mtrl_am_alpha = 2131230827;
    public final static int abc_spinner_textfield_background_material = 2131230828;
    public final static int abc_star_black_48dp = 2131230829;
    public final static int abc_star_half_black_48dp = 2131230830;
    public final static int abc_switch_thumb_material = 2131230831;
    public final static int abc_switch_track_mtrl_alpha = 2131230832;
    public final static int abc_tab_indicator_material = 2131230833;
    public final static int abc_tab_indicator_mtrl_alpha = 2131230834;
    public final static int abc_text_cursor_material = 2131230835;
    public final static int abc_text_select_handle_left_mtrl = 2131230836;
    public final static int abc_text_select_handle_middle_mtrl = 2131230837;
    public final static int abc_text_select_handle_right_mtrl = 2131230838;
    public final static int abc_textfield_activated_mtrl_alpha = 2131230839;
    public final static int abc_textfield_default_mtrl_alpha = 2131230840;
    public final static int abc_textfield_search_activated_mtrl_alpha = 2131230841;
    public final static int abc_textfield_search_default_mtrl_alpha = 2131230842;
    public final static int abc_textfield_search_material = 2131230843;
    public final static int abc_vector_test = 2131230844;
    /**
     * First gap: abc_vector_test is 2131230844 and avd_hide_password is 2131230880, so the 35
     * numbers between them have no name in this class.
     */
    public final static int avd_hide_password = 2131230880;
    public final static int avd_show_password = 2131230881;
    /**
     * A gap of 16 unnamed numbers follows avd_show_password at 2131230881; the eight btn entries
     * then run consecutively from 2131230898 to 2131230905.
     */
    public final static int btn_checkbox_checked_mtrl = 2131230898;
    public final static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230899;
    public final static int btn_checkbox_unchecked_mtrl = 2131230900;
    public final static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230901;
    public final static int btn_radio_off_mtrl = 2131230902;
    public final static int btn_radio_off_to_on_mtrl_animation = 2131230903;
    public final static int btn_radio_on_mtrl = 2131230904;
    public final static int btn_radio_on_to_off_mtrl_animation = 2131230905;
    /**
     * 85 numbers are skipped after 2131230905, and the five design entries then run from
     * 2131230991 to 2131230995.
     */
    public final static int design_fab_background = 2131230991;
    public final static int design_ic_visibility = 2131230992;
    public final static int design_ic_visibility_off = 2131230993;
    public final static int design_password_eye = 2131230994;
    public final static int design_snackbar_background = 2131230995;
    /**
     * The ic entries are sparse, 2131231098, then 2131231136 and 2131231137, then 2131231182, so
     * any lookup must use the named field and never an offset from a neighbouring entry.
     */
    public final static int ic_arrow_back_black_24 = 2131231098;
    public final static int ic_clear_black_24 = 2131231136;
    public final static int ic_clock_black_24dp = 2131231137;
    public final static int ic_keyboard_black_24dp = 2131231182;
    /**
     * The three ic_m3_chip entries are consecutive, 2131231189 to 2131231191, and the four ic_mtrl
     * entries that follow restart at 2131231204 and run to 2131231207.
     */
    public final static int ic_m3_chip_check = 2131231189;
    public final static int ic_m3_chip_checked_circle = 2131231190;
    public final static int ic_m3_chip_close = 2131231191;
    public final static int ic_mtrl_checked_circle = 2131231204;
    public final static int ic_mtrl_chip_checked_black = 2131231205;
    public final static int ic_mtrl_chip_checked_circle = 2131231206;
    public final static int ic_mtrl_chip_close_circle = 2131231207;
    /**
     * ic_search_black_24 stands alone at 2131231252, 45 above ic_mtrl_chip_close_circle, with 44
     * unnamed numbers between them.
     */
    public final static int ic_search_black_24 = 2131231252;
    /**
     * The m3 entries form one run of 11 consecutive values, 2131231325 through 2131231335.
     */
    public final static int m3_avd_hide_password = 2131231325;
    public final static int m3_avd_show_password = 2131231326;
    public final static int m3_bottom_sheet_drag_handle = 2131231327;
    public final static int m3_password_eye = 2131231328;
    public final static int m3_popupmenu_background_overlay = 2131231329;
    public final static int m3_radiobutton_ripple = 2131231330;
    public final static int m3_selection_control_ripple = 2131231331;
    public final static int m3_tabs_background = 2131231332;
    public final static int m3_tabs_line_indicator = 2131231333;
    public final static int m3_tabs_rounded_line_indicator = 2131231334;
    public final static int m3_tabs_transparent_background = 2131231335;
    /**
     * The ten material entries run from 2131231371 to 2131231380 without a break, after 35 unnamed
     * numbers.
     */
    public final static int material_cursor_drawable = 2131231371;
    public final static int material_ic_calendar_black_24dp = 2131231372;
    public final static int material_ic_clear_black_24dp = 2131231373;
    public final static int material_ic_edit_black_24dp = 2131231374;
    public final static int material_ic_keyboard_arrow_left_black_24dp = 2131231375;
    public final static int material_ic_keyboard_arrow_next_black_24dp = 2131231376;
    public final static int material_ic_keyboard_arrow_previous_black_24dp = 2131231377;
    public final static int material_ic_keyboard_arrow_right_black_24dp = 2131231378;
    public final static int material_ic_menu_arrow_down_black_24dp = 2131231379;
    public final static int material_ic_menu_arrow_up_black_24dp = 2131231380;
    /**
     * The mtrl block is the longest run in the class: 37 consecutive values from 2131231405 here
     * to 2131231441 at mtrl_tabs_default_indicator.
     */
    public final static int mtrl_bottomsheet_drag_handle = 2131231405;
    public final static int mtrl_checkbox_button = 2131231406;
    public final static int mtrl_checkbox_button_checked_unchecked = 2131231407;
    public final static int mtrl_checkbox_button_icon = 2131231408;
    public final static int mtrl_checkbox_button_icon_checked_indeterminate = 2131231409;
    /**
     * Names that differ only in the order of their state words are separate constants:
     * icon_checked_unchecked is 2131231410 while icon_unchecked_checked is 2131231413, so swapping
     * the words picks a different value.
     */
    public final static int mtrl_checkbox_button_icon_checked_unchecked = 2131231410;
    public final static int mtrl_checkbox_button_icon_indeterminate_checked = 2131231411;
    public final static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231412;
    public final static int mtrl_checkbox_button_icon_unchecked_checked = 2131231413;
    public final static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231414;
    public final static int mtrl_checkbox_button_unchecked_checked = 2131231415;
    public final static int mtrl_dialog_background = 2131231416;
    public final static int mtrl_dropdown_arrow = 2131231417;
    public final static int mtrl_ic_arrow_drop_down = 2131231418;
    public final static int mtrl_ic_arrow_drop_up = 2131231419;
    public final static int mtrl_ic_cancel = 2131231420;
    public final static int mtrl_ic_check_mark = 2131231421;
    public final static int mtrl_ic_checkbox_checked = 2131231422;
    public final static int mtrl_ic_checkbox_unchecked = 2131231423;
    public final static int mtrl_ic_error = 2131231424;
    public final static int mtrl_ic_indeterminate = 2131231425;
    public final static int mtrl_navigation_bar_item_background = 2131231426;
    public final static int mtrl_popupmenu_background = 2131231427;
    public final static int mtrl_popupmenu_background_overlay = 2131231428;
    /**
     * The ten mtrl_switch_thumb variants take 2131231429 through 2131231438; here too
     * checked_pressed at 2131231431 and pressed_checked at 2131231434 are distinct values.
     */
    public final static int mtrl_switch_thumb = 2131231429;
    public final static int mtrl_switch_thumb_checked = 2131231430;
    public final static int mtrl_switch_thumb_checked_pressed = 2131231431;
    public final static int mtrl_switch_thumb_checked_unchecked = 2131231432;
    public final static int mtrl_switch_thumb_pressed = 2131231433;
    public final static int mtrl_switch_thumb_pressed_checked = 2131231434;
    public final static int mtrl_switch_thumb_pressed_unchecked = 2131231435;
    public final static int mtrl_switch_thumb_unchecked = 2131231436;
    public final static int mtrl_switch_thumb_unchecked_checked = 2131231437;
    public final static int mtrl_switch_thumb_unchecked_pressed = 2131231438;
    public final static int mtrl_switch_track = 2131231439;
    public final static int mtrl_switch_track_decoration = 2131231440;
    public final static int mtrl_tabs_default_indicator = 2131231441;
    /**
     * navigation_empty_icon at 2131231467 is separated from the mtrl run by 25 unnamed numbers and
     * from the notification run that follows by three.
     */
    public final static int navigation_empty_icon = 2131231467;
    /**
     * The notification entries are consecutive from 2131231471 to 2131231478, and 2131231479 then
     * has no name before notification_template_icon_bg at 2131231480.
     */
    public final static int notification_action_background = 2131231471;
    public final static int notification_bg = 2131231472;
    public final static int notification_bg_low = 2131231473;
    public final static int notification_bg_low_normal = 2131231474;
    public final static int notification_bg_low_pressed = 2131231475;
    public final static int notification_bg_normal = 2131231476;
    public final static int notification_bg_normal_pressed = 2131231477;
    public final static int notification_icon_background = 2131231478;
    public final static int notification_template_icon_bg = 2131231480;
    public final static int notification_template_icon_low_bg = 2131231481;
    /**
     * notification_tile_bg is 2131231482 and notify_panel_notification_icon_bg is 2131231484, so
     * 2131231483 has no name here.
     */
    public final static int notification_tile_bg = 2131231482;
    public final static int notify_panel_notification_icon_bg = 2131231484;
    /**
     * The widest gap in the class: 143 unnamed numbers lie between 2131231484 and
     * test_level_drawable at 2131231628.
     */
    public final static int test_level_drawable = 2131231628;
    /**
     * After three more unnamed numbers the last two entries are consecutive, 2131231632 and
     * 2131231633, and 2131231633 is the largest value in the class.
     */
    public final static int tooltip_frame_dark = 2131231632;
    public final static int tooltip_frame_light = 2131231633;
}
