/*
 * Serializer bound to Object whose private constructor leaves the shared instance as the only one.
 * JdkSerializers uses it for both Void types.
 */
package app.json;

public class UntypedObjectSerializer
    extends HandledTypeSerializer<Object>
{
    public final static UntypedObjectSerializer instance = new UntypedObjectSerializer();
    private UntypedObjectSerializer() { super(Object.class); }
}
