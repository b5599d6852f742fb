/*
 * Integer identifiers for boolean resources such as feature switches, build flags and device-size
 * flags; each field is a key to look up, not the boolean itself.
 */
package app.res;

public final class BoolResIds {
    public static final int abc_action_bar_embed_tabs = 2131034112;
    public static final int abc_config_actionMenuItemAllCaps = 2131034113;
    public static final int app_features_selvimex_search_enabled = 2131034114;
    public static final int app_features_map_layers_enabled = 2131034115;
    public static final int app_features_menu_more_info_enabled = 2131034116;
    /**
     * The sequence skips 2131034117, so this id is two above the field before it.
     */
    public static final int config_materialPreferenceIconSpaceReserved = 2131034118;
    public static final int enable_system_alarm_service_default = 2131034119;
    public static final int enable_system_foreground_service_default = 2131034120;
    public static final int enable_system_job_service_default = 2131034121;
    public static final int isTablet;
    public static final int is_debug = 2131034123;
    public static final int is_prod = 2131034124;
    public static final int mtrl_btn_textappearance_all_caps = 2131034125;
    public static final int route_list_item_animate_layout_changes = 2131034126;
    public static final int small_width_device;
    public static final int workmanager_test_configuration = 2131034128;

    static {
        // Setting isTablet and small_width_device in this block makes them plain static finals
        // rather than constants copied into callers at compile time, so they cannot serve as
        // switch case labels.
        isTablet = 2131034122;
        small_width_device = 2131034127;
    }
}
