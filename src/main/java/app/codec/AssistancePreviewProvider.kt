/*
 * Supplies a single sample to previews, one Assistance made with its no-argument constructor, so
 * the preview renders once with that object's default values.
 */
package app.codec

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import br.com.dormerix.zonaazul.model.insurance.assistance.Assistance

/** The AssistanceScreen preview's sample: an assistance with no data, so the frame and footer show. */
class AssistancePreviewProvider : PreviewParameterProvider<Assistance?> {
    override val values: Sequence<Assistance?> = sequenceOf(Assistance())
}
