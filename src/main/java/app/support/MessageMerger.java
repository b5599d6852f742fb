/*
 * Merges two messages into one whose text is the first text, a newline, then the second.
 */
package app.support;

import app.functions.Function22;

public class MessageMerger implements Function22<TextMessage, TextMessage, TextMessage> {
    @Override
    public TextMessage combine(TextMessage message1, TextMessage message2) {
        // For "a" and "b" this gives "a\nb"; a null text is concatenated as "null".
        return new TextMessage(message1.getText() + '\n' + message2.getText());
    }
}
