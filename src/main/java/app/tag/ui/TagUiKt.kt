/*
 * Builds the Compose screens and lazy-list items for the tag feature. With JvmMultifileClass, the
 * top-level functions are compiled into the shared TagUiKt facade class for Java callers. The
 * private LazyListScope extensions each add one item (a warning box, a balance row, a tag card) to
 * a caller's lazy list. TagDeliveryStatusScreen works out its illustration, texts, button label
 * and style from a TagOrder and remembers the list content keyed on those values. It overlays a
 * bottom button whose measured size goes into a MutableState<IntSize>, the same kind of state
 * dashboardStateItem turns into a spacer height.
 */
@file:JvmName("TagUiKt")
@file:JvmMultifileClass

package app.tag.ui

import android.content.Context
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.ui.AlertType
import app.compose.ui.BannerStyle
import app.compose.ui.CounterBadge
import app.compose.ui.PaymentMessageBox
import app.compose.ui.RoundButton
import app.theme.AppFont
import app.theme.AppTheme
import app.theme.ColorPalette
import app.ui.modifier.selectableClick
import app.util2.AppUtils
import app.util2.CurrencyFormatter
import br.com.dormerix.zonaazul.model.ZalreLorDashboard
import br.com.jalravo.ftz.R
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.IntSize
import app.cache.TagDashboardPreviewProvider
import app.cache.TagOrderPreviewProvider
import br.com.dormerix.zonaazul.model.TagOrder
import br.com.dormerix.zonaazul.model.TagOrderVehicle
import app.tag.ActionHandler
import app.compose.util.ComposeHelpers
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

// Warning box asking the user to verify a payment.
private fun LazyListScope.dashboardFunctionItem(onClick: () -> Unit) {
  // The box has padding on the start, top and end only, so no gap is added below it. Padding comes
  // before clip, so the 20 dp stays outside the rounded corners.
  item {
    Box(
      modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp).clip(RoundedCornerShape(20.dp)),
      contentAlignment = Alignment.TopStart,
    ) {
      PaymentMessageBox(
        text = stringResource(R.string.global_verify_payment_button_title_singular),
        type = AlertType.WARNING,
        onClick = onClick,
      )
    }
  }
}

// Balance row with the top-up button.
private fun LazyListScope.dashboardBalanceItem(
  dashboard: ZalreLorDashboard?,
  onClick: () -> Unit,
) {
  // One item emits a spacer, the balance row and another spacer, so the 25 dp gaps above and below
  // scroll together with the row.
  item {
    Spacer(modifier = Modifier.height(25.dp))
    Row(
      modifier = Modifier.padding(horizontal = 20.dp),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      val balance: Float? = dashboard?.balance
      Log.i("PAYMENT>", "TagDashboardScreen: $balance - ${CurrencyFormatter.formatAmount(balance, false)}")
      Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        // With a null dashboard or balance, the weighted column stays empty but still takes the
        // free width, so the button remains pushed to the end.
        if (balance != null) {
          Text(
            text = "Saldo",
            color = AppTheme.colors.text,
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 20.sp,
          )
          // The amount is drawn in the brand colour when CurrencyFormatter.isPositive accepts it
          // and in the error colour otherwise. A balance it rejects, whether negative or
          // otherwise, turns red together with the button.
          Text(
            text = CurrencyFormatter.formatAmount(balance, false),
            color =
              if (CurrencyFormatter.isPositive(balance)) {
                AppTheme.colors.brand
              } else {
                AppTheme.colors.statusError
              },
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 32.sp,
          )
        }
      }
      // The button style reads dashboard?.balance again, so it is chosen even when the texts above
      // are hidden. For a null balance, the result is whatever CurrencyFormatter.isPositive
      // returns for null.
      val style =
        if (CurrencyFormatter.isPositive(dashboard?.balance)) {
          "BRAND_STROKE"
        } else {
          "STATUS_ERROR_STROKE"
        }
      RoundButton(
        type = style,
        size = "MEDIUM",
        text = "Recarregar",
        modifier = Modifier.wrapContentWidth().height(40.dp).padding(start = 20.dp),
        elevation = 0.dp,
        onClick = onClick,
      )
    }
    Spacer(modifier = Modifier.height(25.dp))
  }
}

