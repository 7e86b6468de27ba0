/*
 * Runs a vehicle-insurance screen. It loads the selected vehicle's insurer through EventBus
 * request/response pairs and switches the bound layout between states such as SAVED,
 * QUOTE_REQUESTED, MISSING, SAVING and DELETING. Each network action stores its request object in
 * a field and posts it. The matching @Subscribe handler returns early when the event's request
 * does not equal that stored object. Results from launched activities come back through
 * onActivityResult, which branches on request code to reload the insurer, upload a picked policy
 * PDF, delete the stored policy or open a form. Local policy files are addressed by the cleaned
 * plate plus a key built from the insurer id and expiration month.
 */
package br.com.dormerix.zonaazul.activity

import app.util2.ValidationUtils

import adapter.InsurerAdapter
import adapter.InsurerRowItem
import analytics.Analytics
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.app.ActionBar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseVehicleActivity
import base.HeaderScrollListener
import base.InsurerActivityCallback
import base.InsurerActivityListener
import br.com.jalravo.ftz.R
import br.com.dormerix.zonaazul.activity.insurer.InsurerInformLandingActivity
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteActivity
import br.com.dormerix.zonaazul.model.BasicOption
import br.com.dormerix.zonaazul.model.ErrorMessage
import br.com.dormerix.zonaazul.model.InsurerLanding
import br.com.dormerix.zonaazul.model.InsurerQuoteBody
import br.com.dormerix.zonaazul.model.InsurerUserQuote
import br.com.dormerix.zonaazul.model.Month
import br.com.dormerix.zonaazul.model.RequiredDocuments
import br.com.dormerix.zonaazul.model.VehicleDebitRequest
import br.com.dormerix.zonaazul.model.form.VehicleModelValue
import br.com.dormerix.zonaazul.model.form.ValtaNexInfo
import br.com.dormerix.zonaazul.utils.DelayUtils
import br.com.dormerix.zonaazul.utils.PrefsUtils
import br.com.dormerix.zonaazul.utils.ResourceStrings
import br.com.dormerix.zonaazul.view.SelectVehicleBottomSheet
import br.com.dormerix.zonaazul.view.bottomsheet.InsurerDocumentsBottomSheet
import callbacks.LoadCallback
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import constants.CalendarData
import databinding.ActivityInsurerBinding
import decorations.MonthSpacingDecoration
import dialogs.ListBottomSheet
import dialogs.MessageDialog
import events.DeletePolicyFailure
import events.DeletePolicyRequest
import events.DeletePolicySuccess
import events.GetInsurerFailure
import events.GetInsurerRequest
import events.GetInsurerSuccess
import events.GetPolicyFailure
import events.GetPolicyRequest
import events.GetPolicySuccess
import events.InsuranceChatFailure
import events.InsuranceChatRequest
import events.InsuranceChatSuccess
import events.InsurerQuoteFailure
import events.InsurerQuoteRequest
import events.InsurerQuoteSuccess
import events.InsurerStatusFailure
import events.InsurerStatusRequest
import events.InsurerStatusSuccess
import events.PolicyUploadFailure
import events.PolicyUploadRequest
import events.PolicyUploadSuccess
import events.PolicyUploadUrlFailure
import events.PolicyUploadUrlRequest
import events.PolicyUploadUrlSuccess
import handlers.DocumentsListener
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import listeners.DebouncedClickListener
import network.BaseErrorEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.cache.VehicleRepository as SessionManager
import tracking.UserTracker
import upload.FileUploadTask

class InsurerActivity : BaseVehicleActivity() {
    lateinit var binding: ActivityInsurerBinding
    /**
     * Created in onCreate and filled in a fixed order: bindInsurer clears it and adds a header,
     * then callers set the category rows, refresh, and append the footer row.
     */
    var quoteAdapter: InsurerAdapter? = null
    /**
     * These request fields hold the last posted request of each kind. A newer post replaces the
     * stored value, so a response to an older request no longer passes its handler's equality
     * check and is ignored.
     */
    var insurerRequest: GetInsurerRequest? = null
    var chatRequest: InsuranceChatRequest? = null
    var quoteRequest: InsurerQuoteRequest? = null
    var statusRequest: InsurerStatusRequest? = null
    var debitRequest: PolicyUploadUrlRequest? = null
    var uploadRequest: PolicyUploadRequest? = null
    var policyRequest: GetPolicyRequest? = null
    var deleteRequest: DeletePolicyRequest? = null
    lateinit var selectVehicleBottomSheet: SelectVehicleBottomSheet
    var documentsBottomSheet: InsurerDocumentsBottomSheet? = null
    var monthBottomSheet: ListBottomSheet? = null
    var landing: InsurerLanding? = null

