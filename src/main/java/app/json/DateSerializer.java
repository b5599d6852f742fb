/*
 * Date-time serializer for java.util.Date. The shared instance passes null for both the timestamp
 * choice and the custom format.
 */
package app.json;

import java.text.DateFormat;
import java.util.Date;

public class DateSerializer extends DateTimeSerializerBase<Date> {

    public final static DateSerializer instance = new DateSerializer();

    public DateSerializer() { this(null, null); }
    public DateSerializer(Boolean useTimestamp, DateFormat customFormat) {
        super(Date.class, useTimestamp, customFormat);
    }

}
