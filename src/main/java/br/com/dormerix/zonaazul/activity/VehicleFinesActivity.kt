/*
 * Lists a vehicle's traffic fines and drives their payment through a step machine held in
 * nextStep. loadVehicleTaxes, the result handlers and checkOrderStatus set nextStep and call
 * onLocationRefreshed, which builds the request for that step, stores it in a field and posts it
 * to EventBus. Each @Subscribe handler acts only when event.request equals the stored request, so
 * replies to any other request are ignored. Loaded fines pass through groupDebitsByOrder, and
 * showVehicleEmptyState rebuilds ticketIds and the total from the selected flags. Payment runs
 * submitOrderPayment, then TaxOrderCreated, then a fingerprint step, a challenge step or a delayed
 * status check, and checkOrderStatus ends with a ticket-detail refresh.
 */
package br.com.dormerix.zonaazul.activity

import android.content.Context
import retrofit2.Converter

import app.analytics.AnalyticsTracker
import android.content.Intent
import android.os.BaseBundle
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiClient
import br.com.dormerix.zonaazul.App
import br.com.dormerix.zonaazul.model.Order
import br.com.dormerix.zonaazul.model.OrderPaymentRequest
import br.com.dormerix.zonaazul.model.PaymentFingerprintBody
import br.com.dormerix.zonaazul.model.TaxDebitInfo
import br.com.dormerix.zonaazul.model.copy
import br.com.dormerix.zonaazul.model.TaxDebitOrder
import br.com.dormerix.zonaazul.model.TaxOrderRequest
import br.com.dormerix.zonaazul.model.TaxRequestDate
import br.com.dormerix.zonaazul.model.TrustedDeviceSheet
import br.com.dormerix.zonaazul.model.VehicleDebitStatus
import br.com.dormerix.zonaazul.model.VehicleDebits
import br.com.dormerix.zonaazul.model.VehicleTaxes
import br.com.jalravo.ftz.R
import app.decoration.SpacingItemDecoration
import errors.ApiError
import app.events.TicketsPreCheckoutFailure as CheckoutFailureEvent
import app.events.CheckoutRequestEvent
import app.events.ContactListData
import app.events.TaxOrderFetchRequest as FetchOrderRequest
import app.events.TaxOrderCreateFailed
import app.events.StatementFailureEvent
import app.events.TaxOrderFetched
import app.events.TaxOrderCreated
import app.events.TicketDetailFailureEvent
import app.events.TicketDetailLoadedEvent
import app.events.TicketDetailRequest
import app.events.VehicleDebitsFailure as TicketsErrorEvent
import app.events.TicketsRequest
import app.events.VehicleDebitsEvent
import app.events.TicketsPreCheckoutEvent
import app.fuel.ui.MultiTypeRecyclerAdapter
import app.listeners2.ActionClickListener2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.listeners.HeaderItem
import app.cache.VehicleRepository
import app.listeners2.BaseVehicleTaxesActivity
import app.listeners2.LoadingSlideRunnable
import app.listeners2.VehicleFinesListener
import app.listeners2.VehicleFinesRunnable
import app.intercom.IntercomHelper
import app.util2.ValidationUtils
import app.util2.AppUtils
import app.util2.CurrencyFormatter
import app.util2.DelayedTasks
import java.io.IOException
import java.util.Date
import java.util.Locale

class VehicleFinesActivity : BaseVehicleTaxesActivity() {

  var adapter: MultiTypeRecyclerAdapter? = null
  /**
   * Latest fines result. Its debits list is replaced in place by the grouped list, and
   * showVehicleEmptyState(true) sets the whole object to null.
   */
  var debits: VehicleDebits? = null
  /**
   * Saved to and restored from the instance state under "taxDebitInfo". onCreate resumes the flow
   * from its order status, onPaymentFailed re-enables its payment, and its referenceCode becomes
   * the order's registrationCode.
   */
  var selectedDebitInfo: TaxDebitInfo? = null
  var unusedDebitInfo: TaxDebitInfo? = null


  /**
   * Copied from the last submitted payment request so the purchase analytics in the
   * TaxOrderCreated handler can report it.
   */
  var redeemCode: String? = null

  /**
   * Copied from the loaded debits before grouping. While true, groupDebitsByOrder pre-selects
   * every payable row.
   */
  var batchPaymentEnabled: Boolean = false

  /**
   * Each request field holds the last request of its kind that was posted. Handlers compare
   * event.request with it by equality, so only the reply to the latest request is processed.
   */
  var ticketsRequest: TicketsRequest? = null
  var ticketDetailRequest: TicketDetailRequest? = null
  var checkoutRequest: ContactListData? = null
  var orderRequest: FetchOrderRequest? = null
  var paymentOrderRequest: CheckoutRequestEvent? = null
  /**
   * Parsed from the "path" string of the navigation bundle. When a loaded fine has this id, its
   * detail screen opens and this screen closes. The field is then reset so the jump happens only
   * once.
   */
  var pathTicketId: Long? = null
  var unusedFlag: Boolean = false

