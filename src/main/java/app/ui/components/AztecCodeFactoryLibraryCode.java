/*
 * Groups several small services on one class, with no state shared between them. encode turns a
 * string into an Aztec symbol scaled to a requested pixel size, and getLogger always hands back
 * the no-op logger. The two refresh methods return fixed strings, get returns the remote-config
 * manager, and getTime reads a monotonic clock. encode runs in fixed stages: a cost search over
 * the ISO-8859-1 bytes picks a token sequence, and the tokens become a bit array. Next the
 * smallest symbol that fits is chosen, the bits are stuffed into words and check words are added.
 * Finally the data layers, mode message, bull's-eye and reference grid are drawn, and the matrix
 * is scaled.
 */
package app.ui.components;

import android.graphics.Path;
import android.os.SystemClock;

import auth.TokenRefreshConfig;
import aztec.Encoder;
import aztec.HighLevelEncoder;
import aztec.State;
import aztec.Token;
import barcode.BarcodeFormat;
import barcode.Writer;
import bits.BitArray;
import bits.BitMatrix;

import checks.NullChecks;
import clock.TimeSource;
import comparators.PaymentTypeComparator;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.protobuf.n7_2;

import errors.ErrorReporter;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import logging.Logger;
import nolog.NoOpLogger;

import org.slf4j.ILoggerFactory;

import providers.InstanceProvider;

/**
 * Kept out of the build: the library branches R8 merged into AztecCodeFactory (an Aztec barcode encoder, a
 * logger factory, token-refresh config, clock and Firebase remote-config provider), moved here unchanged; only
 * app/support/MultiBuilderLibraryCode.kt (kept out) uses them. The app's branch (BalanceGroupView's item click)
 * stays in AztecCodeFactory.java.
 */
public final class AztecCodeFactoryLibraryCode implements Writer, TokenRefreshConfig, TimeSource, InstanceProvider, ILoggerFactory {

    /**
     * Builds a path of one straight segment: moveTo sets the start without drawing and lineTo adds
     * the segment, e.g. from (0, 0) to (10, 5).
     */
    public static Path line(float x1, float y1, float x2, float y2) {
        Path line = new Path();
        line.moveTo(x1, y1);
        line.lineTo(x2, y2);
        return line;
    }

    /**
     * The name argument is not read; every call returns the object held in NoOpLogger.INSTANCE.
     */
    @Override
    public Logger getLogger(String name) {
        Logger logger = NoOpLogger.INSTANCE;
        return logger;
    }

    /**
     * Input 7 gives 6; every other value gives 3.
     */
    public int pickLayerCount(int layers) {
        int result;
        if (layers == 7) {
            result = 6;
        } else {
            result = 3;
        }
        return result;
    }

