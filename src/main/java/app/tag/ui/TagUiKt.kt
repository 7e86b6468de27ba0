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
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.ComposeErrors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.InspectionModeKt
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import app.provider.MixedSupplier
import app.cache.TagDashboardPreviewProvider
import app.cache.TagOrderPreviewProvider
import br.com.dormerix.zonaazul.model.TagOrder
import br.com.dormerix.zonaazul.model.TagOrderVehicle
import app.tag.ActionHandler
import app.debits.ui.ComposeContentLambda
import app.compose.ui.ButtonsComposeKt
import app.compose.ui.ScreenLambda
import app.compose.layout.ComposeNodeHelper
import app.compose.util.ComposeHelpers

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

/**
 * Lazy list item of [TagDashboardScreen]: a spacer as tall as the height held in [state].
 */
@Composable
@ComposableTarget(applier = "androidx.compose.ui.UiComposable")
private fun dashboardStateItem(state: MutableState<IntSize>, scope: LazyItemScope, composer: Composer, i: Int) {
    // Skips the body when the item scope is unchanged (mask 0x11 equals 16) and skipping is
    // allowed.
    if (composer.shouldExecute((i and 0x11) != 16, i and 1)) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                -876721869, i, -1,
                "br.com.dormerix.zonaazul.activity.tag.ui.TagDashboardScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TagUI.kt:779)"
            )
        }
        val companion = Modifier
        // Density converts the stored pixel height to dp, so the spacer matches the bar height on
        // any screen.
        val density = composer.consume(CompositionLocalsKt.getLocalDensity())
        Spacer(
            companion.then(
                Modifier.size(
                    width = Dp(0f),
                    height = with(density) { state.value.height.toDp() }
                )
            ),
            composer,
            0
        )
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    } else {
        composer.skipToGroupEnd()
    }
}

@Composable
@ComposableTarget(applier = "androidx.compose.ui.UiComposable")
@Preview(name = "Light Mode", showBackground = true, uiMode = 16)
@Preview(name = "Dark Mode", showBackground = true, uiMode = 32)
fun TagDashboardScreenPreview(
    @PreviewParameter(provider = TagDashboardPreviewProvider::class) dashboard: ZalreLorDashboard?,
    composer: Composer,
    i: Int
) {
    val composer1 = composer.startRestartGroup(-1790411994)
    val i1: Int
    // When the caller gave no change state for dashboard, it is derived from instance equality.
    if ((i and 6) == 0) {
        i1 = (if (composer1.changedInstance(dashboard)) 4 else 2) or i
    } else {
        i1 = i
    }
    if (composer1.shouldExecute((i1 and 3) != 2, i1 and 1)) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                -1790411994, i1, -1,
                "br.com.dormerix.zonaazul.activity.tag.ui.TagDashboardScreenPreview (TagUI.kt:1649)"
            )
        }
        val modifier = Modifier.background(AppTheme.instance.getColors(composer1, 0).background())
        val policy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer1, 0).hashCode()
        val currentCompositionLocalMap = composer1.getCurrentCompositionLocalMap()
        val modifier1 = ComposedModifierKt.materializeModifier(composer1, modifier)
        val companion = ComposeUiNode.Companion
        val constructor = companion.getConstructor()
        // A UI node can only be emitted under the UI applier. Any other applier is rejected before
        // the node is created.
        if (composer1.getApplier() == null) {
            ComposablesKt.invalidApplier()
        }
        composer1.startReusableNode()
        // A new node is created on the first composition. Later passes reuse the existing node,
        // and only the measure policy, locals and modifier are updated.
        if (composer1.getInserting()) {
            composer1.createNode(constructor)
        } else {
            composer1.useNode()
        }
        val composer2 = Updater.constructor_impl(composer1)
        ComposeNodeHelper.applyMeasurePolicyAndLocals(companion, composer2, policy, composer2, currentCompositionLocalMap)
        Updater.set_impl_2(composer2, modifier1, ComposeNodeHelper.applyCompositeKeyHash(companion, composer2, hashCode, composer2))
        val instance = BoxScopeInstance
        // A MISSING tag status shows the missing-tag screen. Any other status, including a null
        // dashboard, renders the regular dashboard.
        if (dashboard?.tagStatus == "MISSING") {
            composer1.startReplaceGroup(66016071)
            TagMissingScreen(dashboard.noTagConfig, null, composer1, 0, 2)
            composer1.endReplaceGroup()
        } else {
            composer1.startReplaceGroup(66148937)
            // Remembers a single callback instance across recompositions, so the dashboard does
            // not see a new lambda on every pass.
            var o = composer1.rememberedValue()
            if (o == Composer.Empty) {
                o = MixedSupplier(14)
                composer1.updateRememberedValue(o)
            }
            // Shifts the dashboard's change bits from slot 0 to the parameter's slot 1 and marks
            // the callback as static (0xc00).
            TagDashboardScreen(null, dashboard, null, o as () -> Unit, null, composer1, (i1 shl 3 and 0x70) or 0xc00, 21)
            composer1.endReplaceGroup()
        }
        composer1.endNode()
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    } else {
        composer1.skipToGroupEnd()
    }
    val scope = composer1.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ComposeContentLambda(dashboard, i, 22))
    }
}

