package io;

import java.util.Collection;
import java.util.Objects;

/** Null-safe emptiness and equality checks for lists and strings. */
public final class ListUtils {
    private ListUtils() {}

    public static boolean isEmpty(Collection<?> c) { return c == null || c.isEmpty(); }

    public static boolean isEmpty(CharSequence s) { return s == null || s.length() == 0; }

    public static boolean isNotEmpty(Collection<?> c) { return !isEmpty(c); }

    public static boolean isNotEmpty(CharSequence s) { return !isEmpty(s); }

    /** Equal lists (same elements in order) or equal texts; two nulls are equal. */
    public static boolean isEqual(Object a, Object b) { return Objects.equals(a, b); }
}
