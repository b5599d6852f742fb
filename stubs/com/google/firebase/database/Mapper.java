// Stand-in for Firebase Realtime Database: the tree held in memory and the mapping of model objects to it and back,
// following the SDK's class mapper (public fields and bean properties, @Exclude, @PropertyName).
package com.google.firebase.database;

import java.lang.reflect.*;
import java.util.*;

final class Mapper {
    static List<String> split(List<String> base, String path) {
        List<String> out = new ArrayList<>(base);
        for (String s : path.split("/")) if (!s.isEmpty()) out.add(s);
        return out;
    }

    static Object get(Object node, List<String> path) {
        for (String k : path) node = node instanceof Map ? ((Map<?, ?>) node).get(k) : null;
        return node;
    }

    /** Returns the new node after putting v (already in stored form) at path; empty maps become null. */
    @SuppressWarnings("unchecked")
    static Object put(Object node, List<String> path, Object v) {
        if (path.isEmpty()) return v;
        TreeMap<String, Object> m = node instanceof TreeMap ? (TreeMap<String, Object>) node : new TreeMap<>();
        Object c = put(m.get(path.get(0)), path.subList(1, path.size()), v);
        if (c == null) m.remove(path.get(0)); else m.put(path.get(0), c);
        return m.isEmpty() ? null : m;
    }