  /**
   * Status seen at the end of the previous checkOrderStatus call. It lets a final status be
   * handled once instead of on every refresh.
   */
  var lastOrderStatus: String? = null
  /**
   * Set from the result intent. While true, the next step is a detail refresh, and
   * onLocationRefreshed clears it together with ticketIds once the detail request has been built.
   */
  @JvmField
  var pendingPixApproved: Boolean = false

  /**
   * showVehicleEmptyState(true) runs before the fetch, so the old debits and empty view are
   * cleared before the tickets request goes out.
   */
  override fun loadVehicleTaxes() {
    adapter?.clear()
    nextStep = "FETCH_TICKETS"
    showVehicleEmptyState(true)
    onLocationRefreshed(true)
  }

  /**
   * Builds the display list from a copy of the input, so the passed list itself is not reordered.
   * Tickets that share a non-null order id and number at least two become one group row. The row
   * is copied from the first member with id, reference, callout and status cleared, payment
   * disabled, and value set to the order total rather than a sum. For example, two tickets of
   * 100.00 and 50.00 on an order whose total is 160.00 give a group valued 160.00. A null input
   * returns an empty list.
   */
  fun groupDebitsByOrder(list: List<TaxDebitInfo>?): ArrayList<TaxDebitInfo> {
    val result = ArrayList<TaxDebitInfo>()

    if (list != null) {
      val data = ArrayList(list)

      // Only tickets with an order id can be grouped; all others pass through unchanged.
      val responsesWithOrder = data.filter { it.order?.id != null }

      // Group responses by orderID and keep only groups with 2 or more items
      val groupedResponses = responsesWithOrder.groupBy { it.order?.id }.filter { it.value.size > 1 }

      // Map grouped responses to a TaxDebitInfo list
      val listGroups = groupedResponses.map { (_, responses) ->
        when {
          // Members are stored with items cleared, so a group never nests groups. The group itself
          // has a null id, so later mapNotNull calls on ids skip it.
          responses.size > 1 -> responses.first()
            .copy(
              id = null, referenceCode = null, statusInformation = null, callout = null,
              value = responses.firstOrNull()?.order?.total,
              paymentEnabled = false,
              order = null,
              selected = false,
              items = responses.map { it.copy(items = null) }
            )

          else -> responses.first().copy(value = responses.firstOrNull()?.order?.total, items = null)
        }
      }

      // Maps each original ticket to its position. The final sort uses it to keep the tickets in
      // the order they arrived.
      val listTickets = data.withIndex().associateBy({ it.value }) { it }

      // Drop the tickets that are already represented by a group
      data.removeAll { ticket -> listGroups.any { group -> group.items?.contains(ticket) == true } }

      // Groups are inserted at the front. Rows that are not keys of listTickets sort with index
      // -1, and sortBy is stable, so those rows stay ahead of the single tickets.
      data.addAll(0, listGroups)

      if (data.size > 1) {
        data.sortBy { element -> listTickets[element]?.index ?: -1 }
      }

      // Group rows have paymentEnabled false, so batch mode pre-selects only single payable
      // tickets.
      data.forEach {
        if (it.paymentEnabled == true && batchPaymentEnabled) {
          it.selected = true
        }
      }

      return data
    } else {
      return result
    }

  }

