/*
 * Names the three ML-KEM parameter sets as shared constants, each pairing its name with k: 2, 3 or
 * 4 for the 512, 768 and 1024 variants.
 */
package crypto.mlkem;

import cryptoapi.KemParameterSpec;

public final class MlKemParameterSet implements KemParameterSpec {

    public static final MlKemParameterSet ML_KEM_512 = new MlKemParameterSet("ML-KEM-512", 2);
    public static final MlKemParameterSet ML_KEM_768 = new MlKemParameterSet("ML-KEM-768", 3);
    public static final MlKemParameterSet ML_KEM_1024 = new MlKemParameterSet("ML-KEM-1024", 4);

    public final String name;

    public final int k;

    public MlKemParameterSet(String name, int k) {
        this.name = name;
        this.k = k;
    }
}
