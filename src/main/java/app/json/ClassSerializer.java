/*
 * Serializer bound to Class, using the unchecked constructor because Class.class is a raw type.
 */
package app.json;

public class ClassSerializer extends TypedSerializer<Class<?>>
{
    public ClassSerializer() { super(Class.class, false); }
}
