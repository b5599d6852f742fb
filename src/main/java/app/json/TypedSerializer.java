/*
 * Common base that passes the handled class up. The two-argument constructor accepts a raw Class
 * through an unchecked cast.
 */
package app.json;

public abstract class TypedSerializer<T>
    extends HandledTypeSerializer<T>
{
    protected TypedSerializer(Class<T> cls) { super(cls); }

    protected TypedSerializer(Class<?> cls, boolean dummy) { super((Class<T>) cls); }
}
