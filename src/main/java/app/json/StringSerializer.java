/*
 * Scalar serializer bound to String.
 */
package app.json;

public final class StringSerializer
    extends ScalarSerializer<String>
{
    public StringSerializer() { super(String.class); }
}
