/*
 * Base for date and time serializers. It stores a nullable timestamp choice and an optional
 * DateFormat exactly as given.
 */
package app.json;

import java.text.DateFormat;

public abstract class DateTimeSerializerBase<T> extends TypedSerializer<T>
{
    protected final Boolean _useTimestamp;

    protected final DateFormat _format;

    protected DateTimeSerializerBase(Class<T> type, Boolean useTimestamp, DateFormat customFormat) {
        super(type);
        _useTimestamp = useTimestamp;
        _format = customFormat;
    }
}
