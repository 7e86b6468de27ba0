/*
 * Loads the selected vehicle's CRLV detail and runs its options by posting request objects on the
 * EventBus. Each reply handler compares the reply's request by identity with the field that sent
 * it (detailRequest, downloadRequest, debitEvent or importRequest), so replies to older requests
 * or to other screens do nothing. The import is a chain: the picked file is copied to the cache, a
 * VehicleDebitEvent asks for an upload target, FileUploadTask sends the file there, a
 * VehicleDebitPayload registers it, and its acceptance reloads the detail. Every handler is sticky
 * and removes its event, so a reply posted before this subscriber is registered still arrives
 * once, on registration.
 */
package br.com.dormerix.zonaazul.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.analytics.AnalyticsTracker
import app.binding.VehicleCrlvBinding
import app.cache.VehicleRepository
import app.events.BodyResponse
import app.events.CrlvDownloadFailure
import app.events.CrlvDetailEvent
import app.events.PayloadAcceptedEvent
import app.events.TicketFailureEvent
import app.events.CrlvUploadPreparedEvent
import app.events.UploadImageFailure
import app.events.VehicleDebitEvent
import app.events.VehicleDebitFailure
import app.events.VehicleDebitHolder
import app.events.CrlvDownloadRequest
import app.events.VehicleDebitPayload
import app.listeners2.BaseActivity
import app.listeners2.CrlvClickListener
import app.listeners2.CrlvOptionSelectListener
import app.navigation2.FlowLauncher
import app.ui.components.ComboSelectorView
import app.util2.ValidationUtils
import br.com.dormerix.zonaazul.model.CRLVDetail
import br.com.dormerix.zonaazul.model.CRLVOption
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.VehicleDebitRequest
import br.com.jalravo.ftz.R
import errors.ApiError
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import runtime.ResultCallback
import upload.FileUploadTask

/**
 * The vehicle's CRLV (licensing document): loads its detail for the selected vehicle and offers its
 * options: open (download and show the PDF), file import (send a photo or PDF of the document),
 * purchase (the CRLV checkout, route key CRLV) and the list of all options.
 */
class VehicleCRLVActivity : BaseActivity() {

