/*
 * Integer identifiers for attribute resources, mostly font provider and font style attributes,
 * listed in name order with rising but not consecutive values; three are set at run time in the
 * static block.
 */
package app.resources.core;

public final class AttrIds {
    public static final int alpha;
    public static final int font = 2130969163;
    /**
     * font is 2130969163 but this is 2130969165, so the run from here to fontWeight at 2130969174
     * is consecutive only after one skipped value.
     */
    public static final int fontProviderAuthority = 2130969165;
    public static final int fontProviderCerts = 2130969166;
    public static final int fontProviderFetchStrategy = 2130969167;
    public static final int fontProviderFetchTimeout = 2130969168;
    public static final int fontProviderPackage = 2130969169;
    public static final int fontProviderQuery = 2130969170;
    public static final int fontProviderSystemFontFamily = 2130969171;
    public static final int fontStyle = 2130969172;
    public static final int fontVariationSettings = 2130969173;
    public static final int fontWeight = 2130969174;
    public static final int lStar;
    public static final int nestedScrollViewStyle;
    public static final int queryPatterns = 2130969779;
    public static final int shortcutMatchRequired = 2130969847;
    public static final int ttcIndex = 2130970126;

    static {
        alpha = 2130968631;
        lStar = 2130969285;
        nestedScrollViewStyle = 2130969694;
    }
}
