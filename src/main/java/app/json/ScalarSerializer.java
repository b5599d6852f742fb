/*
 * Intermediate base for single-value serializers such as Boolean and String.
 */
package app.json;

public abstract class ScalarSerializer<T>
    extends TypedSerializer<T>
{
    protected ScalarSerializer(Class<T> cls) { super(cls); }
}