    /**
     * Both refresh settings are fixed literals, so getRefreshTokenType and getRefreshPath return
     * the same string on every call and for every instance.
     */
    @Override
    public String getRefreshTokenType() {
        String result = "ig_refresh_token";
        return result;
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
        // Only AZTEC is encoded here; any other format goes straight to the else branch at the end
        // of the method.
        if (format == BarcodeFormat.AZTEC) {
            // ISO-8859-1 maps each char to one byte; characters outside it are replaced and not
            // encoded as given.
            byte[] text = contents.getBytes(StandardCharsets.ISO_8859_1);
            Object table = HighLevelEncoder.a;
            // The search starts from the single initial state. The list is replaced after every
            // step, never changed in place, so the unmodifiable singleton list is never written
            // to.
            List states = Collections.singletonList(State.INITIAL_STATE);
            // Keeps a set of candidate encoder states and extends each one per input byte, pruning
            // with simplifyStates, so the cheapest path is chosen at the end.
            for (int index = 0; index < text.length; index++) {
                // At the last byte the lookahead is 0, which matches neither 10 nor 32, so a final
                // byte is never treated as the first half of a pair.
                int nextIndex = index + 1;
                byte nextChar;
                if (nextIndex < text.length) {
                    nextChar = text[nextIndex];
                } else {
                    nextChar = 0;
                }
                byte currentChar = text[index];
                // Two-character sequences encodable as one punctuation code: CR LF, ". ", ", ", ": "
                int pairCode;
                // Worked codes: bytes 13 then 10 give pairCode 2, 46 then 32 give 3, 44 then 32
                // give 4, and 58 then 32 give 5. Any other combination gives 0 and takes the
                // single-byte path.
                if (currentChar != 13) {
                    if (currentChar != 44) {
                        if (currentChar != 46) {
                            if (currentChar == 58 && nextChar == 32) {
                                pairCode = 5;
                            } else {
                                pairCode = 0;
                            }
                        } else if (nextChar == 32) {
                            pairCode = 3;
                        } else {
                            pairCode = 0;
                        }
                    } else if (nextChar == 32) {
                        pairCode = 4;
                    } else {
                        pairCode = 0;
                    }
                } else if (nextChar == 10) {
                    pairCode = 2;
                } else {
                    pairCode = 0;
                }
                // A pair is consumed in one step, so the index skips the second byte of the pair.
                if (pairCode > 0) {
                    LinkedList newStates = new LinkedList<>();
                    for (State state : (List<State>) states) {
                        // Any open raw-byte run is closed first, so the pair's table codes are
                        // written after that run and are never counted inside it.
                        State stateNoBinary = state.endBinaryShift(index);
                        newStates.add(stateNoBinary.latchAndAppend(4, pairCode));
                        // Mode 4 is the punctuation table itself, so a shift into it would be
                        // redundant.
                        if (state.mode != 4) {
                            newStates.add(stateNoBinary.shiftAndAppend(4, pairCode));
                        }
                        if (pairCode == 3 || pairCode == 4) {
                            // ". " and ", " can also be written in table 2 as 13 or 12 followed by
                            // a space code of 1.
                            newStates.add(stateNoBinary.latchAndAppend(2, 16 - pairCode).latchAndAppend(2, 1));
                        }
                        // A state already in a binary shift may just take both bytes as raw bytes.
                        if (state.binaryShiftByteCount > 0) {
                            newStates.add(state.addBinaryShiftChar(index).addBinaryShiftChar(nextIndex));
                        }
                    }
                    // Because index is set to nextIndex and the loop then adds one, a pair at
                    // bytes 4 and 5 makes the next step start at byte 6.
                    states = HighLevelEncoder.simplifyStates(newStates);
                    index = nextIndex;
                } else {
                    LinkedList newStates = new LinkedList<>();
                    for (State state : (List<State>) states) {
                        // Masking with 0xff turns the signed byte into 0..255, so bytes above 127
                        // still index CHAR_MAP; e.g. byte -23 becomes 233.
                        char ch = (char) (text[index] & 0xff);
                        int[][] charMap = HighLevelEncoder.CHAR_MAP;
                        int mode = state.mode;
                        boolean charInCurrentTable;
                        if (charMap[mode][ch] > 0) {
                            charInCurrentTable = true;
                        } else {
                            charInCurrentTable = false;
                        }
                        // The state with its binary run closed is created lazily, at most once per
                        // state, and only when at least one table holds the character.
                        State stateNoBinary = null;
                        for (int targetMode = 0; targetMode <= 4; targetMode++) {
                            int charInMode = charMap[targetMode][ch];
                            if (charInMode > 0) {
                                if (stateNoBinary == null) {
                                    stateNoBinary = state.endBinaryShift(index);
                                }
                                // A character already present in the current table is only latched
                                // to the same table or to table 2; other tables are tried only for
                                // characters it lacks.
                                if (!charInCurrentTable || targetMode == mode || targetMode == 2) {
                                    newStates.add(stateNoBinary.latchAndAppend(targetMode, charInMode));
                                }
                                // A one-character shift is offered only for characters the current
                                // table lacks, and only where SHIFT_TABLE has a non-negative entry
                                // for the current and target modes. In every other case only the
                                // latch is added.
                                if (!charInCurrentTable && HighLevelEncoder.SHIFT_TABLE[mode][targetMode] >= 0) {
                                    newStates.add(stateNoBinary.shiftAndAppend(targetMode, charInMode));
                                }
                            }
                        }
                        // States outside a binary shift keep the byte as a raw byte only when the
                        // current table lacks the character.
                        if (state.binaryShiftByteCount <= 0 && charMap[mode][ch] != 0) {
                            continue;
                        }
                        newStates.add(state.addBinaryShiftChar(index));
                    }
                    states = HighLevelEncoder.simplifyStates(newStates);
                }
            }
            // The chosen state is the minimum under the given comparator; its tokens are linked
            // backwards and are reversed below before the bits are written.
            State minState = (State) Collections.min(states, new PaymentTypeComparator(16));
            ArrayList tokens = new ArrayList<>();
            // endBinaryShift(text.length) first closes a raw-byte run still open at the end of the
            // input, so those bytes also get a token. Following the previous links collects the
            // last token first.
            for (Token token = minState.endBinaryShift(text.length).token; token != null; token = token.previous) {
                tokens.add(token);
            }
            BitArray bits = new BitArray();
            // Walking the list from its end writes the tokens in the order they were created. Each
            // token is also given the input bytes.
            for (int tokenIndex = tokens.size() - 1; tokenIndex >= 0; tokenIndex--) {
                ((Token) tokens.get(tokenIndex)).appendTo(bits, text);
            }
            int bitCount = bits.size;
            // The check bits are derived from the data bit count and a 33 percent error correction
            // level.
            int eccBits = androidx.compose.ui.platform.f_2.d(bitCount, 33, 100, 11);
            // This total is only the first fit test. Stuffing can lengthen the data, so the fit is
            // checked again on the stuffed size before a size is accepted.
            int totalSizeBits = bitCount + eccBits;
            BitArray stuffedBits = null;
            int wordSize = 0;
            // Indexes 0 to 3 try compact symbols of 1 to 4 layers; higher indexes try full symbols
            // with that many layers, smallest first.
            for (int layerIndex = 0; layerIndex <= 32; layerIndex++) {
                boolean compact;
                if (layerIndex <= 3) {
                    compact = true;
                } else {
                    compact = false;
                }
                int layers;
                if (compact) {
                    // Full symbols begin at index 4, so the first full size tried has 4 layers;
                    // full symbols of 1 to 3 layers are never tried.
                    layers = layerIndex + 1;
                } else {
                    layers = layerIndex;
                }
                // Capacity in bits, e.g. a one-layer compact symbol holds (16 + 88) * 1 = 104
                // bits.
                int totalBitsInLayer = (layers * 16 + (compact ? 88 : 112)) * layers;
                if (totalSizeBits <= totalBitsInLayer) {
                    // WORD_SIZE is indexed by layer count, so sizes that share a word size reuse
                    // the stuffed bits from an earlier, smaller try.
                    int[] wordSizes = Encoder.WORD_SIZE;
                    // Bit stuffing depends only on the word size, so it is redone only when the
                    // word size changes.
                    if (stuffedBits == null || wordSize != wordSizes[layers]) {
                        wordSize = wordSizes[layers];
                        stuffedBits = new BitArray();
                        int size = bits.size;
                        // The mask covers all but the lowest bit; a word whose upper bits are all
                        // ones or all zeros gets its low bit forced to the opposite value and the
                        // last bit is re-read into the next word.
                        int mask = (1 << wordSize) - 2;
                        for (int start = 0; start < size; start += wordSize) {
                            int word = 0;
                            for (int bit = 0; bit < wordSize; bit++) {
                                int position = start + bit;
                                // Bits past the end of the data count as ones, padding the final
                                // word.
                                if (position >= size || bits.get(position)) {
                                    // Bits fill the word from its top bit down: the first bit read
                                    // lands at bit wordSize - 1.
                                    word |= 1 << wordSize - 1 - bit;
                                }
                            }
                            int maskedWord = word & mask;
                            if (maskedWord == mask) {
                                stuffedBits.appendBits(maskedWord, wordSize);
                            } else {
                                if (maskedWord != 0) {
                                    stuffedBits.appendBits(word, wordSize);
                                    continue;
                                }
                                stuffedBits.appendBits(word | 1, wordSize);
                            }
                            // Steps back one bit so the bit displaced by the stuffed word starts
                            // the next word.
                            start--;
                        }
                    }
                    // Capacity is cut to whole words; e.g. 104 bits with a word size of 6 leave
                    // 104 - 104 % 6 = 102 usable bits.
                    int usableBitsInLayers = totalBitsInLayer - totalBitsInLayer % wordSize;
                    // Compact symbols are limited to 64 data words; both kinds must fit data plus
                    // check bits in whole words.
                    if ((!compact || stuffedBits.size <= wordSize * 64) && stuffedBits.size + eccBits <= usableBitsInLayers) {
                        BitArray messageBits = Encoder.generateCheckWords(stuffedBits, totalBitsInLayer, wordSize);
                        int messageSizeInWords = stuffedBits.size / wordSize;
                        BitArray modeMessage = new BitArray();
                        BitArray modeMessageBits;
                        if (compact) {
                            // The mode message stores layer count minus one and word count minus
                            // one: 2 + 6 bits for compact symbols, 5 + 11 for full ones.
                            modeMessage.appendBits(layers - 1, 2);
                            // The count is stored minus one; e.g. 10 data words are written as 9.
                            messageSizeInWords--;
                            modeMessage.appendBits(messageSizeInWords, 6);
                            // The 28-bit and 40-bit mode messages match the loops below, which
                            // place 4 sides of 7 or 10 modules each.
                            modeMessageBits = Encoder.generateCheckWords(modeMessage, 28, 4);
                        } else {
                            modeMessage.appendBits(layers - 1, 5);
                            messageSizeInWords--;
                            modeMessage.appendBits(messageSizeInWords, 11);
                            modeMessageBits = Encoder.generateCheckWords(modeMessage, 40, 4);
                        }
                        // Worked sizes: a two-layer compact symbol gives 2 * 4 + 11 = 19 modules,
                        // and a four-layer full symbol gives 4 * 4 + 14 = 30.
                        int baseMatrixSize = layers * 4 + (compact ? 11 : 14);
                        int[] alignmentMap = new int[baseMatrixSize];
                        int matrixSize;
                        if (compact) {
                            for (int i = 0; i < baseMatrixSize; i++) {
                                alignmentMap[i] = i;
                            }
                            matrixSize = baseMatrixSize;
                        } else {
                            // Full symbols add a reference grid line every 15 modules from the
                            // center, so module positions are shifted outward; e.g. a base size of
                            // 30 gives half 15 and a matrix size of 31.
                            int half = baseMatrixSize / 2;
                            matrixSize = (half - 1) / 15 * 2 + (baseMatrixSize + 1);
                            int origCenter = matrixSize / 2;
                            // With half 15 and center 15, i = 0 maps index 14 to 14 and index 15
                            // to 16, leaving position 15 free for the grid line. i = 14 maps index
                            // 0 to 0 and index 29 to 30.
                            for (int i = 0; i < half; i++) {
                                int newOffset = i / 15 + i;
                                alignmentMap[half - i - 1] = origCenter - newOffset - 1;
                                alignmentMap[half + i] = newOffset + origCenter + 1;
                            }
                        }
                        BitMatrix matrix = new BitMatrix(matrixSize, matrixSize);
                        int rowOffset = 0;
                        for (int layer = 0; layer < layers; layer++) {
                            // Each layer is a ring two modules thick whose side shrinks by 4 per
                            // layer; the four sides are filled from consecutive quarters of the
                            // layer's bits.
                            int rowSize = (layers - layer) * 4 + (compact ? 9 : 12);
                            for (int column = 0; column < rowSize; column++) {
                                int columnOffset = column * 2;
                                for (int k = 0; k < 2; k++) {
                                    // On the first side the bit index runs rowOffset + 2 * column
                                    // + k, so each column of the two-module-thick ring takes a
                                    // consecutive pair of bits.
                                    if (messageBits.get(rowOffset + columnOffset + k)) {
                                        int layerOffset = layer * 2;
                                        matrix.set(alignmentMap[layerOffset + k], alignmentMap[layerOffset + column]);
                                    }
                                    if (messageBits.get(androidx.compose.ui.platform.f_2.w(rowSize, 2, rowOffset, columnOffset, k))) {
                                        int layerOffset = layer * 2;
                                        matrix.set(alignmentMap[layerOffset + column], alignmentMap[baseMatrixSize - 1 - layerOffset - k]);
                                    }
                                    if (messageBits.get(androidx.compose.ui.platform.f_2.w(rowSize, 4, rowOffset, columnOffset, k))) {
                                        int layerOffset = baseMatrixSize - 1 - layer * 2;
                                        matrix.set(alignmentMap[layerOffset - k], alignmentMap[layerOffset - column]);
                                    }
                                    if (messageBits.get(androidx.compose.ui.platform.f_2.w(rowSize, 6, rowOffset, columnOffset, k))) {
                                        int layerOffset = layer * 2;
                                        matrix.set(alignmentMap[baseMatrixSize - 1 - layerOffset - column], alignmentMap[layerOffset + k]);
                                    }
                                }
                            }
                            // Each layer uses 4 sides of 2 modules each per column, so the next
                            // layer's bits start rowSize * 8 further on.
                            rowOffset += rowSize * 8;
                        }
                        // E.g. a 19-module compact matrix has center 9.
                        int center = matrixSize / 2;
                        if (compact) {
                            // The compact mode message takes 7 modules per side around the
                            // bull's-eye, 28 bits in all.
                            for (int i = 0; i < 7; i++) {
                                // With center 9, the offsets run 6 to 12 on the lines at 4 and 14.
                                // Bits 0 to 6 and 7 to 13 are placed forward, while 14 to 20 and
                                // 21 to 27 are placed in reverse; e.g. 20 - i runs from 20 down to
                                // 14.
                                int offset = center - 3 + i;
                                if (modeMessageBits.get(i)) {
                                    matrix.set(offset, center - 5);
                                }
                                if (modeMessageBits.get(i + 7)) {
                                    matrix.set(center + 5, offset);
                                }
                                if (modeMessageBits.get(20 - i)) {
                                    matrix.set(offset, center + 5);
                                }
                                if (modeMessageBits.get(27 - i)) {
                                    matrix.set(center - 5, offset);
                                }
                            }
                        } else {
                            for (int i = 0; i < 10; i++) {
                                // On full symbols the offset skips the center module, where a grid
                                // line runs, after the first 5 bits.
                                int offset = i / 5 + (center - 5 + i);
                                if (modeMessageBits.get(i)) {
                                    matrix.set(offset, center - 7);
                                }
                                if (modeMessageBits.get(i + 10)) {
                                    matrix.set(center + 7, offset);
                                }
                                if (modeMessageBits.get(29 - i)) {
                                    matrix.set(offset, center + 7);
                                }
                                if (modeMessageBits.get(39 - i)) {
                                    matrix.set(center - 7, offset);
                                }
                            }
                        }
                        if (compact) {
                            Encoder.drawBullsEye(matrix, center, 5);
                        } else {
                            Encoder.drawBullsEye(matrix, center, 7);
                            // Reference grid lines of a full-size symbol.
                            int i = 0;
                            int gridOffset = 0;
                            // The loop count follows half the base size in steps of 15. E.g. base
                            // 30 runs once, giving only the center lines, while base 62 (limit 30)
                            // runs for i = 0 and 15, drawing lines at offsets 0 and 16.
                            while (i < baseMatrixSize / 2 - 1) {
                                // Grid lines use alternating modules, in phase with the center,
                                // every 16 modules outward.
                                for (int k = center & 1; k < matrixSize; k += 2) {
                                    int low = center - gridOffset;
                                    matrix.set(low, k);
                                    int high = center + gridOffset;
                                    matrix.set(high, k);
                                    matrix.set(k, low);
                                    matrix.set(k, high);
                                }
                                i += 15;
                                gridOffset += 16;
                            }
                        }
                        int inputWidth = matrix.width;
                        int inputHeight = matrix.height;
                        // The output is never smaller than the symbol; each module becomes a
                        // square of the largest whole multiple that fits, centered with padding.
                        int outputWidth = Math.max(width, inputWidth);
                        int outputHeight = Math.max(height, inputHeight);
                        // Worked example: a 19-module symbol asked for at 100 by 100 gets multiple
                        // 5 and covers 95 pixels, with (100 - 95) / 2 = 2 pixels of padding before
                        // it.
                        int multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight);
                        int leftPadding = (outputWidth - inputWidth * multiple) / 2;
                        int outputY = (outputHeight - inputHeight * multiple) / 2;
                        BitMatrix output = new BitMatrix(outputWidth, outputHeight);
                        int inputY = 0;
                        while (inputY < inputHeight) {
                            int outputX = leftPadding;
                            int inputX = 0;
                            while (inputX < inputWidth) {
                                if (matrix.get(inputX, inputY)) {
                                    output.setRegion(outputX, outputY, multiple, multiple);
                                }
                                inputX++;
                                outputX += multiple;
                            }
                            inputY++;
                            outputY += multiple;
                        }
                        return output;
                    }
                }
            }
            // No size up to 32 full layers holds the data.
            ErrorReporter.fail("Data too large for an Aztec code");
        } else {
            n7_2.e(format, "Can only encode AZTEC, but got ");
        }
        // Reached only if one of the two reporting calls returns normally; the caller then gets
        // null instead of a matrix.
        return null;
    }

    @Override
    public String getRefreshPath() {
        String result = "refresh_access_token";
        return result;
    }

    @Override
    public Object get() {
        // The manager passes through NullChecks.checkNotNull and is returned typed as a plain
        // Object.
        RemoteConfigManager instance = RemoteConfigManager.getInstance();
        NullChecks.checkNotNull(instance);
        return instance;
    }

    @Override
    public long getTime() {
        // Elapsed real time is monotonic and includes deep sleep, so it is unaffected by clock
        // changes.
        long result = SystemClock.elapsedRealtime();
        return result;
    }
}