  /**
   * Returns early when there is no step or no vehicle. With isInit true it first calls
   * onBeforeSocialConnect, and the tickets and pre-checkout steps also run LoadingSlideRunnable on
   * the UI thread.
   */
  override fun onLocationRefreshed(isInit: Boolean) {

    Log.i("TAXES>>", "fetchData: $nextStep")

    if (nextStep === null || vehicle == null) {
      return
    }
    if (isInit) {
      onBeforeSocialConnect()
    }
    val nextStep = nextStep ?: return

    when (nextStep) {
      "FETCH_TICKETS" -> {

        if (isInit) {
          runOnUiThread(LoadingSlideRunnable(
            this, 3))
        }

        // Tickets are requested by plate, renavam, owner document and state. The request is stored
        // before posting so the VehicleDebitsEvent reply can be matched to it.
        ticketsRequest = TicketsRequest(vehicle?.registrationPlate, vehicle?.renavam,
          vehicle?.ownersDocument, vehicle?.state)
        EventBus.getDefault().post(ticketsRequest)
      }
      "FETCH_DETAIL_TICKETS" -> {
        // The request is built before ticketIds is cleared, so after a PIX approval it still
        // carries the ids taken from the result intent.
        ticketDetailRequest = TicketDetailRequest(vehicle?.registrationPlate, vehicle?.renavam,
          vehicle?.ownersDocument, vehicle?.state, ticketIds)
        if (pendingPixApproved) {
          ticketIds = null
          pendingPixApproved = false
        }
        EventBus.getDefault().post(ticketDetailRequest)
      }

      "PRE_CHECKOUT" -> {
        loading = true

        if (isInit) {
          runOnUiThread(LoadingSlideRunnable(
            this, 3))
        }

        var paymentMethod: String? = null
        val app: App = application as App

        // GOOGLEPAY is sent only when the Google Pay service reports a payment method; otherwise
        // the method stays null.
        if (app.googlePayService.googlePayIsReadyEvent.hasPaymentMethod) {
          paymentMethod = "GOOGLEPAY"
        }

        val serviceFeeSegment = AppUtils.getRemoteString("service_fee_segment")
        // ticketIds here is the list that showVehicleEmptyState last derived from the selected
        // rows.
        checkoutRequest = ContactListData(paymentMethod, serviceFeeSegment, ticketIds)
        EventBus.getDefault().post(checkoutRequest)
      }
      "FETCH_ORDER" -> {
        // Fetches the current order under the "tickets" category. The reply is handled by the
        // TaxOrderFetched and StatementFailureEvent handlers.
        orderRequest = FetchOrderRequest("tickets", taxDebitOrder?.id)
        EventBus.getDefault().post(orderRequest)
      }
    }
  }

  /**
   * Makes the selected debit payable again and reopens pre-checkout with the loading slide.
   */
  override fun onPaymentFailed(methodId: Long?) {
    selectedDebitInfo?.paymentEnabled = true
    nextStep = "PRE_CHECKOUT"
    onLocationRefreshed(true)
  }

  override fun onEventFailed(error: ApiError?) {
    hideLoading()

    ValidationUtils.showRequestError(
      this,
      error,
      1,
      logTag
    )

    loading = true
  }

  /**
   * After the base call, a null request does nothing more. A non-null request clears nextStep, so
   * onLocationRefreshed ignores calls until a step is set again.
   */
  override fun submitOrderPayment(
    request: OrderPaymentRequest?,
    paymentFingerprintBody: PaymentFingerprintBody?
  ) {
    super.submitOrderPayment(request, paymentFingerprintBody)

    if (request != null) {
      nextStep = null
      onBeforeSocialConnect()

      // When a trusted-device sheet exists and is not completed, the payment is parked in
      // savedOrderRequest/fingerprintBody and resumes after the sheet instead of being sent now.
      if (!inProgress && paymentView != null && !paymentView.open) {
        savedOrderRequest = request
        fingerprintBody = paymentFingerprintBody
        paymentView.show()
      } else {
        // Only when startFingerprint returns true is a TaxOrderRequest built and posted here.
        if (startFingerprint(request.paymentMethod, request, paymentFingerprintBody)) {
          val order = TaxOrderRequest()

          val methodId = request.methodId

          redeemCode = request.redeemCode

          order.paymentMethodId = methodId
          order.redeemCode = redeemCode
          order.tfa = request.tfa
          order.token = request.token
          order.tokenType = request.tokenType
          order.walletCardProcessor = request.walletCardProcessor
          order.walletCardType = request.walletCardType
          order.walletAuthorizationAmount = request.walletAuthorizationAmount
          order.registrationPlate = currentVehicle?.registrationPlate
          order.ownersDocument = currentVehicle?.ownersDocument
          order.registrationCode = selectedDebitInfo?.referenceCode
          order.state = currentVehicle?.state

          request.monthlyPayment?.let {
            order.monthlyInstallments = it.installments
            order.monthlyInstallmentValue = it.installmentValue
          }

          // Ids are recomputed from the rows selected right now, not taken from the earlier
          // pre-checkout. Group rows have no id and are dropped by mapNotNull.
          val cb = debits?.debits?.filter { checkBox -> checkBox.selected == true }

          val list = cb?.mapNotNull { it.id }?.toList()?.let {
            ArrayList(it)
          }

          this.ticketIds = list

          Log.i("TAXES>>", "makeOrderRequest: ${this.ticketIds}")

          order.ticketId = this.ticketIds
          order.fingerprint = paymentFingerprintBody
          order.serviceFeeSegment = AppUtils.getRemoteString("service_fee_segment")
          // Stored so that only TaxOrderCreated and TaxOrderCreateFailed events for this request
          // are handled.
          paymentOrderRequest = CheckoutRequestEvent("tickets", order)
          EventBus.getDefault().post(paymentOrderRequest)
        }
      }
    }
  }

  /**
   * Re-runs whatever nextStep is set, without the init loading steps.
   */
  override fun onOrderCompleted(order: Order?) {
    Log.i("TAXES>>", "orderMadeWithOrder!! - " + order?.status)
    onLocationRefreshed(false)

  }

