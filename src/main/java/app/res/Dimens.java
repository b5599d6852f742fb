/*
 * Copies each R.dimen id that the code uses into a field of the same name. The values are ids, not
 * sizes: Resources.getDimensionPixelSize turns one into whole pixels for the device, as
 * SpaceItemDecoration does with its spaceRes, and getDimension gives the unrounded float.
 */
package app.res;

/** Ids of the dimension resources that the code reads, taken from the R class that aapt generates. */
public final class Dimens {
    /**
     * Resolve these through the Resources of the Context that draws, since the same id gives
     * different pixel counts on screens of different density.
     */
    public static final int ais_boat_vector_default_thickness = R.dimen.ais_boat_vector_default_thickness;
    public static final int ais_boat_vector_section_length = R.dimen.ais_boat_vector_section_length;
    public static final int ais_vessel_course_line_length = R.dimen.ais_vessel_course_line_length;
    public static final int ais_vessel_course_line_width = R.dimen.ais_vessel_course_line_width;
    public static final int boat_vector_default_thickness = R.dimen.boat_vector_default_thickness;
    public static final int harbour_feedback_bottom_margin = R.dimen.harbour_feedback_bottom_margin;
    public static final int map_scale_bar_height_default = R.dimen.map_scale_bar_height_default;
    public static final int map_scale_bar_outline_width_default = R.dimen.map_scale_bar_outline_width_default;
    public static final int map_scale_bar_top_margin_default = R.dimen.map_scale_bar_top_margin_default;
    public static final int map_scale_text_size_default = R.dimen.map_scale_text_size_default;
    public static final int map_scale_width_default = R.dimen.map_scale_width_default;
    public static final int mapbox_attributions_horizontal_offset = R.dimen.mapbox_attributions_horizontal_offset;
    public static final int mapbox_attributions_vertical_offset = R.dimen.mapbox_attributions_vertical_offset;
    public static final int mapbox_logo_horizontal_offset = R.dimen.mapbox_logo_horizontal_offset;
    public static final int progress_dialog_height = R.dimen.progress_dialog_height;
    public static final int progress_dialog_width = R.dimen.progress_dialog_width;
    public static final int side_menu_indent = R.dimen.side_menu_indent;
    public static final int standard_size_small = R.dimen.standard_size_small;
    public static final int standard_size_xsmall = R.dimen.standard_size_xsmall;
}
