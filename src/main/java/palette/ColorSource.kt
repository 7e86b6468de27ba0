package palette

import br.com.dormerix.zonaazul.model.ThemeColor

/** A colour given either as a hex string or as a theme colour with a light and a dark value. */
sealed interface ColorSource

/** A colour as a hex string such as "#1565C0" (the "#" may be left out). */
data class HexColor(val value: String?) : ColorSource

/** A colour that follows the light or dark theme. */
data class ThemeColorHolder(val color: ThemeColor) : ColorSource
