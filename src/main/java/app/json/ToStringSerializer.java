/*
 * Serializer bound to Object. Its shared instance is reused for URL, URI, Currency, Pattern and
 * Locale in JdkSerializers.
 */
package app.json;

public class ToStringSerializer
    extends HandledTypeSerializer<Object>
{
    public static final ToStringSerializer instance = new ToStringSerializer();

    public ToStringSerializer() {
        super(Object.class);
    }
}
