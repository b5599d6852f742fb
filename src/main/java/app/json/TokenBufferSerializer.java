package app.json;

public class TokenBufferSerializer
    extends HandledTypeSerializer<com.fasterxml.jackson.databind.util.b_2>
{
    /**
     * The handled type is fixed to the class passed here.
     */
    public TokenBufferSerializer() { super(com.fasterxml.jackson.databind.util.b_2.class); }
}