    lateinit var binding: VehicleCrlvBinding
    lateinit var comboSelectorView: ComboSelectorView
    /**
     * Comes from the intent extra, else from the repository's selection; while null, debitRequest
     * sends all four fields as null.
     */
    var vehicle: Vehicle? = null
    var crlvDetail: CRLVDetail? = null
    var retryFlag: Boolean = false
    /**
     * Absolute path of the cache copy of the imported file; FileUploadTask reads it when the
     * upload target arrives.
     */
    var capturedImage: String? = null
    /**
     * Identity key for both replies to the upload-target request: CrlvUploadPreparedEvent and
     * UploadImageFailure.
     */
    var debitEvent: VehicleDebitEvent? = null
    /**
     * Each loadDetail replaces this, so a reply to an earlier load fails the check in the
     * CrlvDetailEvent and VehicleDebitFailure handlers.
     */
    private var detailRequest: VehicleDebitHolder? = null
    private var downloadRequest: CrlvDownloadRequest? = null
    private var importRequest: VehicleDebitPayload? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_vehicle_crlv, null)
        setContentView(root)
        binding = VehicleCrlvBinding(null, root)
        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_crlv, this)!!
        binding.toolbarView.setTitleText(getString(R.string.crlv_title))
        setSupportActionBar(binding.toolbarView.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        vehicle = intent.getParcelableExtra("VEHICLE_EXTRA") ?: VehicleRepository.getSelectedVehicle(this)
        binding.setVehicle(vehicle)

        comboSelectorView = ComboSelectorView(this)
        comboSelectorView.setupList(getString(R.string.crlv_options_title), R.layout.item_crlv_option, 0, null)
        comboSelectorView.setItemEventListener(CrlvOptionSelectListener(this))

        binding.optionsButton.setOnClickListener(CrlvClickListener(this, 0))
        binding.mainButton.setOnClickListener(CrlvClickListener(this, 1))
        binding.retryButton.setOnClickListener(CrlvClickListener(this, 3))
    }

    override fun onStart() {
        super.onStart()
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
        // Only loads while no detail is held, so returning from the PDF viewer or the checkout
        // does not reload; a failed load leaves crlvDetail null, so the next onStart tries again.
        if (crlvDetail == null) loadDetail(true)
    }

    /** The toggle of the vehicle card (ActionRunnable kind 16 reloads with its inverse). */
    fun buildVehicleItemData(): VehicleCrlvBinding.VehicleItem = binding.vehicleItem

    /**
     * The refresh flag is passed on as showLoading.
     */
    override fun onLocationRefreshed(requestUpdates: Boolean) = loadDetail(requestUpdates)

    /**
     * Built fresh on each call from the current vehicle, so a later change of vehicle reaches the
     * next request.
     */
    private fun debitRequest(): VehicleDebitRequest = VehicleDebitRequest(
        vehicle?.registrationPlate,
        vehicle?.renavam,
        vehicle?.ownersDocument,
        vehicle?.state
    )

    fun loadDetail(showLoading: Boolean) {
        if (showLoading) binding.loading.show()
        detailRequest = VehicleDebitHolder(debitRequest())
        EventBus.getDefault().post(detailRequest)
    }

    fun onOptionSelected(option: CRLVOption?) {
        // A null option or an unknown type matches no branch, and nothing happens.
        when (option?.type) {
            "OPTIONS" -> comboSelectorView.showOn(this, null)
            "OPEN" -> {
                binding.loading.show()
                downloadRequest = CrlvDownloadRequest(debitRequest(), true)
                EventBus.getDefault().post(downloadRequest)
            }
            "FILE_IMPORT" -> {
                // Photos and PDFs are accepted (crlv_document_format_button).
                val pick = Intent(Intent.ACTION_GET_CONTENT)
                pick.type = "*/*"
                pick.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/jpeg", "image/png", "application/pdf"))
                startActivityForResult(pick, REQUEST_FILE_IMPORT)
            }
            "PURCHASE" -> FlowLauncher(this, "CRLV").launch(0)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The picker's result is handled here and not passed to super; other request codes go to
        // super.
        if (requestCode == REQUEST_FILE_IMPORT) {
            val uri = data?.data
            // A cancelled pick or a result without a URI ends here with no request and no spinner.
            if (resultCode == Activity.RESULT_OK && uri != null) {
                // The chosen file is copied to the cache, so its path can be uploaded.
                val file = File(cacheDir, "crlv_import")
                // The copy always goes to the same cache name, so each import overwrites the
                // previous one.
                contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
                capturedImage = file.absolutePath
                binding.loading.show()
                val request = debitRequest()
                request.image = capturedImage
                debitEvent = VehicleDebitEvent(request)
                EventBus.getDefault().post(debitEvent)
            }
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: CrlvDetailEvent) {
        if (event.request !== detailRequest) return
        EventBus.getDefault().removeStickyEvent(event)
        binding.loading.hide()
        retryFlag = false
        // Stored even when the event has no detail; crlvDetail then stays null, and the next
        // onStart loads again.
        crlvDetail = event.detail
        binding.setDetail(event.detail)
        // The option list gets the detail's options only once the detail arrives, so "OPTIONS"
        // before that shows whatever the list held.
        comboSelectorView.items = event.detail?.options
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: VehicleDebitFailure) {
        if (event.request !== detailRequest) return
        EventBus.getDefault().removeStickyEvent(event)
        // Only the binding is cleared; crlvDetail keeps its value, so a loaded detail is not
        // fetched again by onStart.
        binding.setDetail(null)
        showFailure(event)
    }

    /** The downloaded document opens in the PDF viewer. */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: BodyResponse) {
        if (event.request !== downloadRequest) return
        EventBus.getDefault().removeStickyEvent(event)
        binding.loading.hide()
        // Saved under a fixed name, overwriting the document of an earlier open.
        val file = File(cacheDir, "crlv.pdf")
        event.body?.byteStream()?.use { input -> file.outputStream().use { input.copyTo(it) } }
        val intent = Intent(this, PDFRendererActivity::class.java)
        intent.putExtra("imageUri", Uri.fromFile(file))
        intent.putExtra("TITLE_EXTRA", getString(R.string.crlv_title))
        intent.putExtra("VEHICLE_EXTRA", vehicle)
        startActivity(intent)
        animateSlideFromRight()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: CrlvDownloadFailure) {
        if (event.request !== downloadRequest) return
        EventBus.getDefault().removeStickyEvent(event)
        showFailure(event)
    }

    /** The imported file goes to the upload address; once sent, the import is registered. */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: CrlvUploadPreparedEvent) {
        if (event.request !== debitEvent) return
        EventBus.getDefault().removeStickyEvent(event)
        val uploadImage = event.image
        // The upload goes to the URL that the prepared event carries.
        val task = FileUploadTask(uploadImage?.url, null)
        task.listener = object : ResultCallback {
            override fun onStarted() {}
            override fun onProgress(vararg values: Int?) {}
            override fun onSuccess() {
                val request = debitRequest()
                // The registration sends the image reference from the prepared event, not the
                // local path in capturedImage.
                request.image = uploadImage?.image
                importRequest = VehicleDebitPayload(request)
                EventBus.getDefault().post(importRequest)
            }
            // An upload error carries no ApiError, so it shows the generic error instead of going
            // through showFailure.
            override fun onError(error: Throwable) {
                binding.loading.hide()
                ValidationUtils.showGenericError(this@VehicleCRLVActivity, logTag)
            }
        }
        task.execute(capturedImage, "FULL")
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: UploadImageFailure) {
        if (event.request !== debitEvent) return
        EventBus.getDefault().removeStickyEvent(event)
        showFailure(event)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: PayloadAcceptedEvent) {
        if (event.request !== importRequest) return
        EventBus.getDefault().removeStickyEvent(event)
        // Reloading replaces crlvDetail and the options with the state after the import.
        loadDetail(true)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: TicketFailureEvent) {
        if (event.request !== importRequest) return
        EventBus.getDefault().removeStickyEvent(event)
        showFailure(event)
    }

    /**
     * Shared by all failure replies; it hides the spinner before the error is shown.
     */
    private fun showFailure(error: ApiError) {
        binding.loading.hide()
        ValidationUtils.showRequestError(this, error, 1, logTag)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        animateSlideFromLeft()
    }

    companion object {
        /**
         * Matched in onActivityResult to tell the picker's result from other results.
         */
        const val REQUEST_FILE_IMPORT = 704
    }
}
