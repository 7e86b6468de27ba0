/*
 * Selects one of three behaviours by the tag a, which each secondary constructor fixes at 0, 1 or
 * 2 while storing its arguments in the shared slots b through h in its own order. The invoke
 * method casts those slots back to the types its branch expects, so each constructor's slot order
 * and the casts must stay aligned. Branch 0 passes the slots and the argument, as a Long, to a
 * helper. Branches 1 and 2 cast the argument to LazyListScope and append list entries to it.
 */
package androidx.compose.animation.core

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.focus.FocusRequester
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.dashboard.HomeDashboard
import kotlin.jvm.internal.Ref
import app.tag.ui.ComposableItems
import app.tag.ui.DeferredItemContent
import app.tag.ui.PaddingLambda
import app.insurer.ui.ComposeDispatchLambda
import dashboard2.DashboardItems
import dashboard2.DashboardUI
import dashboard2.ListIndexAccessor
import dashboard2.SectionItemContent

/** Merged lambda; [a] selects which of the three bodies [invoke] runs. */
class f_2 private constructor(val a: Int, val b: Float, val c: Function<*>?, val d: Any?, val e: Any?, val f: Any?, val g: Any?, val h: State<*>?) :
    Function1<Any?, Any?> {

    /**
     * Tag 0 puts scopeRef in d, value in e, animation in f, vector in g, animationState in h and
     * the callback in c, and b takes the Float unchanged.
     */
    constructor(
        scopeRef: Ref.ObjectRef<*>?,
        value: Any?,
        animation: Animation<*, *>?,
        vector: AnimationVector?,
        animationState: AnimationState<*, *>?,
        height: Float,
        callback: Function1<Long, Unit>?
    ) : this(
        0,
        height,
        callback,
        scopeRef,
        value,
        animation,
        vector,
        animationState
    )

    /**
     * Tag 1 puts the focus requester in d, the two mutable states in e and f, the padding in g and
     * the state for the padding item in h.
     */
    constructor(
        height: Float,
        focusRequester: FocusRequester?,
        callback: Function1<*, *>?,
        currentInputMode: MutableState<*>?,
        validationError: MutableState<*>?,
        contentPadding: PaddingValues?,
        state: MutableState<*>?,
    ) : this(
        1,
        height,
        callback,
        focusRequester,
        currentInputMode,
        validationError,
        contentPadding,
        state
    )
    /**
     * Tag 2 puts the dashboard in d, the padding in e, onRefresh in f, the vehicle in g and the
     * Boolean state in h. The hero and section entries receive c as a two-argument function.
     */
    constructor(
        dashboard: HomeDashboard?,
        contentPadding: PaddingValues?,
        height: Float,
        onRefresh: Function0<Unit>?,
        vehicle: Vehicle?,
        state: State<Boolean>?,
        callback: Function2<*, *, *>?
    ) : this(
        2,
        height,
        callback,
        dashboard,
        contentPadding,
        onRefresh,
        vehicle,
        state
    )
    /**
     * The casts are not checked against the tag, so a slot holding another type throws
     * ClassCastException. A null argument fails where it is cast to Long or LazyListScope.
     */
    override fun invoke(p1: Any?): Any? {
        return when (a) {
            // Steps the running animation for the given frame time.
            0 -> androidx.compose.animation.core.g(
                d as Ref.ObjectRef<*>?,
                e,
                f as Animation<*, *>?,
                g as AnimationVector?,
                h as AnimationState<*, *>?,
                b,
                c as Function1<Long, Unit>?,
                p1 as Long
            )
            // Emits exactly four entries in a fixed order: a shared first item, an item built from
            // b and the input-related states, a shared second item, then an item given
            // contentPadding and state.
            1 -> run {
                val focusRequester = d as FocusRequester?
                val callback = c as Function1<*, *>?
                val currentInputMode = e as MutableState<*>?
                val validationError = f as MutableState<*>?
                val contentPadding = g as PaddingValues?
                val state = h as MutableState<*>?
                val scope = p1 as LazyListScope

                scope.item(content = ComposableItems.firstItem)

                scope.item(
                    content = composableLambdaInstance(
                        2037228737,
                        true,
                        DeferredItemContent(b, 0, validationError, focusRequester, callback, currentInputMode)
                    ) as @Composable LazyItemScope.() -> Unit
                )

                scope.item(content = ComposableItems.secondItem)

                scope.item(
                    content = composableLambdaInstance(
                        -1967393921,
                        true,
                        PaddingLambda(contentPadding, state, 3)
                    ) as @Composable LazyItemScope.() -> Unit
                )
            }
            else -> run {
                // This branch runs for tag 2 and for any tag other than 0 or 1.
                val dashboard = d as HomeDashboard?
                val contentPadding = e as PaddingValues?
                val onRefresh = f as Function0<Unit>?
                val referenceSelected = g as Vehicle?
                val callback = c as Function2<*, *, *>?
                val scope = p1 as LazyListScope

                // The header stays pinned under the key headerVehicle. It receives the padding, b,
                // onRefresh, the vehicle and the uncast h, along with the item scope, index,
                // composer and change flags supplied at composition.
                scope.stickyHeader(
                    key = "headerVehicle",
                    content = composableLambdaInstance(
                        -1661202098,
                        true,
                        { itemScope: Any?, index: Any?, composer: Any?, changed: Any? ->
                            DashboardUI.screenVehicleHeaderContent(
                                contentPadding,
                                b,
                                onRefresh,
                                referenceSelected,
                                h,
                                itemScope,
                                index,
                                composer,
                                changed
                            )
                        }
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )

                scope.item(content = DashboardItems.leadingItem)

                // The hero entry is added only when both the dashboard and its hero are non-null.
                dashboard?.getHero()?.let { hero ->
                    scope.item(
                        key = "hero",
                        content = composableLambdaInstance(
                            1218243953,
                            true,
                            ComposeDispatchLambda(15, hero, callback)
                        ) as @Composable LazyItemScope.() -> Unit
                    )
                }

                // Adds one entry per section, with a null key, so entries are identified by
                // position, and with content type from ListIndexAccessor. A dashboard with a hero
                // and three sections yields seven entries: header, leading, hero, three sections,
                // trailing. A null dashboard yields only header, leading and trailing.
                dashboard?.getSections()?.let { sections ->
                    scope.items(
                        sections.size,
                        null,
                        ListIndexAccessor(sections, 0),
                        composableLambdaInstance(
                            2039820996,
                            true,
                            SectionItemContent(sections, callback)
                        ) as @Composable LazyItemScope.(Int) -> Unit
                    )
                }

                // The trailing item is always last, whatever the dashboard holds.
                scope.item(content = DashboardItems.trailingItem)
            }
        }

    }
}
