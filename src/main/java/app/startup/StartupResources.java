/*
 * Holds one int resource identifier for startup code.
 */
package app.startup;

public final class StartupResources {
    public static final int androidx_startup = 2132017255;
}
