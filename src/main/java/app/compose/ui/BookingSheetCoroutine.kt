/*
 * Suspend extension helpers for use from coroutines. One hides the activity's modal booking sheet
 * and, when asked, opens checkout with the selected fare, availability item and date range. One
 * animates a two-anchor swipeable to a side. One loads the insurer dashboard into the view model's
 * UI state and reports the outcome as events.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.compose.ui

import androidx.compose.material.SwipeableState
import br.com.dormerix.zonaazul.activity.booking.BookingAvailabilityActivity
import app.form.ErrorBannerState
import app.form.InsurerDashboardLoaded
import app.form.InsurerDashboardViewModel
import api.ApiSuccess
import api.ApiFailure
import app.cache.LoadingState
import app.cache.ContentState
import app.compose.ui.AnchorPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun BookingAvailabilityActivity.hideBookingSheet(
    checkout: Boolean
) {
    val state = modalBottomSheetState
    state.hide()
    if (checkout) {
        // Checkout opens only after hide() returns, followed by a 300 ms pause. With checkout
        // false, the call ends as soon as the sheet is hidden.
        delay(300)
        openCheckout(selectedFare.value, availability.value?.item, initialDateTime, finishDateTime)
    }
}
internal suspend fun SwipeableState<AnchorPoint>.animateSwipeableSide(
    side: Boolean
) {
    animateTo(if (side) AnchorPoint.End else AnchorPoint.Start)
}
internal suspend fun InsurerDashboardViewModel.launchValidation(isInsurer: Boolean) {
    // Insurer flows show loading while the dashboard loads; other flows keep the content shown.
    updateState(if (isInsurer) LoadingState else ContentState)
    // A null repository gives a null result, which the null branch ignores, so the state set above
    // stays in place.
    val result = repository?.loadDashboard(vehicle?.registrationPlate)
    when (result) {
        is ApiSuccess -> {
            uiState.update {
                it.copy(
                    dashboard = result.data,
                    state = ContentState
                )
            }
            events.emit(InsurerDashboardLoaded)
        }

        is ApiFailure -> {
            result.error.let {
                events.emit(
                    ErrorBannerState(
                        it,
                        it?.message ?: "Unknown error occurred"
                    )
                )
            }
            uiState.update { it.copy(state = ContentState) }
        }

        null -> {}
    }
}
