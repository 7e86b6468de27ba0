/*
 * Holds an ML-KEM public key as encodedT plus a 32-byte rho, which getEncoded joins in that order.
 * The two-array constructor copies both of its arguments.
 */
package crypto.mlkem;

import arrays.ByteArrays;
import keys.KeyBase;

public final class MlKemPublicKey extends KeyBase {

    public final byte[] encodedT;
    public final byte[] rho;

    public MlKemPublicKey(MlKemParameterSet parameterSet, byte[] encoded) {
        super(parameterSet, false);

        // Splitting off the last 32 bytes as rho mirrors getEncoded, so building a key from
        // getEncoded() output reproduces both fields.
        this.encodedT = ByteArrays.copyRange(encoded, 0, encoded.length - 32);
        this.rho = ByteArrays.copyRange(encoded, encoded.length - 32, encoded.length);
    }

    public MlKemPublicKey(MlKemParameterSet parameterSet, byte[] encodedT, byte[] rho) {
        super(parameterSet, false);
        this.encodedT = ByteArrays.copy(encodedT);
        this.rho = ByteArrays.copy(rho);
    }

    public final byte[] getEncoded() {
        return ByteArrays.concat(encodedT, rho);
    }

}