    static Object copy(Object o) {
        if (!(o instanceof Map)) return o;
        Map<String, Object> m = o instanceof TreeMap ? new TreeMap<>() : new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) m.put((String) e.getKey(), copy(e.getValue()));
        return m;
    }

    static Object store(Object o) {
        if (o == null || o instanceof String || o instanceof Boolean) return o;
        if (o instanceof Double || o instanceof Float) return ((Number) o).doubleValue();
        if (o instanceof Number) return ((Number) o).longValue();
        if (o instanceof Character) return o.toString();
        if (o instanceof Enum) return ((Enum<?>) o).name();
        TreeMap<String, Object> m = new TreeMap<>();
        if (o instanceof Map) {
            // Keys of any type are turned into strings with String.valueOf, whereas the SDK throws
            // for a map whose keys are not strings.
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) putIf(m, String.valueOf(e.getKey()), store(e.getValue()));
        } else if (o instanceof Collection) {
            int i = 0;
            for (Object e : (Collection<?>) o) putIf(m, String.valueOf(i++), store(e));
        } else {
            for (Method g : o.getClass().getMethods()) {
                String n = getterName(g);
                if (n != null) putIf(m, n, store(invoke(g, o)));
            }
            for (Field f : o.getClass().getFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers()) && !f.isAnnotationPresent(Exclude.class)) {
                    try { putIf(m, name(f, f.getName()), store(f.get(o))); } catch (IllegalAccessException e) { throw new DatabaseException(e.toString()); }
                }
            }
        }
        // A bean with no readable properties, and also an array, ends up as null here, so nothing
        // is written; the SDK throws for both.
        return m.isEmpty() ? null : m;
    }

    private static void putIf(Map<String, Object> m, String k, Object v) { if (v != null) m.put(k, v); }

    private static Object invoke(Method g, Object o) {
        try { g.setAccessible(true); return g.invoke(o); } catch (Exception e) { throw new DatabaseException("Failed to read " + g.getName(), e); }
    }

    private static String name(AccessibleObject a, String def) {
        PropertyName p = a.getAnnotation(PropertyName.class);
        return p != null ? p.value() : def;
    }

    private static String decap(String s) {
        char[] c = s.toCharArray();
        for (int i = 0; i < c.length && Character.isUpperCase(c[i]); i++) c[i] = Character.toLowerCase(c[i]);
        return new String(c);
    }

    private static String getterName(Method g) {
        String n = g.getName();
        int p = n.startsWith("get") ? 3 : n.startsWith("is") && (g.getReturnType() == boolean.class || g.getReturnType() == Boolean.class) ? 2 : 0;
        if (p == 0 || n.length() == p || !Character.isUpperCase(n.charAt(p)) || n.equals("getClass") || g.getParameterCount() != 0
                || Modifier.isStatic(g.getModifiers()) || g.isBridge() || g.getReturnType() == void.class || g.isAnnotationPresent(Exclude.class)) return null;
        return name(g, decap(n.substring(p)));
    }

    /** The stored value as the SDK hands it out untyped: maps, lists for array-like maps, and leaves. */
    static Object plain(Object v) {
        if (!(v instanceof Map)) return v;
        Map<?, ?> m = (Map<?, ?>) v;
        boolean list = true;
        int max = -1;
        for (Object k : m.keySet()) {
            try { max = Math.max(max, Integer.parseInt((String) k)); } catch (NumberFormatException e) { list = false; }
        }
        if (list && max < 2 * m.size()) {
            List<Object> l = new ArrayList<>(Collections.nCopies(max + 1, null));
            for (Map.Entry<?, ?> e : m.entrySet()) l.set(Integer.parseInt((String) e.getKey()), plain(e.getValue()));
            return l;
        }
        Map<String, Object> out = new HashMap<>();
        for (Map.Entry<?, ?> e : m.entrySet()) out.put((String) e.getKey(), plain(e.getValue()));
        return out;
    }

    static Type typeOf(GenericTypeIndicator<?> t) {
        Type s = t.getClass().getGenericSuperclass();
        if (!(s instanceof ParameterizedType)) throw new DatabaseException("Not a direct subclass of GenericTypeIndicator: " + s);
        return ((ParameterizedType) s).getActualTypeArguments()[0];
    }

    private static Class<?> raw(Type t) {
        if (t instanceof Class) return (Class<?>) t;
        if (t instanceof ParameterizedType) return raw(((ParameterizedType) t).getRawType());
        if (t instanceof WildcardType) return raw(((WildcardType) t).getUpperBounds()[0]);
        if (t instanceof TypeVariable) return raw(((TypeVariable<?>) t).getBounds()[0]);
        return Object.class;
    }

    private static Type arg(Type t, int i) {
        return t instanceof ParameterizedType ? ((ParameterizedType) t).getActualTypeArguments()[i] : Object.class;
    }

    private static DatabaseException fail(Object v, Class<?> c) {
        return new DatabaseException("Failed to convert value of type " + v.getClass().getName() + " to " + c.getName());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object read(Object v, Type t) {
        Class<?> c = raw(t);
        if (v == null || c == Object.class) return plain(v);
        if (c == String.class) { if (v instanceof String) return v; throw fail(v, c); }
        if (c == Boolean.class || c == boolean.class) { if (v instanceof Boolean) return v; throw fail(v, c); }
        if (c.isPrimitive() || Number.class.isAssignableFrom(c)) {
            if (!(v instanceof Number)) throw fail(v, c);
            Number n = (Number) v;
            // A long outside the int range is cut down silently by intValue, for example
            // 4294967297 becomes 1, whereas the SDK throws a DatabaseException for a value out of
            // the 32-bit range.
            if (c == int.class || c == Integer.class) return n.intValue();
            if (c == long.class || c == Long.class) return n.longValue();
            if (c == float.class || c == Float.class) return n.floatValue();
            if (c == short.class || c == Short.class) return n.shortValue();
            if (c == byte.class || c == Byte.class) return n.byteValue();
            return n.doubleValue();
        }
        if (c.isEnum()) {
            if (!(v instanceof String)) throw fail(v, c);
            // A name that matches no constant escapes as an IllegalArgumentException, whereas the
            // SDK wraps it in a DatabaseException.
            return Enum.valueOf((Class<Enum>) c, (String) v);
        }
        if (!(v instanceof Map)) throw fail(v, c);
        Map<String, Object> m = (Map<String, Object>) v;
        if (Map.class.isAssignableFrom(c)) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : m.entrySet()) out.put(e.getKey(), read(e.getValue(), arg(t, 1)));
            return out;
        }
        Object o;
        try {
            if (Collection.class.isAssignableFrom(c)) {
                Collection out = c.isInterface() ? new ArrayList<>() : (Collection) c.getDeclaredConstructor().newInstance();
                Object l = plain(m);
                for (Object e : l instanceof List ? (List<?>) l : ((Map<?, ?>) l).values()) out.add(e == null ? null : read(store(e), arg(t, 0)));
                return out;
            }
            Constructor<?> k = c.getDeclaredConstructor();
            k.setAccessible(true);
            o = k.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Class " + c.getName() + " does not define a no-argument constructor.", e);
        }
        // A key that has no matching setter or field is dropped silently in set, whereas the SDK
        // logs a warning for it unless the class carries @IgnoreExtraProperties.
        for (Map.Entry<String, Object> e : m.entrySet()) set(o, c, e.getKey(), e.getValue());
        return o;
    }

    private static void set(Object o, Class<?> c, String key, Object v) {
        try {
            for (Method s : c.getMethods()) {
                String n = s.getName();
                if (n.startsWith("set") && n.length() > 3 && s.getParameterCount() == 1 && !Modifier.isStatic(s.getModifiers())
                        && !s.isAnnotationPresent(Exclude.class) && key.equals(name(s, decap(n.substring(3))))) {
                    s.invoke(o, read(v, s.getGenericParameterTypes()[0]));
                    return;
                }
            }
            for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    if (!Modifier.isStatic(f.getModifiers()) && !f.isAnnotationPresent(Exclude.class) && key.equals(name(f, f.getName()))) {
                        f.setAccessible(true);
                        f.set(o, read(v, f.getGenericType()));
                        return;
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Failed to set " + key + " on " + c.getName(), e);
        }
    }
}