  /**
   * Result code 5 with a notification bundle restarts the flow at pre-checkout. A non-empty
   * "ticketId" array replaces ticketIds. When pendingPixApproved is true, the step switches to a
   * detail refresh. For example, ticketId [11, 12] with pendingPixApproved true sends a detail
   * request for 11 and 12 and then clears both values. VehicleFinesRunnable(this, 1) runs 300 ms
   * later. Any other result goes to the base class.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    if ((resultCode == 5) && data?.getBundleExtra(
        "NOTIFICATION_MESSAGE_BUNDLE") != null) {
      nextStep = "PRE_CHECKOUT"
      pendingPixApproved = data.getBooleanExtra("pendingPixApproved", false)
      if (data.getLongArrayExtra("ticketId")?.isNotEmpty() == true) {
        ticketIds = data.getLongArrayExtra("ticketId")?.toList()?.let {
          ArrayList(it)
        }
      }
      if (pendingPixApproved) {
        nextStep = "FETCH_DETAIL_TICKETS"
      }

      binding.setOrder(null)

      DelayedTasks.postDelayed(this, VehicleFinesRunnable(this, 1),
        300L, false)

      handleNotificationIntent(data)
    } else {
      super.onActivityResult(requestCode, resultCode, data)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // The screen name, payment context "fines" and title are set before super.onCreate is called.
    logTag = AnalyticsTracker.getScreenName(null, R.string.screen_fines, this)!!
    paymentContext = "FINES".lowercase(Locale.getDefault())
    titleRes = R.string.vehicle_fines_title

    if (currentUser == null) {
      currentUser = VehicleRepository.getUser()
    }

    IntercomHelper.updateUser("FINES", currentUser)

    super.onCreate(savedInstanceState)

    val bundle: BaseBundle? = navigationBundle
    if (bundle != null) {
      val string = bundle.getString("path")
      if (string != null) {
        // The "path" value must be a numeric string, since toLong throws NumberFormatException
        // otherwise.
        pathTicketId = string.toLong()
      }
    }

    if (savedInstanceState != null) {
      selectedDebitInfo = savedInstanceState.getParcelable<TaxDebitInfo>("taxDebitInfo")
      taxes = savedInstanceState.getParcelable<VehicleTaxes>("selectedInstallment");
      selectedIndex = savedInstanceState.getInt("selectedTaxInstallmentIndex", 0)
    }

    binding.setOrder(null)

    adapter = MultiTypeRecyclerAdapter(this, intArrayOf(R.id.submit, R.id.checkbox,
      R.id.grouped, R.id.bottom, R.id.block))

    adapter?.contentClickListener = VehicleFinesListener(this)
    adapter?.footerClickListener = VehicleFinesListener(this)

    binding.recyclerView.layoutManager = LinearLayoutManager(this)

    val spacingDecoration =
      SpacingItemDecoration(0, 0, 0, resources.getDimension(R.dimen.dp_20).toInt(), true)
    this@VehicleFinesActivity.binding.recyclerView.addItemDecoration(spacingDecoration)
    binding.recyclerView.adapter = adapter

    binding.vehicleHeader.selectButton.setOnClickListener {
      showVehicleSelector()
    }

    binding.setVehicle(currentVehicle)

    // A fresh order has no status yet. Every fallback below therefore reaches checkOrderStatus
    // with a null status, which it treats as "OPEN".
    taxDebitOrder = TaxDebitOrder()

    // Resumes from the restored debit's order. An approved order requests documents, and a pending
    // order is copied into pendingOrder and bound. AUTH_FINGERPRINT and AUTH_CHALLENGE resume
    // authentication. Any other status, or no restored debit or order, runs
    // checkOrderStatus(true).
    if (selectedDebitInfo != null) {

      val order: TaxDebitOrder? = selectedDebitInfo?.order
      if (order != null) {
        if (order.status != null && order.status == "PAYMENT_APPROVED") {
          binding.setOrder(null)
          requestRequiredDocuments()
        } else if (order.status != null && (order.status.equals(
            "PAYMENT_PENDING", true) || order.status.equals("PENDING", true))) {
          // Copied field by field because the binding takes an Order, not a TaxDebitOrder.
          pendingOrder = Order()
          pendingOrder?.id = order.id
          pendingOrder?.qrCode = order.qrCode
          pendingOrder?.status = order.status
          pendingOrder?.category = order.category
          pendingOrder?.paymentType = order.paymentType
          pendingOrder?.paymentMethod = order.paymentMethod
          pendingOrder?.total = order.total
          pendingOrder?.documentNumber = order.documentNumber
          pendingOrder?.paymentUrl = order.paymentUrl
          pendingOrder?.dueDate = order.dueDate
          pendingOrder?.remainingTime = order.remainingTime

          binding.setOrder(pendingOrder)
        } else if (order.status != null && order.status == "AUTH_FINGERPRINT") {
          if (!binding.loadingView.isVisible()) {
            onBeforeSocialConnect()
          }

          requestFingerprint(order.id, order.category)
        } else if (order.status != null && order.status == "AUTH_CHALLENGE") {
          if (!binding.loadingView.isVisible()) {
            onBeforeSocialConnect()
          }

          startPayment(order.id, order.category)
        } else {
          checkOrderStatus(true)
        }
      } else {
        checkOrderStatus(true)
      }
    } else {
      checkOrderStatus(true)
    }
  }

  @Subscribe
  fun onEvent(event: VehicleDebitsEvent) {
    // event.loading marks a partial result. While it is true, the list is redrawn and
    // VehicleFinesRunnable(this, 2) runs after 2000 ms. When it is false, the ticket count and
    // refresh time are stored in shared preferences named by the renavam.
    val isRefreshing = event.loading

    if (event.request == ticketsRequest) {

      debits = event.debits
      batchPaymentEnabled = debits?.batchPaymentEnabled ?: false
      // Grouping runs before selection, analytics and rendering so every later step sees the
      // grouped list.
      debits?.debits = groupDebitsByOrder(debits?.debits)

      if (!isRefreshing) {
        showSocialAccountPicker()
      }

      Log.i("TAXES>>",
        "FetchTicketsLoadedEvent processing: $isRefreshing - batchPaymentEnabled ${batchPaymentEnabled}")

      if (isRefreshing) {
        DelayedTasks.postDelayed(this, VehicleFinesRunnable(this, 2),
          2000L, false)
      } else {
        // Update shared preferences info
        val size = debits?.debits?.size ?: 0
        if (vehicle?.renavam != null) {
          getSharedPreferences(vehicle?.renavam, Context.MODE_PRIVATE).edit()
            .putInt("PREFERENCES_VEHICLE_TICKETS_COUNT", size).apply()
          getSharedPreferences(vehicle?.renavam, Context.MODE_PRIVATE).edit()
            .putLong("PREFERENCES_VEHICLE_TICKETS_REFRESH_DATE", Date().time).apply()
        }
      }

      // Rows whose id is in ticketIds take selected = paymentEnabled. A ticket chosen earlier
      // stays selected only if it can still be paid.
      val cb = debits?.debits?.filter { checkBox ->
        val listId = ticketIds ?: emptyList<Long>()
        listId.contains(checkBox.id)
      }

      cb?.forEach {
        it.selected = it.paymentEnabled
      }

      // Logs "fines" for a non-empty list and "no-fines" otherwise.
      val permissionKey = if (debits?.debits != null && debits?.debits?.isNotEmpty() == true) {
        paymentContext
      } else {
        "no-" + paymentContext
      }

      AnalyticsTracker.getInstance(this).trackEvent(logTag, paymentContext, "view",
        permissionKey)

      if (debits?.createdAt != null && adapter != null) {
        val labelDate = getString(R.string.reference_date).format(
          CurrencyFormatter.format("dd/MM/yyyy", debits?.createdAt))

        // The adapter is cleared and the date header rebuilt on a final result, or when no header
        // exists yet. During refreshes an existing header is kept.
        if (adapter?.header == null || !isRefreshing) {
          val requestDate = TaxRequestDate(labelDate, isRefreshing)

          adapter?.clear()
          adapter?.addHeader(HeaderItem(requestDate, 2,
            R.layout.header_vehicle_taxes_request_date, 187))
        }
      }

      if (pathTicketId != null && debits != null && debits?.debits != null) {
        var debitInfo: TaxDebitInfo? = null

        // When the deep-linked ticket is present, this handler opens its detail and returns,
        // skipping the rest of the rendering.
        val selected: TaxDebitInfo? = debits?.debits?.firstOrNull { it.id == pathTicketId }
        if (selected != null) {

          debitInfo = selected

        }

        if (debitInfo != null) {
          val intent = Intent(this, VehicleFinesDetailActivity::class.java)
          intent.putExtra("taxDebitInfo", debitInfo)
          intent.putExtra("autoOpen", false)
          startActivity(intent)
          closeScreen()
          pathTicketId = null
          return
        }
      }

      if (!isRefreshing) {
        hideLoading()
      }

      // Recomputes ticketIds, the total and the footer, then pushes the debits into the adapter.
      showVehicleEmptyState(false)

      val bundle = Bundle()
      bundle.putString("event_parameter_1", "FINES")
      bundle.putString("event_parameter_2", currentVehicle?.registrationPlate)
      bundle.putString("event_parameter_3", "")
      AnalyticsTracker.getInstance(this).logEvent(bundle, "debit_check_details_ok")
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    outState.putParcelable("taxDebitInfo", selectedDebitInfo)
    outState.putParcelable("selectedInstallment", taxes);
    outState.putInt("selectedTaxInstallmentIndex", selectedIndex)
    super.onSaveInstanceState(outState)
  }

  /**
   * A null status is handled as "OPEN" and goes to the base class. Approved orders log analytics,
   * request documents and refresh ticket details. Rejected orders refresh details and also run the
   * base handling.
   */
  override fun checkOrderStatus(showAlert: Boolean) {
    Log.i("TAXES>>", "checkOrderStatus: ${taxDebitOrder?.status}")

    if (taxDebitOrder?.status == "REJECTED" || taxDebitOrder?.status == "PAYMENT_REJECTED" || taxDebitOrder?.status == "APPROVED" || taxDebitOrder?.status == "PAYMENT_APPROVED") {
      // An approved order triggers a detail refresh, and that refresh ends by calling
      // checkOrderStatus(false) again. Because the status then equals lastOrderStatus, the second
      // call returns here instead of fetching details without end.
      if (taxDebitOrder?.status == lastOrderStatus) {
        return
      }
    }

    when (taxDebitOrder?.status ?: "OPEN") {
      "PAYMENT_APPROVED", "APPROVED" -> {
        binding.setOrder(null)

        if (isPaymentFlow) {
          val type = debitStatus?.type?.lowercase(Locale.getDefault())
          logTag = AnalyticsTracker.getScreenName(type, R.string.screen_taxes_payment_success, this)!!
          AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
          // The event name is the lowercased debit type plus "_payment"; for example, a type of
          // "FINES" logs "fines_payment".
          AnalyticsTracker.getInstance(this).logSimpleEvent(String.format("%s_payment", type))
        } else {
          AnalyticsTracker.getInstance(this).trackEvent(logTag, paymentContext, "view",
            "payment-accepted", null, false)
        }

        requestRequiredDocuments()

        nextStep = "FETCH_DETAIL_TICKETS"
        onLocationRefreshed(true)
      }
      "REJECTED" -> {
        nextStep = "FETCH_DETAIL_TICKETS"
        onLocationRefreshed(true)
        super.checkOrderStatus(showAlert)
      }
      "PAYMENT_REJECTED" -> {
        nextStep = "FETCH_DETAIL_TICKETS"
        onLocationRefreshed(true)
        super.checkOrderStatus(showAlert)
      }
      else -> {
        super.checkOrderStatus(showAlert)
      }
    }

    lastOrderStatus = taxDebitOrder?.status
  }

