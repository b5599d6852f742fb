/*
 * Date-time serializer for java.sql.Date. The public constructor fixes the timestamp choice to
 * false and never sets a custom format.
 */
package app.json;

public class SqlDateSerializer
    extends DateTimeSerializerBase<java.sql.Date>
{
    public SqlDateSerializer() { this(Boolean.FALSE); }
    protected SqlDateSerializer(Boolean useTimestamp) {
        super(java.sql.Date.class, useTimestamp, null);
    }
}
