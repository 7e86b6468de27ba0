/*
 * Renders a scrollable screen of fixed discount and partner benefit cards, followed by a claim
 * button at the bottom. `ClubeDetailsView` reads `viewState.state` once and uses it only for the
 * button. The `fakeDoor` string chooses between two texts for the parking card. Every card goes
 * through the private `BenefitCard`, which lays out a coloured tag, a subtitle, a description and
 * an icon. The preview calls the screen with a hand-built `ViewState` and leaves `fakeDoor` at its
 * default.
 */
package club.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import br.com.jalravo.ftz.R

import app.ui.VehicleCheckFlag
import app.ui.VehicleCheckState
import app.ui.ViewState
import app.theme.AppTheme
import app.theme.ColorPalette

/**
 * Screen listing the club's discounts and partner benefits, with a button to claim the discount.
 * The button is disabled while the view state holds [VehicleCheckFlag].
 *
 * @param onSubscribeClick Callback invoked when the user clicks the subscribe/liberate button.
 */
@Composable
fun ClubeDetailsView(
    viewState: ViewState,
    fakeDoor: String = "FAKE_DOOR_A",
    onSubscribeClick: () -> Unit,
) {
  // The state is read once here so that the enabled flag and the background-colour choice compare
  // the same value against `VehicleCheckFlag`.
  val state = viewState.state
  // `rememberScrollState` keeps the scroll offset across recompositions, so a state change does
  // not jump the list back to the top.
  val scrollState = rememberScrollState()

  // Modifier order matters here: the background comes before the padding, so the colour fills the
  // full width including the 21dp side insets. `verticalScroll` comes last, so the scrolling
  // content sits inside the padded area.
  Column(
      modifier =
          Modifier.fillMaxSize()
              .background(AppTheme.colors.background)
              .padding(horizontal = 21.dp)
              .verticalScroll(scrollState),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
  ) {
    // Header - Descontos
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 14.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
      // `weight(1f)` stretches the text across the whole row, so `TextAlign.Center` centres the
      // words. The row's `Arrangement.Center` then has no free space left to distribute.
      Text(
          text = "Descontos",
          modifier = Modifier.weight(1f),
          color = AppTheme.colors.textPrimary,
          fontSize = 20.sp,
          fontWeight = FontWeight.Medium,
          textAlign = TextAlign.Center,
      )
    }

    // Discount Items
    if (fakeDoor == "FAKE_DOOR_A") {
      // Only an exact match with the default string picks this percentage variant. Any other value
      // passed for `fakeDoor` falls through to the else branch.
      BenefitCard(
          title = "ESTACIONAMENTOS",
          subtitle = "10% off na rede Estapar",
          description = "Economize na hora de estacionar",
          iconRes = R.drawable.ic_clube_car,
      )
    } else {
      // This variant swaps the subtitle and description text but keeps the same title and icon as
      // the other branch.
      BenefitCard(
          title = "ESTACIONAMENTOS",
          subtitle = "Estacione 2h grátis",
          description = "Em mais de 800 locais credenciados",
          iconRes = R.drawable.ic_clube_car,
      )
    }
    // Every card is followed by the same 15dp gap, and so is the last discount card. That means
    // the gap before the partners header adds to the header's own 14dp vertical padding, for 29dp
    // in total.
    Spacer(Modifier.height(15.dp))

    BenefitCard(
        title = "ZONA AZUL",
        subtitle = "10% off na compra do CAD",
        description = "Válido nas cidades atendidas pelo app",
        iconRes = R.drawable.ic_clube_parking,
    )
    Spacer(Modifier.height(15.dp))

    BenefitCard(
        title = "ESTAPAR RESERVA",
        subtitle = "10% off para reserva de vaga",
        description = "Economize ao garantir sua vaga",
        iconRes = R.drawable.ic_clube_calendar_checked,
    )
    Spacer(Modifier.height(15.dp))

    BenefitCard(
        title = "TAG ZUL+",
        subtitle = "Tarifa zero da recarga no Pix",
        description = "Mais praticidade e economia para você",
        iconRes = R.drawable.ic_clube_change,
    )
    Spacer(Modifier.height(15.dp))

    BenefitCard(
        title = "TAG ZUL+",
        subtitle = "75% na tarifa de recarga no cartão",
        description = "Outra forma de economizar com sua Tag",
        iconRes = R.drawable.ic_clube_change,
    )
    Spacer(Modifier.height(15.dp))

    BenefitCard(
        title = "DÉBITOS VEICULARES",
        subtitle = "Tarifa zero ao pagar com Pix",
        description = "Deixe seu veículo em dia e economize",
        iconRes = R.drawable.ic_clube_dollar,
    )
    Spacer(Modifier.height(15.dp))

    BenefitCard(
        title = "DÉBITOS VEICULARES",
        subtitle = "75% na tarifa ao pagar no cartão",
        description = "Deixe seu veículo em dia e economize",
        iconRes = R.drawable.ic_clube_dollar,
    )
    Spacer(Modifier.height(15.dp))

    BenefitCard(
        title = "CRLV",
        subtitle = "50% off para emitir seu documento",
        description = "Seu CRLV sempre à mão no app",
        iconRes = R.drawable.ic_clube_receipt,
    )
    Spacer(Modifier.height(15.dp))

    // Header - Parceiros
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 14.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
      // Unlike the top header, this text sets no `textAlign`, so it stays start-aligned even
      // though `weight(1f)` makes it fill the row.
      Text(
          text = "Parceiros",
          modifier = Modifier.weight(1f),
          color = AppTheme.colors.textPrimary,
          fontSize = 20.sp,
          fontWeight = FontWeight.Medium,
      )
    }

    // Partner Items
    BenefitCard(
        title = "SHELL BOX",
        subtitle = "R$ 0,10 off por litro",
        description = "Abasteça com economia e praticidade",
        iconRes = R.drawable.ic_clube_charging_station,
    )
    Spacer(Modifier.height(15.dp))

    BenefitCard(
        title = "DR. MULTAS",
        subtitle = "30% off em serviços",
        description = "Para recurso de multas e CNH suspensa",
        iconRes = R.drawable.ic_clube_dollar,
    )
    Spacer(Modifier.height(15.dp))

    BenefitCard(
        title = "BATERIAS MOURA",
        subtitle = "R$ 50,00 off na compra",
        description = "Troca a domicílio sem custo a mais",
        iconRes = R.drawable.ic_clube_battery,
    )

    // This 30dp gap adds to the button's 24dp vertical padding, which sits outside the button
    // surface, leaving 54dp between the last partner card and the button.
    Spacer(Modifier.height(30.dp))

    // Subscribe/Liberate Button
    Button(
        onClick = onSubscribeClick,
        modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp),
        enabled = state != VehicleCheckFlag,
        shape = RoundedCornerShape(50.dp),
        colors =
            ButtonDefaults.buttonColors(
                backgroundColor =
                    if (state != VehicleCheckFlag) {
                      ColorPalette.primaryButton
                    } else {
                      ColorPalette.primaryButton.copy(alpha = 0.5f)
                    }),
    ) {
      // The explicit colour overrides the content colour that `Button` supplies, so the label
      // keeps `textPrimary` whether or not the button is enabled.
      Text(
          text = "LIBERAR MEU DESCONTO",
          color = AppTheme.colors.textPrimary,
          fontSize = 12.sp,
          fontWeight = FontWeight.Medium,
      )
    }

    // Keeps the content clear of the navigation bar
    Spacer(Modifier.height(WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + 30.dp))
  }
}

