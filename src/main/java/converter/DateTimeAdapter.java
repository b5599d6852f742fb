/*
 * A Tik XML converter: read parses text into a ZonedDateTime, write formats one back, and
 * deserialize and serialize call those two.
 */
package converter;

import com.tickaroo.tikxml.TypeConverter;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

/** Reads and writes GPX times as ISO-8601 date-times with an offset. */
public class DateTimeAdapter implements TypeConverter<ZonedDateTime> {
    @Override
    public ZonedDateTime read(String value) {
        // Malformed text throws a DateTimeParseException instead of returning null.
        return ZonedDateTime.parse(value);
    }

    @Override
    public String write(ZonedDateTime value) {
        // Prints only the offset, so a zone region id that read parsed is not written back.
        return DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(value);
    }

    public ZonedDateTime deserialize(String value) {
        return read(value);
    }

    public String serialize(ZonedDateTime value) {
        return write(value);
    }
}