    /**
     * Read from the launching intent. When true, the next refreshVehicle posts a quote request
     * instead of loading the insurer and resets it to false, so only the first refresh does this.
     */
    var typeformCallback = false
    /**
     * Set from the local copy made in the 130 result branch and read when the upload URL arrives.
     * A null value stops the upload and only hides loading.
     */
    var policyFilePath: String? = null
    /**
     * Receives the image field of the upload URL response.
     */
    var uploadedImageData: String? = null
    /**
     * True when the launch "path" extra contains "policy-upload". It opens the documents sheet
     * after a 200 insurer response and is cleared at the end of every matching GetInsurerSuccess,
     * so that sheet opens at most once.
     */
    var policyUploadFlow = false
    /**
     * True when the "path" extra contains "current". onCreate then opens the quote screen instead
     * of loading the insurer, and clears the flag.
     */
    var currentPolicyFlow = false
    /**
     * Built as "ID" + insurerId + "EM" + expirationMonth. For example, insurer 42 with month 3
     * gives "ID42EM3", and a missing insurer in GetInsurerSuccess gives "ID0EM0". It names the
     * local policy PDF.
     */
    var policyFileKey: String? = null
    /**
     * Built once in onCreate and handed to the documents sheet before each open.
     */
    var requiredDocuments: RequiredDocuments? = null
    /**
     * Read from the intent and sent with every GetInsurerRequest.
     */
    var forceQuotation = false
    /**
     * Filled from a 404 error body, from the 132 result, or with a blank instance in the
     * current-policy flow. It is then bound to the layout.
     */
    var vehicleModelValue: VehicleModelValue? = null

    /**
     * Clears the bound state to null before posting, so no status layout matches until a response
     * arrives. The new request replaces insurerRequest. The plate is null when no vehicle is set.
     */
    override fun loadInsurer(showLoading: Boolean) {
        if (showLoading) {
            showLoading()
        }
        binding.setState(null)
        val plate = vehicle?.registrationPlate
        insurerRequest = GetInsurerRequest(plate, forceQuotation)
        EventBus.getDefault().post(insurerRequest)
    }

    /**
     * Both loading toggles go through runOnUiThread, so event handlers can call them without
     * checking which thread they run on.
     */
    override fun showLoading() {
        runOnUiThread { super.showLoading() }
    }

    /**
     * Besides hiding loading, rebinds the insurer header, so a completed load shows the current
     * insurer.
     */
    override fun onLoadSuccess() {
        hideLoading()
        bindInsurer()
    }

    override fun onLoadFinished() {
        hideLoading()
    }

    override fun hideLoading() {
        runOnUiThread { super.hideLoading() }
    }

    /**
     * With a landing present, binds it and moves to MISSING. Without one, shows loading and
     * fetches resource strings again through a LoadCallback.
     */
    fun showLandingOrRetry() {
        binding.toolbarLayout.toolbarTitle.setText(2131952265)

        //Landing exists and was retrieved
        if (landing != null) {
            hideLoading()

            binding.setLanding(landing)
            // Guards against recursion: updateStatusView("MISSING") sets the state and then calls
            // back into this method, which now sees MISSING and stops instead of calling
            // updateStatusView again.
            if (binding.state != "MISSING") {
                binding.setState("MISSING")
                updateStatusView("MISSING")
            }

            binding.statusContainer.setVisibility(0)
        } else { //Landing may not be retrieved correctly, retry
            showLoading()
            ResourceStrings.fetch(false, LoadCallback(this, true, 4))
        }
    }

    /**
     * Makes the status container visible and binds the state. MISSING shows the missing layout and
     * goes through showLandingOrRetry. QUOTE_REQUESTED shows the quote-requested layout. Any other
     * state leaves both layouts as they were and only sets the second home indicator icon.
     */
    fun updateStatusView(insurerState: String?) {
        binding.statusContainer.setVisibility(0)
        binding.setState(insurerState)

        val actionBarIcon: Int

        if (insurerState == "MISSING") {
            binding.missingLayout.setVisibility(0)
            binding.quoteRequestedLayout.setVisibility(8)
            showLandingOrRetry()
            actionBarIcon = 2131230875
        } else {
            if (insurerState == "QUOTE_REQUESTED") {
                binding.missingLayout.setVisibility(8)
                binding.quoteRequestedLayout.setVisibility(0)
            }
            actionBarIcon = 2131230874
        }

        val actionBar = supportActionBar
        // The indicator is only changed when the activity has a support action bar.
        if (actionBar != null) actionBar.setHomeAsUpIndicator(actionBarIcon)
    }

