/*
 * Serializer bound to Jackson's TokenBuffer class.
 */
package app.json;

public class TokenBufferSerializer
    extends HandledTypeSerializer<com.fasterxml.jackson.databind.util.TokenBuffer>
{
    public TokenBufferSerializer() { super(com.fasterxml.jackson.databind.util.TokenBuffer.class); }
}
