/*
 * Runs one suspend callback whose behaviour is picked by the integer showSchedule, with three
 * untyped fields that hold different captured values in each variant. The constructors fill those
 * fields, and invoke then casts them to the types the chosen variant expects. If the variant
 * number and the captured values do not match, the call fails with a ClassCastException at run
 * time. The variants update checkout state from a taxes item, request the next page of two paged
 * lists, focus a field and show the keyboard, complete dialog navigation transitions, filter help
 * categories, attach a speech engine to a holder, and write a Long into preferences.
 */
package app.debits.ui

import android.content.Intent
import android.speech.tts.TextToSpeech
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import app.checkout.model.CheckoutViewModel
import app.parking.model.ParkingAccessStatementState
import app.speech.TtsHolder
import br.com.dormerix.zonaazul.model.ZalreLorDashboard
import br.com.dormerix.zonaazul.model.VehicleTaxesCheckout
import br.com.dormerix.zonaazul.model.help.center.HelpCategoryItem
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessStatement
import java.text.Normalizer

class StateUpdateCoroutine : suspend (Any?) -> Unit {
    /**
     * Selects the branch that invoke runs; any value outside 0 to 7 reaches the final branch,
     * which writes the captured Long under the captured key into the MutablePreferences passed as
     * the argument.
     */
    val showSchedule: Int
    val focusRequester: Any?
    val isPagingDay: Any?
    val launcher: Any?

    constructor(
        state: MutableState<Boolean>,
        requester: FocusRequester,
        controller: SoftwareKeyboardController?
    ) {
        // This constructor always yields variant 2: state is the visibility flag, the requester
        // receives focus and the controller shows the keyboard.
        showSchedule = 2
        isPagingDay = state
        focusRequester = requester
        launcher = controller
    }

    /**
     * The caller picks the variant and decides which captured value fills each slot, so the
     * argument order must match the casts in that branch of invoke.
     */
    constructor(subject: Any?, target: Any?, extra: Any?, showSchedule: Int) {
        this.showSchedule = showSchedule
        focusRequester = subject
        isPagingDay = target
        launcher = extra
    }

    /**
     * Leaves focusRequester null, so it only fits branches that never read that slot, such as 1, 5
     * and the preferences write.
     */
    constructor(target: Any?, extra: Any?, showSchedule: Int) {
        this.showSchedule = showSchedule
        focusRequester = null
        isPagingDay = target
        launcher = extra
    }

    constructor(
        query: String,
        categories: List<HelpCategoryItem>,
        state: MutableState<List<HelpCategoryItem>?>
    ) {
        // Always variant 4: the query is kept in focusRequester, the full category list in
        // launcher and the output state in isPagingDay.
        showSchedule = 4
        focusRequester = query
        launcher = categories
        isPagingDay = state
    }

