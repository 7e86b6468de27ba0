/*
 * Supplies one fixed CydeZaLanding with Portuguese copy and a single FAQ entry, so previews that
 * take this provider render exactly one variant.
 */
package app.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import br.com.dormerix.zonaazul.model.Faq
import br.com.dormerix.zonaazul.model.parking.onstreet.automatic.CydeZaLanding

/** Sample landing of the automatic activation for the FAQ screen's previews. */
class CydeZaLandingProvider : PreviewParameterProvider<CydeZaLanding> {
    /**
     * The sequence is built once, when the provider is created; each landing added to it would
     * produce one more preview.
     */
    override val values: Sequence<CydeZaLanding> = sequenceOf(
        CydeZaLanding(
            title = "Ativação automática",
            description = "Estacione e o app ativa o cartão para você.",
            faq = listOf(Faq("Como funciona?", "Ao estacionar, o cartão é ativado pelo tempo da regra do local.")),
            confirmButtonTitle = "Quero ativar"
        )
    )
}
