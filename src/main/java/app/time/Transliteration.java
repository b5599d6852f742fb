/*
 * Decides whether a string needs transliteration by delegating the whole test to
 * StringChecks.test.
 */
package app.time;

import io.StringChecks;

public class Transliteration {

    /**
     * Parallel to asciiEquivalents: the entry at each index pairs with the replacement at the same
     * index, such as "æ" with "ae".
     */
    static final String[] specialCharacters = new String[]{"ø", "æ"};
    static final String[] asciiEquivalents = new String[]{"o", "ae"};

    public static boolean needsTransliteration(String input) {
        // No other logic here; the result is exactly what StringChecks.test returns for the input.
        return StringChecks.test(input);
    }
}
