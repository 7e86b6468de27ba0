// Library code that R8 merged into app.debits.ui.ScreenLambda3: Compose foundation's tooltip semantics (kind 2), lazy
// staggered grid placement (3, 4) and text-field selection (5-7), Coil's AsyncImagePainter state callbacks and
// transform (8, 9), a session-store observer registration of the f/f7/g5 library packages (14), Intercom help center,
// home, navigation, survey and attribute composables (15-19) and navigation-compose's dialog host effect (20). Moved
// here unchanged; nothing in the app creates those kinds, and the file stays out of the build (README).
package app.debits.ui

import android.content.Context
import android.view.View

import androidx.compose.foundation.BasicTooltipState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureContext
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TextInputService
import androidx.lifecycle.LifecycleOwner

import br.com.dormerix.zonaazul.model.BalanceRepo
import br.com.dormerix.zonaazul.model.EstaparPayValetViewModel
import br.com.dormerix.zonaazul.model.ParkingOrder
import br.com.dormerix.zonaazul.model.TaxDebitOrder
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.VehicleTaxes
import br.com.dormerix.zonaazul.model.VehicleTaxesCheckout
import br.com.dormerix.zonaazul.model.parking.monthly.PaymentHistory

import parking.monthly.ui.BillingDayGridItem
import parking.monthly.ui.PaymentHistorySlots
import parking.monthly.ui.PaymentInvoiceItems
import parking.monthly.ui.TextItemContent
import parking.monthly.ui.YearChipItems

import be.CollapseEvent
import be.ExpandEvent
import be.IdleEvent
import be.PainterEvent
import be.ResultEvent

import billing.BillingDaySelectionCallbacks
import eb.DriverProfileForm
import eb.HeaderCallbacks

import f.ViewObserverHolder
import f7.ViewCallbackObserver
import g5.ParkingSessionStore
import app.analytics.AnalyticsTracker
import i7.ContentState
import booking.compose.ContentEffectResult
import booking.compose.DialogState
import app.insurer.VehicleModelItemsLambda
import app.insurer.VehicleModelSlots
import app.regularize.ScopedSlotContent
import le.FallbackCause
import m7.BookingItemContentLambda
import app.listeners2.BalanceItemsRenderer
import app.compose.ui.FontSizeRange
import app.listeners2.BalanceDashboardComposables
import app.listeners2.BalanceEntryItems
import app.listeners2.HeaderDividerComposables
import app.listeners2.ParkingOrderItemContent
import app.ui.components.SelectVehicleLegacySheet
import tv.f0_2
import app.ui.modifier.ParsedHtml
import app.coroutines2.RegistrationSession

import io.intercom.android.sdk.m5.conversation.ConversationViewModel
import io.intercom.android.sdk.m5.conversation.states.AttributeData
import io.intercom.android.sdk.m5.home.data.SpaceItemType
import io.intercom.android.sdk.survey.ui.models.Answer

import kotlin.jvm.internal.Ref

