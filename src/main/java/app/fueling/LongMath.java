/*
 * Overflow-aware long arithmetic: checked and saturating addition, saturating multiplication,
 * division with a chosen RoundingMode, and a binary gcd, all static. Argument checks and the
 * exact-rounding failure go through Validation. The class also declares three abstract handler
 * callbacks plus an empty handleFlag hook for subclasses.
 */
package app.fueling;

import androidx.compose.foundation.text.a1_2;

import java.math.RoundingMode;

import ow.ErrorReporter;

public abstract class LongMath {
    public static long checkedAdd2(long j, long j2) {
        long j3 = j + j2;
        boolean z = false;
        // Overflow is only possible when both operands share a sign and the sum's sign differs
        // from them; either test being true proves the sum is exact.
        if (((j2 ^ j) < 0) | ((j ^ j3) >= 0)) {
            z = true;
        }
        if (z) {
            return j3;
        }
        throw new ArithmeticException(a1_2.m(j2, ")", a1_2.r(j, "overflow: checkedAdd(", ", ")));
    }

    /**
     * Truncating division first; a zero divisor throws ArithmeticException there, and a zero
     * remainder returns at once for every mode.
     */
    public static long divideWithRounding(long j, long j2, RoundingMode roundingMode) {
        if (roundingMode != null) {
            long j4 = j / j2;
            long j5 = j - (j2 * j4);
            if (j5 == 0) {
                return j4;
            }
            boolean z = true;
            // Yields -1 when the true quotient is negative and +1 otherwise, so adding it rounds
            // away from zero.
            int i = ((int) ((j ^ j2) >> 63)) | 1;
            switch (roundingMode) {
                case UNNECESSARY:
                    if (j5 != 0) {
                        z = false;
                    }
                    Validation.checkRoundingExact(z);
                    return j4;
                case DOWN:
                    return j4;
                case FLOOR:
                    if (i < 0) {
                        break;
                    }
                    return j4;
                case UP:
                    break;
                case CEILING:
                    if (i > 0) {
                        break;
                    }
                    return j4;
                case HALF_DOWN:
                case HALF_UP:
                case HALF_EVEN:
                    long abs = Math.abs(j5);
                    long abs2 = Math.abs(j2) - abs;
                    long diff = abs - abs2;
                    // Compares the remainder with its distance to the next multiple, so diff is 0
                    // on an exact half. For 7/2 with HALF_UP, q=3, r=1, diff=0, giving 4. For 5/2
                    // with HALF_EVEN, q=2 is even and stays 2.
                    if (diff == 0) {
                        if (roundingMode != RoundingMode.HALF_UP && (roundingMode != RoundingMode.HALF_EVEN || (1 & j4) == 0)) {
                            return j4;
                        }
                        break;
                    }
                    if (diff > 0) {
                        break;
                    }
                    return j4;
                default:
                    ErrorReporter.unreachable();
                    return 0;
            }
            return j4 + ((long) i);
        }
        throw new NullPointerException();
    }

    /**
     * Both arguments must be non-negative. If either is zero, the other is returned.
     */
    public static long gcd(long j, long j2) {
        Validation.checkNonNegative(j, "");
        Validation.checkNonNegative(j2, "");
        if (j == 0) {
            return j2;
        }
        if (j2 == 0) {
            return j;
        }
        int numberOfTrailingZeros2 = Long.numberOfTrailingZeros(j);
        long j3 = j >> numberOfTrailingZeros2;
        int numberOfTrailingZeros3 = Long.numberOfTrailingZeros(j2);
        long j4 = j2 >> numberOfTrailingZeros3;
        while (j3 != j4) {
            long j5 = j3 - j4;
            // j6 is min(diff, 0), so j4 becomes the smaller value and j7 the absolute difference.
            // For gcd(12,18), the odd parts are 3 and 9; one step yields 3 and 3, and shifting
            // back by the common factor 2 gives 6.
            long j6 = (j5 >> 63) & j5;
            long j7 = (j5 - j6) - j6;
            j4 += j6;
            j3 = j7 >> Long.numberOfTrailingZeros(j7);
        }
        return j3 << Math.min(numberOfTrailingZeros2, numberOfTrailingZeros3);
    }

    public static long saturatedAdd(long j, long j2) {
        boolean z;
        long j3 = j + j2;
        if (((j2 ^ j) < 0) | ((j ^ j3) >= 0)) {
            z = true;
        } else {
            z = false;
        }
        if (!z) {
            // On overflow, a negative wrapped sum means positive overflow and yields MAX_VALUE,
            // while a non-negative one adds 1 to MAX_VALUE, wrapping to MIN_VALUE.
            return ((j3 >>> 63) ^ 1) + Long.MAX_VALUE;
        }
        return j3;
    }

    public static long saturatedMultiply(long j, long j2) {
        long j3;
        int numberOfLeadingZeros = Long.numberOfLeadingZeros(j) + Long.numberOfLeadingZeros(~j);
        int numberOfLeadingZeros2 = Long.numberOfLeadingZeros(j2) + Long.numberOfLeadingZeros(~j2) + numberOfLeadingZeros;
        // Above 65 combined leading sign bits, the product always fits, so it is returned
        // unchecked.
        if (numberOfLeadingZeros2 > 65) {
            return j * j2;
        }
        // MAX_VALUE when the signs match; MIN_VALUE (MAX_VALUE + 1) when they differ.
        long j4 = ((j ^ j2) >>> 63) + Long.MAX_VALUE;
        // Overflow is certain below 64 sign bits, or for MIN_VALUE times a negative; otherwise the
        // product is verified by dividing it back.
        boolean c2 = (numberOfLeadingZeros2 < 64) | ((j2 == Long.MIN_VALUE) & (j < 0));
        if (!c2) {
            j3 = j * j2;
            if (j == 0 || j3 / j == j2) {
                return j3;
            }
        }
        return j4;
    }

    public void handleFlag(boolean z) {
    }

    public abstract void handleValue(int i);

    public abstract void handleState(boolean z);

    public abstract void handleIndex(int i);
}
