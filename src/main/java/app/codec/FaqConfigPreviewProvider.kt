/*
 * Gives previews exactly one FaqConfig filled with fixed Portuguese sample text, so every part of
 * the FAQ screen has something to draw. The sample includes a title with bold markup, a subtitle,
 * a highlight with two label and value pairs, one question with its answer, and a button label.
 */
package app.codec

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import br.com.dormerix.zonaazul.model.Faq
import br.com.dormerix.zonaazul.model.FaqConfig
import br.com.dormerix.zonaazul.model.FaqHighlight
import br.com.dormerix.zonaazul.model.LabelValue

/**
 * Sample FAQ screen configuration for the previews of the FAQ screens (consortium, MibeLio).
 */
class FaqConfigPreviewProvider : PreviewParameterProvider<FaqConfig> {
    /**
     * A sequence with a single element means the preview tool draws just one variant of the
     * screen.
     */
    override val values: Sequence<FaqConfig> = sequenceOf(
        FaqConfig(
            title = "<b>Tire suas dúvidas</b>",
            subtitle = "Veja como funciona",
            highlight = FaqHighlight(
                title = "Vantagens",
                list = listOf(
                    LabelValue(label = "Sem juros", value = "Parcelas sem juros."),
                    LabelValue(label = "Flexível", value = "Escolha o prazo que cabe no bolso."),
                ),
            ),
            faqs = listOf(Faq(question = "Como funciona?", answer = "Você escolhe o plano e acompanha tudo pelo app.")),
            buttonTitle = "CONTINUAR",
        )
    )
}
