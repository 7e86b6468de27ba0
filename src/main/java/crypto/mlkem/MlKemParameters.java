/*
 * Copies the settings of one ML-KEM parameter set into plain fields and provides the rejection
 * sampler that MlKemPrivateKey uses to fill matrix polynomials from an extendable-output stream.
 */
package crypto.mlkem;

import com.google.firebase.messaging.r_2;

import kemconfig.KemSettings;
import lattice.StateWrapper;

/**
 * basic parameters for ML-KEM
 */
public final class MlKemParameters {
    public final KemSettings parameters;
    public final r_2 random;

    public final int k, eta1, eta2, du;

    public MlKemParameters(KemSettings parameters) {
        this.parameters = parameters;
        this.k = parameters.k;
        // eta1 and du actually hold publicKeyLength and polyVecBytes, which MlKemPrivateKey uses
        // as the public data length and the copied vector length. eta2 is fixed at 3.
        this.eta1 = parameters.publicKeyLength;
        this.du = parameters.polyVecBytes;
        this.random = (r_2) parameters.symmetric;
        this.eta2 = 3;
    }

    // rejection sampling of 12-bit values below 3329 from the buffer; returns the number of coefficients written
    public static int parseSamples(StateWrapper a, int off, int len, byte[] buf, int start) {
        int count = 0;
        int pos = 0;
        while (count < len) {
            int next = pos + 3;
            // Reading always starts at buf[0] and stops once fewer than 3 of the first start bytes
            // remain.
            if (next > start) break;
            short b0 = (short) (buf[pos] & 0xff);
            short b1 = (short) (buf[pos + 1] & 0xff);
            // Each 3 bytes give two 12-bit values. For example, hex 01 23 45 yields d1 = 769 and
            // d2 = 1106, and both are kept.
            short d1 = (short) ((b0 | b1 << 8) & 0xfff);
            pos += 2;
            short d2 = (short) (((short) (buf[pos] & 0xff) << 4 | b1 >> 4) & 0xfff);

            if (d1 < 3329) {
                ((short[]) a.coefficients)[off + count] = d1;
                count++;
            }
            if (count < len && d2 < 3329) {
                ((short[]) a.coefficients)[off + count] = d2;
                count++;
            }
            pos = next;
        }

        return count;
    }
}