    /**
     * Posts the chat request with the experiment id taken from ResourceStrings. Success opens the
     * inform landing screen with request code 125.
     */
    fun startInsuranceChat() {
        showLoading()
        val plate = vehicle?.registrationPlate
        chatRequest = InsuranceChatRequest(plate, ResourceStrings.getString("insurance_chat_experiment_id"))
        EventBus.getDefault().post(chatRequest)
    }

    /**
     * Strips spaces and hyphens from the plate, so "ABC-1D 23" becomes "ABC1D23". It is empty when
     * there is no vehicle or plate. It names the folder or prefix of the stored policy files.
     */
    val cleanPlate: String
        get() {
            var cleanPlate = ""
            if (vehicle != null && vehicle?.registrationPlate != null) {
                cleanPlate = vehicle!!.registrationPlate
                cleanPlate = cleanPlate.replace(" ", "")
                cleanPlate = cleanPlate.replace("-", "")
            }
            return cleanPlate
        }

    /**
     * Errors that carry an error object go to handleApiError. All others show the standard
     * request-error dialog with the screen's tracking request.
     */
    fun handleError(error: BaseErrorEvent) {
        hideLoading()
        if (error.error != null) {
            handleApiError(error)
            return
        }

        val message = ErrorMessage()
        message.setTitle(error.title)
        message.setMessage(error.message)
        ValidationUtils.showRequestError(this, error, 1, trackingRequest)
    }

    /**
     * Binds the insurer and rebuilds only the adapter header. It clears items only when the
     * adapter has a list and adds the header only for a non-null insurer. Callers must set
     * categories and the footer afterwards.
     */
    fun bindInsurer() {
        binding.setInsurer(insurer)

        if (quoteAdapter != null) {
            if (quoteAdapter!!.items != null) {
                quoteAdapter?.clearItems()
            }

            val currentInsurer = insurer
            if (currentInsurer != null) {
                quoteAdapter?.addHeader(
                    InsurerRowItem(
                        currentInsurer,
                        1,
                        2131558791,
                        123,
                        2131362236,
                        2131361858,
                        R.id.tvInsurerDeletePolicyTitle
                    )
                )
            }
        }
    }

    /**
     * Hides the status container and binds the vehicle. Without a vehicle it asks the base class
     * for one. Otherwise it either posts a one-time quote request, whose success reloads the
     * insurer, or loads the insurer with loading shown.
     */
    fun refreshVehicle() {
        binding.statusContainer.setVisibility(8)

        binding.setVehicle(vehicle)
        if (vehicle != null) {
            if (typeformCallback) {
                showLoading()
                typeformCallback = false
                // The quote body carries only the plate; the other two parts are null.
                val quoteBody = InsurerQuoteBody(vehicle?.registrationPlate, null, null)
                quoteRequest = InsurerQuoteRequest(quoteBody)
                EventBus.getDefault().post(quoteRequest)
            } else {
                loadInsurer(true)
            }
        } else {
            requestVehicle()
        }
    }

