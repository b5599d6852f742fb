package hashing;

import org.apache.commons.lang3.builder.HashCodeBuilder;

/** Commons Lang's hash code builder under the name the weather models use. */
public class HashBuilder extends HashCodeBuilder {
}
