/*
 * Integer identifiers for five fade animator resources, consecutive from 2132213760 for fade to
 * 2132213764 for fade_out.
 */
package app.res;

public final class AnimatorResIds {
    public static final int fade = 2132213760;
    public static final int fade_in;
    public static final int fade_in_out;
    public static final int fade_in_with_delay;
    public static final int fade_out;

    static {
        fade_in = 2132213761;
        fade_in_out = 2132213762;
        fade_in_with_delay = 2132213763;
        fade_out = 2132213764;
    }
}
