/*
 * Keeps a tag-order checkout session in one state flow and turns it into requests. The field
 * setters copy the order draft and recompute canAdvance through isStepValid for the current step,
 * so the advance control follows every edit; setStep does the same when the step changes. Remote
 * calls go through load, which moves the screen state to RequestStarted, then to CacheMarker after
 * storing the reply, or to LoadingState after emitting TagOrderError on the event flow. Upload
 * progress sits in a separate state flow. handleFinish keeps polling a finish reply until its
 * status settles, and buildCheckoutParams reads the draft as it stands when called.
 */
package app.checkout.model

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.dormerix.zonaazul.model.LastAddressesDelivered
import br.com.dormerix.zonaazul.model.Recharge
import br.com.dormerix.zonaazul.model.RechargeOption
import br.com.dormerix.zonaazul.model.SimpleText
import br.com.dormerix.zonaazul.model.TagOrder
import br.com.dormerix.zonaazul.model.TagOrderFinish
import br.com.dormerix.zonaazul.model.TagOrderVehicle
import br.com.dormerix.zonaazul.model.TagDisputeUploadUrl
import br.com.dormerix.zonaazul.model.TagPortabilityBody
import br.com.dormerix.zonaazul.model.GenericItem
import br.com.dormerix.zonaazul.model.TagPayment
import br.com.dormerix.zonaazul.model.TagReason
import br.com.dormerix.zonaazul.model.TagRequest
import br.com.dormerix.zonaazul.model.UserAddress
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.ZalreLorDashboard
import io.realm.Realm
import app.callback.DashboardRepository
import api.ApiFailure
import api.ApiResult
import api.ApiSuccess
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.tag.UploadError
import app.util2.ValidationUtils
import app.cache.ScreenState
import app.cache.UploadStatus
import app.flow.SafeRunBlock
import app.listeners2.DispatchRunnable
import tagrelease.UploadCompleted
import tagrelease.UploadFailed

/**
 * The repository serves every remote call made here, through load or directly when handleFinish
 * polls.
 */
