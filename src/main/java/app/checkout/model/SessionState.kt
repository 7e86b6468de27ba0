package app.checkout.model

import br.com.dormerix.zonaazul.model.TagDisputeUploadUrl
import br.com.dormerix.zonaazul.model.TaxCheckout

import app.cache.ScreenState
import br.com.dormerix.zonaazul.model.LastAddressesDelivered
import br.com.dormerix.zonaazul.model.TagOrder
import br.com.dormerix.zonaazul.model.TagOrderFinish
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.TagReason
import br.com.dormerix.zonaazul.model.ZalreLorDashboard

/** A tag request has been sent and its answer is awaited; the tag screens show their loading overlay. */
data object RequestStarted : ScreenState

/** The answer has arrived; the tag screens draw the loaded data. */
data object CacheMarker : ScreenState

/**
 * What TagOrderViewModel holds for the tag order screens: the order being filled in, the checkout
 * step, the request state, and the data its requests brought back.
 */
data class SessionState(
    val vehicles: List<Vehicle> = emptyList(),
    val vehicleOrder: List<Long?> = emptyList(),
    val order: OrderDraft,
    val step: CheckoutStep,
    val screenState: ScreenState,
    val canAdvance: Boolean,
    val vehicle: Vehicle? = null,
    val availableVehicles: List<Vehicle>? = null,
    val lastAddresses: List<LastAddressesDelivered>? = null,
    val finish: TagOrderFinish? = null,
    val orderFinish: TagOrderFinish? = null,
    val disputeUploadUrl: TagDisputeUploadUrl? = null,
    val taxCheckout: TaxCheckout? = null,
    val tagOrder: TagOrder? = null,
    val replaceReasons: List<TagReason>? = null,
    val tagDashboard: ZalreLorDashboard? = null,
)
