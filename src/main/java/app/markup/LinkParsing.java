package app.markup;

import so.m_2;
import app.markup.f_2;

/**
 * <p>Common utilities for scanning link destinations, labels and titles in Markdown.</p>
 */
public class LinkParsing {
    public static boolean parseLinkDestination(m_2 scanner) {
        if (!scanner.e()) {
            return false;
        }

        // In the angle form, a newline or another '<' rejects and '>' accepts. Running out before
        // '>' rejects.
        if (scanner.i('<')) {
            while (scanner.e()) {
                char c = scanner.l();
                switch (c) {
                    case '\n':
                    case '<':
                        return false;
                    case '>':
                        scanner.h();
                        return true;
                    case '\\':
                        // h is called again only when f_2.g holds for the char after the
                        // backslash.
                        scanner.h();
                        if (f_2.g(scanner.l())) {
                            scanner.h();
                        }
                        break;
                    default:
                        scanner.h();
                }
            }
            return false;
        } else {
            return parseRawDestination(scanner);
        }
    }

    private static boolean parseRawDestination(m_2 scanner) {
        // Nesting deeper than 32 open parentheses rejects the destination.
        int parens = 0;
        boolean first = true;
        while (scanner.e()) {
            char c = scanner.l();
            switch (c) {
                case ' ':
                    // A space ends the destination, which succeeds only if some char came before
                    // it.
                    return !first; // empty string cannot be a link destination.
                case '\\':
                    scanner.h();
                    if (f_2.g(scanner.l())) {
                        scanner.h();
                    }
                    break;
                case '(':
                    parens++;
                    if (parens > 32) {
                        return false;
                    }
                    scanner.h();
                    break;
                case ')':
                    if (parens == 0) {
                        // An unmatched ')' ends the destination without h being called on it.
                        return true;
                    } else {
                        parens--;
                        scanner.h();
                        break;
                    }
                default:
                    if (Character.isISOControl(c)) {
                        return !first;
                    }
                    scanner.h();
            }
            first = false;
        }
        return true;
    }

    public static boolean parseLinkLabel(m_2 scanner) {
        while (scanner.e()) {
            // '[' rejects the label. ']' returns true with no h call on it.
            switch (scanner.l()) {
                case '[':
                    return false;
                case ']':
                    return true;
                case '\\':
                    scanner.h();
                    if (f_2.g(scanner.l())) {
                        scanner.h();
                    }
                    break;
                default:
                    scanner.h();
            }
        }
        return true;
    }

    public static boolean parseLinkTitle(m_2 scanner) {
        if (!scanner.e()) {
            return false;
        }
        char endDelimiter;
        // Openers map to closers: '"' and '\'' close themselves, and '(' closes with ')'.
        switch (scanner.l()) {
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
        scanner.h();
        if (!skipTitleUntil(scanner, endDelimiter)) {
            return false;
        }
        // skipTitleUntil also returns true when its loop ends, so this second check rejects a
        // title that has no closer.
        if (!scanner.e()) {
            return false;
        }
        scanner.h();
        return true;
    }

    public static boolean skipTitleUntil(m_2 scanner, char endDelimiter) {
        while (scanner.e()) {
            char c = scanner.l();
            if (c == '\\') {
                scanner.h();
                if (f_2.g(scanner.l())) {
                    scanner.h();
                }
            } else if (c == endDelimiter) {
                return true;
            } else if (endDelimiter == ')' && c == '(') {
                return false;
            } else {
                scanner.h();
            }
        }
        return true;
    }
}
