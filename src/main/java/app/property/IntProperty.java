package app.property;

/**
 * Base class for properties with {@link Integer} values.
 */
public abstract class IntProperty<T> extends Property<T, Integer> {
    /**
     * Pass Integer.class so the type recorded in Property always matches the value type.
     */
    public IntProperty(String name) {
        super(Integer.class, name);
    }

    /**
     * Final so that subclasses implement only setInt. A null value fails with NullPointerException
     * when it is unboxed.
     */
    @Override
    public final void set(T object, Integer value) {
        setInt(object, value.intValue());
    }

    /**
     * Set the property value to the given data.
     * @param object The object on which the property should be set.
     * @param value The new value of the property.
     */
    public abstract void setInt(T object, int value);
}
