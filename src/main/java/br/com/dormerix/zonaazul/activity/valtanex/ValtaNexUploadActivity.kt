/*
 * Handles a file question from choice to answer. The upload button's listener kind follows
 * showFile: 0 opens the source choices when no file is set, and 1 opens the file menu once a file
 * exists. A choice arrives through onItemSelected into onOptionSelected. The camera writes
 * straight into a cache file; gallery and file picks return a content Uri that copyToCache copies
 * into the cache. onFileReady then launches the upload coroutine, and the outcome comes back
 * through onFileUploaded or onUploadFailed. The answer stays null until an upload succeeds, and
 * setupForm validates it.
 */
package br.com.dormerix.zonaazul.activity.valtanex

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import app.typeform.TypeformLambda
import app.ui.components.ComboSelectorView
import app.ui.components.ItemSelectionListener
import app.valtanex.ValtaNexUploadClickListener
import app.valtanex.BaseValtaNexActivity
import br.com.dormerix.zonaazul.model.Comparable
import br.com.dormerix.zonaazul.model.GenericItem
import br.com.dormerix.zonaazul.view.LoadingView
import br.com.jalravo.ftz.R
import br.com.jalravo.typeform.FileUploadAnswer
import br.com.jalravo.typeform.PresignedUrlResponse
import br.com.jalravo.typeform.getPlainTitle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * The form's file question (FieldType.FILE_UPLOAD): the user takes a photo or picks a photo, video or
 * file (ValtaNexUploadClickListener opens the choices), the file is sent to the upload URL the form
 * service hands out (TypeformLambda kind 28, ActivityRunnable kind 25), and its URLs become the answer.
 */
class ValtaNexUploadActivity : BaseValtaNexActivity(), ItemSelectionListener {

    /** The views the upload screen changes, and the kind of the chosen file ("image", "pdf", other). */
    class Binding(root: View) {
        /**
         * requireViewById throws if the layout lacks a view, so a missing id fails at startup
         * rather than later.
         */
        val fieldTitle: TextView = root.requireViewById<TextView>(R.id.field_title)
        val fileName: TextView = root.requireViewById<TextView>(R.id.file_name)
        val manualUploadButton: Button = root.requireViewById<Button>(R.id.manual_upload_button)
        /**
         * Set by onFileReady from the file's extension.
         */
        var fileType: String? = null
    }

    lateinit var binding: Binding
    var adapter: ComboSelectorView? = null
    /**
     * The camera's target file or the cached copy of a picked file. VISUALIZER, REMOVE and the
     * retries act on it.
     */
    var file: File? = null
    /**
     * onUploadFailed increments it and repeats the send while it stays at 3 or below.
     */
    var uploadRetries = 0
    /**
     * Cleared whenever a new file is chosen or removed, so an old upload never answers for a new
     * file.
     */
    private var answer: FileUploadAnswer? = null

