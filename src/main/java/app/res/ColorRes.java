/*
 * Copies each R.color id that the code uses into a field of the same name, so adding a colour
 * needs both the resource and a line here.
 */
package app.res;

/** Ids of the colour resources that the code reads, taken from the R class that aapt generates. */
public final class ColorRes {
    /**
     * Every value is a resource id, not an ARGB colour: resolve it with ContextCompat.getColor or
     * Resources.getColor before painting, or the id's bits are drawn as a colour.
     */
    public static final int primary_brand_color = R.color.primary_brand_color;
    public static final int red = R.color.red;
    public static final int silver_grey = R.color.silver_grey;
    public static final int skippo_brand_black = R.color.skippo_brand_black;
    public static final int skippo_brand_blue = R.color.skippo_brand_blue;
    public static final int skippo_system_black = R.color.skippo_system_black;
    public static final int skippo_system_blue = R.color.skippo_system_blue;
    public static final int skippo_system_green = R.color.skippo_system_green;
    public static final int skippo_system_line01 = R.color.skippo_system_line01;
    public static final int skippo_system_line02 = R.color.skippo_system_line02;
    public static final int skippo_system_orange = R.color.skippo_system_orange;
    public static final int skippo_system_purple = R.color.skippo_system_purple;
    public static final int skippo_system_red = R.color.skippo_system_red;
    public static final int skippo_system_type01 = R.color.skippo_system_type01;
    public static final int skippo_system_type02 = R.color.skippo_system_type02;
    public static final int skippo_system_white = R.color.skippo_system_white;
    public static final int transparent = R.color.transparent;
}