// Shared Function1 implementation; [kind] selects which body runs on the captured values.
class ScreenLambda3LibraryCode private constructor(
    val kind: Int,
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
) : Function1<Any?, Any?> {

    /**
     * Tooltip form: the text goes last in the captures, so kind 2 reads the text from the third
     * slot and the scope and state from the first two.
     */
    constructor(text: String?, scope: f0_2?, tooltipState: BasicTooltipState?) : this(2, scope, tooltipState, text)
    /**
     * The text argument is stored as the third capture, after `first` and `second`, whatever the
     * kind.
     */
    constructor(first: Any?, text: String?, second: Any?, kind: Int) : this(kind, first, second, text)
    constructor(first: Any?, second: Any?, kind: Int, third: Any?) : this(kind, first, second, third)

    /**
     * Each branch casts the captures to the types its caller stored. A kind paired with captures
     * of other types fails with a ClassCastException when invoked, not when constructed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: Any?): Any? {
        // Every branch returns a value, so callers that expect Unit and callers that expect a
        // result share this one type. Any other kind returns Unit.
        when (kind) {
            2 -> {
                return androidx.compose.foundation.c(
                    thirdCapture as String,
                    firstCapture as f0_2,
                    secondCapture as BasicTooltipState,
                    item as SemanticsPropertyReceiver
                )
            }

            3 -> {
                return androidx.compose.foundation.lazy.staggeredgrid.a(
                    firstCapture as List<*>,
                    secondCapture as LazyStaggeredGridMeasureContext,
                    thirdCapture as LazyLayoutMeasureScope,
                    item as Placeable.PlacementScope
                )
            }

            4 -> {
                return androidx.compose.foundation.lazy.staggeredgrid.c(
                    firstCapture as LazyStaggeredGridMeasureContext,
                    secondCapture as ArrayList<*>,
                    thirdCapture as LazyLayoutMeasureScope,
                    item as Placeable.PlacementScope
                )
            }

            5 -> {
                return TextFieldSelectionState.l(
                    firstCapture as Ref.LongRef,
                    secondCapture as TextFieldSelectionState,
                    thirdCapture as Ref.LongRef,
                    item as Offset
                )
            }

            6 -> {
                return androidx.compose.foundation.text.input.internal.selection.a(
                    firstCapture as Function0<*>,
                    secondCapture as TextFieldSelectionState,
                    thirdCapture as Function0<*>,
                    item as Offset
                )
            }

            7 -> {
                return androidx.compose.foundation.text.input.internal.selection.d(
                    firstCapture as TextFieldSelectionState,
                    secondCapture as f0_2,
                    thirdCapture as Context,
                    item as TextContextMenuBuilderScope
                )
            }

            8 -> {
                val onExpandedChange = firstCapture as ((PainterEvent) -> Unit)?
                val onAction = secondCapture as ((PainterEvent) -> Unit)?
                val onFault = thirdCapture as ((PainterEvent) -> Unit)?
                val event = item as PainterEvent
                // IdleEvent is matched so the `when` covers every PainterEvent subtype the branch
                // handles, and it deliberately does nothing.
                when (event) {
                    is ExpandEvent -> {
                        onExpandedChange?.invoke(event)
                    }

                    is CollapseEvent -> {
                        onAction?.invoke(event)
                    }

                    is ResultEvent -> {
                        onFault?.invoke(event)
                    }

                    is IdleEvent -> {
                    }
                }

                return Unit
            }

            // Swaps the painter only where a replacement was supplied. A null replacement returns
            // the incoming event unchanged, and events other than Expand and Result always pass
            // through.
            9 -> {
                val expandedImage = firstCapture as Painter?
                val collapsedImage = secondCapture as Painter?
                val noImage = thirdCapture as Painter?
                return when (val event = item as PainterEvent) {
                    is ExpandEvent -> {
                        if (expandedImage != null) {
                            // Only the painter changes here; the event kind is kept.
                            ExpandEvent(expandedImage)
                        } else {
                            event
                        }
                    }

                    is ResultEvent -> {
                        // A FallbackCause result takes the second painter, any other result the third.
                        if (event.result.cause is FallbackCause) {
                            // A fallback cause uses the second capture, even though it is named
                            // for the collapsed state.
                            if (collapsedImage != null) {
                                ResultEvent(
                                    collapsedImage,
                                    event.result
                                )
                            } else event
                        } else {
                            if (noImage != null) {
                                ResultEvent(
                                    noImage,
                                    event.result
                                )
                            } else {
                                event
                            }
                        }
                    }

                    else -> event
                }
            }

            14 -> {
                val liteListener = firstCapture as RegistrationSession?
                val listener = secondCapture as Function1<*, *>?
                val view = thirdCapture as View?
                val observer: ViewCallbackObserver?
                if (liteListener != null) {
                    // The observer exists only when a session is present. It is registered on the
                    // session's store, which assumes every RegistrationSession passed here is a
                    // ParkingSessionStore.
                    observer = ViewCallbackObserver(listener, view)
                    (liteListener as ParkingSessionStore).observers.addObserver(observer)
                } else {
                    observer = null
                }
                // The holder keeps both the observer and the session, so the observer can be
                // removed again when the effect is disposed; with no session it holds nulls.
                return ViewObserverHolder(2, observer, liteListener)
            }

            15 -> {
                return io.intercom.android.sdk.m5.helpcenter.ui.b(
                    firstCapture as State<*>,
                    secondCapture as Function1<*, *>,
                    thirdCapture as Function1<*, *>,
                    item as LazyListScope
                )
            }

            16 -> {
                return io.intercom.android.sdk.m5.home.ui.f(
                    firstCapture as (() -> Unit),
                    secondCapture as (() -> Unit),
                    thirdCapture as (() -> Unit),
                    item as SpaceItemType
                )
            }

            17 -> {
                return io.intercom.android.sdk.m5.navigation.b(
                    firstCapture as LifecycleOwner,
                    secondCapture as ConversationViewModel,
                    thirdCapture as Context,
                    item as DisposableEffectScope
                )
            }

            18 -> {
                return io.intercom.android.sdk.survey.ui.questiontype.choice.a(
                    firstCapture as Answer,
                    secondCapture as ((Answer) -> Unit),
                    thirdCapture as String,
                    item as String
                )
            }

            19 -> {
                return io.intercom.android.sdk.views.compose.c(
                    firstCapture as AttributeData,
                    secondCapture as MutableState<String?>,
                    thirdCapture as MutableState<String?>,
                    item as String
                )
            }

            20 -> {
                val contentStates = firstCapture as SnapshotStateList<ContentState?>
                val state = secondCapture as ContentState?
                val dialogState = thirdCapture as DialogState?
                val item = item as DisposableEffectScope

                // The state is appended each time the effect enters composition. The returned
                // result gets the same list, so it can remove that entry on dispose.
                contentStates.add(state)

                return ContentEffectResult(
                    dialogState,
                    state,
                    0,
                    contentStates
                )
            }

        }
        return Unit
    }
}
