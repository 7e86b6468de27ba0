/*
 * Runs the PIX payment screen. With no order yet, it builds a create request for the product kind
 * in paymentType. With an existing pendingOrder from the intent, it shows that order's QR code and
 * keeps checking its status. requestPixOrder and onLocationRefreshed post create or fetch requests
 * on EventBus and keep each one in its own field. Every @Subscribe handler acts only when the
 * event's request matches that stored field, then converts the payload to an Order and passes it
 * to updateOrder. updateOrder branches on status: pending and processing schedule follow-up work
 * after 2.5 s, approval finishes with result code 5, and rejection clears the order so a new one
 * can be created. Order fetches pause while a Google Pay bank payment sheet is open.
 */
package br.com.dormerix.zonaazul.activity

import app.listeners.ActionClickListener as BannerActionListener
import app.analytics.AnalyticsTracker
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import app.dispatch.DialogFactory
import br.com.dormerix.zonaazul.App
import br.com.dormerix.zonaazul.activity.fuel.FuelingErrorActivity
import br.com.dormerix.zonaazul.googlepay.GooglePayUtils
import br.com.dormerix.zonaazul.model.BasicOption
import br.com.dormerix.zonaazul.model.ChargebackOrderRequest
import br.com.dormerix.zonaazul.model.CompleteActivation
import br.com.dormerix.zonaazul.model.CorporateBody
import br.com.dormerix.zonaazul.model.FineAppealOrderBody
import br.com.dormerix.zonaazul.model.FuelOrderRequest
import br.com.dormerix.zonaazul.model.HelpItem
import br.com.dormerix.zonaazul.model.MicroInsuranceBody
import br.com.dormerix.zonaazul.model.Order
import br.com.dormerix.zonaazul.model.OrderPaymentRequest
import br.com.dormerix.zonaazul.model.ParkingOrderRequest
import br.com.dormerix.zonaazul.model.ProductBuyRequest
import br.com.dormerix.zonaazul.model.ProductOrder
import br.com.dormerix.zonaazul.model.Recharge
import br.com.dormerix.zonaazul.model.Redeem
import br.com.dormerix.zonaazul.model.RegularizationOrderRequest
import br.com.dormerix.zonaazul.model.TagCheckoutBody
import br.com.dormerix.zonaazul.model.TagOrder
import br.com.dormerix.zonaazul.model.TagOrderFinish
import br.com.dormerix.zonaazul.model.TaxOrderRequest
import br.com.dormerix.zonaazul.model.ZalreLorCreditBody
import br.com.dormerix.zonaazul.model.WalletOrderRequest
import br.com.dormerix.zonaazul.model.booking.BookingOrder
import br.com.dormerix.zonaazul.model.booking.BookingOrderBody
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessOrderRequest
import br.com.dormerix.zonaazul.model.parking.monthly.MonthlyParkingOrder
import br.com.dormerix.zonaazul.model.parking.monthly.MonthlyParkingOrderRequest
import br.com.jalravo.ftz.R
import app.callbacks.TypedDelegate
import com.google.android.gms.wallet.button.ButtonOptions
import booking.ui.CommonUtils
import app.cache.ThemeUtils
import app.cache.VehicleRepository
import app.binding.OrderStatusBinding
import events.*
import app.events.ChargeRequest as CancelCadOrder
import app.events.PlaceOrderRequest as CreateCadOrder
import app.events.OrderResponse as CadOrderCreated
import app.events.OrderFailure as CadOrderCreateFailed
import app.events.UserIdRequest as FetchCadOrder
import app.events.UserOrderEvent as CadOrderFetched
import app.events.UserOrderFailure as CadOrderFetchFailed
import app.events.CorporateBodyEvent as CreateCorporateOrder
import app.events.OrderEventD as CorporateOrderCreated
import app.events.ApiErrorEvent as CorporateOrderCreateFailed
import app.events.CorporateOrderFetchRequest as FetchCorporateOrder
import app.events.CorporateOrderFetched
import app.events.CorporateOrderFetchFailed
import app.events.PaymentStatusEvent as CorporateOrderCanceled
import app.events.CallFailureWithCode as CorporateOrderCancelFailed
import app.events.ChargebackRequestEvent as CreateChargebackOrder
import app.events.ChargebackOrderEvent as ChargebackOrderCreated
import app.events.ChargebackOrderCreateFailed
import app.events.ChargebackOrderFetchRequest as FetchChargebackOrder
import app.events.ChargebackOrderFetched
import app.events.OrderQueryFailure as ChargebackOrderFetchFailed
import app.events.MicroInsuranceOrderCanceled
import app.events.ApiFailureEvent as MicroInsuranceOrderCancelFailed
import app.events.PaymentCancelledEvent as CadOrderCanceled
import app.events.ErrorEventWithTag as CadOrderCancelFailed
import app.events.CorporateOrderCancelRequest as CancelCorporateOrder
import app.events.ChargebackOrderCancelRequest as CancelChargebackOrder
import app.events.ChargebackOrderCanceled
import app.events.NetworkFailure as ChargebackOrderCancelFailed
import app.events.LongValueEvent as CancelMicroInsuranceOrder
import app.events.ParkingCancelEvent as CancelParkingOrder
import app.events.ParkingOrderCanceled
import app.events.ParkingOrderCancelFailed
import app.events.RegularizationCancelRequest as CancelRegularizationOrder
import app.events.RegularizationRequest as CreateRegularizationOrder
import app.events.RegularizationOrderFetchRequest as FetchRegularizationOrder
import app.events.CheckoutRequestFailure as RegularizationOrderCancelFailed
import app.events.RegularizationOrderCanceled
import app.events.ReceiptFailureEvent as RegularizationOrderCreateFailed
import app.events.OrderEvent as RegularizationOrderCreated
import app.events.OrderLookupFailure as RegularizationOrderFetchFailed
import app.events.OrderEventD as RegularizationOrderFetched
import app.events.TokenAndIdRequest as CancelTaxOrder
import app.events.CheckoutRequestEvent as CreateTaxOrder
import app.events.TaxOrderFetchRequest as FetchTaxOrder
import app.events.TokenAndIdFailure as TaxOrderCancelFailed
import app.events.TaxOrderCanceled
import app.events.TaxOrderCreateFailed
import app.events.TaxOrderCreated
import app.events.StatementFailureEvent as TaxOrderFetchFailed
import app.events.TaxOrderFetched
import app.events.MicroInsuranceOrderCreateRequest as CreateMicroInsuranceOrder
import app.events.OrderRequest as FetchMicroInsuranceOrder
import app.events.MicroInsuranceOrderFailure as MicroInsuranceOrderCreateFailed
import app.events.MicroInsuranceOrderEvent as MicroInsuranceOrderCreated
import app.events.ApiFailureEvent as MicroInsuranceOrderFetchFailed
import app.events.OrderResponse as MicroInsuranceOrderFetched
import app.events.DetailedCallFailure as ActivationOrderCreateFailed
import app.events.CompleteActivationEvent as ActivationOrderCreated
import app.events.ActivationCreateEvent as CreateActivationOrder
import app.events.ExtensionPaymentRequest as CreateExtensionOrder
import app.events.StringErrorEvent as ExtensionOrderCreateFailed
import app.events.ActivationCompletedEvent as ExtensionOrderCreated
import app.events.TagOrderCancelRequest as CancelTagOrder
import app.events.ParkingOrderRequestEvent as CreateParkingOrder
import app.events.TagCheckoutEvent as CreateTagOrder
import app.events.OrderLookupEvent as FetchParkingOrder
import app.events.ContactInfo as FetchTagOrder
import app.events.ParkingOrderFetchFailure as ParkingOrderCreateFailed
import app.events.ParkingOrderFetched as ParkingOrderCreated
import app.events.ParkingOrderError as ParkingOrderFetchFailed
import app.events.ParkingOrderLoaded
import app.events.TagOrderCancelFailed
import app.events.TagOrderCanceled
import app.events.TagOrderFailure as TagOrderCreateFailed
import app.events.TagOrderEvent as TagOrderCreated
import app.events.ProfileFailure as TagOrderFetchFailed
import app.events.OrderNotice as TagOrderFetched
import app.events.CardErrorEvent as BookingOrderCancelFailed
import app.events.InvoiceEvent as BookingOrderCanceled
import app.events.InsuranceCallFailure as BookingOrderCreateFailed
import app.events.BookingOrderCreated
import app.events.BookingOrderFailure as BookingOrderFetchFailed
import app.events.BookingOrderLoaded as BookingOrderFetched
import app.events.BookingOrderCancelRequest as CancelBookingOrder
import app.events.FineAppealOrderCancelRequest as CancelFineAppealOrder
import app.events.IdRequest as CancelFuelOrder
import app.events.MonthlyParkingOrderCancelRequest as CancelMonthlyParkingOrder
import app.events.OrderIdHolder as CancelParkingAccessOrder
import app.events.ParkingIdRequest as CancelWalletOrder
import app.events.BookingOrderHolder as CreateBookingOrder
import app.events.FineAppealOrderEvent as CreateFineAppealOrder
import app.events.FuelOrderEvent as CreateFuelOrder
import app.events.MonthlyParkingRequest as CreateMonthlyParkingOrder
import app.events.ParkingAccessOrderEvent as CreateParkingAccessOrder
import app.events.WalletOrderEvent as CreateWalletOrder
import app.events.OrderIdEvent as FetchBookingOrder
import app.events.FineAppealOrderFetchRequest as FetchFineAppealOrder
import app.events.FuelOrderFetchRequest as FetchFuelOrder
import app.events.OrderId as FetchMonthlyParkingOrder
import app.events.ParkingAccessOrderFetchRequest as FetchParkingAccessOrder
import app.events.WalletOrderFetchRequest as FetchWalletOrder
import app.events.FineAppealOrderCancelFailed
import app.events.FineAppealOrderCanceled
import app.events.FineErrorEvent as FineAppealOrderCreateFailed
import app.events.OrderResult as FineAppealOrderCreated
import app.events.CredentialsCallFailure as FineAppealOrderFetchFailed
import app.events.FineAppealOrderFetched
import app.events.VehicleFailureEventAlt as FuelOrderCancelFailed
import app.events.FuelOrderCanceled
import app.events.FuelOrderCreateFailed
import app.events.FuelOrderCreated
import app.events.PaymentCallFailure as FuelOrderFetchFailed
import app.events.FuelOrderFetched
import app.events.ErrorResponseEvent as MonthlyParkingOrderCancelFailed
import app.events.FlagEvent as MonthlyParkingOrderCanceled
import app.events.MonthlyParkingOrderCreateFailed
import app.events.MonthlyParkingOrderReceivedEvent as MonthlyParkingOrderCreated
import app.events.MonthlyParkingOrderFailure as MonthlyParkingOrderFetchFailed
import app.events.MonthlyParkingOrderEvent as MonthlyParkingOrderFetched
import app.events.ParkingAccessCancelFailure as ParkingAccessOrderCancelFailed
import app.events.ParkingAccessResultEvent as ParkingAccessOrderCanceled
import app.events.ParkingAccessOrderFailure as ParkingAccessOrderCreateFailed
import app.events.ParkingAccessNotice as ParkingAccessOrderCreated
import app.events.ParkingAccessOrderError as ParkingAccessOrderFetchFailed
import app.events.ParkingAccessOrderLoaded as ParkingAccessOrderFetched
import app.events.WalletOrderCancelFailed
import app.events.WalletOrderCanceled
import app.events.VehicleErrorEvent as WalletOrderCreateFailed
import app.events.OrderLoaded as WalletOrderCreated
import app.events.ConflictFailure as WalletOrderFetchFailed
import app.events.WalletOrderFetched
import app.listeners2.ActivationDismissListener
import app.clicks.ClickListenerWrapper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.listeners2.BaseActivity
import app.listeners2.PaymentActivity
import app.listeners2.PixPaymentCallback
import app.listeners2.PixPaymentClickListener
import app.listeners2.PixPaymentRunnable
import app.dispatch3.EventRouter
import com.google.zxing.WriterException
import runnables.DelayedAction
import app.sheet.CancelSlideConfirmSheet
import app.sheet.HelpBottomSheet
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import app.util2.AppUtils
import app.util2.DelayedTasks
import app.util2.DeviceCapabilities
import app.util2.DeviceUtils
import app.util2.ValidationUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.ui.components.ComboSelectorView
import java.util.Locale

