package app.theme

import androidx.compose.ui.graphics.Color

/** Divider lines on the insurance quote detail. */
val DividerGray: Color = Color(0xFFE0E0E0)

/** Light background of the quote detail's tags and blocks. */
val LightGray: Color = Color(0xFFF2F2F2)

/** Tint of the quote detail's secondary icons. */
val MediumGray: Color = Color(0xFF9E9E9E)

/** Border of the selected option in the vehicle sheets. */
val SelectionColor: Color = ColorPalette.Blue

/** Background of the combo box in the vehicle sheets. */
val TagComboBackground: Color = Color(0xFFF2F5FF)
