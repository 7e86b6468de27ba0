/*
 * Builds an ML-KEM private key either by rerunning key generation from a 64-byte seed or by
 * slicing an already encoded key, then checks it against an optional public key. The seed path
 * hashes d with k into a matrix seed and a noise seed. It samples a k-by-k matrix with rejection
 * sampling, fills two noise vectors m and e, and computes n as the matrix times m plus e. It then
 * packs these results into the same five arrays that the encoded path slices out. getEncoded joins
 * those five arrays in the order the encoded path reads them, so the 64-byte seed kept in seedD is
 * never part of its output.
 */
package crypto.mlkem;

import com.google.firebase.messaging.r_2;

import arrays.ByteArrays;
import digests.Sha3Digest;
import digests.ShakeDigest;
import kemconfig.KemSettings;
import keys.KeyBase;
import lattice.StateWrapper;
import reporting.ErrorReporter;
import vectors.PolyVector;

public final class MlKemPrivateKey extends KeyBase {

    public final byte[] encodedS; // bulk storing encoded S
    public final byte[] seedD;
    public final byte[] seedZ;
    public final byte[] encodedT;
    public final byte[] seedRho;
    public final byte[] hashH;

    // 2 when no seed is kept, 0 otherwise
    public final int state;

    public MlKemPrivateKey(MlKemParameterSet parameterSet, byte[] privateKeyData, MlKemPublicKey publicKey) {
        super(parameterSet, true);
        KemSettings parameters = new KemSettings(parameterSet.k, 1);

        int kemParmD = parameters.publicKeyBytes;
        int kemParmE = parameters.encodedSBytes;

        // A length of exactly 64 bytes is treated as d followed by z; any other length is parsed
        // as an encoded key.
        if (privateKeyData.length == 64) {
            // the key data is a seed: regenerate the key pair from it
            byte[] dPart = ByteArrays.copyRange(privateKeyData, 0, 32);
            byte[] zPart = ByteArrays.copyRange(privateKeyData, 32, privateKeyData.length);

            MlKemParameters kemParams = (MlKemParameters) parameters.engine;
            KemSettings p = kemParams.parameters;

            PolyVector m = new PolyVector(p);
            PolyVector n = new PolyVector(p);
            PolyVector e = new PolyVector(p);

            byte[] p3 = new byte[64];
            r_2 random = kemParams.random;

            int elementSize = dPart.length;
            byte[] seedInput = new byte[elementSize + 1];
            System.arraycopy(dPart, 0, seedInput, 0, elementSize);
            // The hash input is d followed by one byte holding k, for example 33 bytes ending in 3
            // for ML-KEM-768.
            seedInput[elementSize] = (byte) kemParams.k;

            Sha3Digest digest = (Sha3Digest) random.c;
            ShakeDigest prf = (ShakeDigest) random.b_3;
            digest.update(seedInput, 0, seedInput.length);
            digest.finish(p3, 0);

            // The 64-byte hash output splits into sampleSeed, which drives the matrix, and
            // noiseSeed, which drives m and e.
            byte[] sampleSeed = new byte[32];
            byte[] noiseSeed = new byte[32];

            System.arraycopy(p3, 0, sampleSeed, 0, 32);
            System.arraycopy(p3, 32, noiseSeed, 0, 32);

            PolyVector[] mEntries = new PolyVector[kemParams.k];

            for (int i = 0; i < mEntries.length; i++) {
                mEntries[i] = new PolyVector(p);
            }

            // With eta2 fixed at 3, the first squeeze is 504 bytes, that is 168 triples or up to
            // 336 candidates for 256 slots. The buffer has 2 extra bytes to hold a carried
            // remainder.
            int xof_block_size = 168 * kemParams.eta2;
            byte[] outputWrapper = new byte[xof_block_size + 2];
            int oLen;
            byte[] stream;

            // sample the matrix entries from the XOF stream
            for (int i = 0; i < kemParams.k; i++) {
                for (int j = 0; j < kemParams.k; j++) {
                    // The same prf instance absorbs a fresh 34-byte input for every entry, so it
                    // must be reset first.
                    prf.reset();
                    byte[] exStreams = new byte[34];
                    System.arraycopy(sampleSeed, 0, exStreams, 0, 32);
                    // The column index j comes before the row index i in the input; swapping them
                    // would sample the transposed matrix.
                    exStreams[32] = (byte) j;
                    exStreams[32 + 1] = (byte) i;
                    prf.update(exStreams, 0, 34);
                    prf.squeeze(outputWrapper, 0, xof_block_size);
                    stream = outputWrapper;

                    oLen = MlKemParameters.parseSamples(((StateWrapper[]) mEntries[i].entries)[j], 0, 256, stream, xof_block_size);
                    int remaining = xof_block_size;
                    while (oLen < 256) {
                        // Bytes of an incomplete triple are moved to the front before the next
                        // 168-byte squeeze. Because 504 and 168 are both divisible by 3, this
                        // count is 0 with the current sizes.
                        int unprocessed = remaining % 3;
                        for (int k = 0; k < unprocessed; k++) {
                            stream[k] = stream[remaining - unprocessed + k];
                        }
                        prf.squeeze(stream, unprocessed, 168);
                        // Parsing resumes at offset oLen and asks only for the slots still empty,
                        // so a polynomial never receives more than 256 coefficients.
                        oLen += MlKemParameters.parseSamples(((StateWrapper[]) mEntries[i].entries)[j], oLen, 256 - oLen, stream, 168 + unprocessed );
                        remaining = 168 + unprocessed;
                    }
                }
            }

            // The nonce keeps counting across both loops, so every polynomial gets its own value.
            // For k = 3, m uses 0 to 2 and e uses 3 to 5.
            int paddingValue = 0;
            for (int i = 0; i < kemParams.k; i++) {
                ((StateWrapper[]) m.entries)[i].seedCbd((byte) paddingValue++, noiseSeed);
            }
            for (int i = 0; i < kemParams.k; i++) {
                ((StateWrapper[]) e.entries)[i].seedCbd((byte) paddingValue++, noiseSeed);
            }

            m.transform();
            e.transform();
            for (int i = 0; i < kemParams.k; i++) {
                StateWrapper cv = ((StateWrapper[]) n.entries)[i];
                PolyVector vec = mEntries[i];

                StateWrapper tempResult = new StateWrapper(p);

                // The product for the first column goes straight into cv. Later columns are
                // computed through tempResult, and its 256 coefficients are then added into cv.
                StateWrapper.multiplyAdd(cv, ((StateWrapper[]) vec.entries)[0], ((StateWrapper[]) m.entries)[0]);

                // p.k equals kemParams.k, because MlKemParameters copies k from this same
                // KemSettings.
                for (int j = 1; j < p.k; j++) {
                    StateWrapper vector1 = ((StateWrapper[]) vec.entries)[j];
                    StateWrapper vector2 = ((StateWrapper[]) m.entries)[j];

                    StateWrapper.multiplyAdd(tempResult, vector1, vector2);
                    for (int k = 0; k < 256; k++) {
                        ((short[]) cv.coefficients)[k] += ((short[]) tempResult.coefficients)[k];
                    }
                    cv.getClass();
                }
                cv.reduce();

                StateWrapper polynomial = ((StateWrapper[]) n.entries)[i];
                for (int j = 0; j < 256; j++) {
                    ((short[]) polynomial.coefficients)[j] = ActivityHost.montgomeryReduce(((short[]) polynomial.coefficients)[j] * 1353);
                }
                polynomial.getClass();
            }
            // e is added only after every row of the product is finished, and each entry of n is
            // then reduced once more.
            for (int i = 0; i < n.size; i++) {
                StateWrapper cv = ((StateWrapper[]) n.entries)[i];
                StateWrapper vector = ((StateWrapper[]) e.entries)[i];
                for (int j = 0; j < 256; j++) {
                    ((short[]) cv.coefficients)[j] += ((short[]) vector.coefficients)[j];
                }
                cv.getClass();
            }

            for (int i = 0; i < n.size; i++) {
                ((StateWrapper[]) n.entries)[i].reduce();
            }

            // pair[0] holds eta1 bytes: the first du bytes of the packed n, followed by
            // sampleSeed. pair[1] is the packed m.
            byte[][] pair = new byte[2][];
            byte[] first = new byte[kemParams.eta1];
            pair[0] = first;
            byte[] temp = n.toBytes();
            System.arraycopy(temp, 0, first, 0, kemParams.du);
            System.arraycopy(p3, 0, first, kemParams.du, 32);
            pair[1] = m.toBytes();

            byte[][] sComposables = new byte[6][];
            byte[] third = new byte[kemParmE];
            System.arraycopy(pair[1], 0, third, 0, kemParmE);

            byte[] fourth = new byte[32];
            // hashH is the 32-byte hash of the whole of pair[0], computed with the hash taken from
            // parameters.symmetric.
            r_2 hr = (r_2) parameters.symmetric;
            byte[] prfTempOutput = pair[0];
            Sha3Digest keccakPrf = (Sha3Digest) hr.d;
            keccakPrf.update(prfTempOutput, 0, prfTempOutput.length);
            keccakPrf.finish(fourth, 0);

            // Takes the first kemParmD bytes of pair[0]. All but the last 32 go to seedZ and the
            // last 32 go to encodedT, the same split MlKemPublicKey uses, which the match check
            // below relies on.
            byte[] aCb = new byte[kemParmD];
            System.arraycopy(pair[0], 0, aCb, 0, aCb.length);
            int splitIndex = aCb.length - 32;

            sComposables[0] = ByteArrays.copyRange(aCb, 0, splitIndex);
            sComposables[1] = ByteArrays.copyRange(aCb, splitIndex, aCb.length);
            sComposables[2] = third;
            // cd is d followed by z, the same 64 bytes the constructor received.
            byte[] cd = ByteArrays.concat(dPart, zPart);
            sComposables[3] = fourth;
            sComposables[4] = zPart;
            sComposables[5] = cd;

            // Contents by field: encodedS holds packed m, hashH the hash, seedRho holds z, seedZ
            // the packed n part, encodedT the trailing 32 bytes, and seedD the seed.
            encodedS = sComposables[2];
            hashH = sComposables[3];
            seedRho = sComposables[4];
            seedZ = sComposables[0];
            encodedT = sComposables[1];
            seedD = sComposables[5];
        } else {
            // Encoded layout: kemParmE bytes for encodedS, kemParmD - 32 bytes for seedZ, then 32
            // bytes each for encodedT, hashH and seedRho, kemParmE + kemParmD + 64 bytes in all.
            encodedS = ByteArrays.copyRange(privateKeyData, 0, kemParmE);
            seedZ = ByteArrays.copyRange(privateKeyData, kemParmE, kemParmE + kemParmD - 32);
            int offset = kemParmD - 32 + kemParmE;
            encodedT = ByteArrays.copyRange(privateKeyData, offset, offset + 32);
            hashH = ByteArrays.copyRange(privateKeyData, offset + 32, offset + 64);
            seedRho = ByteArrays.copyRange(privateKeyData, offset + 64, offset + 96);
            seedD = null;
        }

        // These comparisons line up with MlKemPublicKey, whose encodedT is all but the last 32
        // bytes and whose rho is the last 32. A null public key skips the check.
        if (publicKey == null || (ByteArrays.areEqual(seedZ, publicKey.encodedT) &&
                ByteArrays.areEqual(encodedT, publicKey.rho))) {
            state = seedD == null ? 2 : 0;
        } else {
            // If fail returns, throw null raises a NullPointerException, so the constructor never
            // completes on a mismatch.
            ErrorReporter.fail("passed in public key does not match private values");
            throw null;
        }
    }

    /**
     * The order matches the encoded branch above, so a key rebuilt from this output gets the same
     * five arrays, with seedD null and state 2.
     */
    public final byte[] getEncoded() {
        byte[][] buffers = new byte[5][];

        byte[] digest = hashH;
        byte[] rho = seedRho;

        byte[] p3 = encodedS;
        byte[] p1 = seedZ;
        byte[] p2 = encodedT;

        buffers[0] = p3;
        buffers[1] = p1;
        buffers[2] = p2;
        buffers[3] = digest;
        buffers[4] = rho;

        return ByteArrays.concatAll(buffers);
    }
}
