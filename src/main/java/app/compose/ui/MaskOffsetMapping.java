/*
 * Maps cursor positions between the raw input and the text built by MaskVisualTransformation. Each
 * '#' in the mask holds one raw character, and both directions ignore the sign of the offset.
 */
package app.compose.ui;

import androidx.compose.ui.text.input.OffsetMapping;

public final class MaskOffsetMapping implements OffsetMapping {
    public final MaskVisualTransformation transformation;

    public MaskOffsetMapping(MaskVisualTransformation maskVisualTransformation) {
        this.transformation = maskVisualTransformation;
    }

    /**
     * Returns one past the mask index of the offset-th placeholder: with "###.###" and offset 4
     * the fourth '#' is at index 4, giving 5, the position after "123.4". An offset larger than
     * the number of placeholders gives the mask length plus one.
     */
    @Override // androidx.compose.ui.text.input.OffsetMapping
    public final int originalToTransformed(int offset) {
        int abs = Math.abs(offset);
        if (abs == 0) {
            return 0;
        }
        String mask = this.transformation.mask;
        String prefix = mask;
        int length = mask.length();
        int placeholders = 0;
        for (int index = 0; index < length; index++) {
            if (mask.charAt(index) == '#') {
                placeholders++;
            }
            if (placeholders >= abs) {
                prefix = mask.substring(0, index);
                break;
            }
        }
        return prefix.length() + 1;
    }

    /**
     * Counts the placeholders in the first |offset| mask characters: with "###.###" and offset 5
     * the prefix "###.#" gives 4. take stops at the end of the mask, so larger offsets return the
     * total placeholder count.
     */
    @Override // androidx.compose.ui.text.input.OffsetMapping
    public final int transformedToOriginal(int offset) {
        String prefix = kotlin.text.StringsKt.take(this.transformation.mask, Math.abs(offset));
        int placeholders = 0;
        for (int index = 0; index < prefix.length(); index++) {
            if (prefix.charAt(index) == '#') {
                placeholders++;
            }
        }
        return placeholders;
    }
}