  /**
   * Sums the values of the selected rows into the total. For example, selected tickets of 85.13
   * and 130.16 give 215.29, while no selection gives 0 and passes null as the total. Group rows
   * are never selected, so only single tickets count.
   */
  override fun showVehicleEmptyState(isLoading: Boolean) {

    // Selection is read before isLoading clears debits, so ticketIds keeps the previous choice
    // through a reload.
    val cb = debits?.debits?.filter { checkBox -> checkBox.selected == true }

    ticketIds = cb?.mapNotNull { it.id }?.toList()?.let {
      ArrayList(it)
    }

    val value = cb?.sumOf { it.value?.toDouble() ?: 0.0 }?.toFloat() ?: 0f
    val total = if (value > 0f) value else null

    var label: String? = null

    // With debits null, size is 0, the adapter receives null, and neither branch at the end shows
    // the empty view.
    if (isLoading) {
      this.debits = null
      binding.emptyView.visibility = View.GONE
    }

    val size = debits?.debits?.size ?: 0
    label = AppUtils.getRemoteString("fines_total_footer_text")

    val message = debits?.successMessage

    Log.i("CHECKBOX>>",
      "checkSelected: \ntotal:$value\ntotalDisplay:$total\nlistId:$ticketIds")

    debitStatus = VehicleDebitStatus("FINES", vehicle, size, total, null, total,
      null, null, null, null, null, label, true, isLoading, null, null, null, null, null, message)

    showDebitStatus(debitStatus)

    adapter?.setContentItems(debits?.debits)


    // Disclaimer footer shown below the debits list
    val disclaimer = AppUtils.getRemoteString("disclaimer_taxes")
    // requestDateAdapter is replaced only when the remote disclaimer is non-empty; otherwise its
    // previous value is kept.
    if (disclaimer?.isNotEmpty() == true) {
      requestDateAdapter = HeaderItem(disclaimer, 1,
        R.layout.footer_disclaimer_taxes, 58, R.id.learn_more_button)
    }

    adapter?.clearFooters()


    // A non-empty list gets the disclaimer footer. A loaded empty list instead shows the empty
    // view with the disclaimer.
    if (requestDateAdapter != null && debits?.debits?.isNotEmpty() == true) {
      adapter?.addFooter(requestDateAdapter)
      binding.emptyView.visibility = View.GONE
    } else if (size == 0 && debits != null) {
      binding.setDisclaimer(disclaimer)
      binding.emptyView.visibility = View.VISIBLE
    }
  }

