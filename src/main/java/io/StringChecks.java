package io;

public final class StringChecks {
    private StringChecks() {}

    /** True when the text holds a character outside ASCII, such as "ø" or "æ". */
    public static boolean test(String input) {
        if (input == null) return false;
        for (int i = 0; i < input.length(); i++) if (input.charAt(i) > 127) return true;
        return false;
    }
}
