/*
 * Shows the outcome of one fine appeal and lets the user fetch its document or change the delivery
 * email. Each request is posted on EventBus as a holder object kept in a field: paymentRequest,
 * documentRequest or emailRequest. Every @Subscribe handler acts only when the event's request is
 * that same instance (===), so replies to other screens' requests are ignored. onCreate reads the
 * vehicle and appeal from the intent and then calls onLocationRefreshed(false) to reload the
 * appeal state. A downloaded document is written to a file and offered through a share chooser.
 */
package br.com.dormerix.zonaazul.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import br.com.dormerix.zonaazul.App
import br.com.dormerix.zonaazul.model.FineAppealItem
import br.com.jalravo.ftz.R
import app.cache.VehicleRepository
import app.binding.FineAppealResumeBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.events.FineAppealDownloadFailure as DocumentRequestError
import app.events.FineAppealShareFailure as EmailRequestError
import app.events.FineAppealSharedEvent as EmailRequestResult
import app.events.FineAppealEvent
import app.events.LongStringPair
import app.events.MapHolder
import app.events.OrderFailure
import app.events.PairHolder
import app.events.ResponseBodyEvent
import app.intercom.IntercomHelper
import app.listeners2.BaseActivity
import app.listeners2.FineAppealResumeClickListener
import app.tasks.ActionRunnable
import app.util2.AppUtils
import app.util2.DelayedTasks
import app.util2.ValidationUtils
import java.io.File

class FineAppealResumeActivity : BaseActivity() {

