package app.property;

/**
 * Base class for properties with {@link Float} values.
 */
public abstract class FloatProperty<T> extends Property<T, Float> {
    /**
     * Pass Float.class so the type recorded in Property always matches the value type.
     */
    public FloatProperty(String name) {
        super(Float.class, name);
    }

    /**
     * Final so that subclasses implement only setFloat. A null value fails with
     * NullPointerException when it is unboxed.
     */
    @Override
    public final void set(T object, Float value) {
        setFloat(object, value.floatValue());
    }

    /**
     * Set the property value to the given data.
     * @param object The object on which the property should be set.
     * @param value The new value of the property.
     */
    public abstract void setFloat(T object, float value);
}
