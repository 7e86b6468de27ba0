/*
 * Formats raw input for display by laying it over a mask in which each '#' takes one input
 * character and every other character is inserted as it is. The constructor records the fixed
 * positions once. filter then walks the input against them and pairs the result with a
 * MaskOffsetMapping so the cursor moves correctly.
 */
package app.compose.ui;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;

public final class MaskVisualTransformation implements VisualTransformation {

    public final String mask;

    /** Indexes of the mask's fixed characters, i.e. everything that is not a '#' placeholder. */
    public final ArrayList fixedPositions;

    public MaskVisualTransformation(String mask) {
        this.mask = mask;
        // For an empty mask the range 0..-1 is empty, so no positions are stored.
        IntProgression intProgression = new IntRange(0, mask.length() - 1);
        ArrayList arrayList = new ArrayList();
        Iterator it = intProgression.iterator();
        while (true) {
            IntProgressionIterator intProgressionIterator = (IntProgressionIterator) it;
            if (!intProgressionIterator.hasNext()) {
                break;
            }
            Object index = ((IntIterator) intProgressionIterator).next();
            // Positions are stored as boxed Integers, which the contains lookup in filter matches
            // against its autoboxed index.
            if (this.mask.charAt(((Number) index).intValue()) != '#') {
                arrayList.add(index);
            }
        }
        this.fixedPositions = arrayList;
    }

    @Override // androidx.compose.ui.text.input.VisualTransformation
    public final TransformedText filter(AnnotatedString text) {
        String result = "";
        int maskIndex = 0;
        // Before each input character, every fixed character at the current mask position is
        // emitted. With "##/##", "1234" becomes "12/34", but "12" stays "12" because trailing
        // fixed characters wait for the next input. Input longer than the mask is appended
        // unchanged.
        for (int textIndex = 0; textIndex < text.length(); textIndex++) {
            char inputChar = text.charAt(textIndex);
            while (this.fixedPositions.contains(maskIndex)) {
                char maskChar = this.mask.charAt(maskIndex);
                result = result + maskChar;
                maskIndex++;
            }
            result = result + inputChar;
            maskIndex++;
        }
        // The rebuilt string carries no spans, so any styling on the input text is dropped.
        return new TransformedText(new AnnotatedString(result, java.util.Collections.emptyList(), java.util.Collections.emptyList()), new MaskOffsetMapping(this));
    }
}
