/*
 * Date-time serializer for Calendar. The shared instance and the no-argument constructor pass null
 * for both the timestamp choice and the format.
 */
package app.json;

import java.text.DateFormat;
import java.util.Calendar;

public class CalendarSerializer extends DateTimeSerializerBase<Calendar> {
    public final static CalendarSerializer instance = new CalendarSerializer();

    public CalendarSerializer() { this(null,null); }
    public CalendarSerializer(Boolean useTimestamp, DateFormat customFormat) {
        super(Calendar.class, useTimestamp, customFormat);
    }
}
