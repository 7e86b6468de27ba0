/*
 * Packs five unrelated callbacks into one Function1 class. Each public constructor stores its six
 * captured values in the slots first to sixth in its own order and fixes a branch number. invoke()
 * then switches on that number, casts the argument and the slots back to the types that
 * constructor took, and runs the matching body. Branches 0, 1 and 3 add items to a LazyListScope,
 * branch 2 forwards a Boolean to f, and branch 4 starts a coroutine at most once. Each
 * constructor's slot order must match the casts in invoke(), or a ClassCastException follows.
 */
package app.dispatch2

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.checkout.model.SessionState
import app.checkout.model.TagOrderViewModel
import app.listeners2.ListItemGetter
import app.tag.ui.LastAddressItem
import app.tag.ui.TagFormComposables
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessOrder
import events.EventSink
import fuel.ui.HaListFooterItem
import host.ComposeHost
import host.DrawerToggleHelper
import host.LaunchBlock
import input.InputCallback
import io.intercom.android.sdk.m5.conversation.ui.components.composer.CameraInputType
import io.intercom.android.sdk.m5.conversation.ui.components.composer.f
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.parking.viewmodel.ParkingAccessViewModel
import parking.ParkingAccessOrderItem

/**
 * The primary constructor is private, so branch can only be 0 to 4, and the else arm only ever
 * runs for 4.
 */
@Suppress("UNCHECKED_CAST")
class LazyContentLambda private constructor(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val sixth: Any?,
    // Selects which of the bundled lambdas invoke() runs
    private val branch: Int
) : Function1<Any, Any> {
    /**
     * Slot order: orderState goes to first, accessState to second, onOrdersSelected to third and
     * onOrderSelected to fourth, followed by viewModel and context.
     */
    constructor(orderState: State<*>?, onOrderSelected: Function1<*, *>, accessState: State<*>, viewModel: ParkingAccessViewModel, context: Context, onOrdersSelected: Function1<*, *>) : this(orderState, accessState, onOrdersSelected, onOrderSelected, viewModel, context, 0)

    /**
     * secondState goes to fourth and thirdState to third, so branch 1 reads fourth before third to
     * restore the original order.
     */
    constructor(list: SnapshotStateList<*>, firstState: MutableState<*>, secondState: MutableState<*>, thirdState: MutableState<*>, slot: Function2<*, *, *>, sheetState: MutableState<*>) : this(list, firstState, thirdState, secondState, slot, sheetState, 1)

    /**
     * text lands in second and callback in fourth, and branch 2 unpacks them in the order this
     * constructor took them.
     */
    constructor(inputType: CameraInputType, context: Context, text: String, callback: InputCallback, firstState: MutableState<*>, secondState: MutableState<*>) : this(inputType, text, firstState, callback, secondState, context, 2)

    constructor(sessionState: State<*>, selectedIndex: MutableIntState, viewModel: TagOrderViewModel, onContinue: Function1<*, *>, padding: PaddingValues, buttonState: MutableState<*>) : this(sessionState, selectedIndex, viewModel, onContinue, padding, buttonState, 3)

    /**
     * contentState goes to first and scope to second, ahead of the helper and the composition
     * context.
     */
    constructor(scope: CoroutineScope, toggleHelper: DrawerToggleHelper, compositionContext: CompositionContext, host: ComposeHost, jobState: MutableState<*>, contentState: State<*>) : this(contentState, scope, compositionContext, toggleHelper, host, jobState, 4)

    override fun invoke(p1: Any): Any {
        when (branch) {
            0 -> {
                p1 as LazyListScope
                p1.run {
                    first as State<ParkingAccessOrder?>?
                    fourth as Function1<*, *>
                    second as State<*>
                    fifth as ParkingAccessViewModel
                    sixth as Context
                    third as Function1<*, *>
                    item { ParkingAccessDashboardComposables.itemPlaceholder() }
                    // The order row is added only when the state exists and holds an order;
                    // otherwise the list goes straight from the placeholder to the access view.
                    first?.value?.let {
                        item { ParkingAccessOrderItem(it, fourth) }
                    }
                    item { ParkingAccessComposeView(second, fifth, sixth) }
                    item { ParkingAccessTransferComposable(fifth) }
                    item { ParkingAccessDashboardOrdersComposable(third) }
                    item { ParkingAccessDashboardComposables.itemBody() }
                    Unit
                }
                return Unit
            }

            1 -> {
                p1 as LazyListScope
                p1.run {
                    first as SnapshotStateList<*>
                    second as MutableState<*>
                    fourth as MutableState<*>
                    third as MutableState<*>
                    fifth as Function2<*, *, *>
                    sixth as MutableState<*>
                    item { HaListFooterItem() }
                    // The values are passed as list, firstState, secondState, thirdState, because
                    // fourth holds secondState.
                    item { StateListItem(first, second, fourth, third) }
                    item { SlotItem(fifth) }
                    item { ConversationPartSheetBody(sixth) }
                    Unit
                }
                return Unit
            }

            2 -> {
                // Unlike the list branches, this one returns f's result instead of Unit.
                p1 as Boolean
                return f(
                    first as CameraInputType,
                    sixth as Context,
                    second as String,
                    fourth as InputCallback,
                    third as MutableState<*>,
                    fifth as MutableState<*>,
                    p1
                )
            }

            3 -> {
                p1 as LazyListScope
                p1.run {
                    first as State<SessionState>
                    second as MutableIntState
                    third as TagOrderViewModel
                    fourth as Function1<*, *>
                    fifth as PaddingValues
                    sixth as MutableState<*>
                    item { TagFormComposables.selectAddress() }
                    // When addresses is null, no address rows are emitted, and the continue button
                    // follows the heading directly.
                    first.value.addresses?.let {
                        // Emits one row per address with no stable key, so rows are identified by
                        // position. For three addresses, indices 0, 1 and 2 each build a
                        // LastAddressItem.
                        items(it.size, key = null, contentType = ListItemGetter(it)) { index ->
                            LastAddressItem(it, index, second, third)
                        }
                    }
                    item { ContinueButton(fourth) }
                    item { PaddingComposable(fifth, sixth) }
                    Unit
                }
                return Unit
            }

            else -> {
                p1 as EventSink
                first as State<*>
                second as CoroutineScope
                third as CompositionContext
                fourth as DrawerToggleHelper
                fifth as ComposeHost
                sixth as MutableState<Job?>
                // The Job stored in sixth acts as a guard: a launch happens only while it is null,
                // so later calls start nothing new while a Job is stored.
                if (sixth.value == null) {
                    val content = first.value as Function2<*, *, *>
                    // UNDISPATCHED runs the block at once on the calling thread up to its first
                    // suspension, and Dispatchers.Main is used when it resumes.
                    sixth.value = second.launch(
                        Dispatchers.Main,
                        CoroutineStart.UNDISPATCHED,
                        LaunchBlock(p1, fifth, third, fourth, content)
                    )
                }
                // Returns Unit whether or not a coroutine was launched.
                return Unit
            }
        }
    }
}
