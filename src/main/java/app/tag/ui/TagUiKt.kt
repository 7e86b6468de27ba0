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

// Warning box asking the user to verify a payment.
private fun LazyListScope.dashboardFunctionItem(onClick: () -> Unit) {
  item {
    Box(
      modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp).clip(RoundedCornerShape(20.dp)),
      contentAlignment = Alignment.TopStart,
    ) {
      PaymentMessageBox(
        text = stringResource(R.string.global_verify_payment_button_title_singular),
        alertType = AlertType.WARNING,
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
  // Each helper adds one list item, with its spacers inside it, so the gaps scroll with the
  // content.
  item {
    Spacer(modifier = Modifier.height(25.dp))
    Row(
      modifier = Modifier.padding(horizontal = 20.dp),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      val balance: Float? = dashboard?.balance
      // The log line runs on every recomposition of this item, including when balance is null.
      Log.i("PAYMENT>", "TagDashboardScreen: $balance - ${CurrencyFormatter.formatAmount(balance, false)}")
      Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        // With no balance, the column stays empty but keeps its weight, so the button still sits
        // at the right end of the row.
        if (balance != null) {
          Text(
            text = "Saldo",
            color = AppTheme.colors.text,
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 20.sp,
          )
          // The amount colour and the button style below both follow isPositive, so the text and
          // the button always agree in colour.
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
      // This reads dashboard?.balance again, so a null dashboard or balance gets whatever
      // isPositive returns for null, while the balance text above is hidden in that case.
      val style =
        if (CurrencyFormatter.isPositive(dashboard?.balance)) {
          "BRAND_STROKE"
        } else {
          "STATUS_ERROR_STROKE"
        }
      RoundButton(
        style = style,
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
    // Only the exact status string "BLOCKED" switches the card colour; any other value, or a null
    // dashboard, gets the default background.
    val backgroundColor =
      if (dashboard?.tagStatus == "BLOCKED") {
        ColorPalette.blockedBackground
      } else {
        ColorPalette.defaultBackground
      }
    // The 20.dp padding before clip and background insets the card from the screen edges; the
    // second 20.dp padding insets the content inside the card. The click area is clipped to the
    // rounded shape.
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
          // The status text is built from tagStatus even when it is null, so the label is shown
          // for a null dashboard too.
          Text(
            modifier = Modifier.padding(top = 2.dp, end = 10.dp),
            text = AppUtils.getZalreLorText(context, dashboard?.tagStatus),
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.End,
            lineHeight = 16.sp,
          )
          // The badge is always given a count of zero here; only its style varies with
          // bannerStyle.
          CounterBadge(
            modifier = Modifier.size(16.dp),
            count = 0,
            style = bannerStyle,
          )
        }
        // The serial line is left out entirely when there is no dashboard or no serial number, so
        // the card can show only the status row.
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
