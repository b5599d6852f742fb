/*
 * Holds serializers for the boxed and primitive number types, plus a method that registers them by
 * class name. Each serializer records a Jackson NumberType and a schema type name. Registration
 * puts the wrapper name and the primitive name, such as java.lang.Integer and int, on the same
 * serializer. Because it uses Map.put, any entry already stored under those names is replaced.
 */
package app.json;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonSerializer;

import java.util.Map;

public class NumberSerializers {
    /**
     * Registers the number serializers for wrapper and primitive types, keyed by class name.
     */
    public static void registerDefaults(Map<String, JsonSerializer<?>> sers)
    {
        // Integer gets a new serializer on each call, shared by both of its keys; the other types
        // reuse static instances.
        IntegerSerializer intSer = new IntegerSerializer();
        sers.put(Integer.class.getName(), intSer);
        sers.put(Integer.TYPE.getName(), intSer);
        sers.put(Long.class.getName(), LongSerializer.instance);
        sers.put(Long.TYPE.getName(), LongSerializer.instance);
        // Byte has no dedicated serializer. It gets the generic one, which is typed as Number and
        // reports INT with schema integer.
        sers.put(Byte.class.getName(), GenericNumberSerializer.instance);
        sers.put(Byte.TYPE.getName(), GenericNumberSerializer.instance);
        sers.put(Short.class.getName(), ShortSerializer.instance);
        sers.put(Short.TYPE.getName(), ShortSerializer.instance);
        sers.put(Float.class.getName(), FloatSerializer.instance);
        sers.put(Float.TYPE.getName(), FloatSerializer.instance);
        sers.put(Double.class.getName(), DoubleSerializer.instance);
        sers.put(Double.TYPE.getName(), DoubleSerializer.instance);
    }

    /**
     * Base class of the number serializers, holding the number type and schema type name.
     */
    protected static abstract class NumberSerializerBase<T> extends TypedSerializer<T>
    {
        /**
         * The Jackson number type this serializer reports, for example INT for Integer and LONG
         * for Long.
         */
        protected final JsonParser.NumberType _numberType;
        /**
         * Schema type name: Integer and the generic serializer use integer, and every other
         * serializer here uses number.
         */
        protected final String _schemaType;

        protected NumberSerializerBase(Class<T> cls, JsonParser.NumberType numberType,
                                       String schemaType)
        {
            super(cls);
            _numberType = numberType;
            _schemaType = schemaType;
        }

    }

    public final static class IntegerSerializer
            extends NumberSerializerBase<Integer>
    {
        public IntegerSerializer() { super(Integer.class, JsonParser.NumberType.INT, "integer"); }

    }

    public final static class LongSerializer
            extends NumberSerializerBase<Long>
    {
        final static LongSerializer instance = new LongSerializer();
        public LongSerializer() { super(Long.class, JsonParser.NumberType.LONG, "number"); }

    }

    public final static class FloatSerializer
            extends NumberSerializerBase<Float>
    {
        final static FloatSerializer instance = new FloatSerializer();
        public FloatSerializer() { super(Float.class, JsonParser.NumberType.FLOAT, "number"); }
    }

    public final static class DoubleSerializer
            extends NumberSerializerBase<Double>
    {
        final static DoubleSerializer instance = new DoubleSerializer();
        public DoubleSerializer() { super(Double.class, JsonParser.NumberType.DOUBLE, "number"); }
    }

    /**
     * Serializer for generic number values, registered for Byte.
     */
    public final static class GenericNumberSerializer
            extends NumberSerializerBase<Number>
    {
        /**
         * Shared instance used for both Byte keys.
         */
        final static GenericNumberSerializer instance = new GenericNumberSerializer();
        public GenericNumberSerializer() {
            super(Number.class, JsonParser.NumberType.INT, "integer");
        }

    }

    public final static class ShortSerializer
            extends NumberSerializerBase<Short>
    {
        final static ShortSerializer instance = new ShortSerializer();
        /**
         * Short reports NumberType INT but schema number, unlike Integer.
         */
        public ShortSerializer() {
            super(Short.class, JsonParser.NumberType.INT, "number");
        }

    }
}
