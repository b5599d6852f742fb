/*
 * Holds one int resource id constant, assigned in a static initializer.
 */
package app.vectorres;

public final class VectorTestResIds {
    public static final int abc_vector_test;

    static {
        abc_vector_test = 2131230844;
    }
}
