/*
 * Root Jackson JsonSerializer that stores the class it handles. The second constructor casts any
 * Class unchecked so raw classes can serve generic types; its boolean only selects that overload.
 */
package app.json;

import com.fasterxml.jackson.databind.JsonSerializer;

public abstract class HandledTypeSerializer<T>
        extends JsonSerializer<T>
{
    /**
     * Type handled by this serializer.
     */
    protected final Class<T> handledType;

    protected HandledTypeSerializer(Class<T> t)
    {
        handledType = t;
    }

    protected HandledTypeSerializer(Class<?> t, boolean dummy) {
        handledType = (Class<T>)t;
    }
}
