/*
 * Matches characters against a set of ASCII code points kept as bits in a BitSet, built through
 * the nested Builder. The Builder rejects any character above 0x7f, so a built set holds only
 * ASCII code points.
 */
package app.markup;

import java.util.BitSet;

import org.commonmark.text.CharMatcher;

/**
 * A character set backed by an underlying BitSet that is efficient for
 * ASCII-only character sets.
 */

public class CharSet implements CharMatcher {
    private final BitSet bits;

    public static Builder builder() {
        return new Builder(new BitSet());
    }

    @Override
    public boolean matches(char c) {
        // Looks up the bit at index c directly. Characters above 0x7f are never set, so they
        // return false.
        return bits.get(c);
    }

    public Builder copy() {
        // Clones the bits, so characters added through the returned Builder leave this set
        // unchanged.
        return new Builder((BitSet) bits.clone());
    }

    private CharSet(Builder builder) {
        this.bits = builder.bits;
    }

    public static class Builder {
        private final BitSet bits;

        public CharSet build() {
            return new CharSet(this);
        }

        public Builder addChar(char c) {
            if (c > 0x7f) {
                throw new IllegalArgumentException("Can only match ASCII characters");
            }
            bits.set(c);
            return this;
        }

        public Builder addRange(char fromChar, char toChar) {
            for (char c = fromChar; c <= toChar; c++) {
                addChar(c);
            }
            return this;
        }

        private Builder(BitSet bits) {
            this.bits = bits;
        }
    }
}
