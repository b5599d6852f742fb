/*
 * Holds one int resource id constant, assigned in a static initializer.
 */
package app.raltevel;

public final class RalteVelIds {
    public static final int view_tree_view_model_store_owner;

    static {
        view_tree_view_model_store_owner = 2131363791;
    }
}