    private val sourceLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        val picked = result.data?.data
        // A returned data Uri means a pick from the gallery or files, which is copied to the
        // cache. No Uri means the camera wrote to `file`, which was set before launch.
        if (picked != null) copyToCache(picked) else file?.let { onFileReady(it) }
    }

    override fun setupForm() {
        // When the answer does not validate, for example with no file uploaded yet, the button
        // shakes.
        if (!validateAnswer(answer, currentField)) {
            shakeView(binding.manualUploadButton)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout and the base class's views are set before super.onCreate, so they exist while
        // it runs.
        setContentView(R.layout.activity_zul_form_upload)
        toolbarView = requireViewById<ComposeView>(R.id.toolbar)
        contentView = requireViewById<ComposeView>(R.id.content)
        loadingView = requireViewById<LoadingView>(R.id.loading)
        animatedLayout = requireViewById<android.widget.RelativeLayout>(R.id.animated)
        super.onCreate(savedInstanceState)
        // The decor view serves as the root for finding the screen's views.
        binding = Binding(window.decorView)
        binding.fieldTitle.text = currentField?.getPlainTitle()
        adapter = ComboSelectorView(this).apply {
            setupList(getString(R.string.zul_form_upload_select), R.layout.item_combo_basic_option, 125, null)
            setItemEventListener(this@ValtaNexUploadActivity)
        }
        // Starts with no file, so the button gets listener kind 0.
        showFile()
    }

    override fun onItemSelected(view: View, item: Comparable) {
        (item as? GenericItem)?.let { onOptionSelected(it.id) }
    }

    /** Runs the option chosen in the source or file menu. */
    fun onOptionSelected(option: String) {
        when (option) {
            "CAMERA", "CAMERA_FRONT" -> {
                // Each shot gets a time-stamped name in cacheDir. It is stored in `file` before
                // launch so the result callback can find it.
                val photo = File(cacheDir, "upload_${System.currentTimeMillis()}.jpg")
                file = photo
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getString(R.string.file_provider_auth), photo))
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                // This is only a hint to prefer the front camera; camera apps may ignore it.
                if (option == "CAMERA_FRONT") intent.putExtra("android.intent.extras.CAMERA_FACING", 1)
                sourceLauncher.launch(intent)
            }
            "PHOTO_VIDEO" -> sourceLauncher.launch(
                Intent(Intent.ACTION_GET_CONTENT).setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
            )
            "ARCHIVE" -> sourceLauncher.launch(Intent(Intent.ACTION_GET_CONTENT).setType("*/*"))
            "VISUALIZER" -> file?.let {
                val uri = FileProvider.getUriForFile(this, getString(R.string.file_provider_auth), it)
                // The viewer gets temporary read access to the cached file through the
                // FileProvider Uri.
                startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(uri, contentResolver.getType(uri)).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
            }
            "REMOVE" -> {
                file = null
                answer = null
                showFile()
            }
            "CHANGE" -> ValtaNexUploadClickListener(this, 0).onClick(binding.manualUploadButton)
        }
    }

    private fun copyToCache(uri: Uri) {
        // The provider's display name is used when it gives one. A null cursor or an empty result
        // falls back to a time-stamped name.
        val name = contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: "upload_${System.currentTimeMillis()}"
        // Only the last path segment is kept, so "../doc.pdf" becomes "doc.pdf". An empty name,
        // "." or ".." is replaced, so the copy always lands directly in cacheDir. Picking a file
        // with the same name overwrites the earlier copy.
        val copy = File(cacheDir, File(name).name.takeUnless { it.isEmpty() || it == "." || it == ".." } ?: "upload_${System.currentTimeMillis()}")
        contentResolver.openInputStream(uri)?.use { input -> copy.outputStream().use { input.copyTo(it) } }
        file = copy
        onFileReady(copy)
    }

    /** Shows the chosen file and asks the form service for the URL to send it to. */
    private fun onFileReady(chosen: File) {
        // Matching ignores case. For example, "Scan.PDF" gives "pdf", "IMG.HEIC" gives "image",
        // "clip.mp4" gives "mp4", and a name without an extension gives "".
        binding.fileType = when (chosen.extension.lowercase()) {
            "jpg", "jpeg", "png", "webp", "gif", "heic" -> "image"
            "pdf" -> "pdf"
            else -> chosen.extension
        }
        answer = null
        showFile()
        // The spinner stays up until onFileUploaded or onUploadFailed hides it.
        loadingView?.show()
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(Dispatchers.IO, block = TypeformLambda(chosen.name, this, null, 28) as suspend CoroutineScope.() -> Unit)
    }

    /** The file was sent to the upload URL: its preview and private URLs answer the question. */
    fun onFileUploaded(response: PresignedUrlResponse) {
        loadingView?.hide()
        // Null URLs are stored as empty strings; setupForm then validates the new answer.
        answer = FileUploadAnswer(response.previewUrl.orEmpty(), response.privateUrl.orEmpty())
        setupForm()
    }

    /** Sending failed: it is tried again up to three times, then the file is dropped. */
    fun onUploadFailed() {
        val chosen = file
        // The increment happens before the check. The first three failures resend the file (4
        // sends in all); the fourth failure drops it.
        if (chosen != null && ++uploadRetries <= 3) {
            onFileReady(chosen)
        } else {
            loadingView?.hide()
            // Goes through REMOVE, which clears the file and the answer and resets the button to
            // kind 0.
            onOptionSelected("REMOVE")
        }
    }

    private fun showFile() {
        binding.fileName.text = file?.name.orEmpty()
        // Called after every change to `file`, so the button's action always matches whether a
        // file is set.
        binding.manualUploadButton.setOnClickListener(ValtaNexUploadClickListener(this, if (file == null) 0 else 1))
    }
}
