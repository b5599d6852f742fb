/*
 * Advances a commonmark Scanner over the parts of a Markdown link: a destination, a label and a
 * title. Each method returns false when the text at the scanner cannot be that part and true when
 * it can, and leaves the scanner where scanning stopped. Each treats a backslash followed by
 * punctuation as an escape and steps over both characters, so the escaped character neither ends
 * nor rejects the part. parseLinkTitle hands the body of the title to skipTitleUntil and then
 * consumes the closing delimiter itself.
 */
package app.markup;

import org.commonmark.parser.beta.Scanner;
import org.commonmark.text.Characters;

/**
 * <p>Common utilities for scanning link destinations, labels and titles in Markdown.</p>
 */
public class LinkParsing {
    public static boolean parseLinkDestination(Scanner scanner) {
        if (!scanner.hasNext()) {
            return false;
        }

        // next('<') consumes the '<' only when it is there. The destination then runs to the first
        // unescaped '>', and a newline or another '<' before it rejects it. For <a b> the space is
        // accepted, and true is returned after the '>' is consumed.
        if (scanner.next('<')) {
            while (scanner.hasNext()) {
                char c = scanner.peek();
                switch (c) {
                    case '\n':
                    case '<':
                        return false;
                    case '>':
                        scanner.next();
                        return true;
                    case '\\':
                        // next is called again only when the char after the backslash is
                        // punctuation (escapable); a non-ASCII one is passed over by default alike.
                        scanner.next();
                        if (Characters.isPunctuationCodePoint(scanner.peek())) {
                            scanner.next();
                        }
                        break;
                    default:
                        scanner.next();
                }
            }
            // Input ended before a closing '>' was found, so the bracketed form fails.
            return false;
        } else {
            // The hasNext check above means parseRawDestination always starts with at least one
            // character available.
            return parseRawDestination(scanner);
        }
    }

    private static boolean parseRawDestination(Scanner scanner) {
        // parens counts the parentheses currently open. first stays true only until one character
        // has been handled.
        int parens = 0;
        boolean first = true;
        while (scanner.hasNext()) {
            char c = scanner.peek();
            switch (c) {
                case ' ':
                    return !first; // empty string cannot be a link destination.
                case '\\':
                    scanner.next();
                    if (Characters.isPunctuationCodePoint(scanner.peek())) {
                        scanner.next();
                    }
                    break;
                case '(':
                    parens++;
                    // Nesting deeper than 32 rejects the destination: the 33rd open '(' returns
                    // false before it is consumed.
                    if (parens > 32) {
                        return false;
                    }
                    scanner.next();
                    break;
                // For a(b)c) the inner pair brings parens back to 0, and the final ')' stops the
                // scan with true, leaving the scanner on that ')'.
                case ')':
                    if (parens == 0) {
                        // An unmatched ')' ends the destination without next being called on it.
                        return true;
                    } else {
                        parens--;
                        scanner.next();
                        break;
                    }
                default:
                    // A control character ends the destination the way a space does: true if
                    // anything was read before it, false if it is the first character.
                    if (Character.isISOControl(c)) {
                        return !first;
                    }
                    scanner.next();
            }
            first = false;
        }
        return true;
    }

    public static boolean parseLinkLabel(Scanner scanner) {
        while (scanner.hasNext()) {
            // '[' rejects the label. ']' returns true with no next call on it.
            switch (scanner.peek()) {
                case '[':
                    return false;
                case ']':
                    return true;
                case '\\':
                    scanner.next();
                    if (Characters.isPunctuationCodePoint(scanner.peek())) {
                        scanner.next();
                    }
                    break;
                default:
                    scanner.next();
            }
        }
        // Running out of input also returns true, the same as stopping at ']'. The scanner's
        // position tells the two apart.
        return true;
    }

    public static boolean parseLinkTitle(Scanner scanner) {
        if (!scanner.hasNext()) {
            return false;
        }
        char endDelimiter;
        // The opening character picks the closing one: a double or single quote closes with
        // itself, and '(' closes with ')'. Any other character means there is no title.
        switch (scanner.peek()) {
            case '"':
                endDelimiter = '"';
                break;
            case '\'':
                endDelimiter = '\'';
                break;
            case '(':
                endDelimiter = ')';
                break;
            default:
                return false;
        }
        // Consumes the opening delimiter so that skipTitleUntil starts on the title text.
        scanner.next();
        if (!skipTitleUntil(scanner, endDelimiter)) {
            return false;
        }
        // skipTitleUntil also returns true when input runs out, so this check tells a found
        // closing delimiter apart from an unterminated title such as "abc with no closing quote.
        if (!scanner.hasNext()) {
            return false;
        }
        scanner.next();
        return true;
    }

    public static boolean skipTitleUntil(Scanner scanner, char endDelimiter) {
        while (scanner.hasNext()) {
            char c = scanner.peek();
            if (c == '\\') {
                scanner.next();
                if (Characters.isPunctuationCodePoint(scanner.peek())) {
                    scanner.next();
                }
            } else if (c == endDelimiter) {
                return true;
            } else if (endDelimiter == ')' && c == '(') {
                // Inside a parenthesized title an unescaped '(' rejects the title. For (a(b))
                // scanning stops at the second '(' and returns false.
                return false;
            } else {
                scanner.next();
            }
        }
        // Also returns true at end of input. When the closing delimiter is found, it is left
        // unconsumed for the caller.
        return true;
    }
}
