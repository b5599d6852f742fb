/*
 * Serializer bound to java.sql.Time, handled through TypedSerializer.
 */
package app.json;

public class SqlTimeSerializer
    extends TypedSerializer<java.sql.Time>
{
    public SqlTimeSerializer() { super(java.sql.Time.class); }
}
