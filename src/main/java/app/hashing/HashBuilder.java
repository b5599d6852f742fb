package app.hashing;

import org.apache.commons.lang3.builder.HashCodeBuilder;

/** Commons Lang's hash code builder, with the add() form that GeoPoint uses; build() is inherited. */
public class HashBuilder extends HashCodeBuilder {
    public HashBuilder add(Object value) {
        append(value);
        return this;
    }
}
