/*
 * Rounds an int up to a power of two, so 10 gives 16 and 16 stays 16.
 */
package rxutil;

public final class PowerOfTwos {

    public static int nextPowerOfTwo(int x) {
        return 1 << (32 - Integer.numberOfLeadingZeros(x - 1));
    }
}
