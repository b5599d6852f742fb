/*
 * Integer identifiers for three navigation graphs, consecutive from 2131820544 in name order; two
 * of them are set at run time in the static block.
 */
package app.res;

public final class NavigationResIds {
    public static final int login_navigation_graph;
    public static final int navigation_graph = 2131820545;
    public static final int navigation_graph_welcome_onboarding;

    static {
        login_navigation_graph = 2131820544;
        navigation_graph_welcome_onboarding = 2131820546;
    }
}