class TagOrderViewModel(
    internal val tagRepository: DashboardRepository,
    savedState: SavedStateHandle,
) : ViewModel() {

    /**
     * Every order field starts empty, and amount and billingConfigurationId start at 0, so
     * buildCheckoutParams sends neither a recharge nor a payment id until they are set;
     * termsAccepted is the string "false" because updateAddressField writes every draft field as a
     * String.
     */
    internal val _state = MutableStateFlow(
        value = SessionState(
            vehicles = emptyList(),
            vehicleOrder = emptyList(),
            order = OrderDraft(
                origin = "",
                name = "",
                telephone = "",
                zipcode = "",
                street = "",
                number = "",
                complement = "",
                district = "",
                city = "",
                uf = "",
                instructions = "",
                termsAccepted = "false",
                registrationPlates = emptyList(),
                amount = 0F,
                billingConfigurationId = 0L,
                replaceReason = "",
            ),
            step = CheckoutStep.PersonalInfo,
            screenState = Idle,
            canAdvance = false,
        ),
    )
    val stateFlow = _state.asStateFlow()

    /**
     * No replay and no buffer: an event emitted while nothing collects is lost, and emit suspends
     * until each collector has taken it.
     */
    internal val _eventFlow = MutableSharedFlow<PostUiEvent>()
    val eventFlow: SharedFlow<PostUiEvent> = _eventFlow.asSharedFlow()

    /**
     * Upload progress is kept apart from _state, so setScreenState and setUploadState can change
     * it without copying the order.
     */
    private val _rechargeState = MutableStateFlow(UploadState(0))
    val rechargeStateFlow = _rechargeState.asStateFlow()

    private val _vehicleListState = MutableStateFlow<List<Vehicle>>(emptyList())
    val vehicleListStateFlow = _vehicleListState.asStateFlow()

    val errorState = MutableStateFlow<String?>(null)

    /** The events that end a screen: a request whose screen moves on (AppThemeKt) is a Back. */
    val effectFLow: Flow<PostUiEvent> = eventFlow.map { if (it == AppThemeKt) Back else it }

    /** The vehicles of the tag order the release screen lists (TagReleaseActivity sets them from its order). */
    val vehicleListState = MutableStateFlow<List<TagOrderVehicle>>(emptyList())
    val vehicleList = vehicleListState.asStateFlow()

    /** Where the portability document goes and its key: the upload URL TagUploadPortabilityScreen requests. */
    val uploadData: Flow<TagDisputeUploadUrl?> = stateFlow.map { it.disputeUploadUrl }

    /** The plate the upload URL was requested for, and the key of its uploaded document. */
    internal var uploadPlate: String? = null
    /**
     * Set only by a successful onFileUploaded; sendPortability sends it as the fileUrl of the
     * uploaded vehicle.
     */
    private var attachmentKey: String? = null

    /**
     * Replay-free like _eventFlow, so a reason confirmed while nothing collects is dropped.
     */
    private val _replaceConfirmed = MutableSharedFlow<TagReason>()
    val replaceConfirmed: SharedFlow<TagReason> = _replaceConfirmed.asSharedFlow()

    private val _requestedTagText = MutableStateFlow<SimpleText?>(null)
    val requestedTagText = _requestedTagText.asStateFlow()

    /**
     * Runs one tag request: RequestStarted while it runs, then [onData] with the reply and CacheMarker; a failure
     * emits TagOrderError and ends in LoadingState.
     */
    private suspend fun <T> load(request: suspend (DashboardRepository) -> ApiResult<*>, onData: suspend (T?) -> Unit) {
        setScreenState(RequestStarted)
        when (val result = request(tagRepository)) {
            is ApiSuccess<*> -> {
                @Suppress("UNCHECKED_CAST")
                onData(result.data as T?)
                // CacheMarker comes only after onData, so a screen reacting to it already finds
                // the reply in the state.
                setScreenState(CacheMarker)
            }
            is ApiFailure -> {
                val error = result.error
                // When the failure has no error or no message, the fixed text is used; the screen
                // state still ends in LoadingState.
                _eventFlow.emit(TagOrderError(error, error?.message ?: "Unknown error occurred"))
                setScreenState(LoadingState)
            }
        }
    }

    /** The tag order of the delivery status screen. */
    suspend fun getTagOrder(id: Long?) =
        load<TagOrder>({ it.getTagOrder(id) }) { order -> _state.update { it.copy(tagOrder = order) } }

    /** The reasons the replace screen lists. */
    suspend fun loadReplaceReasons() =
        load<List<TagReason>>({ it.getReplaceReasons() }) { reasons -> _state.update { it.copy(replaceReasons = reasons) } }

    /** The chosen reason goes into the order (sent as its replaceReason) and confirms the replacement. */
    fun selectReplaceReason(reason: TagReason) {
        updateAddressField(reason.reason ?: "", OrderDraft::replaceReason)
        viewModelScope.launch { _replaceConfirmed.emit(reason) }
    }

    /** The text the request confirmation screen shows. */
    suspend fun loadRequestConfirmation() =
        load<SimpleText>({ it.getAutomaticRechargeOffer() }) { text -> _requestedTagText.value = text }

    /**
     * Follows a finish reply by its status: OPEN and PROCESSING check again after 2.5 s on the
     * main looper, five other statuses store the reply, and any other status, a null reply or a
     * null status does nothing, which ends the polling.
     */
    internal suspend fun handleFinish(finish: TagOrderFinish?) {
        val type = finish?.status
        if (finish == null || type == null) return
        when (type) {
            "OPEN" -> {
                // OPEN asks for the order's status again after 2.5 s (DispatchRunnable 15 runs OrderActionCoroutine's
                // finishOrder, which hands the answer back to handleFinish).
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(DispatchRunnable(15, this, finish), 2500L)
            }

            "PROCESSING" -> {
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    viewModelScope.launch {
                        // A null category is sent as an empty string; an unsuccessful response or
                        // an empty body ends the polling without any event or error.
                        val response = tagRepository.getTagFinishStatus(finish.category ?: "", finish.id)

                        if (response.isSuccessful) {
                            val data = response.body()
                            data?.let {
                                // Recursing lets a status that is still PROCESSING schedule the
                                // next check.
                                handleFinish(it)
                            }
                        }
                    }
                }, 2500L)
            }

            "PAYMENT_APPROVED",
            "PENDING",
            "PAYMENT_REJECTED",
            "AUTH_CHALLENGE",
            "AUTH_FINGERPRINT",
            -> {
                // The two authentication statuses put the screen in RequestStarted; the other
                // three put it in CacheMarker.
                val newState =
                    if (type == "AUTH_FINGERPRINT" || type == "AUTH_CHALLENGE") {
                        RequestStarted
                    } else {
                        CacheMarker
                    }
                _state.update {
                    it.copy(
                        finish = finish,
                        screenState = newState,
                    )
                }
                // Emitted after the update, so a collector reacting to it reads the new finish
                // from the state.
                _eventFlow.emit(ComposableLambdas3)
            }
        }
    }

    /**
     * Decides canAdvance for a step. Example: name "Ana" has a letter and telephone "(11)
     * 98765-4321" strips to "11987654321", 11 digits ≥ 10, so PersonalInfo passes; "98765-4321"
     * gives 10 digits and passes too.
     */
    private fun isStepValid(step: CheckoutStep, order: OrderDraft): Boolean {
        return when (step) {
            CheckoutStep.PersonalInfo ->
                ValidationUtils.containsLetter(order.name) && Regex("[^0-9]").replace(order.telephone, "").length >= 10
            CheckoutStep.Vehicles -> order.registrationPlates.isNotEmpty()
            CheckoutStep.Address ->
                order.zipcode.length == 8 &&
                    ValidationUtils.containsLetter(order.street) &&
                    order.number.isNotEmpty() &&
                    ValidationUtils.containsLetter(order.district) &&
                    ValidationUtils.containsLetter(order.city) &&
                    ValidationUtils.containsLetter(order.uf)

            // The recharge step requires nothing, so an amount of 0 still lets it advance.
            CheckoutStep.Recharge -> true
        }
    }

    /**
     * Builds the request body from the draft: with includeOptionalFields a tagRequest of zip code
     * and quantity, otherwise a full tagOrder with recipient, phone, plates and address.
     */
    fun buildCheckoutParams(includeOptionalFields: Boolean): LinkedHashMap<String, Any> {
        val data = _state.value.order
        val zipCode = data.zipcode
        val replaceReason = data.replaceReason
        val price = data.amount

        // Without a zip code the order carries no address at all, even when the other address
        // fields hold text.
        val address = if (zipCode.isNotEmpty()) {
            UserAddress(
                zipCode = zipCode,
                city = data.city,
                state = data.uf,
                district = data.district,
                street = data.street,
                number = data.number,
            )
        } else {
            null
        }
        // A billingConfigurationId of 0, its initial value, or below sends no payment id.
        val paymentId = if (data.billingConfigurationId > 0L) data.billingConfigurationId else null
        // A LinkedHashMap keeps insertion order: origin, payment, then recharge if any, then
        // tagRequest or tagOrder.
        val params =
            linkedMapOf<String, Any>(
                "origin" to data.origin,
                "payment" to TagPayment(null, "GOOGLEPAY", paymentId),
            )

        // An amount of 0F, as left by selectRechargeOption with null, leaves the recharge out.
        if (price > 0) {
            params.putAll(mapOf("recharge" to Recharge(amount = price)))
        }

        if (includeOptionalFields) {
            // A replacement always asks for one tag; otherwise one per plate, so three plates give
            // a quantity of 3.
            val quantity = if (replaceReason.isNotEmpty()) 1 else data.registrationPlates.size
            params.putAll(mapOf("tagRequest" to TagRequest(zipCode, quantity)))
        } else {
            // Every "+55" is removed before the prefix is added, so "11987654321" and
            // "+5511987654321" both become "+5511987654321"; an empty replaceReason is sent as
            // null.
            val order = TagOrder(
                recipient = data.name,
                phone = "+55${data.telephone.replace("+55", "")}",
                registrationPlates = data.registrationPlates,
                address = address,
                replaceReason = replaceReason.ifEmpty {
                    null
                },
            )
            params.putAll(mapOf("tagOrder" to order))
        }

        return params
    }

    /**
     * A [dialog] (the upload's invalid-format or file-too-large error) goes into the upload state the portability
     * sheet reads, and so does a running upload (TagUploadStatus).
     */
    fun setScreenState(screenState: ScreenState, dialog: UploadError? = null) {
        // Screen state changes always; the upload state changes only for a dialog or an
        // UploadStatus.
        _state.update {
            it.copy(
                screenState = screenState,
            )
        }
        // Only the given parts change here; the rest of the upload state, such as the file name,
        // stays.
        if (dialog != null) _rechargeState.update { it.copy(error = dialog) }
        if (screenState is UploadStatus) _rechargeState.update { it.copy(state = screenState) }
    }

    /** The portability document's upload ended: its key is kept for [sendPortability] and the sheet shows the file. */
    fun onFileUploaded(success: Boolean, attachmentKey: String?) {
        // A failed upload keeps any key from an earlier successful one, so sendPortability still
        // sends that key.
        if (success) this.attachmentKey = attachmentKey
        // setUploadState rebuilds the whole upload state, so the file name, size and type are
        // cleared here.
        setUploadState(if (success) UploadCompleted else UploadFailed, hasAttachment = success)
        setScreenState(Idle)
    }

    /** The order's vehicles, narrowed to the plates of [items] (GenericItem ids) when there are any. */
    private fun orderVehicles(items: List<GenericItem>) =
        vehicleList.value.filter { v -> items.isEmpty() || items.any { it.id == v.registrationPlate } }

    /** Asks for the release of the order's tags whose vehicles need no document (POST account/portability/{id}). */
    fun releaseTags(tagOrderId: Long, vehicles: List<GenericItem>) {
        // A manualPortabilityNeeded of null counts as not needed, so those vehicles are released
        // too.
        val body = TagPortabilityBody(null, orderVehicles(vehicles).filter { it.manualPortabilityNeeded != true })
        viewModelScope.launch { SafeRunBlock(this@TagOrderViewModel, tagOrderId, body, 28).invoke(null) }
    }

    /** Sends the portability of the vehicle whose document was uploaded, with the document's key as its fileUrl. */
    fun sendPortability(order: TagOrder?, vehicles: List<GenericItem>) {
        // Only the vehicle whose plate equals uploadPlate is sent, with fileUrl replaced by the
        // stored key; with no match the list is empty.
        val sent = orderVehicles(vehicles).filter { it.registrationPlate == uploadPlate }.map { it.copy(fileUrl = attachmentKey) }
        val body = TagPortabilityBody(null, sent)
        // Without an order the id comes from the first sent vehicle, and is null when none
        // matched.
        viewModelScope.launch { SafeRunBlock(this@TagOrderViewModel, order?.id ?: sent.firstOrNull()?.tagOrderId, body, 28).invoke(null) }
    }

    fun updateAddress(address: UserAddress?, isLoad: Boolean) {
        val data = _state.value.order
        // A null address clears every address field to an empty string.
        val updatedData = data.copy(
            zipcode = address?.zipCode ?: "",
            street = address?.street ?: "",
            number = address?.number ?: "",
            complement = address?.complement ?: "",
            district = address?.district ?: "",
            city = address?.city ?: "",
            uf = address?.state ?: "",
            instructions = address?.instructions ?: "",
        )
        // isLoad records the address with the current name and phone, appended after the addresses
        // already kept, with no check for duplicates.
        if (isLoad) {
            val lastAddresses = arrayListOf<LastAddressesDelivered>()
            val currentState = _state.value
            currentState.lastAddresses?.let { addresses ->
                lastAddresses.addAll(addresses)
            }
            lastAddresses.add(
                LastAddressesDelivered(
                    recipient = _state.value.order.name,
                    phone = _state.value.order.telephone,
                    address = address,
                ),
            )
            // canAdvance is recomputed for the current step, and only the Address step depends on
            // these fields.
            _state.update {
                it.copy(
                    lastAddresses = lastAddresses,
                    order = updatedData,
                )
                    .run { copy(canAdvance = isStepValid(step, updatedData)) }
            }
        } else {
            _state.update {
                it.copy(order = updatedData).run { copy(canAdvance = isStepValid(step, updatedData)) }
            }
        }
    }

    fun updateAddressField(value: String, field: (OrderDraft) -> String) {
        val data = _state.value.order
        // Fields match by property-reference equality: OrderDraft::city and
        // AddressCityProperty.instance both match city, but a lambda such as { it.city } matches
        // none and leaves the draft unchanged.
        val updatedData = data.copy(
            origin = if (field == OrderDraft::origin) value else data.origin,
            name = if (field == OrderDraft::name) value else data.name,
            telephone = if (field == OrderDraft::telephone) value else data.telephone,
            zipcode = if (field == OrderDraft::zipcode) value else data.zipcode,
            street = if (field == OrderDraft::street) value else data.street,
            number = if (field == OrderDraft::number) value else data.number,
            complement = if (field == OrderDraft::complement) value else data.complement,
            district = if (field == OrderDraft::district) value else data.district,
            city = if (field == OrderDraft::city) value else data.city,
            uf = if (field == OrderDraft::uf) value else data.uf,
            instructions = if (field == OrderDraft::instructions) value else data.instructions,
            termsAccepted = if (field == OrderDraft::termsAccepted) value else data.termsAccepted,
            replaceReason = if (field == OrderDraft::replaceReason) value else data.replaceReason,
        )
        _state.update {
            it.copy(order = updatedData)
                .run { copy(canAdvance = isStepValid(step, updatedData)) }
        }
        // A complete zip code fills the address fields with its address (GET address/{zipCode}).
        if (field == OrderDraft::zipcode && value.length == 8) {
            // The lookup goes through load, so the screen state passes through RequestStarted and
            // a failed lookup emits TagOrderError; the found address replaces every address field,
            // including a number or complement typed before, and is not added to lastAddresses.
            viewModelScope.launch {
                load<UserAddress>({ it.getAddress(value) }) { address -> if (address != null) updateAddress(address, false) }
            }
        }
    }

    /**
     * Stores the option's value as the amount, or 0F for null, which buildCheckoutParams then
     * leaves out.
     */
    fun selectRechargeOption(rechargeSelected: RechargeOption?, isLoad: Boolean) {
        val data = _state.value.order
        val updatedData = data.copy(
            amount = rechargeSelected?.value ?: 0F,
        )
        _state.update {
            it.copy(order = updatedData)
                .run { copy(canAdvance = isStepValid(step, updatedData)) }
        }
        if (!isLoad) {
            viewModelScope.launch {
            }
        }
    }

    /**
     * canAdvance is recomputed from the current draft, so returning to a step already filled
     * allows advancing at once.
     */
    fun setStep(step: CheckoutStep) {
        _state.update {
            it.copy(step = step, canAdvance = isStepValid(step, it.order))
        }
    }

    /**
     * Without sendRecharges the vehicle is only stored. With it, a vehicle with the stored id
     * returns early unless skipSimilarity is set, so the dashboard is fetched once per change of
     * vehicle; a vehicle without a plate is stored but fetches nothing.
     */
    fun selectVehicle(vehicle: Vehicle?, sendRecharges: Boolean, skipSimilarity: Boolean) {
        if (!sendRecharges) {
            _state.update { it.copy(vehicle = vehicle) }
            return
        }
        if (skipSimilarity || _state.value.vehicle?.id != vehicle?.id) {
            _state.update { it.copy(vehicle = vehicle) }
        } else {
            return
        }
        val plate = vehicle?.registrationPlate ?: return
        viewModelScope.launch {
            load<ZalreLorDashboard>({ it.getTagDashboard(plate) }) { dashboard -> _state.update { it.copy(tagDashboard = dashboard) } }
        }
    }

    /**
     * Selects up to four vehicles, and selecting a vehicle already chosen removes it. With
     * limitReached, a fifth drops the earliest: [A,B,C,D] plus E becomes [B,C,D,E]; without it the
     * list stays [A,B,C,D].
     */
    fun toggleVehicle(vehicle: Vehicle?, limitReached: Boolean) {
        val currentVehicles = _state.value.vehicles.toMutableList()

        if (vehicle == null) return

        val existingVehicle = currentVehicles.find { vehicle.id == it.id }
        if (existingVehicle != null) {
            currentVehicles.remove(existingVehicle)
        } else if (currentVehicles.size < 4) {
            currentVehicles.add(vehicle)
        } else if (limitReached && currentVehicles.size == 4) {
            currentVehicles.removeAt(0)
            currentVehicles.add(vehicle)
        }

        // Vehicles without a plate stay selected but add no plate, so registrationPlates can be
        // shorter than vehicles.
        val plates =
            currentVehicles.mapNotNull { it.registrationPlate }
                .toMutableList()
        val updatedData = _state.value.order.copy(
            registrationPlates = plates,
        )

        _state.update {
            it.copy(order = updatedData)
                .run { copy(vehicles = currentVehicles, canAdvance = isStepValid(step, updatedData)) }
        }
    }

    /**
     * Replaces the whole upload state: each argument left out resets its field to null or false.
     */
    fun setUploadState(
        state: UploadStatus,
        fileName: String? = null,
        fileSize: String? = null,
        fileType: String? = null,
        maxFileMb: Int? = null,
        error: UploadError? = null,
        hasAttachment: Boolean = false,
    ) {
        _rechargeState.update {
            UploadState(
                state = state,
                fileName = fileName,
                fileSize = fileSize,
                fileType = fileType,
                maxFileSizeMB = maxFileMb,
                hasAttachment = hasAttachment,
                error = error,
            )
        }
    }

    fun loadVehicles(id: Long?) {
        val realm = Realm.getDefaultInstance()
        // copyFromRealm detaches the vehicles, so they stay usable after the instance is closed.
        var vehicles = realm.copyFromRealm(realm.where(Vehicle::class.java).findAll())
        realm.close()

        if (id != null) {
            val vehicle = vehicles?.find { it.id == id }
            if (vehicle != null) {
                // The selected vehicle is moved to the end of the list
                vehicles =
                    vehicles.filterNot { it.id == id } + listOf(vehicle)
            }
        }

        val list = vehicles?.let { ArrayList(it) }
        val current = _state.value.vehicleOrder
        // Vehicles follow their id's position in vehicleOrder, and an id absent from it ranks −1
        // and comes first. The sort is stable, so with an empty vehicleOrder, its initial value,
        // the selected vehicle stays last.
        list?.sortWith(compareBy { vehicle -> current.indexOf(vehicle.id) })
        _state.update {
            // The read is local and synchronous, so CacheMarker is set here with no RequestStarted
            // before it.
            it.copy(
                availableVehicles = list,
                screenState = CacheMarker,
            )
        }
    }
}