  @Subscribe
  fun onEvent(event: TicketsErrorEvent) {
    val response = event.response
    if (event.request == ticketsRequest) {
      showVehicleEmptyState(true)
      showSocialAccountPicker()

      hideLoading()

      var errorTitle: String? = event.title
      var errorMessage: String? = event.message
      var buttonText: String? = null

      val debitStatus: String
      if (response != null && response.raw().code == 409) {
        AnalyticsTracker.getInstance(this).trackEvent(logTag, paymentContext, "view",
          "document-mismatch", null, false)
        debitStatus = "RENAVAM_ERROR"
      } else if (response != null && response.raw().code == 412) {
        AnalyticsTracker.getInstance(this).trackEvent(logTag, paymentContext, "view",
          "state-mismatch", null, false)
        debitStatus = "OUT_CITY"
      } else if (response != null && response.raw().code == 417) {
        // The error body carries the sheet explaining the missing document
        val errorBody = response.errorBody()
        // If the error body cannot be parsed, the IOException is printed and the event's own title
        // and message are kept.
        val converter = ApiClient.createConverterFactory().responseBodyConverter(
          TrustedDeviceSheet::class.java, null, null)
        val trustedDeviceSheet: TrustedDeviceSheet?

        try {
          trustedDeviceSheet = if (errorBody != null) {
            converter!!.convert(errorBody) as TrustedDeviceSheet?
          } else {
            null
          }

          if (trustedDeviceSheet != null) {
            errorTitle = trustedDeviceSheet.title
            errorMessage = trustedDeviceSheet.text
            buttonText = trustedDeviceSheet.actionLabel
          }
        } catch (e: IOException) {
          e.printStackTrace()
        }

        AnalyticsTracker.getInstance(this).trackEvent(logTag, paymentContext, "view",
          "missing-document", null, false)
        debitStatus = "NO_RENAVAM"
      } else {
        val statusCode = response?.raw()?.code ?: 0
        // handleRequestError runs for every code from 500 up, 503 included. For example, 502 gives
        // EXCEPTION and reports the error, while 404 gives ERROR only.
        var error: Boolean = statusCode >= 500
        debitStatus = when (statusCode) {
          503 -> "EXCEPTION_WAITING"
          else -> if (error) "EXCEPTION" else "ERROR"
        }

        AnalyticsTracker.getInstance(this).trackEvent(logTag, paymentContext, "error",
          event.message, null, false)

        if (error) {
          handleRequestError(event)
        }
      }

      // The failure status is built with zero debits, no total, and the error title, message and
      // button text.
      this.debitStatus = VehicleDebitStatus("FINES", currentVehicle,
        0, null, null, null, null, null, null, null, null, null, false,
        false, debitStatus, errorTitle, errorMessage, buttonText, event.properties, null)

      showDebitStatus(this.debitStatus)

      val bundle = Bundle()
      bundle.putString("event_parameter_1", "FINES")
      bundle.putString("event_parameter_2", currentVehicle?.registrationPlate)
      bundle.putString("event_parameter_3", errorTitle)
      AnalyticsTracker.getInstance(this).logEvent(bundle, "debit_check_error")
    }
  }

