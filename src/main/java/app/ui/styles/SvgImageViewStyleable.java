/*
 * Holds a two-entry id array for the SVG image view, along with named positions into it.
 */
package app.ui.styles;

public final class SvgImageViewStyleable {

    public static final int[] SVGImageView = new int[]{2130968980, 2130969940};

    /**
     * The css and svg constants are indexes into the array above, 0 and 1, and must follow its
     * element order.
     */
    public static final int SVGImageView_css = 0;

    public static final int SVGImageView_svg = 1;
}