    /**
     * Most branches act only on RESULT_OK. Request code 320 handles both outcomes, and unknown
     * codes fall through to the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Request codes 205 and 206 do the same thing. A result without a vehicle extra sets
        // vehicle to null, and refreshVehicle then requests a vehicle.
        if (requestCode == 205 && resultCode == RESULT_OK) {
            vehicle = intent?.getParcelableExtra("VEHICLE_EXTRA")
            refreshVehicle()
        } else if (requestCode == 206 && resultCode == RESULT_OK) {
            vehicle = intent?.getParcelableExtra("VEHICLE_EXTRA")
            refreshVehicle()
        } else if (requestCode == 125 && resultCode == RESULT_OK) {
            vehicle = intent?.getParcelableExtra("VEHICLE_EXTRA")
            carValuationFlow = intent?.getBooleanExtra("carValuationFlow", false) ?: false
            insurer = intent?.getParcelableExtra("insurer")

            if (insurer != null) {
                binding.statusContainer.setVisibility(8)

                binding.setState("SAVED")
                val actionBar: ActionBar? = supportActionBar
                if (actionBar != null) actionBar.setHomeAsUpIndicator(2131230874)

                bindInsurer()
                quoteAdapter?.setItems(insurer!!.categories)
                quoteAdapter?.refresh()
                quoteAdapter?.addFooter(
                    InsurerRowItem(
                        "N\u00c3O TENHO MAIS SEGURO",
                        1,
                        2131558766,
                        31,
                        R.id.actionDontHaveInsurance
                    )
                )

                // The documents sheet opens one second later only when the returned insurer has no
                // policy URL yet.
                if (insurer!!.insurancePolicyUrl == null) {
                    DelayUtils.postDelayed(
                        this,
                        Runnable {
                            documentsBottomSheet?.setData(requiredDocuments)
                            documentsBottomSheet?.open()
                        },
                        1000L,
                        false
                    )
                }
            }
            binding.recyclerView.i0(0)
            // Here the flag comes from the result extra, replacing the value read in onCreate.
            if (carValuationFlow) {
                openWebPage(
                    ResourceStrings.getString("car_valuation_insurance_url"),
                    null,
                    vehicle,
                    false
                )
            }
        } else if (requestCode == 127 && resultCode == RESULT_OK) {
            loadInsurer(true)
        } else if (requestCode == 128 && resultCode == RESULT_OK) {
            // Falls back to the stored selected vehicle. A status request is posted only when a
            // plate exists, and its success reloads the insurer without the loading indicator.
            if (vehicle == null) {
                vehicle = SessionManager.getSelectedVehicle(this)
            }

            if (vehicle?.registrationPlate != null) {
                showLoading()
                statusRequest = InsurerStatusRequest(vehicle?.registrationPlate)
                EventBus.getDefault().post(statusRequest)
            }
        } else if (requestCode == 129 && resultCode == RESULT_OK) {
            documentsBottomSheet?.setData(requiredDocuments)
            documentsBottomSheet?.open()
        } else if (requestCode == 130 && resultCode == RESULT_OK) {
            // Handles a picked policy file. The key is rebuilt when an insurer exists. With no key
            // the copy is skipped, policyFilePath becomes null, and the upload later stops at the
            // null check.
            val uri = intent?.data
            if (insurer != null) {
                policyFileKey =
                    "ID" + insurer!!.insurerId + "EM" + insurer!!.expirationMonth
            }
            val fileCopy = (policyFileKey?.let {
                PrefsUtils.copyFile(
                    this,
                    "INSURER_POLICY",
                    uri,
                    cleanPlate,
                    it,
                    ".pdf",
                    true
                )
            })
            policyFilePath = fileCopy?.absolutePath

            showLoading()
            // The upload URL is requested with the vehicle's plate, renavam, owner document and
            // state. The actual file upload starts only when that URL arrives. The local val
            // shadows the field, so the field is assigned through this.
            val debitRequest = VehicleDebitRequest(
                vehicle?.registrationPlate,
                vehicle?.renavam,
                vehicle?.ownersDocument,
                vehicle?.state
            )
            this.debitRequest = PolicyUploadUrlRequest(debitRequest)
            EventBus.getDefault().post(
                this.debitRequest
            )
        } else if (requestCode == 131 && resultCode == RESULT_OK) {
            // Handles the result of the PDF viewer opened from GetPolicySuccess. A delete request
            // is posted only when the "delete" extra is true.
            val delete = intent?.getBooleanExtra("delete", false) ?: false
            if (delete) {
                showLoading()
                val plate = vehicle?.registrationPlate
                deleteRequest = DeletePolicyRequest(plate)
                EventBus.getDefault().post(deleteRequest)
            }
        } else if (requestCode == 320) {
            if (resultCode == RESULT_OK) {
                val valtaNexInfo =
                    intent?.getParcelableExtra<ValtaNexInfo>("valtaNexInfo")

                // An interruption takes precedence over any form info and starts the chat flow
                // instead.
                val processInterruption = intent?.getBooleanExtra("processInterruption", false) ?: false
                if (processInterruption) {
                    startInsuranceChat()
                    return
                }

                if (valtaNexInfo == null) { return }

                // Converts the key/value list into a map. Entries with null keys are skipped, and
                // a later duplicate key overwrites an earlier one. A null list passes a null map
                // to openForm.
                var info: MutableMap<String, String?>? = null

                if (valtaNexInfo.info != null) {
                    info = HashMap()
                    for (keyValue in valtaNexInfo.info) {
                        if (keyValue.key == null) continue
                        info[keyValue.key] = keyValue.value
                    }
                }

                PrefsUtils
                    .openForm(this, valtaNexInfo.formId, info)
            } else {
                // A cancelled or failed result reloads from the vehicle. This also covers
                // returning from the quote screen opened in the current-policy flow.
                refreshVehicle()
            }
        } else if (requestCode == 132 && resultCode == RESULT_OK) {
            // On API 33 and up the typed getParcelableExtra overload is used; older versions use
            // the untyped one. A missing extra binds null.
            vehicleModelValue =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent?.getParcelableExtra("MODEL_EXTRA", VehicleModelValue::class.java)
                } else {
                    intent?.getParcelableExtra(
                        "MODEL_EXTRA"
                    )
                }

            binding.setVehicleModelValue(vehicleModelValue)
        } else {
            super.onActivityResult(requestCode, resultCode, intent)
        }
    }

    /**
     * Closes the first open overlay, checked in this order: vehicle sheet, month sheet, documents
     * sheet. The screen finishes with the close animation only when none is open.
     */
    override fun onBackPressed() {
        if (selectVehicleBottomSheet.isOpen) {
            selectVehicleBottomSheet.close()
            return
        } else if (monthBottomSheet != null && monthBottomSheet!!.isShowing) {
            monthBottomSheet?.setHidden(true)
            return
        } else if (documentsBottomSheet != null && documentsBottomSheet!!.isOpen()) {
            documentsBottomSheet?.close()
            return
        }
        super.onBackPressed()
        animateClose()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before any later step, since every view access below goes through
        // it.
        binding = DataBindingUtil.setContentView(this, 2131558492)
        setSupportActionBar(binding.toolbarLayout.toolbar)
        val actionBar = supportActionBar
        actionBar?.m(true)

        binding.toolbarLayout.toolbarTitle.setText(2131952247)
        binding.toolbarLayout.backButton.setVisibility(0)
        binding.toolbarLayout.backButton
            .setOnClickListener(DebouncedClickListener {
                onBackPressed()
            })

        // The journey version stored in preferences is attached to every screen tracking call. A
        // missing value is sent as an empty string.
        journeyVersion = PrefsUtils
            .getPreferences(
                this,
                "PREFS_UTILS"
            )
            .getString("INSURANCE_JOURNEY_VERSION", null)
        trackingUserProperties["journey_version"] = journeyVersion ?: ""
        trackingRequest = Analytics.buildScreenEvent(
            "start",
            2131953262,
            this
        )

        // Loads the analytics user from the session only when the base class has none yet.
        if (analyticsUser == null) {
            analyticsUser = SessionManager.getUser()
        }
        UserTracker.trackJourney(analyticsUser, "INSURANCE")

        carValuationFlow = intent.getBooleanExtra("carValuation", false)
        typeformCallback = intent.getBooleanExtra("typeformCallback", false)
        forceQuotation = intent.getBooleanExtra("forceQuotation", false)

        val path = intent.getStringExtra("path")
        // Both checks are case-sensitive substring tests, so a path such as
        // "policy-upload/current" sets both flags.
        policyUploadFlow = path != null && path.contains("policy-upload", false)
        currentPolicyFlow = path != null && path.contains("current", false)

        // Keeps a vehicle already set by the base class and otherwise uses the session's selected
        // vehicle.
        if (vehicle == null) {
            vehicle = SessionManager.getSelectedVehicle(this)
        }

        binding.statusContainer.setVisibility(8)

        selectVehicleBottomSheet = binding.selectComponent
        selectVehicleBottomSheet.activity = this
        selectVehicleBottomSheet.eventListener = InsurerActivityListener(this)

        documentsBottomSheet = binding.documentsComponent
        documentsBottomSheet?.setListener(DocumentsListener(this, 13))

        // Retry hides the header and reloads with loading shown.
        val refreshListener = View.OnClickListener {
            binding.headerLayout.setVisibility(8)
            loadInsurer(true)
        }
        binding.retryButton.setOnClickListener(refreshListener)

        quoteAdapter = InsurerAdapter(
            this,
            2131558900,
            124,
            2131363269,
            2131361978
        )
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.setLayoutManager(layoutManager)
        binding.recyclerView
            .i(
                MonthSpacingDecoration(
                    0,
                    0,
                    0,
                    PrefsUtils
                        .dpToPx(20f).toInt(),
                    true
                )
            )
        binding.recyclerView.setAdapter(quoteAdapter)
        // All three click kinds on adapter rows go to the same callback type bound to this
        // activity.
        quoteAdapter?.onItemClickListener =
            InsurerActivityCallback(this)
        quoteAdapter?.onActionClickListener = InsurerActivityCallback(this)
        quoteAdapter?.onSecondaryActionClickListener =
            InsurerActivityCallback(this)

        // The save and delete buttons only switch the bound state. The layout reacts to the new
        // state value.
        binding.saveButton
            .setOnClickListener {
                binding.setState("SAVING")
            }
        binding.monthButton
            .setOnClickListener {
                monthBottomSheet?.setHidden(false)
            }
        // Numbers the month names from 1 in list order, so the first name gets 1 and the twelfth
        // gets 12. A null list throws at the !! cast.
        val values: MutableList<String?>? = CalendarData.MONTH_NAMES
        val months = ArrayList<Month>()
        var monthPosition = 1
        for (month in values!!) {
            months.add(Month(monthPosition, month, true))
            monthPosition++
        }
        monthBottomSheet = ListBottomSheet(this)
        monthBottomSheet
            ?.setup(
                months,
                "Qual mês de vencimento?",
                2131558914,
                155,
                1,
                true
            )
        monthBottomSheet?.setItemEventListener(InsurerActivityCallback(this))

        // The header's original top padding is captured before the scroll listener is attached,
        // giving the listener its starting value.
        val defaultPaddingTop = binding.headerLayout.getPaddingTop()
        binding.recyclerView.getViewTreeObserver().addOnScrollChangedListener(HeaderScrollListener(this, defaultPaddingTop))

        // The two options describe proposal versus policy documents. Only the policy option is
        // tagged "PDF", and both feed requiredDocuments for the documents sheet.
        val options = ArrayList<BasicOption>()
        options
            .add(
                BasicOption(
                    null,
                    "Proposta",
                    "Documento inicial (orçamento) que consta a assinatura do segurado.",
                    null
                )
            )
        options
            .add(
                BasicOption(
                    "PDF",
                    "Apólice",
                    "Documento com todas as condições do bem segurado, coberturas, garantias, valor do prêmio, titular e prazos.",
                    null
                )
            )
        requiredDocuments = RequiredDocuments(
            getString(2131952009),
            "Certifique-se de enviar o <b>PDF correto</b>. Veja a diferença entre <b>proposta e apólice</b>:",
            options,
            false,
            false,
            null
        )

        binding.deletePolicyButton
            .setOnClickListener(
                DebouncedClickListener {
                    binding.setState(
                        "DELETING"
                    )
                })
        binding.deleteDocumentButton
            .setOnClickListener(DebouncedClickListener {
                binding.setState(
                    "SAVING"
                )
            })

        binding.chatButton.setOnClickListener {
            startInsuranceChat()
        }
        binding.carValuationButton.setOnClickListener {
            this@InsurerActivity.openWebPage(
                ResourceStrings.getString("car_valuation_insurance_url"),
                null,
                null,
                false
            )
        }
        binding.noInsuranceButton.setOnClickListener {
            refreshVehicle()
        }
        binding.webButton.setOnClickListener(DebouncedClickListener {
            this@InsurerActivity.openWebPage(
                null,
                null,
                vehicle,
                false
            )
        })

        // Runs once: the listener removes itself before measuring. It sets the container's top
        // margin to its own height minus the saved layout's height, so 600px and 200px give a
        // 400px margin.
        val onGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.statusContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                val containerHeight = binding.statusContainer.getHeight()
                val saveFinishedHeight = binding.savedLayout.getHeight()
                val params = binding.statusContainer.getLayoutParams() as ViewGroup.MarginLayoutParams
                params.setMargins(0, containerHeight - saveFinishedHeight, 0, 0)
                binding.statusContainer.setLayoutParams(params)
            }
        }
        binding.statusContainer.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener)

        // Fetches resource strings at startup with a different callback flag than the retry in
        // showLandingOrRetry.
        ResourceStrings.fetch(false, LoadCallback(this, false, 4))

        // The current-policy flow opens the quote screen with a blank model value and returns
        // before refreshVehicle. The insurer is then loaded through the 320 result branch.
        if (currentPolicyFlow) {
            vehicleModelValue = VehicleModelValue(null, null, "", 0, 0, false, "", "", "", "")

            val intent = Intent(this, InsurerQuoteActivity::class.java)
            intent.putExtra("vehicleModelValue", vehicleModelValue)
            startActivityForResult(intent, 320)
            animateOpen()

            currentPolicyFlow = false
            return
        }
        refreshVehicle()
    }

    /**
     * Accepts only the response to the latest insurer request. It always resets the title and
     * rebuilds the policy key with 0 defaults, then branches on the HTTP status code.
     */
    @Subscribe
    fun onEvent(event: GetInsurerSuccess) {
        if (event.request != insurerRequest) return

        binding.toolbarLayout.toolbarTitle.setText(2131952247)
        insurer = event.insurer
        val insurerId = insurer?.insurerId ?: 0L
        val month = insurer?.expirationMonth ?: 0
        policyFileKey = "ID" + insurerId + "EM" + month

        val statusCode = event.statusCode

        // 200 means an insurer is saved: it fills header, categories and footer, and sets the
        // SAVED state and icon.
        if (statusCode == 200) {
            hideLoading()

            val rows = insurer?.categories

            bindInsurer()
            quoteAdapter?.setItems(rows)
            quoteAdapter?.refresh()
            quoteAdapter?.addFooter(
                InsurerRowItem(
                    "N\u00c3O TENHO MAIS SEGURO",
                    1,
                    2131558766,
                    31,
                    R.id.actionDontHaveInsurance
                )
            )

            binding.setState("SAVED")
            val actionBar: ActionBar? = supportActionBar
            if (actionBar != null) actionBar.setHomeAsUpIndicator(2131230874)

            // The car-valuation page takes precedence. The documents sheet opens only when that
            // flow is off and the policy-upload flag is set.
            if (carValuationFlow) {
                openWebPage(
                    ResourceStrings.getString("car_valuation_insurance_url"),
                    null,
                    vehicle,
                    false
                )
            } else if (policyUploadFlow) {
                DelayUtils.postDelayed(
                    this,
                    Runnable {
                        documentsBottomSheet?.setData(requiredDocuments)
                        documentsBottomSheet?.open()
                    },
                    300L,
                    false
                )
            }
        } else if (statusCode == 202) {
            hideLoading()
            binding.statusContainer.setVisibility(0)

            val userQuote = InsurerUserQuote(
                insurer?.title,
                insurer?.description,
                insurer?.subDescription
            )

            binding.setUserQuote(userQuote)
            binding.setState("QUOTE_REQUESTED")
            updateStatusView("QUOTE_REQUESTED")
        } else if (statusCode == 204) {
            showLandingOrRetry()
        }
        policyUploadFlow = false
    }

    /**
     * Tracks the screen on each resume with the tracking request and properties set in onCreate.
     */
    override fun onResume() {
        super.onResume()
        Analytics
            .getInstance(this)
            .trackScreen(this, trackingRequest, trackingUserProperties)
    }

    /**
     * Clears the list and hides loading. A 404 body is read as a VehicleModelValue, and malformed
     * JSON leaves it null. Other codes keep the previous value. The API error handler runs only
     * when a throwable is attached.
     */
    @Subscribe
    fun onEvent(event: GetInsurerFailure) {
        if (event.request != insurerRequest) return

        quoteAdapter?.setItems(null)
        quoteAdapter?.refresh()
        hideLoading()

        val response = event.response
        val httpCode = response?.raw()?.code
        if (httpCode == 404) {
            // The error body is read once into a string, since a response body stream can be
            // consumed only once.
            val bodyString = response?.errorBody()?.string()
            if (bodyString != null) {
                val mapper = Gson()
                vehicleModelValue = try {
                    mapper.fromJson(bodyString, VehicleModelValue::class.java)
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                    null
                }
            }
        }

        binding.setVehicleModelValue(vehicleModelValue)
        showLandingOrRetry()
        if (event.throwable != null) {
            handleApiError(event)
        }
    }

    /**
     * A successful chat request opens the inform landing screen. Its result returns through
     * request code 125.
     */
    @Subscribe
    fun onEvent(event: InsuranceChatSuccess) {
        if (event.request != chatRequest) return

        hideLoading()
        val intent = Intent(this, InsurerInformLandingActivity::class.java)
        intent.putExtra("inform", event.inform)
        startActivityForResult(intent, 125)
        animateOpen()
    }

    @Subscribe
    fun onEvent(event: InsuranceChatFailure) {
        if (event.request != chatRequest) return

        hideLoading()
        ValidationUtils.showRequestError(this, event, 1, trackingRequest)
    }

    @Subscribe
    fun onEvent(event: InsurerQuoteSuccess) {
        if (event.request != quoteRequest) return

        loadInsurer(false)
    }

    /**
     * Shows the request-error dialog. Its dismissal is routed to the activity callback.
     */
    @Subscribe
    fun onEvent(event: InsurerQuoteFailure) {
        if (event.request != quoteRequest) return

        val dialog = ValidationUtils.showRequestError(this, event, 1, trackingRequest)
        dialog?.setOnDismissListener(InsurerActivityCallback(this))
    }

    /**
     * A status update is followed by a reload without the loading indicator.
     */
    @Subscribe
    fun onEvent(event: InsurerStatusSuccess) {
        if (event.request != statusRequest) return

        loadInsurer(false)
    }

    @Subscribe
    fun onEvent(event: DeletePolicyFailure) {
        if (event.request != deleteRequest) return

        hideLoading()
        ValidationUtils.showRequestError(this, event, 1, trackingRequest)
    }

    @Subscribe
    fun onEvent(event: InsurerStatusFailure) {
        if (event.request != statusRequest) return

        hideLoading()
        ValidationUtils.showRequestError(this, event, 1, trackingRequest)
    }

    /**
     * Keeps the returned image data, then starts the upload with the returned URL and the local
     * copy's path in "FULL" mode. A missing URL or path only hides loading.
     */
    @Subscribe
    fun onEvent(event: PolicyUploadUrlSuccess) {
        if (event.request != debitRequest) return

        val uploadImage = event.uploadImage
        val policyUploadUrl = uploadImage?.url
        uploadedImageData = uploadImage?.image

        val filePath = policyFilePath
        if (policyUploadUrl == null || filePath == null) {
            hideLoading()
            return
        }

        val file = File(filePath)
        // The task starts only if the copy exists on disk. Otherwise the request ends silently,
        // and loading is hidden.
        if (file.exists()) {
            val uploadTask = FileUploadTask(policyUploadUrl)
            uploadTask.listener = InsurerActivityListener(this)
            uploadTask
                .execute(filePath, "FULL")
        } else {
            hideLoading()
        }
    }

    @Subscribe
    fun onEvent(event: PolicyUploadUrlFailure) {
        if (event.request != debitRequest) return

        handleError(event)
    }

    /**
     * After a successful upload the insurer is reloaded quietly and a success message is shown
     * with a 300 ms value.
     */
    @Subscribe
    fun onEvent(event: PolicyUploadSuccess) {
        if (event.request != uploadRequest) return

        loadInsurer(false)
        MessageDialog
            .create(this, null)
            .showMessage(null, "Arquivo enviado com sucesso!", 300L, "SUCCESS")
    }

    @Subscribe
    fun onEvent(event: PolicyUploadFailure) {
        if (event.request != uploadRequest) return

        handleError(event)
    }

    /**
     * Rebuilds the key, then writes the response stream to the local policy PDF for this plate and
     * key. The viewer opens only when that file exists. Its delete option comes back as request
     * code 131.
     */
    @Subscribe
    fun onEvent(event: GetPolicySuccess) {
        if (event.request != policyRequest) return

        if (insurer != null) {
            policyFileKey =
                "ID" + insurer!!.insurerId + "EM" + insurer!!.expirationMonth
        }
        var file: File? = null
        val responseBody = event.body
        if (policyFileKey != null && responseBody != null) {
            file = PrefsUtils.saveFile(
                this,
                "INSURER_POLICY",
                responseBody.byteStream(),
                cleanPlate,
                policyFileKey!!,
                ".pdf"
            )
        }

        if (file != null && file.exists()) {
            val uri = Uri.fromFile(file)
            val intent = Intent(this, PDFRendererActivity::class.java)
            intent.putExtra("TITLE_EXTRA", getString(2131952257))
            intent.putExtra("hasDelete", true)
            intent.putExtra("imageUri", uri)
            intent.putExtra("VEHICLE_EXTRA", vehicle)
            startActivityForResult(intent, 131)
            animateOpen()
        }
    }

    @Subscribe
    fun onEvent(event: GetPolicyFailure) {
        if (event.request != policyRequest) return

        if (event.request != null && false && PrefsUtils.isConnected(this)) {
            handleError(event)
            return
        }

        // Falls back to a local copy. An IO error while resolving the path ends silently. The
        // error is shown only when no cached file exists; an existing copy leads to no further
        // action.
        if (event.request != null && policyFileKey != null) {
            val filePath = try {
                PrefsUtils
                    .getFilePath(
                        this,
                        "INSURER_POLICY",
                        cleanPlate,
                        policyFileKey!!,
                        ".pdf",
                        false
                    )
            } catch (e: IOException) {
                e.printStackTrace()
                return
            }
            val policyFile = File(filePath)
            if (!policyFile.exists()) {
                handleError(event)
            }
        }
    }

    /**
     * Clears the policy URL on the in-memory insurer and rebinds, then deletes this plate's local
     * files. A delete failure is only logged, and the success message is shown either way.
     */
    @Subscribe
    fun onEvent(event: DeletePolicySuccess) {
        if (event.request != deleteRequest) return

        hideLoading()
        insurer?.insurancePolicyUrl = null
        binding.setInsurer(insurer)
        try {
            PrefsUtils
                .deleteFiles(this, cleanPlate, true)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        MessageDialog
            .create(this, null)
            .showMessage(null, "Apólice removida", 300L, "SUCCESS")
    }
}
