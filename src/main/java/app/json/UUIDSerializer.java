/*
 * Serializer bound to UUID, holding a table of the sixteen lowercase hex digit characters.
 */
package app.json;

import java.util.UUID;

public class UUIDSerializer extends TypedSerializer<UUID>
{
    final static char[] hexChars = "0123456789abcdef".toCharArray();
    
    public UUIDSerializer() { super(UUID.class); }

}
