/*
 * Single-entry attribute arrays for the navigator and nav-host styleables; every paired index
 * constant is 0, which selects that one entry.
 */
package app.navigation;

public final class NavigationStyleables {
    public static final int[] DialogFragmentNavigator = {16842755};
    public static final int DialogFragmentNavigator_android_name = 0;
    public static final int[] FragmentNavigator = {16842755};
    public static final int FragmentNavigator_android_name = 0;
    public static final int[] NavHostFragment = {2130969003};
    public static final int NavHostFragment_defaultNavHost = 0;
}
