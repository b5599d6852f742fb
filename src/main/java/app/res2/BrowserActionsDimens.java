/*
 * Fixed int IDs for the browser-actions context menu's maximum width and minimum padding.
 */
package app.res2;

public final class BrowserActionsDimens {
    public static final int browser_actions_context_menu_max_width = 2131165303;
    public static final int browser_actions_context_menu_min_padding = 2131165304;
}
