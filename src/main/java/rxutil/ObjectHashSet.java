/*
 * Hash set using open addressing with linear probing over a power-of-two table, so the mask
 * reduces a hash to a slot without a modulo. add and remove both start at the slot of the mixed
 * hash and step one slot at a time, wrapping around. The table doubles once size reaches
 * threshold. remove shifts later entries back so that a probe never stops early at a gap. Values
 * must be non-null because their hashCode is called.
 */
package rxutil;

public final class ObjectHashSet<T> {

    final float loadFactor;

    int size;

    int mask;

    /**
     * Size at which add doubles the table; with 16 slots and a load factor of 0.75 it is 12.
     */
    int threshold;

    T[] table;

    /**
     * Creates a new ObjectHashSet with a capacity of 16 and a load factor of 0.75f.
     */
    public ObjectHashSet() {
        this(16, 0.75f);
    }

    // multiplicative hash with the golden ratio constant, then mixes the high bits down
    static int hash(int x) {
        int h = x * 0x9e3779b9;
        return h ^ (h >>> 16);
    }

    public boolean add(final T value) {
        final T[] keys = this.table;
        final int mask = this.mask;

        int idx = hash(value.hashCode()) & mask;

        T k = keys[idx];

        if (k != null) {
            if (k.equals(value)) {
                return false;
            }
            for (; ; ) {
                idx = (idx + 1) & mask;
                k = keys[idx];
                if (k == null) {
                    break;
                }
                if (k.equals(value)) {
                    return false;
                }
            }
        }
        // Only reached at an empty slot, so each value is stored at most once.
        keys[idx] = value;
        if (++size >= threshold) {
            rehash();
        }
        return true;
    }

    /**
     * Returns the live backing array itself, with empty slots as null, not a copy of the elements.
     */
    public Object[] toArray() {
        return table;
    }

    @SuppressWarnings("unchecked")
    void rehash() {
        T[] oldTable = this.table;

        int oldLen = oldTable.length;
        int newCap = oldLen << 1;
        int mask = newCap - 1;

        T[] newTable = (T[]) new Object[newCap];
        int n = size;

        // Scans the old table from its end and skips nulls until exactly size entries have been
        // moved.
        while (n-- != 0) {
            T key;
            do {
                --oldLen;
                key = oldTable[oldLen];
            } while (key == null);

            int idx = hash(key.hashCode()) & mask;

            if (newTable[idx] != null) {
                for (; ; ) {
                    idx = (idx + 1) & mask;
                    if (newTable[idx] == null) {
                        break;
                    }
                }
            }
            newTable[idx] = oldTable[oldLen];
        }

        this.mask = mask;
        this.threshold = (int) (newCap * loadFactor);
        this.table = newTable;
    }

    public boolean remove(T value) {
        final T[] keys = table;
        final int mask = this.mask;

        int idx = hash(value.hashCode()) & mask;

        T k = keys[idx];

        if (k == null) {
            return false;
        }

        if (k.equals(value)) {
            return backshift(idx, keys, mask);
        }

        for (; ; ) {
            idx = (idx + 1) & mask;
            k = keys[idx];
            if (k == null) {
                return false;
            }
            if (k.equals(value)) {
                return backshift(idx, keys, mask);
            }
        }
    }

    // removes the slot and shifts following entries of the probe chain back into place
    boolean backshift(int current, T[] keys, int mask) {

        --size;

        for (; ; ) {
            int pos = current;
            current = (current + 1) & mask;
            T k;

            for (; ; ) {
                k = keys[current];
                if (k == null) {
                    keys[pos] = null;
                    return true;
                }

                int idx = hash(k.hashCode()) & mask;

                // The entry at current may fill the gap at pos only if its home slot idx lies
                // outside the cyclic range after pos up to current. With 16 slots and a gap at 3,
                // an entry at 5 whose home is 4 stays put, while one whose home is 2 moves into 3.
                if (pos <= current ? pos >= idx || idx > current : pos >= idx && idx > current) {
                    break;
                }
                current = (current + 1) & mask;
            }

            keys[pos] = k;
        }
    }

    @SuppressWarnings("unchecked")
    public ObjectHashSet(int expected, float loadFactor) {
        this.loadFactor = loadFactor;
        // An expected size of 10 rounds up to 16 slots, giving mask 15 and threshold 12 at 0.75.
        int cap = PowerOfTwos.nextPowerOfTwo(expected);
        mask = cap - 1;
        threshold = (int) (loadFactor * cap);
        table = (T[]) new Object[cap];
    }
}