    lateinit var binding: FineAppealResumeBinding
    @JvmField
    var item: FineAppealItem? = null
    var paymentRequest: PairHolder? = null
    var documentRequest: LongStringPair? = null
    var emailRequest: MapHolder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_fine_appeal_resume)

        // The intent's vehicle wins; the repository's selected vehicle is used only when the extra
        // is absent.
        currentVehicle = intent?.getParcelableExtra("VEHICLE_EXTRA") ?: VehicleRepository.getSelectedVehicle(this)
        item = intent?.getParcelableExtra("fineAppealItem")

        binding.title = item?.title

        if (currentUser == null) {
            currentUser = VehicleRepository.getUser()
        }

        IntercomHelper.updateUser("FINE_APPEAL", currentUser)

        // All four buttons share one listener class and differ only by the index passed in.
        binding.requestDocumentProtocolButton.setOnClickListener(FineAppealResumeClickListener(this, 0))
        binding.requestFullDocumentButton.setOnClickListener(FineAppealResumeClickListener(this, 1))
        binding.changeEmailButton.setOnClickListener(FineAppealResumeClickListener(this, 2))
        binding.backToHomeButton.setOnClickListener(FineAppealResumeClickListener(this, 3))

        // Passing false loads the appeal state without showing the loading view.
        onLocationRefreshed(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Result code 5 is passed back to the caller and this screen closes
        if (resultCode == 5) {
            setResult(5, data)
            finish()
            animateSlideFromLeft()
            return
        }

        // A returned email starts an email request whose reply is matched by identity against
        // emailRequest. Without an email, the result goes to the base class.
        if (requestCode == 401 && resultCode == Activity.RESULT_OK) {
            // receiptId is -1 when the extra is missing and null when data itself is null.
            val receiptId = data?.getLongExtra("receiptId", -1)
            val email = data?.getStringExtra("email")

            if (email != null) {
                binding.loadingView.show()
                val params = HashMap<String, String>()
                params["email"] = email
                emailRequest = MapHolder(receiptId, params)
                EventBus.getDefault().post(emailRequest)
            } else {
                super.onActivityResult(requestCode, resultCode, data)
            }

            return
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onLocationRefreshed(isNew: Boolean) {
        if (isNew) {
            binding.loadingView.show()
        }

        // Only appeals still being processed are requested again
        if (item?.status == "PROCESSING") {
            // The payment method is "GOOGLEPAY" only when the Google Pay service reports an
            // available method, otherwise null.
            val googlePayReady = (application as App).googlePayService.googlePayIsReadyEvent.hasPaymentMethod
            val paymentMethod = if (googlePayReady) "GOOGLEPAY" else null
            // Each call stores a new holder, so replies to an earlier request no longer match and
            // are dropped.
            paymentRequest = PairHolder(item?.id, paymentMethod)
            EventBus.getDefault().post(paymentRequest)
        }
    }

    override fun onBackPressed() {
        val intent = Intent(this, FineAppealDashboardActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("VEHICLE_EXTRA", currentVehicle)
        startActivity(intent)
        finishAfterTransition()
        animateSlideFromLeft()
    }

    /**
     * The reply arrives in onEvent(ResponseBodyEvent) on success or onEvent(DocumentRequestError)
     * on failure, and each hides the loader.
     */
    fun requestDocument(type: String) {
        binding.loadingView.show()
        documentRequest = LongStringPair(item?.id, type)
        EventBus.getDefault().post(documentRequest)
    }

    @Subscribe
    fun onEvent(event: ResponseBodyEvent) {
        if (event.request === documentRequest) {
            binding.loadingView.hide()

            val type = (event.request as LongStringPair?)?.label

            // The match is case-sensitive: "PDF" gives ".pdf", while "pdf", null or any other
            // label gives ".docx".
            val extension = when {
                type.equals("PDF", ignoreCase = false) -> ".pdf"
                else -> ".docx"
            }

            val registrationPlate = currentVehicle?.registrationPlate
            // Spaces and hyphens are stripped, so "ABC-1234" becomes "ABC1234". It is empty when
            // there is no vehicle or plate.
            val registrationPlateName = if (currentVehicle != null && registrationPlate != null) {
                registrationPlate
                    .replace(" ", "")
                    .replace("-", "")
            } else {
                ""
            }.replace("-", "").replace(" ", "")

            // The name is contentType up to its first dot. The plate-based fallback is used only
            // when contentType is null.
            val fileName = event.contentType?.split(".")?.get(0)
                ?: "Recurso_${registrationPlateName}}"

            val targetFile = AppUtils.writeStreamToDocument(this, fileName, event.body?.byteStream(), "", "", extension)
            val exists = targetFile?.exists()
            val fileUri = Uri.fromFile(targetFile)

            val mediaFile = fileUri?.path?.let { File(it) }

            // Sharing happens only when the written file exists. Otherwise the loader is hidden
            // and nothing else is shown.
            if (exists == true && mediaFile != null) {
                // A FileProvider content URI with a read grant lets the chosen app open the
                // private file.
                val receiptUri = FileProvider.getUriForFile(this, getString(R.string.file_provider_auth), mediaFile)
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "application/pdf"
                shareIntent.putExtra(Intent.EXTRA_STREAM, receiptUri)
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivity(Intent.createChooser(shareIntent, getString(R.string.global_share)))
            }

            return
        }
    }

    @Subscribe
    fun onEvent(event: OrderFailure) {
        if (event.request === paymentRequest) {
            handleRequestError(event)
        }
    }

    @Subscribe
    fun onEvent(event: FineAppealEvent) {
        // The local item shadows the field, so only the binding gets the new appeal state.
        // ActionRunnable code 6 is then scheduled after 2500 ms.
        if (event.request === paymentRequest) {
            val item = event.appeal?.item
            binding.item = item

            DelayedTasks.postDelayed(
                this,
                ActionRunnable(this, 6),
                2500L,
                false
            )

            return
        }
    }

    @Subscribe
    fun onEvent(event: EmailRequestError) {
        if (event.request === emailRequest) {
            binding.loadingView.hide()
            ValidationUtils.showRequestError(this, event, 1, logTag)
            return
        }
    }

    @Subscribe
    fun onEvent(event: EmailRequestResult) {
        // A successful email change only hides the loader.
        if (event.request === emailRequest) {
            binding.loadingView.hide()
            return
        }
    }

    @Subscribe
    fun onEvent(failure: DocumentRequestError) {
        if (failure.request === documentRequest) {
            binding.loadingView.hide()
            ValidationUtils.showRequestError(this, failure, 1, logTag)
            return
        }
    }
}
