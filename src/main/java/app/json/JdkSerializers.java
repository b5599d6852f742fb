/*
 * Groups serializers for atomic JDK types and builds the default table that maps JDK classes to
 * serializers. The table's values are mixed: some are serializer instances and others are
 * serializer classes, so consumers must handle both kinds. Each call builds a fresh HashMap and
 * returns its entry set.
 */
package app.json;

import java.io.File;
import java.net.URI;
import java.net.URL;
import java.util.Collection;
import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

public class JdkSerializers {
    public static final class AtomicReferenceSerializer
        extends HandledTypeSerializer<AtomicReference<?>>
    {
        public AtomicReferenceSerializer() {
            super(AtomicReference.class, false);
        }
    }

    public static final class AtomicLongSerializer
        extends TypedSerializer<AtomicLong>
    {
        public AtomicLongSerializer() { super(AtomicLong.class, false); }
    }

    public static final class AtomicIntegerSerializer
        extends TypedSerializer<AtomicInteger>
    {
        public AtomicIntegerSerializer() { super(AtomicInteger.class, false); }
    }

    public static final class AtomicBooleanSerializer
        extends TypedSerializer<AtomicBoolean>
    {
        public AtomicBooleanSerializer() { super(AtomicBoolean.class, false); }
    }

    public static Collection<Map.Entry<Class<?>, Object>> getJdkSerializerEntries()
    {
        // Keys are unique, so a later put for the same class replaces the earlier value.
        HashMap<Class<?>,Object> sers = new HashMap<Class<?>,Object>();

        // String-ish:
        sers.put(URL.class, ToStringSerializer.instance);
        sers.put(URI.class, ToStringSerializer.instance);
        sers.put(Currency.class, ToStringSerializer.instance);
        // UUID is the only string-like entry that gets a new instance on each call rather than a
        // shared one.
        sers.put(UUID.class, new UUIDSerializer());
        sers.put(Pattern.class, ToStringSerializer.instance);
        sers.put(Locale.class, ToStringSerializer.instance);

        sers.put(Locale.class, ToStringSerializer.instance);

        // Atomic types
        sers.put(AtomicReference.class, AtomicReferenceSerializer.class);
        sers.put(AtomicBoolean.class, AtomicBooleanSerializer.class);
        sers.put(AtomicInteger.class, AtomicIntegerSerializer.class);
        sers.put(AtomicLong.class, AtomicLongSerializer.class);

        // File and Class
        sers.put(File.class, FileSerializer.class);
        sers.put(Class.class, ClassSerializer.class);

        // Void types
        sers.put(Void.class, UntypedObjectSerializer.instance);
        sers.put(Void.TYPE, UntypedObjectSerializer.instance);

        // A view backed by this call's local map; iteration order follows HashMap and is
        // unspecified.
        return sers.entrySet();
    }
}
