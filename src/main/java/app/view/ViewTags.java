/*
 * Holds two int constants, each assigned once in the static initializer and never reassigned.
 */
package app.view;

public final class ViewTags {
    public static final int is_pooling_container_tag;
    public static final int pooling_container_listener_holder_tag;

    static {
        is_pooling_container_tag = 2131362888;
        pooling_container_listener_holder_tag = 2131363246;
    }
}
