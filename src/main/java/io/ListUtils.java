package io;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

/** Null-safe emptiness and equality checks for lists and strings. */
public final class ListUtils {
    private ListUtils() {}

    public static boolean isEmpty(Collection<?> c) { return c == null || c.isEmpty(); }

    public static boolean isEmpty(CharSequence s) { return s == null || s.length() == 0; }

    public static boolean isNotEmpty(Collection<?> c) { return !isEmpty(c); }

    public static boolean isNotEmpty(CharSequence s) { return !isEmpty(s); }

    /** Same size and equal elements in the same order; two nulls are equal. */
    public static boolean isEqual(List<?> a, List<?> b) { return Objects.equals(a, b); }
}
