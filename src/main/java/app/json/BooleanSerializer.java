/*
 * Serializer bound to Boolean that records whether it serves the primitive boolean type.
 */
package app.json;

public final class BooleanSerializer extends ScalarSerializer<Boolean>
{
    protected final boolean _forPrimitive;

    public BooleanSerializer(boolean forPrimitive) {
        super(Boolean.class);
        _forPrimitive = forPrimitive;
    }
}
