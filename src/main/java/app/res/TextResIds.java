/*
 * Integer identifiers, 34 consecutive values from 2131951616 to 2131951649 in name order, for
 * resources grouped by prefix into amu_, billing client, coverage, overlay and tutorial entries.
 */
package app.res;

public final class TextResIds {
    public static final int alarm;
    /**
     * The twenty amu_ ids run one apart from 2131951617 to 2131951636.
     */
    public static final int amu_ballon_gx_prefix = 2131951617;
    public static final int amu_basic_folder = 2131951618;
    public static final int amu_basic_placemark = 2131951619;
    public static final int amu_cdata = 2131951620;
    public static final int amu_default_balloon = 2131951621;
    public static final int amu_document_nest = 2131951622;
    public static final int amu_draw_order_ground_overlay = 2131951623;
    public static final int amu_extended_data = 2131951624;
    public static final int amu_ground_overlay = 2131951625;
    public static final int amu_ground_overlay_color = 2131951626;
    public static final int amu_inline_style = 2131951627;
    public static final int amu_multigeometry_placemarks = 2131951628;
    public static final int amu_multiple_placemarks = 2131951629;
    public static final int amu_nested_folders = 2131951630;
    public static final int amu_nested_multigeometry = 2131951631;
    public static final int amu_poly_style_boolean_alpha = 2131951632;
    public static final int amu_poly_style_boolean_numeric = 2131951633;
    public static final int amu_unknwown_folder = 2131951634;
    public static final int amu_unsupported = 2131951635;
    public static final int amu_visibility_ground_overlay = 2131951636;
    public static final int com_android_billingclient_heterodyne_info = 2131951637;
    public static final int com_android_billingclient_registration_info = 2131951638;
    /**
     * The four coverage holes ids are 2131951639 to 2131951642, one apart, in name order dk, fi,
     * no, se.
     */
    public static final int coverage_dk_holes;
    public static final int coverage_fi_holes;
    public static final int coverage_no_holes;
    public static final int coverage_se_holes;
    public static final int dk_free_coverage_json_addobject = 2131951643;
    public static final int firebase_common_keep = 2131951644;
    /**
     * Both overlay ids, 2131951645 and 2131951646, are set in the static block and so are not
     * compile-time constants.
     */
    public static final int overlay_addobject_default_free;
    public static final int overlay_addobject_default_prosub;
    public static final int tutorial_add_poi = 2131951647;
    public static final int tutorial_route_drag = 2131951648;
    public static final int tutorial_route_new = 2131951649;

    static {
        // Fields assigned here cannot be used as switch case labels or annotation values, while
        // the inline ones can, and the inline ones are copied into every class that reads them
        // when that class is compiled.
        alarm = 2131951616;
        coverage_dk_holes = 2131951639;
        coverage_fi_holes = 2131951640;
        coverage_no_holes = 2131951641;
        coverage_se_holes = 2131951642;
        overlay_addobject_default_free = 2131951645;
        overlay_addobject_default_prosub = 2131951646;
    }
}