/**
 * Individual benefit/discount card component.
 */
@Composable
private fun BenefitCard(
    title: String,
    subtitle: String,
    description: String,
    iconRes: Int,
) {
  // The border is applied before the padding, so the 2dp rounded outline wraps the whole card and
  // the 20dp padding lies inside it. The modifier chain never clips, so nothing stops content from
  // crossing the corners.
  Box(
      modifier =
          Modifier.fillMaxWidth()
              .border(2.dp, AppTheme.colors.cardBorder, RoundedCornerShape(20.dp))
              .background(Color.Transparent)
              .padding(20.dp),
      contentAlignment = androidx.compose.ui.Alignment.TopStart,
  ) {
    // Vertical centring keeps the 24dp icon level with the middle of the text column, however many
    // lines the subtitle and description wrap to.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
      // `Row` measures weighted children last. The spacer and icon therefore take their fixed
      // widths first, and this column gets what remains, so long text wraps instead of pushing the
      // icon out of the card.
      Column(
          modifier = Modifier.weight(1f),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start,
      ) {
        // Category Tag
        Box(
            modifier =
                Modifier.background(Color(0xFF013C0A), RoundedCornerShape(5.dp))
                    .padding(horizontal = 10.dp, vertical = 4.dp),
            contentAlignment = androidx.compose.ui.Alignment.TopStart,
        ) {
          // The tag colours are fixed values rather than theme colours, so the tag looks the same
          // in light and dark mode. The text colours below come from `AppTheme`.
          Text(
              text = title,
              color = Color(0xFFA4FFB3),
              fontSize = 10.sp,
              fontWeight = FontWeight.Bold,
              letterSpacing = 0.2.sp,
          )
        }

        // This gap separates the tag chip from the subtitle. The tighter 4dp gap further down
        // groups the subtitle and description as one block.
        Spacer(Modifier.height(10.dp))

        // Benefit Subtitle
        Text(
            text = subtitle,
            color = AppTheme.colors.textPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 24.sp,
        )

        Spacer(Modifier.height(4.dp))

        // Benefit Description
        Text(
            text = description,
            color = AppTheme.colors.textSecondary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 16.8.sp,
        )
      }

      // `Modifier.size` sets both dimensions, but inside a `Row` only the 12dp width acts as the
      // gap between the text column and the icon.
      Spacer(Modifier.size(12.dp))

      // Benefit Icon
      Icon(
          painter = painterResource(iconRes),
          contentDescription = null,
          modifier = Modifier.size(24.dp),
          tint = AppTheme.colors.textPrimary,
      )
    }
  }
}

/**
 * Preview in light and dark mode.
 */
@Preview(name = "Light Mode", showBackground = true)
@Preview(name = "Dark Mode", showBackground = true, uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES)
@Composable
fun ClubeDetailsViewPreview() {
  // Both `@Preview` annotations render this same call and differ only in `uiMode`. Because
  // `fakeDoor` is left at its default, neither preview shows the alternative parking card.
  ClubeDetailsView(
      viewState =
          ViewState(
              isSubscribed = false,
              state = VehicleCheckState,
          ),
      onSubscribeClick = {},
  )
}
