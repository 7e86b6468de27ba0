/*
 * Implements AES in CBC mode over 16-byte blocks. init stores the IV, expands the key into round
 * keys held by the AesBlockEngine, and sets the direction; processBlock then chains one block at a
 * time through that engine. The chaining state lives in cbcV, which starts as a copy of iv and
 * afterwards holds the last ciphertext block; reset restores it. init must run before
 * processBlock. A later init whose key part is null keeps the engine's existing round keys, as
 * long as the direction does not change.
 */
package crypto.aes;


import keys.KeyMaterial;
import keys.IvParameters;

import java.util.Arrays;

import bits.IntCodec;

import errors.ErrorReporter;

import app.cache.BlockCipherBase;

import cipher.CipherParams;
import cipher.ServiceConstraints;
import cipher.ServicePurpose;
import cipher.ServiceRegistry;

import engine.AesBlockEngine;

// AES-CBC cipher implementation
public final class AesCbcCipher extends BlockCipherBase {

    /**
     * Fixed at 16; the IV, both chaining buffers and every processBlock call use this length.
     */
    public final int blockSize;

    public final AesBlockEngine aesEngine;

    /**
     * True for encryption; init compares the old value with the new one to decide whether reusing
     * the key is allowed.
     */
    public boolean encrypting;

    // CBC-specific fields.
    public final byte[] iv;
    /**
     * Holds the previous ciphertext block, or the IV after reset; during encryption it is XORed in
     * place with the plaintext before being encrypted.
     */
    public byte[] cbcV;
    /**
     * Scratch buffer for decryption: it receives the incoming ciphertext before decryption, then
     * trades places with cbcV.
     */
    public byte[] cbcNextV;

    // Constructor- Basic initializing.
    public AesCbcCipher(AesBlockEngine cipher) {
        this.aesEngine = cipher;
        this.blockSize = 16;

        this.iv = new byte[blockSize];
        this.cbcV = new byte[blockSize];
        this.cbcNextV = new byte[blockSize];
    }

