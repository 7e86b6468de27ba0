/*
 * Provides ready-made composable lambdas for a credit card "more info" quote screen.
 * scaffoldLambda draws a Scaffold whose top bar is toolbarLambda and whose body is moreInfoLambda,
 * which passes a fixed detail (title, benefit bullets, footer note, call to action) to
 * InsuranceQuotePortoCardMoreInfo. textItemLambda and spacerItemLambda are separate LazyItemScope
 * item bodies, a centered heading and a plain gap, that do not feed into the Scaffold path.
 */
package app.insurer

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.compose.ui.ToolBar
import app.theme.AppTheme

import br.com.dormerix.zonaazul.model.form.FormCallToAction
import br.com.dormerix.zonaazul.model.form.FormPortoMoreInfoDetail

/**
 * Each lambda is built once when the object initializes, so every caller gets the same instance
 * rather than a new one per composition.
 */
object PortoCardMoreInfoSingletons {
    val scaffoldLambda: @Composable () -> Unit = { scaffoldContent() }

    val toolbarLambda: @Composable () -> Unit = { toolbarContent() }

    @Composable
    private fun scaffoldContent() {
        // toolbarLambda and moreInfoLambda are read only when this runs during composition, after
        // the object has finished initializing, so the later-declared moreInfoLambda is already
        // set here; the transparent background lets whatever lies behind the Scaffold show
        // through.
        Scaffold(
            contentWindowInsets = WindowInsets.navigationBars,
            topBar = toolbarLambda,
            backgroundColor = Color.Transparent,
            content = moreInfoLambda,
        )
    }

    @Composable
    private fun toolbarContent() {
        ToolBar(
            title = "Cotação",
            onBackClick = {},
            onEndClick = {},
        )
    }

    /**
     * Typed to match Scaffold's content slot, which passes in the inner PaddingValues; the detail
     * object is rebuilt with the same fixed text each time the lambda runs.
     */
    val moreInfoLambda:
        @Composable (PaddingValues) -> Unit
    = { paddingValues ->

        InsuranceQuotePortoCardMoreInfo(
            detail = FormPortoMoreInfoDetail(
                title = "Sobre o cartão de crédito",
                bullets = listOf(
                    "Até 15% de desconto e parcelamento em até 12x sem juros na contratação ou renovação Seguro Auto (Porto ou Azul)",
                    "Anuidade grátis nos 12 primeiros meses*",
                    "PortoPlus: programa de pontos para resgate em milhas aéreas, viagens, produtos, serviços e seguros. Além de ofertas em + de 200 lojas parceiras",
                    "Cartão adicional com isenção de anuidade",
                    "Acesso às carteiras digitais: Google Pay, Samsung Pay e Apple Pay",
                    "Pré-venda e descontos exclusivos em shows e eventos",
                    "Condições exclusivas de pagamento nos produtos Porto"
                ),
                footerNotes = listOf("* Esta condição se aplica à primeira bandeira. Na aquisição da 2ª, os 6 primeiros meses são gratuitos."),
                callToAction = FormCallToAction(
                    title = "SIM, QUERO!",
                    text = "Deseja adquirir o cartão?",
                ),
            ),
            onClick = {},
        )
    }

    /**
     * The LazyItemScope receiver lets this be passed directly as the content of a lazy list item.
     */
    val textItemLambda: @Composable LazyItemScope.() -> Unit = { textItemContent() }

    @Composable
    private fun LazyItemScope.textItemContent() {

        // Together with the 25.dp spacer below, the heading takes 55.dp of vertical space beyond
        // its own text height.
        Spacer(modifier = Modifier.height(30.dp))

        Text(
            text = "Sobre o cartão de crédito",
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.headingTextColor(),
            fontSize = 21.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(25.dp))
    }

    /**
     * Gives the same 30.dp gap as the one above the heading, for use as a separate lazy list item.
     */
    val spacerItemLambda: @Composable LazyItemScope.() -> Unit = { spacerItemContent() }

    @Composable
    private fun LazyItemScope.spacerItemContent() {
        Spacer(modifier = Modifier.height(30.dp))
    }
}