// Tag card with logo, tag status and serial number.
private fun LazyListScope.dashboardContextItem(
  onClick: () -> Unit,
  dashboard: ZalreLorDashboard?,
  context: Context,
  bannerStyle: BannerStyle,
) {
  item {
    // Only the exact status "BLOCKED" picks the blocked background. A null dashboard or any other
    // status gets the default one.
    val backgroundColor =
      if (dashboard?.tagStatus == "BLOCKED") {
        ColorPalette.blockedBackground
      } else {
        ColorPalette.defaultBackground
      }
    // Modifier order matters here. The first horizontal padding is a 20 dp margin outside the
    // card, clip and background then draw the rounded card, and the last padding insets the
    // contents 20 dp inside it.
    Row(
      modifier =
        Modifier
          .fillMaxWidth()
          .height(90.dp)
          .padding(horizontal = 20.dp)
          .clip(RoundedCornerShape(20.dp))
          .selectableClick(onClick = onClick)
          .background(color = backgroundColor, shape = RoundedCornerShape(20.dp))
          .padding(horizontal = 20.dp),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Image(
        painter = painterResource(R.drawable.zul_plus_logo_icon),
        contentDescription = null,
        modifier = Modifier.padding(end = 12.dp).height(26.dp),
        contentScale = ContentScale.Fit,
      )
      Image(
        painter = painterResource(R.drawable.zul_plus_name_icon),
        contentDescription = "ZUL+",
        modifier = Modifier.wrapContentWidth().height(16.dp),
        contentScale = ContentScale.Fit,
      )
      Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End,
      ) {
        Row(
          verticalAlignment = Alignment.CenterVertically,
        ) {
          // AppUtils.getZalreLorText receives the raw status, which may be null when the dashboard
          // is null.
          Text(
            modifier = Modifier.padding(top = 2.dp, end = 10.dp),
            text = AppUtils.getZalreLorText(context, dashboard?.tagStatus),
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.End,
            lineHeight = 16.sp,
          )
          // The badge always gets a count of 0; only its style varies, through bannerStyle.
          CounterBadge(
            modifier = Modifier.size(16.dp),
            count = 0,
            style = bannerStyle,
          )
        }
        // The serial line appears only when a serial number is present. The text shows the serial
        // as formatted by CurrencyFormatter.formatSerial.
        dashboard?.tagSerialNumber?.let {
          Text(
            modifier = Modifier.padding(top = 5.dp),
            text = CurrencyFormatter.formatSerial(it),
            color = Color.White.copy(alpha = 0.45f),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = AppFont.fontFamily,
            textAlign = TextAlign.End,
            lineHeight = 16.sp,
          )
        }
      }
    }
    Spacer(modifier = Modifier.height(20.dp))
  }
}

/**
 * Lazy list item of [TagDashboardScreen]: a spacer as tall as the height held in [state].
 */
@Composable
fun dashboardStateItem(state: MutableState<IntSize>, scope: LazyItemScope) {
    // Converts the pixel height in state to dp at the current density. For example, 300 px at
    // density 2.0 gives 150 dp. Reading state.value during composition makes the spacer recompose
    // whenever a new size is written.
    val density = LocalDensity.current
    Spacer(Modifier.size(width = 0.dp, height = with(density) { state.value.height.toDp() }))
}

/** Previews the dashboard, or the missing-tag screen when the tag status is MISSING. */
@Composable
@Preview(name = "Light Mode", showBackground = true, uiMode = 16)
@Preview(name = "Dark Mode", showBackground = true, uiMode = 32)
fun TagDashboardScreenPreview(
    @PreviewParameter(provider = TagDashboardPreviewProvider::class) dashboard: ZalreLorDashboard?,
) {
    Box(modifier = Modifier.background(AppTheme.colors.background)) {
        if (dashboard?.tagStatus == "MISSING") {
            // The comparison with "MISSING" can only be true for a non-null dashboard, so the
            // smart cast allows dashboard.noTagConfig without a null check.
            TagMissingScreen(dashboard.noTagConfig)
        } else {
            TagDashboardScreen(dashboard = dashboard, onAction = {})
        }
    }
}

/**
 * The tag order's delivery status: the illustration and texts of its tracking status, the order
 * details, and a bottom button whose action depends on the status (see ActionHandler 10).
 */
