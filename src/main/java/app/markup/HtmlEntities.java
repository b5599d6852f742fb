package app.markup;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>Contains the set of known HTML5 entities.</p>
 */
public class HtmlEntities {
    /**
     * Loaded once when the class initializes. A read failure surfaces then as
     * IllegalStateException.
     */
    private static final Map<String, String> ENTITIES = loadEntities();

    /**
     * Unescape a string with HTML entities if it is a valid HTML entity, otherwise
     * return the original string.
     *
     * @param input a String that may denote an HTML entity.
     * @return the unescaped entity if it denotes an HTML entity, otherwise
     * the original string.
     */
    public static String unescapeEntity(String input) {
        if (input.startsWith("&") && input.endsWith(";")) {
            String entity = input.substring(1, input.length() - 1);
            if (entity.startsWith("#")) {
                entity = entity.substring(1);
                int radix;
                // Hex form: for example, "&#x41;" parses "41" in radix 16 to 65, giving "A".
                if (entity.startsWith("x") || entity.startsWith("X")) {
                    radix = 16;
                    entity = entity.substring(1);
                } else {
                    radix = 10;
                }
                try {
                    int codePoint = Integer.parseInt(entity, radix);
                    // Code point zero maps to the replacement character instead of NUL.
                    if (codePoint == 0) {
                        return "\uFFFD";
                    }
                    return new String(Character.toChars(codePoint));
                } catch (IllegalArgumentException e) {
                    return "\uFFFD";
                }
            } else {
                String v = ENTITIES.get(entity);
                if (v != null) {
                    return v;
                }
            }
        }

        return input;
    }

    private static Map<String, String> loadEntities() {
        Map<String, String> map = new HashMap<>();

        InputStream stream = HtmlEntities.class.getResourceAsStream("/org/commonmark/internal/util/entities.properties");
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Blank lines are skipped. Every other line splits at its first '=', so a value
                // may itself contain '='.
                if (line.length() == 0) continue;
                int i = line.indexOf("=");
                String name = line.substring(0, i);
                String value = line.substring(i + 1);
                map.put(name, value);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Failed reading data for HTML named character references", e);
        }

        // Added after the file is read, so it replaces any file entry with that name.
        map.put("NewLine", "\n");
        return map;
    }
}
