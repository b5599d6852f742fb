package app.property;

/**
 * A named property of type {@code V} declared on objects of type {@code T}.
 *
 * @param <T> The class on which the Property is declared.
 * @param <V> The type of the value that the Property represents.
 * @see app.property.IntProperty
 * @see app.property.FloatProperty
 */
public abstract class Property<T, V> {

    private final String name;
    private final Class<V> type;

    /**
     * A constructor that takes a name for the property.
     * @param name The descriptive name of the property.
     * @param type The type of the property.
     */
    public Property(Class<V> type, String name) {
        // The value class comes first and the name second. The shown subclasses pass Float.class
        // or Integer.class.
        this.name = name;
        this.type = type;
    }

    /**
     * Returns the name of this Property
     *
     * @return The name of this Property
     */
    public String getName() {
        return name;
    }

    /**
     * Set the property to the given value on the supplied object. The default
     * implementation throws an UnsupportedOperationException; writable
     * properties override it.
     *
     * @param object The object on which the property will be set.
     * @param value The value to which the property of the object will be set.
     */
    public void set(T object, V value) {
        // Properties are read-only by default. Any subclass that does not override set fails here,
        // and the message names the property.
        throw new UnsupportedOperationException("Property " + getName() + " is read-only");
    }

    /**
     * Returns the value of this Property on the given object.
     *
     * @param object The object for which the value of this Property is to be returned.
     * @return The value of this Property on the given object.
     */
    public abstract V get(T object);
}
