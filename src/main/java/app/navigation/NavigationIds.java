/*
 * Fixed int IDs for the navigation host and sliding-pane views, referenced by name.
 */
package app.navigation;

public final class NavigationIds {
    public static final int nav_host_fragment_container = 2131363108;
    public static final int sliding_pane_detail_container = 2131363435;
    public static final int sliding_pane_layout = 2131363436;
}
