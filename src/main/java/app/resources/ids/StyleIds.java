/*
 * Groups integer ids for style resources as named constants.
 */
package app.resources.ids;

public final class StyleIds {

    /**
     * These are compile-time constants inlined into the classes that use them, so a changed value
     * takes effect elsewhere only after those classes are recompiled.
     */
    public static final int TextAppearance_Compat_Notification = 2132083474;

    public static final int TextAppearance_Compat_Notification_Info = 2132083475;

    public static final int TextAppearance_Compat_Notification_Line2 = 2132083477;

    public static final int TextAppearance_Compat_Notification_Time = 2132083480;

    public static final int TextAppearance_Compat_Notification_Title = 2132083482;

    public static final int Widget_Compat_NotificationActionContainer = 2132083931;

    public static final int Widget_Compat_NotificationActionText = 2132083932;

    public static final int Widget_Support_CoordinatorLayout = 2132084234;
}