    // Variants 1, 5 and 8 work on the invoke argument; the others only on the captured values.
    override suspend fun invoke(argument: Any?) {
        when (showSchedule) {
            0 -> {
                val arg_ = focusRequester as VehicleTaxesCheckout?

                val txs = arg_?.run {
                    items
                }?.firstOrNull {
                    // Takes the first item whose itemType equals the literal. A null checkout or
                    // no match leaves txs null, so the flag becomes false and the amount state
                    // becomes null.
                    it.itemType == "CRLV"
                }

                val selectedValue = txs?.run {
                    selectedValue
                } ?: false

                (isPagingDay as MutableState<Boolean>).value = selectedValue
                (launcher as MutableState<Any?>).value = txs?.run {
                    amount
                }
            }
            1 -> {
                val spentMonth = argument as Int?
                val row = isPagingDay as ParkingAccessStatementState

                val hasMore = row.pageSize

                val statement = (row.statement.value as ParkingAccessStatement?)?.items?.size ?: 0
                // Paging is considered only when the loaded statement holds more items than one
                // page.
                val canPageFurther = hasMore < statement

                if (!row.isLoading && canPageFurther && spentMonth != null) {
                    // Fires when the reported index is within five of the end; with 40 loaded
                    // items, index 35 or higher qualifies.
                    if (spentMonth >= ((row.statement.value as ParkingAccessStatement?)?.items?.size ?: 0) - 5) {
                        (launcher as Function1<Int, Unit>?)?.let { func ->
                            val startPosition = row.page
                            // Moves to the next page only while page times pageSize is below the
                            // pending list size. For example, page 1, pageSize 20 and 40 pending
                            // items give 20 < 40, so isLoading is set and the page becomes 2.
                            // Otherwise the callback still receives the unchanged page.
                            if (startPosition * hasMore < ((row.pendingStatement.value as ParkingAccessStatement?)?.items?.size ?: 0)) {
                                // While isLoading stays true, later invocations skip the paging
                                // check entirely.
                                row.isLoading = true
                                ++row.page
                            }
                            func.invoke(row.page)
                            Log.i("STICKY", "LabsStickHeader: NEXT ")
                        }
                    }
                }
            }
            2 -> {
                val shouldShow = isPagingDay as MutableState<Boolean>

                // Focus and keyboard are requested only when the flag is true; a null controller
                // just skips showing the keyboard.
                if (shouldShow.value) {
                    (focusRequester as FocusRequester).requestFocus()
                    (launcher as SoftwareKeyboardController?)?.show()
                }
            }
            3 -> {
                val selection = focusRequester as State<Set<NavBackStackEntry>>
                val state = isPagingDay as DialogNavigator
                val inner = launcher as SnapshotStateList<NavBackStackEntry>

                // Each transitioning entry that is in neither the dialog navigator's back stack
                // nor the inner list is marked complete, so entries that are still shown are left
                // alone.
                selection.value.forEach {
                    if (!state.state.backStack.value.contains(it)) {
                        if (!inner.contains(it)) {
                            state.state.markTransitionComplete(it)
                        }
                    }
                }
            }
            4 -> {
                val arg = focusRequester as String
                val state = isPagingDay as MutableState<List<HelpCategoryItem>?>

                val categories = (launcher as List<HelpCategoryItem>)
                // Keeps only the entries whose title contains the query, ignoring case and accents
                val filterFun = if (arg.isNotEmpty()) {
                    // mapNotNull drops categories whose items are null or have no match, and
                    // rebuilds each kept category with only its matching items. For example, the
                    // query "cafe" matches a title "Café" because NFD splits é into e plus a
                    // combining accent, which the regex removes.
                    categories.mapNotNull { category ->
                        category.items?.filter { categoryItem ->
                            categoryItem.title?.let {
                                Regex("\\p{InCombiningDiacriticalMarks}+").replace(
                                    Normalizer.normalize(it, Normalizer.Form.NFD), ""
                                ).contains(
                                    Regex("\\p{InCombiningDiacriticalMarks}+").replace(
                                        Normalizer.normalize(arg, Normalizer.Form.NFD), ""
                                    ),
                                    true
                                )
                            } ?: false
                        }?.takeIf { source ->
                            source.isNotEmpty()
                        }?.let { failedActivities ->
                            HelpCategoryItem(category.id, category.title, items = failedActivities)
                        }
                    }
                } else {
                    // An empty query publishes the full category list unchanged.
                    categories
                }

                state.value = filterFun
            }
            5 -> {
                val spentMonth = argument as Int?
                val row = isPagingDay as CheckoutViewModel

                val hasMore = row.pageSize

                val statement = (row.mutableState.value as ZalreLorDashboard?)?.items?.size ?: 0
                val canPageFurther = hasMore < statement

                if (!row.isLoading && canPageFurther && spentMonth != null) {
                    if (spentMonth >= ((row.mutableState.value as ZalreLorDashboard?)?.items?.size ?: 0) - 5) {
                        (launcher as Function1<Int, Unit>?)?.let { func ->
                            val startPosition = row.currentPage
                            // Same paging logic as variant 1, with currentPage as the counter; the
                            // trigger checks read mutableState, while the page-advance check reads
                            // state.
                            if (startPosition * hasMore < ((row.state.value as ZalreLorDashboard?)?.items?.size ?: 0)) {
                                row.isLoading = true
                                ++row.currentPage
                            }
                            func.invoke(row.currentPage)
                            Log.i("STICKY", "LabsStickHeader: NEXT ")
                        }
                    }
                }
            }
            6 -> {
                val isVisible = focusRequester as ModalBottomSheetState

                // Works like variant 2 but requires the bottom sheet to be visible, and here the
                // requester is held in isPagingDay.
                if (isVisible.isVisible) {
                    (isPagingDay as FocusRequester).requestFocus()
                    (launcher as SoftwareKeyboardController?)?.show()
                }
            }
            7 -> {
                // Attaches the speech engine and result launcher to the holder; the holder must be
                // in focusRequester, so this variant needs the four-argument constructor.
                val launcher_ = focusRequester as TtsHolder
                launcher_.tts = isPagingDay as TextToSpeech
                launcher_.launcher = launcher as ActivityResultLauncher<Intent>
            }
            else -> {
                (argument as MutablePreferences)[isPagingDay as Preferences.Key<Long>] = launcher as Long
            }
        }
    }
}
