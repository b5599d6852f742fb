/*
 * Groups integer ids for attribute resources as named constants.
 */
package app.resources.ids;

/**
 * Attribute resource ids.
 */
public final class AttrIds {

    /**
     * Each field is a compile-time constant, so Java inlines its value into every class that reads
     * it; changing a value here reaches other classes only once they are recompiled.
     */
    public static final int alpha = 2130968631;

    public static final int coordinatorLayoutStyle = 2130968959;

    public static final int font = 2130969163;

    public static final int fontProviderAuthority = 2130969165;

    public static final int fontProviderCerts = 2130969166;

    public static final int fontProviderFetchStrategy = 2130969167;

    public static final int fontProviderFetchTimeout = 2130969168;

    public static final int fontProviderPackage = 2130969169;

    public static final int fontProviderQuery = 2130969170;

    public static final int fontStyle = 2130969172;

    public static final int fontVariationSettings = 2130969173;

    public static final int fontWeight = 2130969174;

    public static final int keylines = 2130969284;

    public static final int layout_anchor = 2130969301;

    public static final int layout_anchorGravity = 2130969302;

    public static final int layout_behavior = 2130969304;

    public static final int layout_dodgeInsetEdges = 2130969356;

    public static final int layout_insetEdge = 2130969368;

    public static final int layout_keyline = 2130969369;

    public static final int statusBarBackground = 2130969915;

    public static final int ttcIndex = 2130970126;
}
