/*
 * Shows a document or picture named by intent extras, either as a zoomable photo or as a scrolling
 * list of rendered PDF pages. onCreate picks one source in this order: imageUrl, then imageUri,
 * then uploadImageUrl. If none is given it finishes at once. Remote links go to a PdfDownloadTask,
 * or to Picasso when an upload link's extension maps to an image MIME type. A local URI is opened
 * through the content resolver and either loaded as a picture or passed to renderPdfPages, which
 * fills listImage and hands it to the adapter. sharePdf sends the file behind imageUri through a
 * FileProvider URI, and onBackPressed closes the options sheet, then the password sheet, before
 * leaving.
 */
package br.com.dormerix.zonaazul.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.View
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsTracker
import app.binding.PdfRendererBinding
import app.callbacks.TypedDelegate
import app.listeners.BalanceGroupAdapter
import app.listeners2.BaseActivity
import app.listeners2.KeyValueSelectListener
import app.listeners2.PdfActionRunnable
import app.listeners2.PdfToolbarClickListener
import app.pdf.PdfDownloadTask
import app.sheet.PasswordSheet
import app.ui.components.ComboSelectorView
import app.util2.AppUtils
import app.util2.DelayedTasks
import app.cache.VehicleRepository
import app.cache.ZoomConfigurator
import br.com.dormerix.zonaazul.model.KeyValue
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.jalravo.ftz.R
import com.squareup.picasso.Picasso
import app.decoration.SpacingItemDecoration
import app.callback.DashboardRepository
import app.listeners2.ActivationDismissListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import zoom.PhotoZoomHelper
import java.io.File
import java.util.Objects

class PDFRendererActivity : BaseActivity() {

    lateinit var binding: PdfRendererBinding

