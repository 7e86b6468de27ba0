package app.ui.modifier

import androidx.compose.ui.graphics.Color
import br.com.dormerix.zonaazul.model.ThemeColor

/** The theme's dark or light entry as a colour (transparent when that entry is missing or bad). */
fun ThemeColor.toColor(isDark: Boolean): Color = Color.parseColorOrTransparent(if (isDark) dark else light)