@Composable
@ComposableTarget(applier = "androidx.compose.ui.UiComposable")
@Preview(name = "Light Mode", showBackground = true, uiMode = 16)
@Preview(name = "Dark Mode", showBackground = true, uiMode = 32)
fun TagDeliveryStatusScreen(
    @PreviewParameter(provider = TagOrderPreviewProvider::class) order: TagOrder?,
    modifier: Modifier?,
    function: ((String) -> Unit)?,
    composer: Composer,
    i: Int,
    i1: Int
) {
    val composer1 = composer.startRestartGroup(1180900605)
    var i2: Int
    // Bits 0..2 of i report whether order changed. When the caller left them unset, the change
    // state is computed here from the instance.
    if ((i and 6) == 0) {
        i2 = (if (composer1.changedInstance(order)) 4 else 2) or i
    } else {
        i2 = i
    }
    // Bit 2 of i1 marks modifier as defaulted. A defaulted modifier is treated as static (0x30)
    // and replaced by the plain Modifier on execution.
    val i3 = i1 and 2
    var modifier1: Modifier?
    if (i3 != 0) {
        i2 = i2 or 0x30
        modifier1 = modifier
    } else if ((i and 0x30) == 0) {
        modifier1 = modifier
        i2 = i2 or (if (composer1.changed(modifier)) 32 else 16)
    } else {
        modifier1 = modifier
    }
    // Bit 4 of i1 marks the callback as defaulted. It is treated as static (0x180) and becomes
    // null on execution.
    val i4 = i1 and 4
    var function1: ((String) -> Unit)?
    if (i4 != 0) {
        i2 = i2 or 0x180
        function1 = function
    } else if ((i and 0x180) == 0) {
        function1 = function
        i2 = i2 or (if (composer1.changedInstance(function)) 256 else 128)
    } else {
        function1 = function
    }
    var function2: ((String) -> Unit)?
    if (composer1.shouldExecute((i2 and 0x93) != 146, i2 and 1)) {
        if (i3 != 0) {
            modifier1 = Modifier
        }
        val function3 = if (i4 != 0) null else function1
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                1180900605, i2, -1,
                "br.com.dormerix.zonaazul.activity.tag.ui.TagDeliveryStatusScreen (TagUI.kt:826)"
            )
        }
        val booleanValue = composer1.consume(InspectionModeKt.getLocalInspectionMode()) as Boolean
        val o = composer1.rememberedValue()
        val companion = Composer.Empty
        // Holds the measured size of the bottom button bar. The bar's onSizeChanged handler writes
        // it, and the list's trailing spacer reads it, so the last items can scroll clear of the
        // overlaid bar.
        val state = (if (o == companion) ComposeErrors.newMutableState(IntSize.Companion, null, 2, null, composer1) else o) as MutableState<IntSize>
        val trackingStatus: String? = order?.trackingStatus
        // Picks the illustration. DELIVERED and SHIPPED have their own drawables, and every other
        // status, including a null order, falls back to the requested one.
        val i5: Int = if (trackingStatus == "DELIVERED") {
            R.drawable.tag_delivery_status_delivered_gfx
        } else if (trackingStatus == "SHIPPED") {
            R.drawable.tag_delivery_status_sent_gfx
        } else {
            R.drawable.tag_delivery_status_requested_gfx
        }
        val trackingStatus1: String? = order?.trackingStatus
        var s: String?
        if (trackingStatus1 != null) {
            // Compares the hash code first and then checks equality against the literal, so a
            // different string with a matching hash still falls through to null. Any status other
            // than PLACED, SHIPPED or DELIVERED gives a null title.
            val hashCode = trackingStatus1.hashCode()
            if (hashCode != -1932444611) {
                if (hashCode != -1750699932) {
                    if (hashCode == -1515427533 && trackingStatus1 == "SHIPPED") {
                        s = "Tag a caminho"
                    } else {
                        s = null
                    }
                } else if (trackingStatus1 == "DELIVERED") {
                    s = "Tag entregue"
                } else {
                    s = null
                }
            } else if (trackingStatus1 == "PLACED") {
                s = "Tag solicitada"
            } else {
                s = null
            }
        } else {
            s = null
        }
        val trackingStatus2: String? = order?.trackingStatus
        var s1: String?
        if (trackingStatus2 != null) {
            // Uses the same hash-then-equals switch as the title. PLACED, SHIPPED and DELIVERED
            // each get their own description, and every other status gives null.
            val hashCode = trackingStatus2.hashCode()
            if (hashCode != -1932444611) {
                if (hashCode != -1750699932) {
                    if (hashCode == -1515427533 && trackingStatus2 == "SHIPPED") {
                        s1 = "Seu pedido está em rota de entrega para o endereço:"
                    } else {
                        s1 = null
                    }
                } else if (trackingStatus2 == "DELIVERED") {
                    s1 = "Seu pedido foi entregue no endereço abaixo. Ative a tag, faça uma recarga e comece a usar!"
                } else {
                    s1 = null
                }
            } else if (trackingStatus2 == "PLACED") {
                s1 = "Seu pedido está sendo preparado e, em até 7 dias, será entregue no endereço abaixo:"
            } else {
                s1 = null
            }
        } else {
            s1 = null
        }
        // Overrides the status-derived title with order.trackingMessage only when it is non-empty.
        // An empty message keeps the title derived from trackingStatus, while a null message or a
        // null order sets the title to null.
        if (order != null) {
            val trackingMessage = order.trackingMessage
            if (trackingMessage != null) {
                if (trackingMessage.length != 0) {
                    s = trackingMessage
                }
            } else {
                s = null
            }
        } else {
            s = null
        }
        // Overrides the status-derived description with order.trackingDescription under the same
        // rule: a non-empty value replaces it, an empty one keeps it, and null clears it.
        if (order != null) {
            val trackingDescription = order.trackingDescription
            if (trackingDescription != null) {
                if (trackingDescription.length != 0) {
                    s1 = trackingDescription
                }
            } else {
                s1 = null
            }
        } else {
            s1 = null
        }
        val tagOrderVehicles: List<TagOrderVehicle>? = order?.tagOrderVehicles
        val size: Int = if (tagOrderVehicles != null) {
            tagOrderVehicles.size
        } else {
            0
        }
        // The singular label covers zero and one vehicles, so a null or empty vehicle list reads
        // "Veículo". Two or more vehicles switch to the plural.
        val s2: String = if (size <= 1) "Veículo" else "Veículos"
        val tagOrderVehicles1: List<TagOrderVehicle>? = order?.tagOrderVehicles
        val size1: Int = if (tagOrderVehicles1 != null) {
            tagOrderVehicles1.size
        } else {
            0
        }
        val s3: String = if (size1 <= 1) {
            "Já existe uma tag vinculada à essa placa. Por isso, vamos solicitar a liberação do veículo para a nova tag."
        } else {
            "Já existem tags vinculadas a algumas placas. Por isso, vamos solicitar a liberação desses veículos para as novas tags."
        }
        val companion1 = Alignment
        val policy: MeasurePolicy = maybeCachedBoxMeasurePolicy(companion1.TopStart, false)
        val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer1, 0).hashCode()
        val currentCompositionLocalMap = composer1.getCurrentCompositionLocalMap()
        val modifier2 = ComposedModifierKt.materializeModifier(composer1, modifier1)
        val companion2 = ComposeUiNode.Companion
        val constructor = companion2.getConstructor()
        if (composer1.getApplier() == null) {
            ComposablesKt.invalidApplier()
        }
        composer1.startReusableNode()
        if (composer1.getInserting()) {
            composer1.createNode(constructor)
        } else {
            composer1.useNode()
        }
        val composer2 = Updater.constructor_impl(composer1)
        ComposeNodeHelper.applyMeasurePolicyAndLocals(companion2, composer2, policy, composer2, currentCompositionLocalMap)
        Updater.set_impl_2(composer2, modifier2, ComposeNodeHelper.applyCompositeKeyHash(companion2, composer2, hashCode, composer2))
        val scope: BoxScope = BoxScopeInstance
        // The lazy list content is rebuilt only when one of the derived texts, the drawable, the
        // order, the inspection flag or the callback changes. Otherwise the remembered lambda is
        // reused.
        val z = composer1.changed(i5) or composer1.changed(s) or composer1.changed(s1) or
                composer1.changedInstance(order) or composer1.changed(s2) or composer1.changed(s3) or
                composer1.changed(booleanValue)
        val i6 = i2 and 0x380
        // Bits 0x380 carry the callback's change state. The value 256 means it changed, which
        // forces a rebuild so the content never keeps a stale callback.
        val z1 = z or (i6 == 256)
        val o1 = composer1.rememberedValue()
        val o2: Any?
        if (!z1 && o1 != companion) {
            o2 = o1
            function2 = function3
        } else {
            function2 = function3
            o2 = TagOrderDetailsContent(s, s1, order, i5, s2, s3, booleanValue, function2, state)
            composer1.updateRememberedValue(o2)
        }
        val function4 = o2 as LazyListScope.() -> Unit
        val z2 = true
        LazyColumn(null, null, null, false, null, null, null, false, null, function4, composer1, 0, 511)
        val companion3 = Modifier
        // The button bar is drawn over the list at the bottom of the Box. Its background is 90%
        // opaque so content behind it stays faintly visible.
        val modifier3 = with(scope) { companion3.align(companion1.BottomCenter) }
            .background(AppTheme.instance.getColors(composer1, 0).background().copy(alpha = 0.9f))
        var o3 = composer1.rememberedValue()
        if (o3 == companion) {
            o3 = SizeChangeHandler(state, 1)
            composer1.updateRememberedValue(o3)
        }
        val modifier4 = modifier3.onSizeChanged(o3 as (IntSize) -> Unit)
        val policy1: MeasurePolicy = maybeCachedBoxMeasurePolicy(companion1.TopStart, false)
        val hashCode1 = ComposablesKt.getCurrentCompositeKeyHashCode(composer1, 0).hashCode()
        val currentCompositionLocalMap1 = composer1.getCurrentCompositionLocalMap()
        val modifier5 = ComposedModifierKt.materializeModifier(composer1, modifier4)
        val constructor1 = companion2.getConstructor()
        if (composer1.getApplier() == null) {
            ComposablesKt.invalidApplier()
        }
        composer1.startReusableNode()
        if (composer1.getInserting()) {
            composer1.createNode(constructor1)
        } else {
            composer1.useNode()
        }
        val composer3 = Updater.constructor_impl(composer1)
        ComposeNodeHelper.applyMeasurePolicyAndLocals(companion2, composer3, policy1, composer3, currentCompositionLocalMap1)
        Updater.set_impl_2(composer3, modifier5, ComposeNodeHelper.applyCompositeKeyHash(companion2, composer3, hashCode1, composer3))
        // The label checks manualPortabilityNeeded before the tracking status. A delivered order
        // that still needs portability therefore shows "Liberar veículo".
        val s4: String = if (order?.manualPortabilityNeeded == true) {
            "Liberar veículo"
        } else if (order?.trackingStatus == "DELIVERED") {
            "Ir para Tag de pedágio"
        } else {
            "Voltar para o início"
        }
        val modifier6 = companion3.fillMaxWidth()
        val f1 = 20f
        val constructor_impl = Dp.constructor_impl(f1)
        val constructor_impl1 = Dp.constructor_impl(f1)
        val constructor_impl2 = Dp.constructor_impl(f1)
        // Bottom padding is 30dp plus the navigation bar inset. For example, a 24dp inset gives
        // 54dp, which keeps the button above the system bar.
        val b = ComposeHelpers.getNavigationBarBottomPadding(WindowInsets, composer1, 6, composer1, 0)
        val modifier7 = modifier6.padding(
            start = constructor_impl,
            top = constructor_impl1,
            end = constructor_impl2,
            bottom = Dp.constructor_impl(Dp.constructor_impl(30) + b)
        )
        val s5: String = if (order?.trackingStatus == "DELIVERED") "BRAND_STROKE" else "BRAND"
        // Uses the extra-large button size only while manual portability is needed, matching the
        // longer label chosen above.
        val s6: String = if (order?.manualPortabilityNeeded == true) "EXTRA_LARGE" else "LARGE"
        val constructor_impl3 = Dp.constructor_impl(0)
        // The click handler is recreated when the callback changed (bit pattern 256) or the order
        // instance changed, so it always acts on the current pair.
        val z3 = if (i6 != 256) false else z2
        val z4 = composer1.changedInstance(order) or z3
        var o4 = composer1.rememberedValue()
        if (z4 || o4 == companion) {
            o4 = ActionHandler(10, function2, order)
            composer1.updateRememberedValue(o4)
        }
        ButtonsComposeKt.RoundButton_WIcVMBU(
            modifier7, true, s4, null, null, null, s5, s6, null, constructor_impl3, null,
            null, null, o4 as () -> Unit, composer1, 805306416, 0, 7480
        )
        if (ComposeErrors.shouldEndTrace(composer1)) {
            ComposerKt.traceEventEnd()
        }
    } else {
        composer1.skipToGroupEnd()
        // When skipped, the callback passed in is kept so the recomposition lambda replays the
        // same arguments.
        function2 = function1
    }
    val scope = composer1.endRestartGroup()
    if (scope != null) {
        // Re-invokes this screen with the original argument bits, so later recompositions
        // reproduce the same default handling.
        scope.updateScope(ScreenLambda(order, modifier1, function2, i, i1, 12))
    }
}

/**
 * Lazy list item of [TagDeliveryStatusScreen]: the status illustration from drawable [i].
 */
@Composable
@ComposableTarget(applier = "androidx.compose.ui.UiComposable")
private fun deliveryIndexItem(i: Int, scope: LazyItemScope, composer: Composer, i1: Int) {
    // Skips when the item scope is unchanged. The drawable id is captured, so a new id arrives as
    // a new item lambda.
    if (composer.shouldExecute((i1 and 0x11) != 16, i1 and 1)) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                1353088898, i1, -1,
                "br.com.dormerix.zonaazul.activity.tag.ui.TagDeliveryStatusScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TagUI.kt:862)"
            )
        }
        val painter: Painter = PainterResources_androidKt.painterResource(i, composer, 0)
        val modifier = Modifier.fillMaxWidth().padding(horizontal = Dp.constructor_impl(20))
        val fillWidth = ContentScale.FillWidth
        Image(
            painter, null, modifier, Alignment.BottomEnd, fillWidth, 0f, null,
            composer, Painter.`$stable` or 0x6db0, 96
        )
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    } else {
        composer.skipToGroupEnd()
    }
}
