/*
 * Turns an upper-case weight name into a Compose FontWeight, falling back to normal weight.
 */
package dashboard2;

import androidx.compose.ui.text.font.FontWeight;

public abstract class FontWeights {
    public static FontWeight parseFontWeight(String str) {
        // Null is checked first because switching on a null String throws NullPointerException;
        // null, unknown or differently cased names such as bold all return normal.
        if (str != null) {
            switch (str) {
                case "BLACK":
                    return FontWeight.Companion.getBlack();
                case "BOLD":
                    return FontWeight.Companion.getBold();
                // HEAVY and ULTRALIGHT map to ExtraBold and ExtraLight.
                case "HEAVY":
                    return FontWeight.Companion.getExtraBold();
                case "LIGHT":
                    return FontWeight.Companion.getLight();
                case "MEDIUM":
                    return FontWeight.Companion.getMedium();
                case "REGULAR":
                    return FontWeight.Companion.getNormal();
                case "SEMIBOLD":
                    return FontWeight.Companion.getSemiBold();
                case "THIN":
                    return FontWeight.Companion.getThin();
                case "ULTRALIGHT":
                    return FontWeight.Companion.getExtraLight();
            }
        }
        return FontWeight.Companion.getNormal();
    }
}