    var adapter: BalanceGroupAdapter? = null
    lateinit var passwordBottomSheet: PasswordSheet
    /**
     * One bitmap per rendered PDF page, in page order; it is created in onCreate only after the
     * no-source check, and renderPdfPages appends to it.
     */
    lateinit var listImage: ArrayList<Bitmap>
    var imageUri: Uri? = null
    /**
     * Passed to the download task as its document name.
     */
    var infoFileName: String? = null
    /**
     * Passed to the download task as the plate; loadPdfFromUrl sets it to "CACHE" when no "prefix"
     * extra was given.
     */
    var prefix: String? = null
    lateinit var comboOptionsBottomSheet: ComboSelectorView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pdf_renderer)
        val title = intent?.getStringExtra("TITLE_EXTRA")
        currentVehicle = intent?.getParcelableExtra<Vehicle>("VEHICLE_EXTRA")

        setSupportActionBar(binding.header.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.header.setTitleText(title)

        // Read later by onResume for screen tracking; the !! throws if the tracker returns null.
        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_pdf_renderer, this)!!

        imageUri = intent?.getParcelableExtra("imageUri")
        infoFileName = intent?.getStringExtra("infoFileName");
        prefix = intent?.getStringExtra("prefix")
        val imageLink = intent?.getStringExtra("imageUrl")
        val imageUploadLink = intent?.getStringExtra("uploadImageUrl")
        binding.hasDelete = intent?.getBooleanExtra("hasDelete", false) ?: false

        if (imageUploadLink != null)
            binding.photoView.setBackgroundColor(Color.BLACK)

        // The upload-link case hides the toolbar action buttons; every other source shows them.
        binding.header.actionButtons.visibility = if (imageUploadLink != null) View.GONE else View.VISIBLE
        binding.header.dotsButton.setOnClickListener(PdfToolbarClickListener(this, 0))
        binding.header.shareButton.setOnClickListener(PdfToolbarClickListener(this, 1))

        // With no source at all the screen closes and returns before the loading view, adapter,
        // sheets and listImage are set up.
        if (imageUri == null && imageLink == null && imageUploadLink == null) {
            finish()
            animateSlideFromLeft()
            return
        }

        binding.loadingView.show()

        val photoViewAttacher = PhotoZoomHelper(binding.photoView)

        // Both the configurator and the attacher get the same maximum zoom of 10.
        ZoomConfigurator.configure(
            photoViewAttacher.minimumScale,
            photoViewAttacher.mediumScale,
            10f
        )
        photoViewAttacher.maximumScale = 10f

        listImage = ArrayList()
        adapter = BalanceGroupAdapter(this, R.layout.item_pdf_view, 107)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(0, 0, 0, AppUtils.dpToPx(2f).toInt(), false))

        passwordBottomSheet = PasswordSheet(this)
        passwordBottomSheet.setEventListener(DashboardRepository(this, 27))

        // When this is true, a PdfActionRunnable is scheduled 1500 ms later, and the local-URI
        // branch below never renders the PDF directly.
        val isPDFEncrypted = AppUtils.isPdfUrlEncrypted(imageUri?.path)

        Log.i("PDF>>", "isPDFEncrypted $isPDFEncrypted - \npath:${imageUri?.path}")

        if (isPDFEncrypted) DelayedTasks.postDelayed(this, PdfActionRunnable(this, 0), 1500L, false)

        // Only the first non-null source is used, even if several extras are present.
        if (imageLink != null) {
            loadPdfFromUrl(imageLink, false)
        } else if (imageUri != null) {
            // If the URI cannot be opened no PDF is rendered and the loading view is hidden, while
            // the options sheet below is still built.
            val parcelFileDescriptor = try {
                contentResolver.openFileDescriptor(imageUri!!, "r")
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                null
            }
            // A URI counts as a picture if the resolver's MIME type contains "image" or its
            // extension contains "jpeg" or "jpg". All of these checks are case-sensitive, since
            // ignoreCase is false.
            val isContentResolverImage =
                contentResolver.getType(imageUri!!)?.let { it.contains("image", false) } ?: false

            val isJpgImage = MimeTypeMap.getFileExtensionFromUrl(imageUri.toString())?.let { it.contains("jpeg", false) } == true
                    || MimeTypeMap.getFileExtensionFromUrl(imageUri.toString())?.let { it.contains("jpg", false) } == true

            if (isContentResolverImage || isJpgImage) {
                Log.i("PDF>> load", "contentResolver!")
                binding.photoView.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
                binding.loadingView.show()
                // Picasso loads asynchronously, so the loading view is hidden right after the load
                // starts, not when it completes.
                Picasso.get().load(imageUri).noFade().into(binding.photoView, TypedDelegate(this, 20))

                photoViewAttacher.update()

                binding.loadingView.hide()
            } else if (!isPDFEncrypted && parcelFileDescriptor != null) {
                renderPdfPages(parcelFileDescriptor)
            } else binding.loadingView.hide()
        } else if (imageUploadLink != null) {
            // The MIME type comes only from the link's extension. For example, "…/file.pdf" gives
            // "pdf", which maps to "application/pdf" and takes the download branch. Any other
            // type, or no extension, loads nothing here.
            val ext: String? = MimeTypeMap.getFileExtensionFromUrl(imageUploadLink)
            val type = if (ext != null) MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) else null

            binding.photoView.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE

            if (type != null && type.contains("image", false)) {
                binding.loadingView.show()
                Picasso.get().load(imageUploadLink).noFade().into(binding.photoView, TypedDelegate(this, 27))
                photoViewAttacher.update()
            } else if (type != null && type.contains("pdf", false)) {
                binding.loadingView.show()
                loadPdfFromUrl(imageUploadLink, true)
            }
        }

        // The keys "SHARE" and "DELETE" identify the entries for KeyValueSelectListener; the
        // titles come from string resources.
        val options = ArrayList<KeyValue>()
        options.add(KeyValue("SHARE", getString(R.string.insurer_company_list_policy_pdf_share_title)))
        options.add(KeyValue("DELETE", getString(R.string.insurer_company_list_policy_pdf_delete_title)))

        comboOptionsBottomSheet = ComboSelectorView(this)

        comboOptionsBottomSheet.setupList(null, R.layout.item_account_option, 151, options)
        comboOptionsBottomSheet.setItemEventListener(KeyValueSelectListener(this))
    }

    /**
     * Starts an asynchronous download of the link. isEncrypted maps to useTempFolder: onCreate
     * passes false for imageUrl and true for uploadImageUrl.
     */
    fun loadPdfFromUrl(uploadImageLink: String, isEncrypted: Boolean) {
        if (prefix == null) prefix = "CACHE"

        PdfDownloadTask().apply {
            holder = KeyValueSelectListener(this@PDFRendererActivity)
            activity = this@PDFRendererActivity
            useTempFolder = isEncrypted
            documentName = infoFileName
            plate = this@PDFRendererActivity.prefix
        }.execute(uploadImageLink)
    }

    /**
     * Rasterizes every page of the PDF into its own bitmap and shows them in the recycler list,
     * hiding the photo view.
     */
    fun renderPdfPages(parcelFileDescriptor: ParcelFileDescriptor) {
        binding.photoView.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE

        try {
            PdfRenderer(parcelFileDescriptor).apply {
                Log.i("PDF>>", "renderList: $pageCount")
                for (i in 0 until pageCount) {
                    val page = openPage(i)

                    // The bitmap size comes from passing the page's width and height, as reported
                    // by PdfRenderer, through AppUtils.dpToPx.
                    val bitmap = Bitmap.createBitmap(
                        AppUtils.dpToPx(page.width.toFloat()).toInt(),
                        AppUtils.dpToPx(page.height.toFloat()).toInt(),
                        Bitmap.Config.ARGB_8888
                    )

                    val canvas = Canvas(bitmap)
                    // Filling with white first means areas the page leaves unpainted show white
                    // rather than transparent.
                    canvas.drawColor(Color.WHITE)
                    canvas.drawBitmap(bitmap, 0f, 0f, null)

                    // With a null clip and a null transform, the whole page is scaled to fill the
                    // bitmap.
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)

                    // PdfRenderer allows only one open page at a time, so each page is closed
                    // before the next openPage call.
                    page.close()
                    listImage.add(bitmap)
                }
                close()
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        adapter?.setContentItems(listImage)
        binding.loadingView.hide()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
    }

    /**
     * Shares the local file behind imageUri as "application/pdf". Nothing happens when no vehicle
     * can be found or the file does not exist.
     */
    fun sharePdf() {
        if (currentVehicle == null) currentVehicle = VehicleRepository.getSelectedVehicle(this)

        if (currentVehicle != null) {
            // The URI's path is used directly as a filesystem path.
            val imageFile = if (imageUri != null && imageUri?.path != null) File(Objects.requireNonNull(imageUri?.path)) else null

            if (imageFile != null && imageFile.exists()) {
                val auth = getString(R.string.file_provider_auth)
                // The FileProvider authority comes from a string resource, and the read-permission
                // flag lets the chosen app open the content URI.
                val fileURI = FileProvider.getUriForFile(this, auth, imageFile)
                val share = Intent(Intent.ACTION_SEND)
                share.type = "application/pdf"
                share.putExtra(Intent.EXTRA_STREAM, fileURI)
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivity(Intent.createChooser(share, getString(R.string.global_share)))
            }
        }
    }

    override fun onBackPressed() {
        // Back first collapses an expanded options sheet without leaving the screen.
        if (comboOptionsBottomSheet.expanded) comboOptionsBottomSheet.animateIn(true)
        else {
            if (passwordBottomSheet.open) {
                (passwordBottomSheet.listener as DashboardRepository?)?.onPasswordEntered(null)
                passwordBottomSheet.hide()
            }
            super.onBackPressed()
            animateSlideFromLeft()
        }
    }
}