class PixPaymentActivity : PaymentActivity() {

    /**
     * Data-binding root assigned in onCreate. Because it is lateinit, touching it before
     * setContentView has run throws UninitializedPropertyAccessException.
     */
    lateinit var binding: OrderStatusBinding

    /**
     * Product kind read from the intent. It picks the create branch in requestPixOrder and,
     * lowercased, the screen-name key in onCreate. A value outside the handled set makes
     * requestPixOrder return without posting anything.
     */
    var paymentType: String? = null

    /**
     * Order summary bound to the view and passed to purchase analytics. When the intent carries
     * none, bindOrderToView builds one from pendingOrder's cads, total and category.
     */
    var productOrder: ProductOrder? = null

    /**
     * Supplies marketplace ids, values, quantity, type, external reference, extraParams and
     * bundleExtra for most create requests. Missing fields simply become null request arguments.
     */
    var productBuyRequest: ProductBuyRequest? = null

    /**
     * Current PIX order and the screen's main state. While it is null, requestPixOrder creates a
     * new order; once it is set, the same call only copies the QR code. updateOrder overwrites it
     * with every result and nulls it on rejection.
     */
    var pendingOrder: Order? = null

    /**
     * Built at the end of onCreate. onBackPressed closes it when open instead of leaving the
     * screen.
     */
    lateinit var cancelSlideConfirmBottomSheet: CancelSlideConfirmSheet

    /**
     * Shows helpItems. onBackPressed checks it first, so the back key hides it before any other
     * back handling.
     */
    lateinit var helpListBottomSheet: HelpBottomSheet

    /**
     * Help menu holding HOW_TO, an optional CANCEL and REPORT. Item picks are delivered to
     * PixPaymentCallback.
     */
    var comboSelector: ComboSelectorView? = null

    /**
     * Five numbered PIX help texts, filled in onCreate.
     */
    val helpItems = ArrayList<HelpItem>()

    /**
     * Last new-activation request posted. Activation results and failures are handled only when
     * their request equals this instance.
     */
    var pixOrderRequest: CreateActivationOrder? = null

    /**
     * Posted instead of pixOrderRequest when reparking. After success, its paymentMethodId,
     * product, activationId and redeemCode feed the purchase analytics.
     */
    var extensionPaymentRequest: CreateExtensionOrder? = null

    /**
     * Activation returned on success. It is placed in the result intent under "activation" when
     * the order is approved.
     */
    var completeActivation: CompleteActivation? = null

    /**
     * CAD create request. Results are matched by identity (===), so only the exact instance posted
     * here is recognised.
     */
    var orderRequest: CreateCadOrder? = null

    /**
     * Redeem data from the intent. Its code is attached to create requests, and it is not bound to
     * the view when autoAsyncPayment is set.
     */
    var redeem: Redeem? = null

    /**
     * Built in onCreate with paymentType "PIX". For an order passed in, it also gets the total
     * (for example "0.0" when total is null) and the QR code under transactionID.
     */
    var analyticsParams: HashMap<String, String?>? = null

    /**
     * Balance create request; its create results and failures are matched with ==.
     */
    var walletOrder: CreateWalletOrder? = null

    /**
     * Raised by most create-success handlers (not fuel or monthly parking). The next PENDING
     * update then copies the QR code once. The flag is cleared only if binding.copied is false at
     * that moment.
     */
    var copyOnReady = false

    /** Set once an activation or extension result has arrived. */
    var activationChanged = false

    /**
     * Read only for extension analytics. A non-empty paymentMethodType is used first, then
     * paymentMethod.type, then "CREDIT".
     */
    var orderPaymentRequest: OrderPaymentRequest? = null

    /**
     * Taken from the intent. When true, onCreate hides the form and clicks secondaryButton at
     * once, and bindOrderToView binds no redeem.
     */
    var autoAsyncPayment = false

    /**
     * Fine appeal create request wrapping fineAppealOrderBody; its results are matched by
     * identity.
     */
    var fineAppealOrder: CreateFineAppealOrder? = null

    /**
     * onResume sets it to "FETCH_ORDER". onLocationRefreshed fetches the pending order only while
     * it holds that value.
     */
    var pendingAction: String? = null

    /**
     * Tag checkout request; TagOrderCreated and TagOrderCreateFailed accept only this exact
     * instance.
     */
    var tagCheckout: CreateTagOrder? = null

    /**
     * While true, PENDING updates leave the loading indicator in place. hideLoading resets it, and
     * onSaveInstanceState keeps it across activity recreation.
     */
    var preventHideLoading = false

    /**
     * Tag checkout result, kept so it can be returned as "customOrder" when the order is approved.
     */
    var tagOrderFinish: TagOrderFinish? = null

    /**
     * Latest pre-booking from a create or fetch result. It goes back as ORDER_EXTRA on approval
     * and on back for PREBOOKING, and its bookingId goes back as BOOKED_ID_EXTRA on cancel.
     */
    var bookingOrder: BookingOrder? = null

    /**
     * Keeps the Google Pay readiness check to at most one run per activity instance, even though
     * bindOrderToView runs again on every PENDING update.
     */
    var paymentClientInitialized = false

    /**
     * Set when a bank payment sheet is launched. dismissLoading, onGooglePayError and
     * handleGooglePayResult clear it. While it is set, onLocationRefreshed postpones order fetches
     * by 2.5 s.
     */
    var googlePayInProgress = false

    var fineAppealOrderBody: FineAppealOrderBody? = null

    /**
     * Google Pay API 2.0 readiness request. bindOrderToView adds allowedPaymentMethods to this
     * same object before sending it.
     */
    val isReadyToPayRequest = JSONObject().apply {
        put("apiVersion", 2)
        put("apiVersionMinor", 0)
    }

    /**
     * Quota type from the intent, passed unchanged to purchase analytics.
     */
    var quotaType: String? = null

    /**
     * Tax checkout body from the intent. requestPixOrder writes the remote service_fee_segment
     * onto it just before posting.
     */
    var taxOrderRequest: TaxOrderRequest? = null

    /**
     * Filled on activation success with quantity, payment method type, redeem code and product
     * order. It is returned in the result intent on approval.
     */
    val trackingBundle = Bundle()

    /**
     * Create requests from here down are stored before posting, and their success and failure
     * handlers compare the event's request against them.
     */
    var microInsuranceRequest: CreateMicroInsuranceOrder? = null

    var parkingOrderRequest: CreateParkingOrder? = null

    var fuelOrder: CreateFuelOrder? = null

    var bookingOrderRequest: CreateBookingOrder? = null

    var parkingAccessOrder: CreateParkingAccessOrder? = null

    var regularizationRequest: CreateRegularizationOrder? = null

    var corporateOrder: CreateCorporateOrder? = null

    var monthlyParkingRequest: CreateMonthlyParkingOrder? = null

    var chargebackOrder: CreateChargebackOrder? = null

    var checkoutRequest: CreateTaxOrder? = null

    /**
     * Fetch requests are rebuilt on every onLocationRefreshed pass. Results are checked against
     * the most recent instance stored in each field.
     */
    var microInsuranceFetch: FetchMicroInsuranceOrder? = null

    var fineAppealFetch: FetchFineAppealOrder? = null

    var parkingOrderFetch: FetchParkingOrder? = null

    var cadOrderFetch: FetchCadOrder? = null

    var fuelOrderFetch: FetchFuelOrder? = null

    var bookingOrderFetch: FetchBookingOrder? = null

    var balanceOrderFetch: FetchWalletOrder? = null

    var parkingAccessFetch: FetchParkingAccessOrder? = null

    var regularizationFetch: FetchRegularizationOrder? = null

    var corporateOrderFetch: FetchCorporateOrder? = null

    var monthlyParkingFetch: FetchMonthlyParkingOrder? = null

    var chargebackFetch: FetchChargebackOrder? = null

    var taxOrderFetch: FetchTaxOrder? = null

    var tagOrderFetch: FetchTagOrder? = null

    /**
     * Cancel results are matched against these fields. On success they end the screen through
     * onOrderCancelled; on failure they show the request error.
     */
    var cadOrderCancel: CancelCadOrder? = null

    var tagOrderCancel: CancelTagOrder? = null

    var walletOrderCancel: CancelWalletOrder? = null

    var corporateOrderCancel: CancelCorporateOrder? = null

    var taxOrderCancel: CancelTaxOrder? = null

    var fineAppealCancel: CancelFineAppealOrder? = null

    var chargebackCancel: CancelChargebackOrder? = null

    var microInsuranceCancel: CancelMicroInsuranceOrder? = null

    var regularizationCancel: CancelRegularizationOrder? = null

    var parkingOrderCancel: CancelParkingOrder? = null

    var bookingOrderCancel: CancelBookingOrder? = null

    var parkingAccessCancel: CancelParkingAccessOrder? = null

    var fuelOrderCancel: CancelFuelOrder? = null

    var monthlyParkingCancel: CancelMonthlyParkingOrder? = null