  @Subscribe
  fun onEvent(event: TicketDetailLoadedEvent) {
    if (event.request == ticketDetailRequest) {
      hideLoading()

      // The items are cast to TaxDebitInfo, so each one is read with the same fields as the loaded
      // debits.
      val responseList = event.items as List<TaxDebitInfo?>?

      // Groups are expanded back into their member tickets so every ticket can be matched and
      // regrouped.
      debits?.debits?.let { list ->
        debits?.debits = ArrayList(list.flatMap { it.items?.filterNotNull() ?: listOf(it) })
      }

      if (responseList != null) {
        // Response items are matched by id against the expanded tickets, and ids not in the list
        // are ignored. Only paymentEnabled, order, callout and statusInformation are copied, and
        // the selection is reset.
        for (json in responseList) {
          val debitTax: TaxDebitInfo? =
            debits?.debits?.firstOrNull() { item -> item.id == json?.id }

          debitTax?.paymentEnabled = json?.paymentEnabled
          debitTax?.order = json?.order
          debitTax?.selected = false
          debitTax?.callout = json?.callout
          debitTax?.statusInformation = json?.statusInformation
        }
      }

      // Regrouping runs after the update, so tickets that now share an order merge and tickets
      // whose order changed leave their old group.
      debits?.debits = groupDebitsByOrder(debits?.debits)

      debits?.debits?.filter { checkBox -> checkBox.paymentEnabled == true }?.forEach {
        it.selected = false
      }

      var updated = false

      // Every adapter row is refreshed. showVehicleEmptyState runs only if at least one row
      // existed.
      if (adapter != null && adapter?.items != null) {
        for ((index, item) in adapter?.items!!.withIndex()) {
          val taxDebitInfo = item as TaxDebitInfo?

          if (responseList != null) {
            val responsesWithSameOrder =
              responseList.filter { it?.id == taxDebitInfo?.id }
          }

          adapter?.refreshItem(index)

          updated = true
        }
      }

      if (updated) {
        showVehicleEmptyState(false)
      }

      hideLoading()

      // Re-evaluates the order after the details arrive. A final status already handled returns
      // early there.
      checkOrderStatus(false)
    }
  }

