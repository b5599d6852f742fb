package app.hashing;

import org.apache.commons.lang3.builder.HashCodeBuilder;

/** Builds a hash code from the values added in order. */
public class HashBuilder {
    private final HashCodeBuilder builder = new HashCodeBuilder();

    public HashBuilder add(Object value) {
        builder.append(value);
        return this;
    }

    public int build() {
        return builder.toHashCode();
    }
}
