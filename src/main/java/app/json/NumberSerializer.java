/*
 * Serializer bound to Number, with one shared instance.
 */
package app.json;

public final class NumberSerializer extends TypedSerializer<Number>
{
    public final static NumberSerializer instance = new NumberSerializer();

    public NumberSerializer() {
        super(Number.class);
    }
}
