/*
 * Supplies two preview parameter values for FuelingHome, in order: null first, then a FuelingHome
 * built with its no-argument constructor.
 */
package app.codec

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import br.com.dormerix.zonaazul.model.FuelingHome

/** Preview data of FuelingHomeScreen: no home loaded yet, then an empty home. */
class FuelingHomePreviewProvider : PreviewParameterProvider<FuelingHome?> {
    override val values: Sequence<FuelingHome?> = sequenceOf(null, FuelingHome())
}