    public final void init(boolean encrypting, CipherParams params) {
        CipherParams keyParams = params;
        // Captured before the field is overwritten so the key-reuse check at the end can tell
        // whether the direction changed.
        boolean oldEncrypting = this.encrypting;

        this.encrypting = encrypting;

        if (params instanceof IvParameters) {
            IvParameters ivParam = (IvParameters) params;

            // Only a 16-byte IV is accepted; any other length is reported and init returns without
            // touching the key or the chain.
            if (ivParam.iv.length != blockSize) {
                ErrorReporter.reportIllegalArgument("initialisation vector must be the same length as block size");
                return;
            }

            System.arraycopy(ivParam.iv, 0, iv, 0, ivParam.iv.length);

            // The key travels inside the IV wrapper and may be null, which means keep the current
            // round keys.
            keyParams = ivParam.parameters;
        } else {
            // With no IV parameters the IV is cleared.
            Arrays.fill(iv, (byte) 0);
        }

        // Runs after the IV is updated so cbcV starts from the new IV rather than from the old
        // chain.
        reset();

        // if it's null, key is to be reused.
        if (keyParams != null) {
            AesBlockEngine engine = aesEngine;
            if (keyParams instanceof KeyMaterial) {
                byte[] key = ((KeyMaterial) keyParams).key;
                int keyLength = key.length;
                // Accepts only 16, 24 or 32 bytes: the length must lie between 16 and 32 with its
                // low three bits zero, so 20 fails because 20 & 7 = 4.
                if (keyLength >= 16 && keyLength <= 32 && (keyLength & 7) == 0) {
                    // Expand the key into the engine's round keys
                    int keyWords = keyLength >>> 2;
                    // Rounds are keyWords + 6. A 24-byte key gives keyWords 6 and 12 rounds, and
                    // workingKey gets keyWords + 7 = 13 rows of four words, one row per round key.
                    engine.rounds = keyWords + 6;
                    int[][] workingKey = new int[keyWords + 7][4];
                    if (keyWords == 4) {
                        int t0 = IntCodec.readInt(key, 0);
                        workingKey[0][0] = t0;
                        int t1 = IntCodec.readInt(key, 4);
                        workingKey[0][1] = t1;
                        int t2 = IntCodec.readInt(key, 8);
                        workingKey[0][2] = t2;
                        int t3 = IntCodec.readInt(key, 12);
                        workingKey[0][3] = t3;
                        // Each 128-bit round key comes from the previous one: the first word XORs
                        // in the rotated, substituted last word plus rcon[row - 1], and each later
                        // word XORs in the word just written.
                        for (int row = 1; row <= 10; row++) {
                            t0 ^= AesBlockEngine.subWord(AesBlockEngine.shift(t3, 8)) ^ AesBlockEngine.rcon[row - 1];
                            int[] roundKey = workingKey[row];
                            roundKey[0] = t0;
                            t1 ^= t0;
                            roundKey[1] = t1;
                            t2 ^= t1;
                            roundKey[2] = t2;
                            t3 ^= t2;
                            roundKey[3] = t3;
                        }
                    } else if (keyWords == 6) {
                        int t0 = IntCodec.readInt(key, 0);
                        workingKey[0][0] = t0;
                        int t1 = IntCodec.readInt(key, 4);
                        workingKey[0][1] = t1;
                        int t2 = IntCodec.readInt(key, 8);
                        workingKey[0][2] = t2;
                        int t3 = IntCodec.readInt(key, 12);
                        workingKey[0][3] = t3;
                        int t4 = IntCodec.readInt(key, 16);
                        int t5 = IntCodec.readInt(key, 20);
                        // Each pass turns the six current key words into twelve new ones across
                        // three rows, using two round constants; passes start at rows 1, 4, 7 and
                        // 10, which fills rows 1 to 12.
                        int row = 1;
                        int roundConst = 1;
                        while (true) {
                            int[] first = workingKey[row];
                            first[0] = t4;
                            first[1] = t5;
                            int mixed = AesBlockEngine.subWord(AesBlockEngine.shift(t5, 8)) ^ roundConst;
                            // Round constants only double here; the eight used, 1 to 128, all fit
                            // in a byte, so no field reduction is needed.
                            int nextConst = roundConst << 1;
                            int s0 = t0 ^ mixed;
                            int[] sameRow = workingKey[row];
                            sameRow[2] = s0;
                            int s1 = t1 ^ s0;
                            sameRow[3] = s1;
                            int s2 = t2 ^ s1;
                            int[] second = workingKey[row + 1];
                            second[0] = s2;
                            int s3 = t3 ^ s2;
                            second[1] = s3;
                            int s4 = t4 ^ s3;
                            second[2] = s4;
                            int s5 = t5 ^ s4;
                            second[3] = s5;
                            int mixedNext = AesBlockEngine.subWord(AesBlockEngine.shift(s5, 8)) ^ nextConst;
                            roundConst <<= 2;
                            t0 = s0 ^ mixedNext;
                            int[] third = workingKey[row + 2];
                            third[0] = t0;
                            t1 = s1 ^ t0;
                            third[1] = t1;
                            t2 = s2 ^ t1;
                            third[2] = t2;
                            t3 = s3 ^ t2;
                            third[3] = t3;
                            row += 3;
                            // After the pass that starts at row 10 there is no row 13 to fill, so
                            // t4 and t5 are not advanced.
                            if (row >= 13) {
                                break;
                            }
                            t4 = s4 ^ t3;
                            t5 = s5 ^ t4;
                        }
                    } else if (keyWords == 8) {
                        int t0 = IntCodec.readInt(key, 0);
                        workingKey[0][0] = t0;
                        int t1 = IntCodec.readInt(key, 4);
                        workingKey[0][1] = t1;
                        int t2 = IntCodec.readInt(key, 8);
                        workingKey[0][2] = t2;
                        int t3 = IntCodec.readInt(key, 12);
                        workingKey[0][3] = t3;
                        int t4 = IntCodec.readInt(key, 16);
                        workingKey[1][0] = t4;
                        int t5 = IntCodec.readInt(key, 20);
                        workingKey[1][1] = t5;
                        int t6 = IntCodec.readInt(key, 24);
                        workingKey[1][2] = t6;
                        int t7 = IntCodec.readInt(key, 28);
                        workingKey[1][3] = t7;
                        // Rows 0 and 1 hold the raw 256-bit key; each pass writes two rows,
                        // starting at 2, 4 and so on up to 14, giving 15 rows in total.
                        int row = 2;
                        int roundConst = 1;
                        while (true) {
                            int mixed = AesBlockEngine.subWord(AesBlockEngine.shift(t7, 8)) ^ roundConst;
                            roundConst <<= 1;
                            t0 ^= mixed;
                            int[] first = workingKey[row];
                            first[0] = t0;
                            t1 ^= t0;
                            first[1] = t1;
                            t2 ^= t1;
                            first[2] = t2;
                            t3 ^= t2;
                            first[3] = t3;
                            int nextRow = row + 1;
                            // Row 14 is the last round key, so the loop ends before computing a
                            // second half that would have no row to go in.
                            if (nextRow >= 15) {
                                break;
                            }
                            // The second half of each 256-bit step applies SubWord without
                            // rotation or a round constant.
                            t4 ^= AesBlockEngine.subWord(t3);
                            int[] second = workingKey[nextRow];
                            second[0] = t4;
                            t5 ^= t4;
                            second[1] = t5;
                            t6 ^= t5;
                            second[2] = t6;
                            t7 ^= t6;
                            second[3] = t7;
                            row += 2;
                        }
                    } else {
                        ErrorReporter.reportIllegalState("Should never get here");
                        return;
                    }
                    // Only decryption keys are transformed; rows 0 and rounds are left as
                    // expanded, because the loop runs from 1 to rounds - 1.
                    if (!encrypting) {
                        // Apply inverse MixColumns to the inner round keys for decryption
                        for (int round = 1; round < engine.rounds; round++) {
                            for (int col = 0; col < 4; col++) {
                                int[] roundKey = workingKey[round];
                                int x = roundKey[col];
                                int t0 = AesBlockEngine.shift(x, 8) ^ x;
                                // Multiplies each byte of t0 by two in GF(2^8): the low seven bits
                                // shift left, and bytes whose top bit was set are reduced with 27
                                // (0x1b).
                                int t1 = x ^ ((0x7f7f7f7f & t0) << 1 ^ ((0x80808080 & t0) >>> 7) * 27);
                                int t2 = 0xc0c0c0c0 & t1;
                                int t3 = t2 ^ t2 >>> 1;
                                int t4 = t0 ^ ((0x3f3f3f3f & t1) << 2 ^ t3 >>> 2 ^ t3 >>> 5);
                                roundKey[col] = t1 ^ (t4 ^ AesBlockEngine.shift(t4, 16));
                            }
                        }
                    }
                    // The engine keeps these round keys and this direction, so a later init with a
                    // null key relies on them.
                    engine.workingKey = workingKey;
                    engine.forEncryption = encrypting;
                    // Parameters that are also a ServicePurpose are reported; otherwise the
                    // current constraints are looked up from ServiceRegistry.
                    if (!((Object) keyParams instanceof ServicePurpose)) {
                        ((ServiceConstraints) ServiceRegistry.constraints.get()).getClass();
                    } else {
                        ErrorReporter.reportIllegalArgument("params should not be CryptoServicePurpose");
                    }
                } else {
                    ErrorReporter.reportIllegalArgument("Key length not 128/192/256 bits.");
                }
            } else {
                ErrorReporter.reportIllegalArgument("invalid parameter passed to AES init - ".concat(keyParams.getClass().getName()));
            }
            return;
        }
        // Without a key, init may only refresh the IV. Changing direction would need new round
        // keys, since decryption keys are stored already transformed.
        if (oldEncrypting == encrypting) {
            return;
        }
        ErrorReporter.reportIllegalArgument("cannot change encrypting state without providing key.");
    }

