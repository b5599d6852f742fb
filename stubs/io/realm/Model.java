// Stand-in for Realm: reflection over stored objects (field access, deep copies, comparison, primary key).
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.*;

final class Model {
    static List<Field> fields(Class<?> c) {
        List<Field> out = new ArrayList<>();
        for (; c != null && c != Object.class && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) continue;
                f.setAccessible(true);
                out.add(f);
            }
        }
        return out;
    }

    static Field field(Class<?> c, String name) {
        for (Field f : fields(c)) if (f.getName().equals(name)) return f;
        return null;
    }

    static Field primaryKey(Class<?> c) {
        for (Field f : fields(c)) if (f.isAnnotationPresent(PrimaryKey.class)) return f;
        // Without @PrimaryKey, a field named uuid, else id, serves as the key here; Realm uses
        // only the annotation.
        Field f = field(c, "uuid");
        return f != null ? f : field(c, "id");
    }

    static Object get(Object o, String path) {
        for (String name : path.split("\\.")) {
            if (o instanceof DynamicRealmObject) { o = ((DynamicRealmObject) o).get(name); continue; }
            // A null link inside a path throws here, while a Realm query just leaves that object
            // unmatched.
            Field f = o == null ? null : field(o.getClass(), name);
            if (f == null) throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in " + (o == null ? null : o.getClass().getSimpleName()));
            o = read(f, o);
        }
        return o;
    }

    static Object read(Field f, Object o) {
        try { return f.get(o); } catch (IllegalAccessException e) { throw new IllegalStateException(e); }
    }

    static void write(Field f, Object o, Object v) {
        try { f.set(o, v); } catch (IllegalAccessException e) { throw new IllegalStateException(e); }
    }

    static Object newInstance(Class<?> c) {
        try {
            Constructor<?> k = c.getDeclaredConstructor();
            k.setAccessible(true);
            return k.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Class " + c.getName() + " needs a no-argument constructor", e);
        }
    }

    /** Copies stored objects and their lists; other values are shared. */
    @SuppressWarnings("unchecked")
    static Object copy(Object v) {
        if (v instanceof List) {
            List<Object> out = v instanceof RealmList ? new RealmList<>() : new ArrayList<>();
            for (Object e : (List<?>) v) out.add(copy(e));
            return out;
        }
        if (!(v instanceof RealmModel)) return v;
        Object o = newInstance(v.getClass());
        for (Field f : fields(v.getClass())) write(f, o, copy(read(f, v)));
        return o;
    }

    static void assign(Object to, Object from) {
        for (Field f : fields(to.getClass())) write(f, to, read(f, from));
    }

    static boolean same(Object a, Object b) {
        if (a instanceof List && b instanceof List) {
            List<?> x = (List<?>) a, y = (List<?>) b;
            if (x.size() != y.size()) return false;
            for (int i = 0; i < x.size(); i++) if (!same(x.get(i), y.get(i))) return false;
            return true;
        }
        if (a instanceof RealmModel && b != null && a.getClass() == b.getClass()) {
            for (Field f : fields(a.getClass())) if (!same(read(f, a), read(f, b))) return false;
            return true;
        }
        return Objects.deepEquals(a, b);
    }

    static boolean equal(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        return Objects.equals(a, b);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof Number && b instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        return ((Comparable) a).compareTo(b);
    }

    static boolean containsSame(Collection<?> c, Object o) {
        for (Object e : c) if (e == o) return true;
        return false;
    }
}