@Composable
@Preview(name = "Light Mode", showBackground = true, uiMode = 16)
@Preview(name = "Dark Mode", showBackground = true, uiMode = 32)
fun TagDeliveryStatusScreen(
    @PreviewParameter(provider = TagOrderPreviewProvider::class) order: TagOrder?,
    modifier: Modifier = Modifier,
    function: ((String) -> Unit)? = null,
) {
    // The inspection flag is passed into the list content, so the content can tell when it is
    // being rendered in a preview.
    val inspection = LocalInspectionMode.current
    // Holds the pixel size of the bottom button box. It starts at zero until onSizeChanged reports
    // the first measurement.
    val state = remember { mutableStateOf(IntSize.Zero) }
    // Any status other than DELIVERED or SHIPPED, including PLACED and null, uses the requested
    // illustration.
    val image = when (order?.trackingStatus) {
        "DELIVERED" -> R.drawable.tag_delivery_status_delivered_gfx
        "SHIPPED" -> R.drawable.tag_delivery_status_sent_gfx
        else -> R.drawable.tag_delivery_status_requested_gfx
    }
    // Any status other than PLACED, SHIPPED or DELIVERED gives a null title and text; a non-empty
    // tracking message or description from the server replaces them, a null one clears them.
    var title: String? = when (order?.trackingStatus) {
        "SHIPPED" -> "Tag a caminho"
        "DELIVERED" -> "Tag entregue"
        "PLACED" -> "Tag solicitada"
        else -> null
    }
    var text: String? = when (order?.trackingStatus) {
        "SHIPPED" -> "Seu pedido está em rota de entrega para o endereço:"
        "DELIVERED" -> "Seu pedido foi entregue no endereço abaixo. Ative a tag, faça uma recarga e comece a usar!"
        "PLACED" -> "Seu pedido está sendo preparado e, em até 7 dias, será entregue no endereço abaixo:"
        else -> null
    }
    val trackingMessage = order?.trackingMessage
    if (trackingMessage == null) title = null else if (trackingMessage.isNotEmpty()) title = trackingMessage
    val trackingDescription = order?.trackingDescription
    if (trackingDescription == null) text = null else if (trackingDescription.isNotEmpty()) text = trackingDescription
    // A null order or vehicle list counts as 0. Both 0 and 1 take the singular label and release
    // text.
    val count = order?.tagOrderVehicles?.size ?: 0
    val vehiclesLabel = if (count <= 1) "Veículo" else "Veículos"
    val releaseText = if (count <= 1) {
        "Já existe uma tag vinculada à essa placa. Por isso, vamos solicitar a liberação do veículo para a nova tag."
    } else {
        "Já existem tags vinculadas a algumas placas. Por isso, vamos solicitar a liberação desses veículos para as novas tags."
    }
    Box(modifier = modifier) {
        // The content is rebuilt only when one of the keys changes. The state is not a key because
        // the remembered MutableState stays the same instance, so size updates reach the content
        // without rebuilding it.
        val content = remember(image, title, text, order, vehiclesLabel, releaseText, inspection, function) {
            TagOrderDetailsContent(title, text, order, image, vehiclesLabel, releaseText, inspection, function, state)
        }
        LazyColumn(content = content)
        // The button box is drawn after the LazyColumn, so it sits on top of the list at the
        // bottom. Its background is 90 % opaque.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .background(AppTheme.colors.background.copy(alpha = 0.9f))
                .onSizeChanged { state.value = it }
        ) {
            // The portability flag wins over the delivery status. For a DELIVERED order that needs
            // manual portability, the label is "Liberar veículo" and the size is EXTRA_LARGE, yet
            // the type is still BRAND_STROKE because type depends only on DELIVERED.
            val buttonText = if (order?.manualPortabilityNeeded == true) {
                "Liberar veículo"
            } else if (order?.trackingStatus == "DELIVERED") {
                "Ir para Tag de pedágio"
            } else {
                "Voltar para o início"
            }
            // The value from ComposeHelpers.getNavigationBarBottomPadding is added to the fixed 30
            // dp of bottom padding.
            val bottom = ComposeHelpers.getNavigationBarBottomPadding(WindowInsets)
            RoundButton(
                modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 30.dp + bottom),
                enabled = true,
                text = buttonText,
                type = if (order?.trackingStatus == "DELIVERED") "BRAND_STROKE" else "BRAND",
                size = if (order?.manualPortabilityNeeded == true) "EXTRA_LARGE" else "LARGE",
                elevation = 0.dp,
                onClick = remember(order, function) { { ActionHandler(10, function, order).invoke(); Unit } },
            )
        }
    }
}

/**
 * Lazy list item of [TagDeliveryStatusScreen]: the status illustration from drawable [i].
 */
@Composable
fun deliveryIndexItem(i: Int, scope: LazyItemScope) {
    // FillWidth scales the drawable to the list width minus 20 dp on each side. BottomEnd anchors
    // it to the bottom end when its height and the box do not match.
    Image(
        painter = painterResource(i),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
        alignment = Alignment.BottomEnd,
        contentScale = ContentScale.FillWidth,
    )
}