    public final int processBlock(int inOff, int outOff, byte[] in, byte[] out) {
        if (encrypting) {
            // The input must hold a full 16-byte block starting at inOff.
            if (inOff + blockSize > in.length) {
                throw new retrofit2.HttpException("input buffer too short", 19);
            }

            // XOR IV with input block
            for (int n = 0; n < blockSize; n++) {
                // The plaintext is folded into the chain value in place, so cbcV itself becomes
                // the engine input at offset 0.
                cbcV[n] ^= in[inOff + n];
            }

            aesEngine.processBlock(0, outOff, cbcV, out);

            // copy ciphertext to IV for next operation
            System.arraycopy(out, outOff, cbcV, 0, cbcV.length);

            return blockSize;
        } else {
            if (inOff + blockSize > in.length) {
                throw new retrofit2.HttpException("input buffer too short", 19);
            }

            // The ciphertext is saved first, in case out overlaps in; it becomes the next chain
            // value.
            System.arraycopy(in, inOff, cbcNextV, 0, blockSize);

            // process block and XOR with IV
            aesEngine.processBlock(inOff, outOff, in, out);

            for (int n = 0; n < blockSize; n++) {
                out[outOff + n] ^= cbcV[n];
            }

            // swap IV
            byte[] tmp = cbcV;

            // Swapping instead of copying makes the saved ciphertext the new chain value and
            // reuses the old array as the next scratch buffer.
            cbcV = cbcNextV;
            cbcNextV = tmp;

            return blockSize;
        }
    }

    public final void reset() {
        // Restores the chain to the IV set by the last init; cbcNextV is cleared because it holds
        // only scratch data.
        System.arraycopy(iv, 0, cbcV, 0, iv.length);
        Arrays.fill(cbcNextV, (byte) 0);
    }
}