  @Subscribe
  fun onEvent(event: TicketDetailFailureEvent) {
    if (event.request == ticketDetailRequest) {
      hideLoading()

      handleRequestError(event)
    }
  }

  @Subscribe
  fun onEvent(event: TicketsPreCheckoutEvent) {
    // The payment options dialog opens with context "fines" only when the checkout carries payment
    // options.
    if (event.request == checkoutRequest) {
      hideLoading()
      showSocialAccountPicker()

      checkout = event.vehicleTaxesCheckout

      binding.setStatusInformation(checkout?.statusInformation)

      checkout?.paymentOptions?.also {
        dialogView?.show(this, it, "FINES".lowercase(Locale.getDefault()))
      }
    }
  }

  @Subscribe
  fun onEvent(event: CheckoutFailureEvent) {
    if (event.request == checkoutRequest) {

      showSocialAccountPicker()

      hideLoading()

      handleRequestError(event)
    }
  }

  @Subscribe
  fun onEvent(event: TaxOrderFetched) {
    if (event.request == orderRequest) {

      updateTaxDebitOrder(event.taxDebitOrder)

      if (event.taxDebitOrder?.status == "AUTH_FINGERPRINT") {
        if (!binding.loadingView.isVisible()) {
          onBeforeSocialConnect()
        }

        requestFingerprint(event.taxDebitOrder?.id, event.taxDebitOrder?.category)
      } else if (event.taxDebitOrder?.status == "AUTH_CHALLENGE") {
        if (!binding.loadingView.isVisible()) {
          onBeforeSocialConnect()
        }

        startPayment(event.taxDebitOrder?.id, event.taxDebitOrder?.category)
      } else {
        hideLoading()
        checkOrderStatus(false)
      }
    }
  }

  @Subscribe
  fun onEvent(event: StatementFailureEvent) {
    if (event.request == orderRequest) {
      hideLoading()

      loading = true

      handleRequestError(event)
    }
  }

  @Subscribe
  fun onEvent(event: TaxOrderCreated) {
    if (event.request == paymentOrderRequest) {

      updateTaxDebitOrder(event.taxDebitOrder)

      // Payment type falls back from a non-empty paymentType to paymentMethod.type, then to
      // "CREDIT". For example, an empty paymentType with no method type logs "CREDIT".
      val paymentType = event.taxDebitOrder?.paymentType?.takeIf { it.isNotEmpty() }
        ?: (event.taxDebitOrder?.paymentMethod?.type ?: "CREDIT")
      val plate = currentVehicle?.registrationPlate
      val installments = event.taxDebitOrder?.monthlyInstallments?.toString()
      val installmentValue = event.taxDebitOrder?.monthlyInstallmentValue?.toString()

      AnalyticsTracker.getInstance(this).logPurchaseAmount(event.taxDebitOrder?.total, event.taxDebitOrder?.id,
        "FINES", paymentType, plate, redeemCode, installments, installmentValue,
        currentVehicle?.model, null, event.taxDebitOrder?.paymentMethod?.wallet)

      // Any status other than the two authentication steps schedules VehicleFinesRunnable(this, 0)
      // after 2500 ms.
      if (event.taxDebitOrder?.status == "AUTH_FINGERPRINT") {
        if (!binding.loadingView.isVisible()) {
          onBeforeSocialConnect()
        }

        requestFingerprint(event.taxDebitOrder?.id, event.taxDebitOrder?.category)
      } else if (event.taxDebitOrder?.status == "AUTH_CHALLENGE") {
        if (!binding.loadingView.isVisible()) {
          onBeforeSocialConnect()
        }

        startPayment(event.taxDebitOrder?.id, event.taxDebitOrder?.category)
      } else {
        DelayedTasks.postDelayed(this, VehicleFinesRunnable(this, 0),
          2500L, false)
      }
    }
  }

  @Subscribe
  fun onEvent(event: TaxOrderCreateFailed) {
    // Handles the failure the same way as onEventFailed, but only for the payment order this
    // screen posted.
    if (event.request == paymentOrderRequest) {

      hideLoading()

      ValidationUtils.showRequestError(this, event, 1, logTag)

      loading = true
    }
  }

  companion object {
    const val ZERO_INDEX = 0
  }
}
