/*
 * Integer identifiers for nine font resources, numbered one apart in name order from 2131296256 to
 * 2131296264.
 */
package app.res;

public final class FontResIds {
    public static final int inter_black_900 = 2131296256;
    public static final int inter_bold_700 = 2131296257;
    public static final int inter_extra_bold_800 = 2131296258;
    public static final int inter_extra_light_200 = 2131296259;
    public static final int inter_light_300 = 2131296260;
    public static final int inter_medium_500 = 2131296261;
    public static final int inter_regular_400;
    public static final int inter_semibold_600 = 2131296263;
    public static final int inter_thin_100 = 2131296264;

    static {
        // Set in the static block, so unlike its neighbours this id is read at run time rather
        // than inlined into callers.
        inter_regular_400 = 2131296262;
    }
}
