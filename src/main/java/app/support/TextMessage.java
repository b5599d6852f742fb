/*
 * Immutable holder for a single text string, which may be null.
 */
package app.support;

public class TextMessage {

    private final String text;

    public TextMessage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

}
