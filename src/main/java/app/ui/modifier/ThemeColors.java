/*
 * Maps theme colour definitions to boxed Compose colours. Each method picks the dark or light hex
 * string by isDarkMode and parses it with ColorUtils.parseHexColor.
 */
package app.ui.modifier;

import app.compose.util.ComposeJava;

import androidx.compose.ui.graphics.Color;

import br.com.dormerix.zonaazul.model.ThemeColor;
import br.com.dormerix.zonaazul.model.dashboard.ThemeIcon;

public abstract class ThemeColors {
    public static final Color themeColorToColor(ThemeColor themeColor, boolean isDarkMode) {
        String variant = isDarkMode ? themeColor.getDark() : themeColor.getLight();
        // A missing variant gives null, but a variant that is present yet cannot be parsed gives
        // transparent, not null.
        if (variant != null) {
            return ComposeJava.boxColor(ColorUtils.parseHexColor(Color.Companion, variant));
        }
        return null;
    }

    public static final Color themeIconToColor(ThemeIcon themeIcon, boolean isDarkMode) {
        // An icon that is not colorable, or that lacks a colour or the chosen variant, yields
        // null.
        ThemeIcon icon = themeIcon.getColorable() ? themeIcon : null;
        if (icon != null) {
            ThemeColor it = icon.getColor();
            if (it != null) {
                String variant = isDarkMode ? it.getDark() : it.getLight();
                if (variant != null) {
                    return ComposeJava.boxColor(ColorUtils.parseHexColor(Color.Companion, variant));
                }
            }
        }
        return null;
    }
}