    companion object {

        /**
         * Entry point for the PIX action. With no pendingOrder, it logs generate_pix_qr_code,
         * builds the create request for paymentType, stores it in its field and posts it on
         * EventBus. With an order already present, it only copies the QR code. The stored field is
         * what the matching result handler compares against.
         */
        @JvmStatic
        fun requestPixOrder(activity: PixPaymentActivity) {
            if (activity.pendingOrder == null) {
                activity.onBeforeSocialConnect()
                AnalyticsTracker.getInstance(activity).logSimpleEvent("generate_pix_qr_code")
                // Shared redeem code, null when no redeem was passed; most branches send it as the
                // order's redeem code.
                val code = activity.redeem?.code
                // Only the user's document is read, for micro-insurance and balance orders.
                val user = VehicleRepository.getUser()
                Log.i(
                    "HERE>>",
                    "onCreate: ${activity.paymentType} - extraParmas: ${activity.productBuyRequest?.extraParams}"
                )
                // Each branch assigns its request field before posting, because the result can
                // arrive on the bus only after the field is set. Unknown types return without
                // posting.
                when (activity.paymentType) {
                    "ACTIVATION" -> {
                        val location = activity.productBuyRequest?.extraParams?.location
                        // Reparking extends the current activation instead of creating a new one
                        if (activity.productBuyRequest?.extraParams?.reparking == true) {
                            val extraParams = activity.productBuyRequest?.extraParams
                            activity.extensionPaymentRequest = CreateExtensionOrder(
                                extraParams?.activationId, null, "PIX", extraParams?.product,
                                DeviceUtils.getImei(activity), DeviceUtils.getDeviceId(activity),
                                null, code,
                                null, null, null, null, null, null, null, null, null, null,
                                extraParams?.microInsuranceProductId
                            )
                            EventBus.getDefault().post(activity.extensionPaymentRequest)
                            return
                        }
                        val extraParams = activity.productBuyRequest?.extraParams
                        // New activation. Coordinates, accuracy, zone, quantity, schedule and
                        // activation type come from extraParams, and the vehicle id from the
                        // selected vehicle. Missing values are sent as null.
                        activity.pixOrderRequest = CreateActivationOrder(
                            location?.latitude, location?.longitude,
                            extraParams?.locationId, extraParams?.quantity,
                            extraParams?.selectedZoneTypeId, extraParams?.scheduledAt,
                            "PIX", null, extraParams?.product, location?.accuracy,
                            activity.currentVehicle?.id,
                            DeviceUtils.getImei(activity), DeviceUtils.getDeviceId(activity),
                            extraParams?.reparking, null, code, null, null,
                            extraParams?.activationType,
                            null, null, null, null, null, null, null, null,
                            extraParams?.microInsuranceProductId
                        )
                        EventBus.getDefault().post(activity.pixOrderRequest)
                    }

                    "MICRO_INSURANCE" -> {
                        // Micro-insurance body built from the marketplace id and value, the user's
                        // document and address, the activation id and the redeem code.
                        val body = MicroInsuranceBody()
                        body.productId = activity.productBuyRequest?.marketPlaceId
                        body.total = activity.productBuyRequest?.marketPlaceValue
                        body.document = user?.document
                        body.paymentType = "PIX"
                        body.redeemCode = code
                        body.userAddress = activity.productBuyRequest?.userAddress
                        body.activationId = activity.productBuyRequest?.activationId
                        activity.microInsuranceRequest =
                            CreateMicroInsuranceOrder(body, activity.currentVehicle?.registrationPlate)
                        EventBus.getDefault().post(activity.microInsuranceRequest)
                    }

                    "FINE_APPEAL" -> {
                        // Body comes from the fineAppealOrderBody extra. A null body is still
                        // wrapped and posted.
                        activity.fineAppealOrder = CreateFineAppealOrder(activity.fineAppealOrderBody)
                        EventBus.getDefault().post(activity.fineAppealOrder)
                    }

                    "TAG_MANUAL", "TAG_REQUEST" -> {
                        val bundleExtra = activity.productBuyRequest?.bundleExtra
                        // The TagOrder parcel is read from bundleExtra. Its class loader is set
                        // first so the parcel can be unmarshalled, and API 33+ uses the typed
                        // getParcelable.
                        val tagOrder: TagOrder? = if (bundleExtra != null) {
                            bundleExtra.classLoader = TagOrder::class.java.classLoader
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                bundleExtra.getParcelable("tagOrder", TagOrder::class.java)
                            } else {
                                bundleExtra.getParcelable("tagOrder")
                            }
                        } else {
                            null
                        }
                        val creditBody = ZalreLorCreditBody(null, null, null, null, "PIX", code)
                        val origin = activity.productBuyRequest?.origin
                        // A missing amount becomes a recharge of 0.0.
                        val amount = activity.productBuyRequest?.amount ?: 0.0f
                        val recharge = Recharge(amount)
                        val checkoutBody = TagCheckoutBody(origin, recharge, null, null, creditBody)
                        // The tag order is attached only when productBuyRequest.origin is
                        // "TAG_REQUEST"; any other origin sends the checkout without it.
                        if (activity.productBuyRequest?.origin == "TAG_REQUEST") {
                            checkoutBody.tagOrder = tagOrder
                        }
                        activity.tagCheckout = CreateTagOrder().apply {
                            this.body = checkoutBody
                        }
                        EventBus.getDefault().post(activity.tagCheckout)
                    }

                    "LICENSING", "CRLV", "IPVA", "FINES" -> {
                        // Segment mapping: FINES becomes "tickets", and other kinds are
                        // lowercased, so IPVA becomes "ipva".
                        val segment =
                            if (activity.paymentType == "FINES") "tickets" else activity.paymentType
                        val serviceFeeSegment = AppUtils.getRemoteString("service_fee_segment")
                        // When no taxOrderRequest was passed, this assignment is skipped and
                        // CreateTaxOrder receives null.
                        activity.taxOrderRequest?.serviceFeeSegment = serviceFeeSegment
                        activity.checkoutRequest =
                            CreateTaxOrder(segment?.lowercase(), activity.taxOrderRequest)
                        EventBus.getDefault().post(activity.checkoutRequest)
                    }

                    "PARKING" -> {
                        val request = ParkingOrderRequest(
                            activity.productBuyRequest?.marketPlaceId, null, "PIX",
                            null, null, null, activity.redeem?.code
                        )
                        // Parking logs generate_pix_code on top of the generate_pix_qr_code event
                        // logged above.
                        AnalyticsTracker.getInstance(activity).logSimpleEvent("generate_pix_code")
                        activity.parkingOrderRequest = CreateParkingOrder(request)
                        EventBus.getDefault().post(activity.parkingOrderRequest)
                    }

                    "FUEL" -> {
                        val request = FuelOrderRequest(
                            activity.productBuyRequest?.marketPlaceId,
                            activity.productBuyRequest?.marketPlaceValue, "PIX",
                            null, null, null, null, code
                        )
                        activity.fuelOrder = CreateFuelOrder(request)
                        EventBus.getDefault().post(activity.fuelOrder)
                    }

                    "PREBOOKING" -> {
                        val body = BookingOrderBody(activity.productBuyRequest?.marketPlaceId, null, "PIX")
                        activity.bookingOrderRequest = CreateBookingOrder(body)
                        EventBus.getDefault().post(activity.bookingOrderRequest)
                    }

                    "ORDER" -> {
                        // CAD order keyed by productOrder's id, carrying the marketplace value and
                        // external reference.
                        activity.orderRequest = CreateCadOrder(
                            activity.productOrder?.id, code,
                            activity.productBuyRequest?.marketPlaceValue,
                            activity.productBuyRequest?.externalReference
                        )
                        EventBus.getDefault().post(activity.orderRequest)
                    }

                    "BALANCE" -> {
                        // Balance top-up of productOrder.total, sent with the user's document.
                        val request = WalletOrderRequest(
                            activity.productOrder?.total, null, "PIX", code,
                            null, null, null, null, null, null, user?.document
                        )
                        activity.walletOrder = CreateWalletOrder(request)
                        EventBus.getDefault().post(activity.walletOrder)
                    }

                    "UNIVATES" -> {
                        // Parking access order built from the marketplace quantity and type.
                        val request = ParkingAccessOrderRequest(
                            activity.productBuyRequest?.marketPlaceQuantity,
                            activity.productBuyRequest?.marketPlaceType, null, "PIX", code
                        )
                        activity.parkingAccessOrder = CreateParkingAccessOrder(request)
                        EventBus.getDefault().post(activity.parkingAccessOrder)
                    }

                    "REGULARIZATION" -> {
                        // Regularization order built from the external reference, the selected
                        // vehicle's plate and productOrder.total.
                        val request = RegularizationOrderRequest(
                            activity.productBuyRequest?.externalReference,
                            activity.currentVehicle?.registrationPlate,
                            activity.productOrder?.total, null, "PIX", activity.redeem?.code
                        )
                        activity.regularizationRequest = CreateRegularizationOrder(request)
                        EventBus.getDefault().post(activity.regularizationRequest)
                    }

                    "CORPORATE" -> {
                        // Corporate orders send the method as lowercase "pix" and only the total.
                        val body = CorporateBody(activity.productOrder?.total)
                        activity.corporateOrder = CreateCorporateOrder("pix", body)
                        EventBus.getDefault().post(activity.corporateOrder)
                    }

                    "MONTHLY_PARKING" -> {
                        val request = MonthlyParkingOrderRequest(
                            activity.productBuyRequest?.marketPlaceId, null, null, "PIX",
                            null, null, null, code
                        )
                        activity.monthlyParkingRequest = CreateMonthlyParkingOrder(request)
                        EventBus.getDefault().post(activity.monthlyParkingRequest)
                    }

                    "CHARGEBACK" -> {
                        // The method string is uppercased with the default locale before it goes
                        // into the chargeback request.
                        val method = "pix".uppercase(Locale.getDefault())
                        val request = ChargebackOrderRequest(method, activity.productOrder?.total)
                        activity.chargebackOrder = CreateChargebackOrder(request)
                        EventBus.getDefault().post(activity.chargebackOrder)
                    }

                    else -> return
                }
                return
            }
            // An order already exists, so the action only copies its QR code.
            activity.copyQrCodeToClipboard()
        }
    }

    override fun onBeforeSocialConnect() {
        // runOnUiThread runs the task at once when already on the main thread, and queues it
        // otherwise.
        runOnUiThread(PixPaymentRunnable(this, 0))
    }

    /**
     * Fetches the current state of the pending order. After a real location refresh it first calls
     * onBeforeSocialConnect. Then, unless Google Pay is in flight, it posts the fetch request that
     * matches pendingOrder's category. The matching Fetched handler passes the result to
     * updateOrder.
     */
    override fun onLocationRefreshed(didRefreshLocation: Boolean) {
        if (didRefreshLocation) onBeforeSocialConnect()

        // A Google Pay sheet is open, so the pass is retried through DelayedAction after 2.5 s
        // with the same flag instead of fetching now.
        if (googlePayInProgress) {
            DelayedTasks.postDelayed(this, DelayedAction(this, didRefreshLocation, 3), 2500L, false)
            return
        }
        // Fetches only once onResume has armed pendingAction. A null order or null category posts
        // nothing.
        if (pendingAction == "FETCH_ORDER") {
            if (pendingOrder?.category != null) {
                when(pendingOrder?.category) {
                "PARKING" -> {
                    // Kinds whose fetch needs a non-null id return early when it is missing; the
                    // others pass a null id along.
                    val orderId = pendingOrder?.id ?: return
                    parkingOrderFetch = FetchParkingOrder(orderId)
                    EventBus.getDefault().post(parkingOrderFetch)
                }
                "FINE_APPEAL" -> {
                    fineAppealFetch = FetchFineAppealOrder(pendingOrder?.id)
                    EventBus.getDefault().post(fineAppealFetch)
                }
                "TAG_REQUEST", "TAG" -> {
                    val category = pendingOrder?.category
                    val orderId = pendingOrder?.id
                    tagOrderFetch = FetchTagOrder()
                        .apply {
                            this.category = category
                            this.orderId = orderId
                        }
                    EventBus.getDefault().post(tagOrderFetch)
                }

                "TAG_REQUEST_WITH_RECHARGE" -> {
                    val category = pendingOrder?.category
                    val orderId = pendingOrder?.id
                    tagOrderFetch = FetchTagOrder()
                        .apply {
                            this.category = category
                            this.orderId = orderId
                        }
                    EventBus.getDefault().post(tagOrderFetch)
                }

                "CORPORATE" -> {
                    // Corporate orders are fetched by external reference, falling back to the
                    // order id.
                    corporateOrderFetch =
                        FetchCorporateOrder(pendingOrder?.externalReference ?: pendingOrder?.id)
                    EventBus.getDefault().post(corporateOrderFetch)
                }

                "MICRO_INSURANCE" -> {
                    microInsuranceFetch = FetchMicroInsuranceOrder(pendingOrder?.id)
                    EventBus.getDefault().post(microInsuranceFetch)
                }

                "MONTHLY_PARKING" -> {
                    val orderId = pendingOrder?.id ?: return
                    monthlyParkingFetch = FetchMonthlyParkingOrder(orderId)
                    EventBus.getDefault().post(monthlyParkingFetch)
                }

                "UNIVATES" -> {
                    val orderId = pendingOrder?.id ?: return
                    parkingAccessFetch = FetchParkingAccessOrder(orderId)
                    EventBus.getDefault().post(parkingAccessFetch)
                }

                "PREBOOKING" -> {
                    val orderId = pendingOrder?.id ?: return
                    bookingOrderFetch = FetchBookingOrder(orderId)
                    EventBus.getDefault().post(bookingOrderFetch)
                }

                "FUEL" -> {
                    val orderId = pendingOrder?.id ?: return
                    fuelOrderFetch = FetchFuelOrder(orderId)
                    EventBus.getDefault().post(fuelOrderFetch)
                }

                "BALANCE" -> {
                    balanceOrderFetch = FetchWalletOrder(pendingOrder?.id)
                    EventBus.getDefault().post(balanceOrderFetch)
                }

                "LICENSING", "CRLV", "IPVA", "FINES" -> {
                    // Same segment mapping as creation: FINES becomes "tickets", for example
                    // "CRLV" becomes "crlv".
                    val segment =
                        if (pendingOrder?.category == "FINES") "tickets" else pendingOrder?.category
                    taxOrderFetch = FetchTaxOrder(segment?.lowercase(), pendingOrder?.id)
                    EventBus.getDefault().post(taxOrderFetch)
                }

                "REGULARIZATION" -> {
                    val orderId = pendingOrder?.id ?: return
                    regularizationFetch = FetchRegularizationOrder(orderId)
                    EventBus.getDefault().post(regularizationFetch)
                }
                "CHARGEBACK" -> {
                    chargebackFetch = FetchChargebackOrder(pendingOrder?.id)
                    EventBus.getDefault().post(chargebackFetch)
                }

                "CAD" -> {
                    cadOrderFetch = FetchCadOrder(pendingOrder?.id)
                    EventBus.getDefault().post(cadOrderFetch)
                }

                else -> return
            }
            }
        }
    }

    /**
     * Copies the PIX copy-and-paste text to the clipboard, marks binding.copied and vibrates
     * briefly. Nothing happens when the order has no QR code.
     */
    fun copyQrCodeToClipboard() {
        if (pendingOrder?.qrCode == null) {
            return
        }

        val manager: ClipboardManager =
            getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label and the clip text are both the QR string.
        val clipData =
            ClipData.newPlainText(pendingOrder?.qrCode, pendingOrder?.qrCode)

        // A failure to set the clip is reported to Crashlytics and leaves binding.copied false, so a
        // later pending update can try again.
        try {
            manager.setPrimaryClip(clipData)
            binding.copied = true
            DeviceCapabilities.vibrate(this, DeviceCapabilities.SHORT_VIBRATION_PATTERN)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * The order of steps matters. Extras are read before bindOrderToView, and the button listeners
     * are set before the automatic click.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pix_payment)

        val navHeight = AppUtils.getNavigationBarHeight(this)
        binding.footerContainer.setPadding(0, 0, 0, navHeight)
        setSupportActionBar(binding.appBarHelp.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.appBarHelp.setTitle(R.string.payment_method_chooser_navigation_title)

        // Restores the flag saved in onSaveInstanceState, so a recreated screen keeps its loading
        // state.
        preventHideLoading = savedInstanceState?.getBoolean("preventHideLoading") ?: false

        currentVehicle = VehicleRepository.getSelectedVehicle(this)
        quotaType = intent.getStringExtra("quotaType")

        // Before each parcel read, the extras class loader is set to that type's loader. API 33+
        // uses the typed getParcelableExtra.
        intent.setExtrasClassLoader(ProductOrder::class.java.classLoader)
        productOrder =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra("productOrder", ProductOrder::class.java)
            else intent.getParcelableExtra("productOrder")
        intent.setExtrasClassLoader(Order::class.java.classLoader)
        pendingOrder =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra("pendingOrder", Order::class.java)
            else intent.getParcelableExtra("pendingOrder")
        intent.setExtrasClassLoader(Redeem::class.java.classLoader)
        redeem =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra("redeem", Redeem::class.java)
            else intent.getParcelableExtra("redeem")
        paymentType = intent.getStringExtra("paymentType")
        intent.setExtrasClassLoader(ProductBuyRequest::class.java.classLoader)
        productBuyRequest =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra("productBuyRequest", ProductBuyRequest::class.java)
            else intent.getParcelableExtra("productBuyRequest")
        intent.setExtrasClassLoader(TaxOrderRequest::class.java.classLoader)
        taxOrderRequest =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra("taxOrderRequest", TaxOrderRequest::class.java)
            else intent.getParcelableExtra("taxOrderRequest")
        autoAsyncPayment = intent.getBooleanExtra("autoAsyncPayment", false)
        intent.setExtrasClassLoader(FineAppealOrderBody::class.java.classLoader)
        fineAppealOrderBody =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra("fineAppealOrderBody", FineAppealOrderBody::class.java)
            else intent.getParcelableExtra("fineAppealOrderBody")
        // Screen-name key: paymentType lowercased, with "toll" and "tag_manual" mapped to
        // "toll-tag" and "tag_request" to "toll-tag/request". For example, "IPVA" gives "ipva",
        // and a null paymentType stays null.
        val paymentCategory =
            paymentType?.lowercase().let {
                when(it) {
                    "toll" -> "toll-tag"
                    "tag_manual" -> "toll-tag"
                    "tag_request" -> "toll-tag/request"
                    else -> it
                }
            }

        // The non-null assertion throws if getScreenName returns null.
        logTag = AnalyticsTracker.getScreenName(
            paymentCategory,
            R.string.screen_payment_pix, this
        )!!


        analyticsParams = HashMap()
        analyticsParams?.put("paymentType", "PIX")
        pendingOrder?.let {
            analyticsParams?.put("value", "${it.total ?: 0f}")
            analyticsParams?.put("transactionID", it.qrCode)
        }

        // The order form is visible only when no order was passed. With an order,
        // onBeforeSocialConnect runs and bindOrderToView shows it right away.
        binding.scrollView.visibility = if (pendingOrder == null) View.VISIBLE else View.GONE
        pendingOrder?.let { onBeforeSocialConnect() }
        bindOrderToView()

        val pixHelp = getString(R.string.payment_pix_help_title)
        val options: ArrayList<BasicOption> = ArrayList()

        options.add(BasicOption(
            "HOW_TO",
            pixHelp,
            ""))
        // The cancel option is shown unless the caller passes showCancelOption=false.
        if (intent.getBooleanExtra("showCancelOption", true)) {
            options.add(
                BasicOption(
                    "CANCEL",
                    getString(R.string.global_cancel_payment_button_title), ""
                )
            )
        }
        options.add(BasicOption(
            "REPORT",
            getString(R.string.global_report_problem),
            ""))

        // The main button goes through ClickListenerWrapper; the other buttons get
        // PixPaymentClickListener directly.
        binding.actionButton.setOnClickListener(ClickListenerWrapper(PixPaymentClickListener(this, 1)))

        comboSelector = ComboSelectorView(this).apply {
                setupList(
                    getString(R.string.combo_help_title),
                    R.layout.item_combo_basic_option,
                    125,
                    options
                )
                setItemEventListener(
                    PixPaymentCallback(this@PixPaymentActivity)
                )
            }

        helpItems.apply {
            add(HelpItem("1", getString(R.string.payment_pix_help_item1_text)))
            add(HelpItem("2", getString(R.string.payment_pix_help_item2_text)))
            add(HelpItem("3", getString(R.string.payment_pix_help_item3_text)))
            add(HelpItem("4", getString(R.string.payment_pix_help_item4_text)))
            add(HelpItem("5", getString(R.string.payment_pix_help_item5_text)))
        }
        binding.appBarHelp.dotsButton.setOnClickListener(PixPaymentClickListener(this, 2))
        binding.secondaryButton.setOnClickListener(PixPaymentClickListener(this, 3))
        binding.countDownView.setListener(
            TypedDelegate(this, 21)
        )

        // performClick fires the secondaryButton listener set above, starting the payment without
        // user input.
        if (autoAsyncPayment) {
            binding.scrollView.visibility = View.GONE
            binding.secondaryButton.performClick()
        }

        helpListBottomSheet = HelpBottomSheet(this).apply {
            setListener(ActivationDismissListener(
                this@PixPaymentActivity, 28
            ))
        }

        cancelSlideConfirmBottomSheet = CancelSlideConfirmSheet(this).apply {
            setListener(EventRouter(this@PixPaymentActivity, 21))
        }
    }

    /**
     * Arms an order fetch every time the screen resumes and runs it at once without a location
     * refresh.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
        pendingAction = "FETCH_ORDER"
        onLocationRefreshed(false)
    }

    /**
     * Finishes with result code 5, the same code used for approval. Callers tell the two apart by
     * the pendingPixCanceled extra and the pendingPixCanceled NOTIFICATION_TYPE bundle. The
     * category, and the bookingId for bookings, go back too.
     */
    fun onOrderCancelled() {
        val bundle = CommonUtils.createStringBundle(
            "NOTIFICATION_TYPE",
            "pendingPixCanceled"
        )

        bookingOrder?.let {
            if (it.bookingId != null) {
                intent.putExtra("BOOKED_ID_EXTRA", bookingOrder?.bookingId)
            }
        }
        intent.putExtra("category", pendingOrder?.category)


        intent.putExtra("pendingPixCanceled", true)
        intent.putExtra(
            "NOTIFICATION_MESSAGE_BUNDLE",
            bundle
        )
        setResult(5, intent)
        finish()
        applyCloseTransition()
    }

    /**
     * Runs on creation and on every PENDING update. It binds the order, renders its QR code, and
     * starts the one-time Google Pay readiness check.
     */
    fun bindOrderToView() {
        binding.setOrder(pendingOrder)
        if (pendingOrder != null) {
            // Builds a ProductOrder from the pending order's cads, total and category when none
            // was passed, so the summary still binds.
            if (productOrder == null) {
                productOrder = ProductOrder(
                    null,
                    pendingOrder?.cads,
                    pendingOrder?.total,
                    null,
                    pendingOrder?.category,
                    true
                )
            }
            if (pendingOrder?.qrCode != null) {
                try {
                    // An encoding failure is printed and the image is left unchanged.
                    val bitmap = AppUtils.createBarcodeBitmap(pendingOrder?.qrCode.orEmpty())
                    binding.iconImage.setImageBitmap(bitmap)
                } catch (e: WriterException) {
                    e.printStackTrace()
                }

                // Gated by the remote flag gpay_pix_enabled. The guard is set before the
                // asynchronous check, so later rebinds never start a second check.
                if (AppUtils.getBooleanConfig("gpay_pix_enabled") && !paymentClientInitialized) {
                        paymentClientInitialized = true
                    // JSONObject.put returns the same object, so readyToPayJson is
                    // isReadyToPayRequest itself, now carrying the bank method. A JSONException
                    // skips the check.
                    val readyToPayJson = try {
                        isReadyToPayRequest.put("allowedPaymentMethods", JSONArray().put(GooglePayUtils.getBankPaymentMethod(null)))
                    } catch (e: JSONException) {
                        null
                    }

                        if (readyToPayJson != null) {
                            val requestJson = readyToPayJson.toString()
                            val request = IsReadyToPayRequest.fromJson(requestJson)
                            val paymentsClient = (application as App).googlePayService.paymentsClient
                            val readyToPayTask = paymentsClient.isReadyToPay(request)

                            // The readiness result goes to PixPaymentCallback.
                            readyToPayTask.addOnCompleteListener(
                                PixPaymentCallback(this)
                            )
                        }
                }
            }
        }
        binding.setProductOrder(productOrder)
        // With autoAsyncPayment, no redeem is shown.
        binding.setRedeem(if (autoAsyncPayment) null else redeem)
    }

    /**
     * Opens the Google Pay bank payment sheet for the formatted value and the QR code.
     * AutoResolveHelper delivers the outcome to onActivityResult under GOOGLE_PAYMENT_REQUEST. The
     * !! throws if no request can be built. Setting googlePayInProgress pauses order fetches in
     * onLocationRefreshed until one of the Google Pay end paths clears it.
     */
    fun launchBankPayment(value: Float?, pixQrCode: String?) {
        onBeforeSocialConnect()
        com.google.android.gms.wallet.AutoResolveHelper.resolveTask(
            paymentsClient.loadPaymentData(GooglePayUtils.createBankPaymentDataRequest(GooglePayUtils.formatValueAsString(value), pixQrCode)!!),
            this, GOOGLE_PAYMENT_REQUEST
        )

        googlePayInProgress = true
    }

    /**
     * Also ends the Google Pay pause, so fetches resume on the next onLocationRefreshed.
     */
    override fun dismissLoading() {
        hideLoading()
        googlePayInProgress = false
    }

    override fun onGooglePayError(resultCode: Int) {
        super.onGooglePayError(resultCode)
        googlePayInProgress = false
    }

    /**
     * Resets preventHideLoading so later PENDING updates may hide the indicator again, then posts
     * its UI work to the main thread.
     */
    override fun hideLoading() {
        preventHideLoading = false

        runOnUiThread(PixPaymentRunnable(this, 3))
    }

    override fun handleGooglePayResult(result: PaymentData?) {
        super.handleGooglePayResult(result)
        googlePayInProgress = false
    }

    /**
     * Back closes an open help sheet first, then an open cancel sheet. Only otherwise does it
     * leave with RESULT_CANCELED, carrying pendingOrder (plus bookingOrder for PREBOOKING). The
     * close transition runs in every branch.
     */
    override fun onBackPressed() {
        when {
            helpListBottomSheet.isShown -> helpListBottomSheet.hide()
            cancelSlideConfirmBottomSheet.isOpen -> cancelSlideConfirmBottomSheet.hide()
            else -> {
                intent.putExtra("pendingOrder", pendingOrder)
                if (bookingOrder != null && paymentType == "PREBOOKING") {
                    intent.putExtra("ORDER_EXTRA", bookingOrder)
                }
                setResult(Activity.RESULT_CANCELED, intent)
                finish()
                super.onBackPressed()
            }
        }
        applyCloseTransition()
    }

    /**
     * Receives the readiness answer. When true, it sets up the Google Pay button for the bank
     * method, themed for dark or light mode. With gpay_pix_auto on, it opens the sheet at once if
     * the order has both a total and a QR code.
     */
    fun setupGooglePayButton(shouldHostGooglePay: Boolean) {
        if (shouldHostGooglePay) {
            val themeStyle = if (ThemeUtils.isDarkMode(this)) 2 else 1
            val allowedCardNetworks = JSONArray().put(GooglePayUtils.getBankPaymentMethod(null)).toString()
            val buttonOptions = ButtonOptions.newBuilder().setCornerRadius(100).setButtonTheme(themeStyle)
                .setAllowedPaymentMethods(allowedCardNetworks).setButtonType(9).build()

            binding.payButton.initialize(buttonOptions)
            binding.payButton.setOnClickListener(PixPaymentClickListener(this, 0))

            if (AppUtils.getBooleanConfig("gpay_pix_auto")) {
                if (pendingOrder?.total != null && pendingOrder?.qrCode != null) {
                    launchBankPayment(pendingOrder?.total, pendingOrder?.qrCode)
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the flag that onCreate restores.
        outState.putBoolean("preventHideLoading", preventHideLoading)
        super.onSaveInstanceState(outState)
    }

    /**
     * Status handler fed by every create and fetch result. It stores the order and sets
     * binding.expired when remainingTime is zero or less (0 gives true, null gives false, 30 gives
     * false), then branches on status. Any other status, including null, only stores the order.
     */
    fun updateOrder(order: Order?) {
        pendingOrder = order
        binding.expired = order?.remainingTime != null && order.remainingTime!! <= 0L
        when (order?.status) {
            "PAYMENT_APPROVED", "FINISHED", "APPROVED" -> {
                val bundle = CommonUtils.createStringBundle(
                    "NOTIFICATION_TYPE",
                    "pendingPixApproved"
                )
                intent.putExtra(
                    "NOTIFICATION_MESSAGE_BUNDLE",
                    bundle
                )
                if (bookingOrder != null) {
                    getIntent().putExtra("ORDER_EXTRA", bookingOrder)
                }

                intent.putExtra("pendingPixApproved", true)
                intent.putExtra("activation", completeActivation)
                intent.putExtra("trackingBundle", trackingBundle)

                intent.putExtra("customOrder", tagOrderFinish)
                intent.putExtra("pendingOrder", pendingOrder)
                Log.i("BACKSTACK>>", "orderApprovedResponse: activation: $completeActivation, trackingBundle:$trackingBundle")
                setResult(
                    5,
                    intent
                )
                finish()
                applyCloseTransition()
            }

            "ERROR", "PAYMENT_REJECTED", "REJECTED" -> {
                // Rejection clears pendingOrder, so the next requestPixOrder call creates a new
                // order. It also shows the form again without the secondary button and shows a
                // generic error.
                hideLoading()
                binding.scrollView.visibility = View.VISIBLE
                binding.secondaryButton.visibility = View.GONE
                pendingOrder = null
                ValidationUtils.showErrorAlert(
                    1,
                    this,
                    getString(R.string.global_error_message), logTag
                )
            }

            "PROCESSING" -> {
                // Processing schedules a follow-up after 2.5 s and leaves the view as it is.
                DelayedTasks.postDelayed(this, PixPaymentRunnable(this, 1), 2500L, false)
            }

            "PENDING", "PAYMENT_PENDING" -> {
                // Pending schedules a follow-up after 2.5 s, copies the QR code once if asked,
                // then refreshes the view.
                DelayedTasks.postDelayed(this, PixPaymentRunnable(this, 2), 2500L, false)
                if (copyOnReady) {
                    // The copy is tried only while nothing has been copied. If binding.copied is
                    // already true, copyOnReady stays raised.
                    if (binding.copied == false) {
                        copyOnReady = false
                        copyQrCodeToClipboard()
                    }
                }
                binding.scrollView.visibility = View.VISIBLE
                // A preventHideLoading set earlier keeps the loading indicator up across PENDING
                // updates until hideLoading runs.
                if (!preventHideLoading) {
                    hideLoading()
                }
                bindOrderToView()
            }
        }
    }


    /**
     * Turns the tag checkout result into an Order by copying id, QR code, status, category,
     * payment fields, remaining time and total. It then feeds updateOrder and logs the purchase as
     * TAG_REQUEST.
     */
    @Subscribe
    fun onEvent(event: TagOrderCreated) {
        if (event.request === tagCheckout) {
            tagOrderFinish = (event.result as TagOrderFinish?)
            val order = Order().apply {
                id = tagOrderFinish?.id
                qrCode = tagOrderFinish?.qrCode
                status = tagOrderFinish?.status
                category = tagOrderFinish?.category
                paymentType = tagOrderFinish?.paymentType
                paymentMethod = tagOrderFinish?.paymentMethod
                remainingTime = tagOrderFinish?.remainingTime
                total = tagOrderFinish?.total
            }

            copyOnReady = true
            updateOrder(order)
            AnalyticsTracker.getInstance(this)
                .logPurchaseAmount(
                    order.total, order.id, "TAG_REQUEST",
                    "PIX", currentVehicle?.registrationPlate,
                    redeem?.code, null, null, currentVehicle?.model,
                    quotaType, order.paymentMethod?.wallet
                )
        }
    }

    /**
     * An HTTP 406 shows a banner from the event's title and message. The underlined linkLabel (or
     * the default learn-more text) is added only when a link property exists. For example, message
     * "Blocked" with a link and linkLabel "Help" becomes "Blocked <u>Help</u>". Other failures use
     * the shared request-error dialog.
     */
    @Subscribe
    fun onEvent(event: CadOrderCreateFailed) {
        val extras = event.properties
        if (event.request === orderRequest) {
            hideLoading()
            val response = event.response
            if (response != null && response.code() == 406) {
                val link = if (extras != null && extras.containsKey("link")) extras["link"] as String? else null
                val linkLabel: String = if (extras != null && extras.containsKey("linkLabel")) {
                    "<u>${extras["linkLabel"]}</u>"
                } else {
                    getString(R.string.global_learn_more_link)
                }
                val suffix = if (link != null) " $linkLabel" else ""
                val message = "${event.message}$suffix"
                val banner = DialogFactory.create(this, null)
                banner.show(event.title, message, 100L, "ERROR")
                banner.setActionListener(BannerActionListener(6, this, banner))
                return
            }
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }

    /**
     * Sticky events are handed to a subscriber when it registers. Removing this one after a match
     * keeps it from being handled again. The match uses ==, so it relies on the request type's
     * equals.
     */
    @Subscribe(sticky = true)
    fun onEvent(event: ActivationOrderCreated) {
        val result = event.completeActivation
        val request = event.request
        if (request == pixOrderRequest) {
            EventBus.getDefault().removeStickyEvent(event)
            completeActivation = result
            // A missing quantity is tracked as 0.0.
            trackingBundle.putDouble("quantity", pixOrderRequest?.quantity?.toDouble() ?: 0.0)
            trackingBundle.putString("paymentMethodType", "PIX")
            trackingBundle.putString("redeemCode", (request as CreateActivationOrder?)?.redeemCode)
            trackingBundle.putParcelable("productOrder", productOrder)

            val order = result?.pendingOrder
            pendingOrder = order
            copyOnReady = true
            updateOrder(order)
        }
    }

    /**
     * Logs add_extra_hour_error before showing the error dialog. Setting activationChanged marks
     * that an activation result has arrived.
     */
    @Subscribe(sticky = true)
    fun onEvent(event: ActivationOrderCreateFailed) {
        if (event.request == pixOrderRequest) {
            activationChanged = true
            EventBus.getDefault().removeStickyEvent(event)
            hideLoading()

            val bundle = Bundle()
            // The parameter is the HTTP message, else the throwable's text, else an empty string.
            bundle.putString(
                "event_parameter_1",
                event.response?.message() ?: event.throwable?.toString() ?: ""
            )

            AnalyticsTracker.getInstance(this)
                .logEvent(bundle, "add_extra_hour_error")

            ValidationUtils
                .showRequestError(this, event, 1, logTag)
        }
    }

    /**
     * After an extension succeeds, it logs the purchase when the request has both a payment method
     * id and a product, counts one unit, and feeds the activation's pending order to updateOrder.
     */
    @Subscribe(sticky = true)
    fun onEvent(event: ExtensionOrderCreated) {
        if (event.request == extensionPaymentRequest) {
            activationChanged = true
            EventBus.getDefault().removeStickyEvent(event)
            hideLoading()

            extensionPaymentRequest?.let { info ->
                if (info.paymentMethodId != null && info.product != null) {
                    val productOrder =
                        BaseActivity.createProductOrder(
                            info.product,
                            null,
                            null,
                            null,
                            null
                        )

                    // Example: paymentMethodType "" and paymentMethod.type "DEBIT" give "DEBIT";
                    // with no paymentMethod at all the type is "CREDIT".
                    var typeMethod = orderPaymentRequest?.paymentMethodType?.takeIf { it.isNotEmpty() }

                    if (typeMethod.isNullOrEmpty()) {
                        typeMethod = orderPaymentRequest?.paymentMethod?.type ?: "CREDIT"
                    }
                    AnalyticsTracker.getInstance(this)
                        .logOrderPurchase(
                            productOrder, info.activationId, "EXTENSÃO+COMPRA",
                            typeMethod, currentVehicle?.registrationPlate,
                            info.redeemCode, orderPaymentRequest?.paymentMethod?.wallet
                        )
                }
            }

            AnalyticsTracker.getInstance(this)
                .trackAmount(1.0)

            val order = event.activation?.pendingOrder

            pendingOrder = order
            copyOnReady = true
            updateOrder(order)
        }
    }

    @Subscribe(sticky = true)
    fun onEvent(event: ExtensionOrderCreateFailed) {
        if (event.request == extensionPaymentRequest) {
            activationChanged = true
            EventBus.getDefault().removeStickyEvent(event)
            hideLoading()
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }

    /**
     * Wallet create result: the sticky event is removed, the returned order passes through
     * updateOrder, and the purchase is logged as BALANCE.
     */
    @Subscribe(sticky = true)
    fun onEvent(event: WalletOrderCreated) {
        if (event.request == walletOrder) {
            EventBus.getDefault().removeStickyEvent(event)
            pendingOrder = event.order
            copyOnReady = true
            updateOrder(pendingOrder)
            AnalyticsTracker.getInstance(this)
                .logPurchaseAmount(
                    pendingOrder?.total, pendingOrder?.id,
                    "BALANCE", "PIX",
                    currentVehicle?.registrationPlate,
                    redeem?.code, null, null,
                    currentVehicle?.model, quotaType,
                    pendingOrder?.paymentMethod?.wallet
                )
        }
    }

    @Subscribe(sticky = true)
    fun onEvent(event: WalletOrderCreateFailed) {
        if (event.request == walletOrder) {
            EventBus.getDefault().removeStickyEvent(event)
            hideLoading()
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }

    /**
     * Fetch results go straight to updateOrder, which stores the order itself.
     */
    @Subscribe
    fun onEvent(event: WalletOrderFetched) {
        if (event.request == balanceOrderFetch) {
            updateOrder(event.order)
        }
    }

    /**
     * Fetch failures hide loading and go to handleRequestError instead of the create-error dialog.
     */
    @Subscribe
    fun onEvent(event: WalletOrderFetchFailed) {
        if (event.request == balanceOrderFetch) {
            hideLoading()
            handleRequestError(event)
        }
    }

    /**
     * A CAD creation accepted by identity stores the order, arms the QR copy and logs the purchase
     * under "CAD".
     */
    @Subscribe
    fun onCadOrderCreated(event: CadOrderCreated) {
        if (event.request === orderRequest) {
            val order = event.order
            pendingOrder = order
            copyOnReady = true
            updateOrder(order)
            AnalyticsTracker.getInstance(this)
                .logOrderPurchase(
                    productOrder, pendingOrder?.id, "CAD",
                    "PIX", currentVehicle?.registrationPlate,
                    redeem?.code, pendingOrder?.paymentMethod?.wallet
                )
        }
    }

    @Subscribe
    fun onEvent(event: TagOrderCreateFailed) {
        if (event.request === tagCheckout) {
            hideLoading()
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }

    @Subscribe
    fun onEvent(event: TagOrderFetched) {
        if (event.request === tagOrderFetch) {
            updateOrder(event.order)
        }
    }

    @Subscribe
    fun onEvent(event: TagOrderFetchFailed) {
        if (event.request === tagOrderFetch) {
            hideLoading()
            handleRequestError(event)
        }
    }

    /**
     * Sticky corporate result, removed once matched so it is not handled again on re-registration.
     */
    @Subscribe(sticky = true)
    fun onCorporateOrderCreated(event: CorporateOrderCreated) {
        if (event.request === corporateOrder) {
            EventBus.getDefault().removeStickyEvent(event)

            copyOnReady = true
            pendingOrder = event.order
            updateOrder(pendingOrder)
            AnalyticsTracker.getInstance(this)
                .logOrderPurchase(productOrder, pendingOrder?.id,
                    "CORPORATE", "PIX",
                    currentVehicle?.registrationPlate,
                    redeem?.code, pendingOrder?.paymentMethod?.wallet)
        }
    }

    @Subscribe(sticky = true)
    fun onEvent(event: CorporateOrderCreateFailed) {
        if (event.request === corporateOrder) {
            EventBus.getDefault().removeStickyEvent(event)
            hideLoading()
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }

    @Subscribe
    fun onEvent(event: CorporateOrderFetched) {
        if (event.request === corporateOrderFetch) {
            updateOrder(event.order)
        }
    }

    @Subscribe
    fun onEvent(event: CorporateOrderFetchFailed) {
        if (event.request === corporateOrderFetch) {
            hideLoading()
            handleRequestError(event)
        }
    }

    /**
     * The CAD fetch carries its order in result rather than order.
     */
    @Subscribe
    fun onEvent(event: CadOrderFetched) {
        if (event.request === cadOrderFetch) {
            updateOrder(event.result)
        }
    }

    @Subscribe
    fun onEvent(event: CadOrderFetchFailed) {
        if (event.request === cadOrderFetch) {
            hideLoading()
            handleRequestError(event)
        }
    }

    /**
     * Builds an Order from the tax debit order. The order's own category becomes the analytics
     * product type.
     */
    @Subscribe
    fun onEvent(event: TaxOrderCreated) {
        if (event.request === checkoutRequest) {
            val taxOrder = event.taxDebitOrder
            val order = Order().apply {
                id = taxOrder.id
                qrCode = taxOrder.qrCode
                status = taxOrder.status
                category = taxOrder.category
                paymentType = taxOrder.paymentType
                paymentMethod = taxOrder.paymentMethod
                remainingTime = taxOrder.remainingTime
                total = taxOrder.total
            }

            copyOnReady = true
            pendingOrder = order
            updateOrder(order)
            AnalyticsTracker.getInstance(this)
                .logPurchaseAmount(pendingOrder?.total, pendingOrder?.id,
                    order.category,
                    "PIX", currentVehicle?.registrationPlate,
                    redeem?.code, null, null,
                    currentVehicle?.model, quotaType,
                    pendingOrder?.paymentMethod?.wallet
                )
        }
    }

    /**
     * Also shows the form again so the user can retry.
     */
    @Subscribe
    fun onEvent(event: TaxOrderCreateFailed) {
        if (event.request === checkoutRequest) {
            binding.scrollView.visibility = View.VISIBLE
            hideLoading()
            ValidationUtils.showRequestError(this, event, 1, logTag)
            return
        }
    }

    @Subscribe
    fun onEvent(event: TaxOrderFetched) {
        if (event.request === taxOrderFetch) {
            val taxOrder = event.taxDebitOrder
            val order = Order().apply {
                id = taxOrder.id
                qrCode = taxOrder.qrCode
                status = taxOrder.status
                category = taxOrder.category
                paymentType = taxOrder.paymentType
                paymentMethod = taxOrder.paymentMethod
                remainingTime = taxOrder.remainingTime
                total = taxOrder.total
            }
            updateOrder(order)
        }
    }

    @Subscribe
    fun onEvent(event: TaxOrderFetchFailed) {
        if (event.request === taxOrderFetch) {
            hideLoading()
            handleRequestError(event)
        }
    }

    /**
     * The cast happens before the request check, but the order is used only when the request
     * matches.
     */
    @Subscribe
    fun onEvent(event: FineAppealOrderCreated) {
        val order = (event.order as Order?)
        if (event.request === fineAppealOrder) {
            copyOnReady = true
            pendingOrder = order

            updateOrder(order)
            AnalyticsTracker.getInstance(this)
                .logPurchaseAmount(pendingOrder?.total, pendingOrder?.id,
                    order?.category.orEmpty(),
                    "PIX", currentVehicle?.registrationPlate,
                    redeem?.code, null, null,
                    currentVehicle?.model, quotaType,
                    pendingOrder?.paymentMethod?.wallet)
        }
    }

    @Subscribe
    fun onEvent(event: FineAppealOrderCreateFailed) {
        if (event.request === fineAppealOrder) {
            binding.scrollView.visibility = View.VISIBLE
            hideLoading()
            ValidationUtils.showRequestError(this, event, 1, logTag)
            return
        }
    }

    @Subscribe
    fun onEvent(event: FineAppealOrderFetched) {
        if (event.request === fineAppealFetch) {
            updateOrder(event.order)
        }
    }

    @Subscribe
    fun onEvent(event: FineAppealOrderFetchFailed) {
        if (event.request === fineAppealFetch) {
            hideLoading()
            handleRequestError(event)
        }
    }

    /**
     * The also block stores pendingOrder before updateOrder runs. Unlike other create handlers, no
     * purchase is logged.
     */
    @Subscribe
    fun onEvent(event: ChargebackOrderCreated) {
        if (event.request === chargebackOrder) {
            copyOnReady = true
            updateOrder((event.data as Order?).also { pendingOrder = it })
        }
    }

    @Subscribe
    fun onEvent(event: ChargebackOrderCreateFailed) {
        if (event.request === chargebackOrder) {
            hideLoading()
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }

    @Subscribe
    fun onEvent(event: ChargebackOrderFetched) {
        if (event.request === chargebackFetch) {
            updateOrder(event.order)
        }
    }

    @Subscribe
    fun onEvent(event: ChargebackOrderFetchFailed) {
        if (event.request === chargebackFetch) {
            hideLoading()
            handleRequestError(event)
        }
    }

    /**
     * Cancel success for every kind ends the screen through onOrderCancelled.
     */
    @Subscribe
    fun onEvent(event: CadOrderCanceled) {
        if (event.request == cadOrderCancel) {
            onOrderCancelled()
        }
    }

    @Subscribe
    fun onEvent(event: CadOrderCancelFailed) {
        if (event.request == cadOrderCancel) {
            hideLoading()
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }

    /**
     * Sticky cancel result, removed once matched so it is not handled twice.
     */
    @Subscribe(sticky = true)
    fun onEvent(event: TagOrderCanceled) {
        if (event.request === tagOrderCancel) {
            EventBus.getDefault().removeStickyEvent(event)
            onOrderCancelled()
        }
    }

    @Subscribe(sticky = true)
    fun onEvent(event: TagOrderCancelFailed) {
        if (event.request === tagOrderCancel) {
            EventBus.getDefault().removeStickyEvent(event)
            hideLoading()
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }

    @Subscribe(sticky = true)
    fun onEvent(event: WalletOrderCanceled) {
        if (event.request == walletOrderCancel) {
            EventBus.getDefault().removeStickyEvent(event)
            onOrderCancelled()
        }
    }

    @Subscribe(sticky = true)
    fun onEvent(event: WalletOrderCancelFailed) {
        if (event.request == walletOrderCancel) {
            EventBus.getDefault().removeStickyEvent(event)
            hideLoading()
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }

    @Subscribe(sticky = true)
    fun onEvent(event: CorporateOrderCanceled) {
        if (event.request === corporateOrderCancel) {
            EventBus.getDefault().removeStickyEvent(event)
            onOrderCancelled()
        }
    }

    @Subscribe(sticky = true)
    fun onEvent(event: CorporateOrderCancelFailed) {
        if (event.request === corporateOrderCancel) {
            EventBus.getDefault().removeStickyEvent(event)
            hideLoading()
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }

    @Subscribe
    fun onEvent(event: TaxOrderCanceled) {
        if (event.request === taxOrderCancel) {
            onOrderCancelled()
        }
    }

    @Subscribe
    fun onEvent(event: TaxOrderCancelFailed) {
        if (event.request === taxOrderCancel) {
            hideLoading()
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }

    @Subscribe
    fun onEvent(event: FineAppealOrderCanceled) {
        if (event.request === fineAppealCancel) {
            onOrderCancelled()
        }
    }

    @Subscribe
    fun onEvent(event: FineAppealOrderCancelFailed) {
        if (event.request === fineAppealCancel) {
            hideLoading()
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }

    @Subscribe
    fun onEvent(event: ChargebackOrderCanceled) {
        if (event.request === chargebackCancel) {
            onOrderCancelled()
        }
    }

    @Subscribe
    fun onEvent(event: ChargebackOrderCancelFailed) {
        if (event.request === chargebackCancel) {
            hideLoading()
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }

    @Subscribe
    fun onEvent(event: MicroInsuranceOrderCreated) {
        if (event.request == microInsuranceRequest) {
            val order = event.order
            pendingOrder = order
            copyOnReady = true
            updateOrder(order)

            AnalyticsTracker.getInstance(this)
                .logOrderPurchase(productOrder, pendingOrder?.id,
                    "MICRO_INSURANCE",
                    "PIX", currentVehicle?.registrationPlate,
                    redeem?.code, pendingOrder?.paymentMethod?.wallet)
        }
    }

    @Subscribe
    fun onEvent(event: MicroInsuranceOrderCreateFailed) {
        if (event.request == microInsuranceRequest) {
            hideLoading()
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }

    @Subscribe
    fun onEvent(event: MicroInsuranceOrderFetched) {
        if (event.request == microInsuranceFetch) {
            updateOrder(event.order)
        }
    }

    @Subscribe
    fun onEvent(event: MicroInsuranceOrderFetchFailed) {
        if (event.request == microInsuranceFetch) {
            hideLoading()
            handleRequestError(event)
        }
    }

    @Subscribe
    fun onEvent(event: MicroInsuranceOrderCanceled) {
        if (event.request === microInsuranceCancel) {
            onOrderCancelled()
        }
    }

    @Subscribe
    fun onMicroInsuranceOrderCancelFailed(event: MicroInsuranceOrderCancelFailed) {
        if (event.request === microInsuranceCancel) {
            hideLoading()
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }

    @Subscribe
    fun onEvent(event: RegularizationOrderCreated) {
        if (event.request == regularizationRequest) {
            pendingOrder = event.order
            copyOnReady = true
            updateOrder(pendingOrder)
            AnalyticsTracker.getInstance(this)
                .logOrderPurchase(productOrder, pendingOrder?.id,
                    "REGULARIZATION",
                    "PIX", currentVehicle?.registrationPlate,
                    redeem?.code, pendingOrder?.paymentMethod?.wallet)
        }
    }

    @Subscribe
    fun onEvent(event: RegularizationOrderCreateFailed) {
        if (event.request == regularizationRequest) {
            hideLoading()
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }

    @Subscribe
    fun onEvent(event: RegularizationOrderFetched) {
        if (event.request == regularizationFetch) {
            updateOrder(event.order)
        }
    }

    @Subscribe
    fun onEvent(event: RegularizationOrderFetchFailed) {
        if (event.request == regularizationFetch) {
            hideLoading()
            handleRequestError(event)
        }
    }

    @Subscribe
    fun onEvent(event: RegularizationOrderCanceled) {
        if (event.request === regularizationCancel) {
            onOrderCancelled()
        }
    }

    /**
     * Hides loadingView directly, so preventHideLoading keeps its value, unlike the hideLoading
     * path.
     */
    @Subscribe
    fun onEvent(event: RegularizationOrderCancelFailed) {
        if (event.request === regularizationCancel) {
            binding.loadingView.hide()
            ValidationUtils.showRequestError(this, event, 1, logTag)
            return
        }
    }

    /**
     * Converts the parking order to an Order with the same fields as the tax path, then feeds
     * updateOrder and logs the purchase as PARKING.
     */
    @Subscribe
    fun onEvent(event: ParkingOrderCreated) {
        if (parkingOrderRequest == event.request) {
            copyOnReady = true
            val parkingOrder = event.result
            val order = Order().apply {
                id = parkingOrder.id
                qrCode = parkingOrder.qrCode
                status = parkingOrder.status
                category = parkingOrder.category
                paymentType = parkingOrder.paymentType
                paymentMethod = parkingOrder.paymentMethod
                remainingTime = parkingOrder.remainingTime
                total = parkingOrder.total
            }
            pendingOrder = order
            updateOrder(order)
            AnalyticsTracker.getInstance(this)
                .logOrderPurchase(productOrder, pendingOrder?.id,
                    "PARKING", "PIX",
                    currentVehicle?.registrationPlate,
                    redeem?.code, pendingOrder?.paymentMethod?.wallet)
        }
    }

    @Subscribe
    fun onEvent(event: ParkingOrderCreateFailed) {
        if (event.request == parkingOrderRequest) {
            // A 409 conflict leaves at once with RESULT_CANCELED, the current pendingOrder and
            // needUpdate=true, without hiding loading or showing an error.
            if (event.response?.code() == 409) {
                intent.putExtra("pendingOrder", pendingOrder)
                intent.putExtra("needUpdate", true)
                setResult(Activity.RESULT_CANCELED, intent)
                finish()
                return
            }
            hideLoading()
            ValidationUtils
                .showRequestError(this, event, 1, logTag)
        }
    }

    /**
     * Parking fetch: same field mapping as creation, without analytics.
     */
    @Subscribe
    fun onEvent(event: ParkingOrderLoaded) {
        if (parkingOrderFetch == event.request) {
            val parkingOrder = event.parkingOrder
            val order = Order().apply {
                id = parkingOrder.id
                qrCode = parkingOrder.qrCode
                status = parkingOrder.status
                category = parkingOrder.category
                paymentType = parkingOrder.paymentType
                paymentMethod = parkingOrder.paymentMethod
                remainingTime = parkingOrder.remainingTime
                total = parkingOrder.total
            }
            updateOrder(order)
        }
    }

    @Subscribe
    fun onEvent(event: ParkingOrderFetchFailed) {
        if (parkingOrderFetch == event.request) {
            if (event.response?.code() == 409) {
                intent.putExtra("pendingOrder", pendingOrder)
                intent.putExtra("needUpdate", true)
                setResult(Activity.RESULT_CANCELED, intent)
                finish()
                return
            }
            hideLoading()
            handleRequestError(event)
        }
    }

    @Subscribe
    fun onEvent(event: ParkingOrderCanceled) {
        if (event.request === parkingOrderCancel) {
            onOrderCancelled()
        }
    }

    @Subscribe
    fun onEvent(event: ParkingOrderCancelFailed) {
        if (event.request === parkingOrderCancel) {
            binding.loadingView.hide()
            ValidationUtils.showRequestError(this, event, 1, logTag)
            return
        }
    }

    /**
     * Keeps the booking for the result intent. Its total is converted toFloat and its
     * paymentMethod is not copied, so the wallet argument of the analytics call comes from an
     * Order whose paymentMethod was never set.
     */
    @Subscribe
    fun onEvent(event: BookingOrderCreated) {
        if (bookingOrderRequest == event.request) {
            copyOnReady = true
            bookingOrder = event.order

            val order = Order().apply {
                id = bookingOrder?.id
                qrCode = bookingOrder?.qrCode
                status = bookingOrder?.status
                category = bookingOrder?.category
                paymentType = bookingOrder?.paymentType
                remainingTime = bookingOrder?.remainingTime
                total = bookingOrder?.total?.toFloat()
            }
            pendingOrder = order
            updateOrder(order)
            AnalyticsTracker.getInstance(this)
                .logOrderPurchase(productOrder, pendingOrder?.id,
                    "PREBOOKING",
                    "PIX", currentVehicle?.registrationPlate,
                    redeem?.code, pendingOrder?.paymentMethod?.wallet)


        }
    }

    @Subscribe
    fun onEvent(event: BookingOrderCreateFailed) {
        if (event.request == bookingOrderRequest) {
            // Same 409 rule as parking: return to the caller with needUpdate so it can refresh.
            if (event.response?.code() == 409) {
                intent.putExtra("pendingOrder", pendingOrder)
                intent.putExtra("needUpdate", true)
                setResult(Activity.RESULT_CANCELED, intent)
                finish()
                return
            }
            hideLoading()
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }

    /**
     * Refreshes bookingOrder as well, so approval and back return the latest booking.
     */
    @Subscribe
    fun onEvent(event: BookingOrderFetched) {
        if (bookingOrderFetch == event.request) {
            bookingOrder = event.order

            val localOrder = Order().apply {
                id = bookingOrder?.id
                qrCode = bookingOrder?.qrCode
                status = bookingOrder?.status
                category = bookingOrder?.category
                paymentType = bookingOrder?.paymentType
                remainingTime = bookingOrder?.remainingTime
                total = bookingOrder?.total?.toFloat()
            }
            updateOrder(order = localOrder)
        }
    }

    @Subscribe
    fun onEvent(event: BookingOrderFetchFailed) {
        if (bookingOrderFetch == event.request) {
            if (event.response?.code() == 409) {
                intent.putExtra("pendingOrder", pendingOrder)
                intent.putExtra("needUpdate", true)
                setResult(Activity.RESULT_CANCELED, intent)
                finish()
                return
            }
            hideLoading()
            handleRequestError(event)
        }
    }

    @Subscribe
    fun onEvent(event: BookingOrderCanceled) {
        if (event.request === bookingOrderCancel) {
            onOrderCancelled()
        }
    }

    @Subscribe
    fun onEvent(event: BookingOrderCancelFailed) {
        if (event.request === bookingOrderCancel) {
            binding.loadingView.hide()
            ValidationUtils.showRequestError(this, event, 1, logTag)
            return
        }
    }

    /**
     * Parking access result mapped like a booking, with total converted toFloat and no payment
     * method copied.
     */
    @Subscribe
    fun onEvent(event: ParkingAccessOrderCreated) {
        if (parkingAccessOrder == event.request) {
            copyOnReady = true
            val accessOrder = event.order
            val order = Order().apply {
                id = accessOrder?.id
                qrCode = accessOrder?.qrCode
                status = accessOrder?.status
                category = accessOrder?.category
                paymentType = accessOrder?.paymentType
                remainingTime = accessOrder?.remainingTime
                total = accessOrder?.total?.toFloat()
            }
            pendingOrder = order
            updateOrder(order)
            AnalyticsTracker.getInstance(this)
                .logOrderPurchase(productOrder, pendingOrder?.id,
                    "UNIVATES", "PIX",
                    currentVehicle?.registrationPlate,
                    redeem?.code, pendingOrder?.paymentMethod?.wallet)
        }
    }

    /**
     * A 409 conflict returns needUpdate to the caller; other errors show the dialog.
     */
    @Subscribe
    fun onEvent(event: ParkingAccessOrderCreateFailed) {
        if (event.request == parkingAccessOrder) {
            if (event.response?.code() == 409) {
                intent.putExtra("pendingOrder", pendingOrder)
                intent.putExtra("needUpdate", true)
                setResult(Activity.RESULT_CANCELED, intent)
                finish()
                return
            }
            hideLoading()
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }

    @Subscribe
    fun onEvent(event: ParkingAccessOrderFetched) {
        if (parkingAccessFetch == event.request) {
            val accessOrder = event.parkingAccessOrder
            val order = Order().apply {
                id = accessOrder?.id
                qrCode = accessOrder?.qrCode
                status = accessOrder?.status
                category = accessOrder?.category
                paymentType = accessOrder?.paymentType
                remainingTime = accessOrder?.remainingTime
                total = accessOrder?.total?.toFloat()
            }
            updateOrder(order)
        }
    }

    @Subscribe
    fun onEvent(event: ParkingAccessOrderFetchFailed) {
        if (parkingAccessFetch == event.request) {
            if (event.response?.code() == 409) {
                intent.putExtra("pendingOrder", pendingOrder)
                intent.putExtra("needUpdate", true)
                setResult(Activity.RESULT_CANCELED, intent)
                finish()
                return
            }
            hideLoading()
            handleRequestError(event)
        }
    }

    @Subscribe
    fun onEvent(event: ParkingAccessOrderCanceled) {
        if (event.request == parkingAccessCancel) {
            onOrderCancelled()
        }
    }

    @Subscribe
    fun onEvent(event: ParkingAccessOrderCancelFailed) {
        if (event.request == parkingAccessCancel) {
            binding.loadingView.hide()
            ValidationUtils.showRequestError(this, event, 1, logTag)
            return
        }
    }

    /**
     * Does not raise copyOnReady and logs no purchase, so monthly parking orders are not copied
     * automatically. updateOrder still stores the order.
     */
    @Subscribe
    fun onEvent(event: MonthlyParkingOrderCreated) {
        if (event.request == monthlyParkingRequest) {
            val monthlyOrder = (event.result as MonthlyParkingOrder?)
            val order = Order().apply {
                id = monthlyOrder?.id
                qrCode = monthlyOrder?.qrCode
                status = monthlyOrder?.status
                category = monthlyOrder?.category
                paymentType = monthlyOrder?.paymentType
                remainingTime = monthlyOrder?.remainingTime
                total = monthlyOrder?.total
            }
            updateOrder(order)
        }
    }

    @Subscribe
    fun onEvent(event: MonthlyParkingOrderCreateFailed) {
        if (event.request == monthlyParkingRequest) {
            hideLoading()
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }

    /**
     * Fuel creation also skips copyOnReady and analytics; the order goes straight to updateOrder.
     */
    @Subscribe
    fun onEvent(event: FuelOrderCreated) {
        if (event.request == fuelOrder) {
            updateOrder(event.order)
        }
    }

    @Subscribe
    fun onEvent(event: FuelOrderCreateFailed) {
        if (event.request == fuelOrder) {
            hideLoading()
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }

    @Subscribe
    fun onEvent(event: FuelOrderFetched) {
        if (event.request == fuelOrderFetch) {
            updateOrder(event.order)
        }
    }

    /**
     * A 406 opens FuelingErrorActivity as non-recoverable, with title, viewTitle, message and
     * amount. Because only 409 returns early, a 406 then continues to hideLoading and
     * handleRequestError on this screen.
     */
    @Subscribe
    fun onEvent(event: FuelOrderFetchFailed) {
        val response = event.response
        if (event.request == fuelOrderFetch) {
            if (response != null && response.code() == 406) {
                val fuelingError = Intent(this, FuelingErrorActivity::class.java).apply {
                    putExtra("recoverable", false)
                    putExtra("title", event.title)
                    putExtra("viewTitle", event.properties?.get("viewTitle")?.toString())
                    putExtra("message", event.message)
                    putExtra("amount", event.properties?.get("amount")?.toString())
                }
                startActivity(fuelingError)
                applyOpenTransition()
            }
            if (response != null && response.code() == 409) {
                intent.putExtra("pendingOrder", pendingOrder)
                intent.putExtra("needUpdate", true)
                setResult(Activity.RESULT_CANCELED, intent)
                finish()
                return
            }
            hideLoading()
            handleRequestError(event)
        }
    }

    @Subscribe
    fun onEvent(event: FuelOrderCanceled) {
        if (event.request == fuelOrderCancel) {
            onOrderCancelled()
        }
    }

    @Subscribe
    fun onEvent(event: FuelOrderCancelFailed) {
        if (event.request == fuelOrderCancel) {
            binding.loadingView.hide()
            ValidationUtils.showRequestError(this, event, 1, logTag)
            return
        }
    }

    /**
     * Monthly parking cancel success ends the screen like every other kind.
     */
    @Subscribe
    fun onEvent(event: MonthlyParkingOrderCanceled) {
        if (event.request == monthlyParkingCancel) {
            onOrderCancelled()
        }
    }

    @Subscribe
    fun onEvent(event: MonthlyParkingOrderCancelFailed) {
        if (event.request == monthlyParkingCancel) {
            binding.loadingView.hide()
            ValidationUtils.showRequestError(this, event, 1, logTag)
            return
        }
    }

    /**
     * Monthly parking fetch maps its order field by field, with the total kept as is.
     */
    @Subscribe
    fun onEvent(event: MonthlyParkingOrderFetched) {
        if (monthlyParkingFetch == event.request) {
            val monthlyOrder = event.order
            val order = Order().apply {
                id = monthlyOrder?.id
                qrCode = monthlyOrder?.qrCode
                status = monthlyOrder?.status
                category = monthlyOrder?.category
                paymentType = monthlyOrder?.paymentType
                remainingTime = monthlyOrder?.remainingTime
                total = monthlyOrder?.total
            }
            updateOrder(order)
        }
    }

    /**
     * Same 409 rule as the other parking kinds; any other failure hides loading and goes to
     * handleRequestError.
     */
    @Subscribe
    fun onEvent(event: MonthlyParkingOrderFetchFailed) {
        if (monthlyParkingFetch == event.request) {
            if (event.response?.code() == 409) {
                intent.putExtra("pendingOrder", pendingOrder)
                intent.putExtra("needUpdate", true)
                setResult(Activity.RESULT_CANCELED, intent)
                finish()
                return
            }
            hideLoading()
            handleRequestError(event)
        }
    }
}
