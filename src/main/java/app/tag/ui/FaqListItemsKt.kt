/*
 * Builds the tag dashboard screen. It shows a scrolling list with a vehicle header, an optional
 * payment alert and a menu of tag operations, and a translucent action column sits on top of the
 * list at the bottom. The menu entries are rebuilt on each composition from flags and status
 * strings on the dashboard. Taps on them are reported through onItemClick with an operation value
 * and the entry's list index. The bottom column measures itself into shared state, and the list
 * ends with a spacer of that height so its last entries can scroll clear of the overlay.
 */
package app.tag.ui

import app.compose.ui.AlertType
import app.compose.ui.BannerStyle
import app.compose.ui.HeaderVehicle
import app.compose.ui.PaymentMessageBox
import app.compose.ui.RoundButton
import components.SubMenuItem
import app.compose.util.clickableWithoutRipple
import app.tag.TagOperation
import app.theme.AppTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import br.com.dormerix.zonaazul.model.SubMenu
import br.com.dormerix.zonaazul.model.ZalreLorDashboard
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.jalravo.ftz.R

/**
 * With a null dashboard every flag check fails, so the menu holds only the statement, planner and
 * options entries, and neither the alert nor the bottom button appears. With a null onItemClick,
 * taps do nothing.
 */
@Composable
fun TagDashboardScreen(
    modifier: Modifier = Modifier,
    dashboard: ZalreLorDashboard? = null,
    vehicle: Vehicle? = null,
    onAction: () -> Unit,
    onItemClick: ((Int, Int) -> Unit)? = null,
) {
  // The context is read only for the display density, which turns the measured pixel height into
  // dp.
  val context = LocalContext.current
  // Size of the bottom action area, so the list can leave room for it
  val bottomBarSize = remember { mutableStateOf(IntSize.Zero) }
  val tagStatus = dashboard?.tagStatus
  val trackingStatus = dashboard?.trackingStatus
  // Maps the tracking status to the trailing label of the tracking entry; any other status,
  // including null, gives no label.
  val trackingLabel =
      when (trackingStatus) {
        "SHIPPED" -> "Tag enviada"
        "DELIVERED" -> "Tag entregue"
        "PLACED" -> "Tag solicitada"
        else -> null
      }
  // A null dashboard, a missing flag and a false flag all read as disabled.
  val autoRechargeLabel =
      if (dashboard?.automaticRechargeEnabled == true) "Habilitada" else "Desabilitada"
  // Entries are appended in display order, so the order of the adds below fixes the index each
  // entry reports to onItemClick.
  val list = ArrayList<SubMenu>()
  // The automatic recharge entry appears only when the tag is UNBLOCKED or BLOCKED, and it is then
  // always the first entry.
  if (tagStatus != null && (tagStatus == "UNBLOCKED" || tagStatus == "BLOCKED")) {
    list.add(
        SubMenu(
            TagOperation.RECHARGE.value,
            null,
            null,
            null,
            "Recarga autom\u00e1tica",
            null,
            autoRechargeLabel,
            true,
            null,
            null,
        ),
    )
  }
  // The entry's title follows tagStatus, while its trailing label comes from trackingStatus.
  if (dashboard?.showTrackingButton == true) {
    list.add(
        SubMenu(
            TagOperation.DELIVERY.value,
            null,
            null,
            null,
            if (tagStatus == "DELIVERED") "Sua tag foi entregue" else "Acompanhe seu pedido",
            null,
            trackingLabel,
            true,
            null,
            null,
        ),
    )
  }
  // Only an explicit false picks the manual, so a null dashboard or missing flag gets the
  // statement entry. Example: status BLOCKED, tracking shown, transactions present and replace
  // disabled give recharge 0, delivery 1, statement 2, planner 3, options 4.
  if (dashboard?.hasTransactions == false) {
    list.add(
        SubMenu(
            TagOperation.MANUAL.value,
            null,
            null,
            null,
            "Manual de utiliza\u00e7\u00e3o",
            null,
            null,
            false,
            null,
            null,
        ),
    )
  } else {
    list.add(
        SubMenu(
            TagOperation.STATEMENT.value, null, null, null, "Extrato completo", null, null, false, null, null),
    )
  }
  list.add(
      SubMenu(
          TagOperation.PLANNER.value,
          null,
          null,
          null,
          "C\u00e1lculo de ped\u00e1gio",
          null,
          null,
          false,
          null,
          null,
      ),
  )
  if (dashboard?.replaceTagEnabled == true) {
    list.add(
        SubMenu(TagOperation.REPLACE.value, null, null, null, "Substituir tag", null, null, false, null, null),
    )
  }
  list.add(
      SubMenu(
          TagOperation.OPTIONS.value, null, null, null, "Mais op\u00e7\u00f5es", null, null, false, null, null),
  )
  // Banner style shown for the current tag status
  val bannerStyle =
      when (tagStatus) {
        "PLACED" -> BannerStyle.Info
        "NEEDS_REVIEW" -> BannerStyle.Info
        "SHIPPED" -> BannerStyle.Info
        "REJECTED" -> BannerStyle.Info
        "UNBLOCKED" -> BannerStyle.Counter
        "PAYMENT_PENDING" -> BannerStyle.Warning
        else -> BannerStyle.Default
      }
  Box(modifier) {
    LazyColumn(
        modifier = Modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      item {
        Spacer(Modifier.height(20.dp))
        HeaderVehicle(
            Modifier.padding(horizontal = 20.dp)
                .background(AppTheme.colors.surface, RoundedCornerShape(20.dp))
                .clip(RoundedCornerShape(20.dp))
                .clickableWithoutRipple(onClick = { onAction() }),
            vehicle,
            showAction = true,
        )
        Spacer(Modifier.height(5.dp))
      }
      // Only PAYMENT_PENDING maps to Warning, so the denied auto-recharge alert appears just for
      // that status. Tapping it reports RECHARGE with index 0.
      if (bannerStyle == BannerStyle.Warning) {
        item {
          Box(
              Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp)
                  .clip(RoundedCornerShape(20.dp)),
          ) {
            PaymentMessageBox(
                { onItemClick?.invoke(TagOperation.RECHARGE.value, 0) },
                stringResource(R.string.toll_auto_recharge_denied),
                type = AlertType.ERROR,
            )
          }
          Spacer(Modifier.height(1.dp))
        }
      }
      // Each entry reports its own id and its position in list; the header and alert items are not
      // counted in that index.
      itemsIndexed(list) { index, subMenu ->
        SubMenuItem(subMenu) { onItemClick?.invoke(subMenu.id, index) }
      }
      // Divides the overlay's pixel height by density, so a 300 px column at density 2.0 leaves
      // 150 dp of space. Before the first measurement the size is zero and the spacer is empty.
      item {
        Spacer(
            Modifier.height(
                (bottomBarSize.value.height / context.resources.displayMetrics.density).dp,
            ),
        )
      }
    }
    // Drawn over the bottom of the list. After layout, onSizeChanged writes the measured size into
    // bottomBarSize, and that recomposes the trailing spacer.
    Column(
        Modifier.align(Alignment.BottomCenter)
            .background(AppTheme.colors.background.copy(alpha = 0.8f))
            .onSizeChanged { bottomBarSize.value = it },
    ) {
      // Uses the same showTrackingButton flag as the tracking menu entry and reports DELIVERY with
      // index 0; its text depends on tagReplacement.
      if (dashboard?.showTrackingButton == true) {
        RoundButton(
            modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 20.dp, end = 20.dp),
            enabled = true,
            text =
                stringResource(
                    if (dashboard?.tagReplacement == true) R.string.tag_title_activate_options
                    else R.string.toll_scan_title,
                ),
            type = "BRAND",
            size = "EXTRA_LARGE",
            elevation = 0.dp,
            onClick = { onItemClick?.invoke(TagOperation.DELIVERY.value, 0) },
        )
      }
      // Adds the navigation bar inset to the bottom spacing so the button stays above the system
      // bar.
      Spacer(
          Modifier.height(
              20.dp + WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding(),
          ),
      )
    }
  }
}
