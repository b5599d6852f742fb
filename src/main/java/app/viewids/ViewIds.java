/*
 * Holds one fixed integer id constant for code to reference by name.
 */
package app.viewids;

public final class ViewIds {

    public static final int view_tree_lifecycle_owner = 2131363788;
}
