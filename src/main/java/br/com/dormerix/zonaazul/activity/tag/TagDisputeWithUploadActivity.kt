/*
 * Screen where a user attaches one proof file, from the camera or the file picker, to a dispute
 * over a tag transaction and then sends it. On start it reads the dashboard item and the chosen
 * reason from the intent, posts a NameHolder on EventBus and waits for a TagDisputeUploadEvent
 * that carries the upload URL, key, size limit and allowed MIME types. A captured or picked file
 * is validated and copied into a local File. Once the URL and key are known, that file goes to the
 * uploader, and its UploadCallback methods update the Compose state fields the layout reads. Each
 * EventBus handler acts only on responses whose request is the very instance this activity holds,
 * and the send step ends when a ZalreLorEvent matching uploadRequest opens the success screen.
 */
package br.com.dormerix.zonaazul.activity.tag

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Log
import android.view.View
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.FileProvider
import br.com.dormerix.zonaazul.model.KeyValue
import br.com.dormerix.zonaazul.model.ZalreLorDashboardItem
import br.com.jalravo.ftz.R
import androidx.activity.compose.setContent
import app.events.DisputeRequest
import app.events.TransactionDisputeFailure
import app.events.NameHolder
import app.events.TagDisputeUploadEvent
import app.events.ZalreLorEvent
import app.events.TagDisputeUploadFailure
import upload.FileUploadTask as Uploader
import app.analytics.UploadListener
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import jd.UploadCallback
import androidx.appcompat.app.AlertDialog
import app.tag.FileTooLargeError
import app.tag.InvalidFormat
import app.tag.TagDisputeUploadCallback
import app.tag.UploadError
import app.theme.AppTheme
import app.theme.ColorPalette
import app.theme.AppTheme as ThemeProvider
import app.compose.ui.LoadingViewCompose
import app.compose.ui.SlideToUnlock
import app.compose.ui.ToolBar
import app.util2.AppUtils
import app.util2.ValidationUtils
import app.listeners2.BaseActivity
import app.ui.components.ComboSelectorView
import app.ui.components.ItemSelectionListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Implements UploadCallback so upload start, progress, completion and errors come back here. The
 * state read by the composables lives in mutableStateOf fields, so setting them from these
 * callbacks or from EventBus handlers redraws the screen.
 */
class TagDisputeWithUploadActivity : BaseActivity(), UploadCallback {

    /**
     * Dashboard item read from the launching intent. onCreate finishes the screen when it is
     * absent, and its transactionId becomes the NameHolder payload.
     */
    @JvmField var zalreLorItem: ZalreLorDashboardItem? = null
    /**
     * Reason passed by the caller under SELECTED_REASON_EXTRA. Its value is the screen title, and
     * a null reason also makes onCreate finish.
     */
    @JvmField var selectedReason: KeyValue? = null
    @JvmField var uploadRequest: DisputeRequest? = null
    /**
     * The exact NameHolder posted by loadTagDispute. The TagDisputeUploadEvent and
     * TagDisputeUploadFailure handlers compare against it with ===, so replacing it makes
     * responses to the earlier request be ignored.
     */
    private var transactionRequest: NameHolder? = null
    /**
     * Option list built in onCreate. The index of the tapped item within its items decides between
     * camera and file picker.
     */
    @JvmField var itemCombo: ComboSelectorView? = null
    /**
     * Local file that startUpload sends: first the camera target, then the re-encoded JPEG, or the
     * copy made from a picked URI. It stays null until one of those paths assigns it.
     */
    @JvmField var selectedFile: File? = null
    /**
     * Upload endpoint taken from the TagDisputeUploadEvent. While it or uploadKey is null, a
     * chosen file is only marked ready and is not sent.
     */
    private var uploadUrl: String? = null
    @JvmField var uploadKey: String? = null
    /**
     * Copies of uploadUrl and uploadKey taken in onUploadCompleted. updateFileState counts the
     * file as ready only when both are non-empty.
     */
    @JvmField var pendingUrl: String? = null
    @JvmField var pendingKey: String? = null
    /**
     * Drives the full-screen LoadingViewCompose overlay for the dispute requests. It is separate
     * from isUploading, which drives the spinner inside the upload area.
     */
    @JvmField val isLoading = mutableStateOf(false)

    /**
     * Holds the last progress value reported through onUploadProgress.
     */
    private val uploadProgress = mutableIntStateOf(0)
    private val isUploading = mutableStateOf(false)
    /**
     * Read both by UploadArea and by the switch between slider and upload button. updateFileState
     * can overwrite it right after setFileReady(true).
     */
    private val isFileReady = mutableStateOf(false)
    private val isReasonSelected = mutableStateOf(false)
    @JvmField val displayFileName = mutableStateOf("")
    private val fileSizeText = mutableStateOf("")
    @JvmField val mimeTypeState = mutableStateOf("")
    /**
     * Current validation error, shown by UploadErrorState and as the error-colored border.
     * setFileError(null) clears it whenever a check passes.
     */
    private val fileError = mutableStateOf<UploadError?>(null)

    /**
     * Compared against sizes floored to whole megabytes. With 10, a file of 11,000,000 bytes
     * floors to 10 and passes; rejection starts at 11 whole MB.
     */
    private val maxFileSizeMB = mutableIntStateOf(10) // Default 10MB, will be overridden by API
    /**
     * Each entry is matched as a substring of a file's MIME type with contains, not by equality.
     */
    private val allowedMimeTypes = mutableStateOf<List<String>>(listOf("image/jpeg", "application/pdf")) // Default types, will be overridden by API

    companion object {
        const val SELECTED_REASON_EXTRA = "SELECTED_REASON_EXTRA"
        const val DEFAULT_ID = 0
        private const val CAMERA_REQUEST_CODE = 1001
        private const val GALLERY_REQUEST_CODE = 1002

        // Uses 1024-based units with integer division, so the value is truncated. For example,
        // 1023 gives 1023 B, 1536 gives 1 KB and 5,500,000 gives 5 MB.
        fun formatFileSize(size: Long): String {
            return when {
                size < 1024 -> "$size B"
                size < 1024 * 1024 -> "${size / 1024} KB"
                else -> "${size / (1024 * 1024)} MB"
            }
        }

        // Maps only by file extension, ignoring case, so photo.JPG gives image/jpeg. Any extension
        // not listed, including none at all, gives application/octet-stream. It is used after an
        // upload and when new limits arrive, where only the local copy's name is at hand.
        fun getMimeType(file: File): String {
            val extension = file.extension.lowercase()
            return when (extension) {
                "pdf" -> "application/pdf"
                "jpeg" -> "image/jpeg"
                "jpg" -> "image/jpeg"
                "png" -> "image/png"
                else -> "application/octet-stream"
            }
        }
    }

    /**
     * Closes the screen on back and then calls afterFinish from the base class.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        afterFinish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // From Android 13 (TIRAMISU) the typed getParcelableExtra overload is used, and older
        // versions use the generic one. The same pattern reads the reason below.
        zalreLorItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("TOLL_TAG_DASHBOARD_ITEM_EXTRA", ZalreLorDashboardItem::class.java)
        } else {
            intent.getParcelableExtra<ZalreLorDashboardItem>("TOLL_TAG_DASHBOARD_ITEM_EXTRA")
        }
        selectedReason = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(SELECTED_REASON_EXTRA, KeyValue::class.java)
        } else {
            intent.getParcelableExtra<KeyValue>(SELECTED_REASON_EXTRA)
        }

        // Without both extras there is nothing to dispute, so the screen closes before any UI or
        // request is set up.
        if (zalreLorItem == null || selectedReason == null) {
            finish()
            return
        }

        // The reason comes from the intent, so it counts as selected at once. updateFileState
        // later recomputes the flag from selectedReason.
        isReasonSelected.value = true

        setContent {
            AppTheme {
                TagDisputeWithUploadScreen()
            }
        }

        // Requests the upload URL, key and file limits. The answer arrives in
        // onEvent(TagDisputeUploadEvent) or onEvent(TagDisputeUploadFailure).
        loadTagDispute(true)

        // Builds the chooser for where the file comes from, titled Selecionar arquivo like the
        // system chooser used for the file picker.
        itemCombo = ComboSelectorView(this)
        itemCombo?.setupList(
            "Selecionar arquivo",
            R.layout.item_combo_generic,
            125,
            null
        )
        // The position comes from indexOf on the items list, so this handler depends on the list
        // order and on distinct items. Any index other than 0 or 1, including -1 for an unknown
        // item, does nothing.
        itemCombo?.setItemEventListener(
            // The options' positions: 0 the camera, 1 the file picker.
            ItemSelectionListener { _, item ->
                    when (itemCombo?.items?.indexOf(item)) {
                        0 -> {
                            launchCamera()
                        }
                        1 -> {
                            val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                                type = "*/*"
                                putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/jpeg", "application/pdf"))
                            }
                            // The chooser lets the user pick the app. The result returns to
                            // onActivityResult under GALLERY_REQUEST_CODE.
                            startActivityForResult(Intent.createChooser(intent, "Selecionar arquivo"), GALLERY_REQUEST_CODE)
                        }
                    }
            })
    }

    /**
     * Opens a camera app that writes the photo into a new file of this app. If no activity can
     * handle ACTION_IMAGE_CAPTURE, nothing happens and nothing is shown.
     */
    private fun launchCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (intent.resolveActivity(packageManager) != null) {
            try {
                // selectedFile is set before the camera starts, because onActivityResult finds the
                // photo only through this field and not through the result intent.
                val photoFile = AppUtils.createImageFile(this, "UPLOAD_DISPUTE")
                selectedFile = photoFile

                // The camera app gets a content URI from the FileProvider whose authority is
                // stored in file_provider_auth, rather than a raw path into this app's storage.
                val photoURI = FileProvider.getUriForFile(
                    this,
                    getString(R.string.file_provider_auth),
                    photoFile
                )
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityWithRequestCode(intent, CAMERA_REQUEST_CODE, true)
            } catch (ex: IOException) {
                // If the file cannot be created, the camera is not launched and only a log line
                // remains.
                Log.e("UPLOAD", "Error creating file", ex)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for both sources, with no message.
        if (resultCode != RESULT_OK) return

        when (requestCode) {
            CAMERA_REQUEST_CODE -> {
                // The camera wrote into the file set in launchCamera. A missing file means nothing
                // was saved, and the result is ignored.
                selectedFile?.let { file ->
                    if (file.exists()) {
                        try {
                            // Validate file size for captured image immediately
                            val fileSizeMB = file.length() / (1024 * 1024)
                            Log.e("PDF>>", "maxSize: ${maxFileSizeMB.intValue} - fileSizeMB: $fileSizeMB")
                            // Checked before decoding, so an oversized photo is never loaded as a
                            // Bitmap. Returning here leaves selectedFile set, the error shown and
                            // the file not marked ready.
                            if (fileSizeMB > maxFileSizeMB.intValue) {
                                setFileError(FileTooLargeError(maxFileSizeMB.intValue))
                                return
                            }
                            setFileError(null)
                        } catch (e: Exception) {
                            Log.e("UPLOAD", "Error validating captured file", e)
                            showErrorDialog("Erro ao validar arquivo capturado")
                            return
                        }

                        // Load captured image
                        try {
                            // The photo is decoded first and then re-encoded by saveCapturedImage.
                            // The order matters because saveCapturedImage deletes this very file
                            // before writing the new one.
                            val imageBitmap = MediaStore.Images.Media.getBitmap(contentResolver, Uri.fromFile(file))
                            saveCapturedImage(imageBitmap)
                        } catch (e: Exception) {
                            Log.e("UPLOAD", "Error processing captured image", e)
                            showErrorDialog("Erro ao processar imagem capturada")
                        }
                    }
                }
            }
            GALLERY_REQUEST_CODE -> {
                // A result without a URI shows a dialog instead of ending silently.
                if (data != null && data.data != null) {
                    try {
                        handleGalleryResult(data.data!!)
                    } catch (e: Exception) {
                        Log.e("MEDIA", "Error handling media result", e)
                        showErrorDialog("Erro ao processar arquivo selecionado: ${e.message}")
                    }
                } else {
                    showErrorDialog("Nenhum arquivo foi selecionado")
                }
            }
        }
    }

    /**
     * Replaces the camera output with a JPEG at quality 80 in a new file and gives it a display
     * name. It then either uploads the file or marks it ready.
     */
    private fun saveCapturedImage(bitmap: Bitmap) {
        // Clear old file first
        selectedFile?.delete()
        selectedFile = null

        try {
            // A fresh file replaces the deleted one. If creating it throws, selectedFile stays
            // null and only a log line is written.
            val file = AppUtils.createImageFile(this, "UPLOAD_DISPUTE")
            selectedFile = file
            val fos = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos)
            fos.close()

            // The shown name is foto_ plus the local time in yyyyMMdd_HHmmss plus .jpg. It is only
            // a label; the file on disk keeps the name from createImageFile.
            val sdf = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
            val timeStamp = sdf.format(Date(System.currentTimeMillis()))
            val generatedFileName = "foto_$timeStamp.jpg"
            displayFileName.value = generatedFileName
            mimeTypeState.value = "image/jpeg"

            val finalFileSizeText = formatFileSize(file.length())
            setFileSizeText(finalFileSizeText)

            // With the URL and key already known, the upload starts at once. Otherwise the file
            // waits until onEvent(TagDisputeUploadEvent) checks it again and calls startUpload.
            if (uploadUrl != null && uploadKey != null) {
                startUpload()
            } else {
                // setFileReady(true) is followed by updateFileState, which sets readiness again
                // from pendingUrl and pendingKey. Unless an earlier upload already filled both,
                // the file ends up not ready.
                setFileReady(true)
                updateFileState()
            }
        } catch (ex: Exception) {
            Log.e("UPLOAD", "Error generating image", ex)
        }
    }

    /**
     * Validates a picked URI and copies it into a local file whose extension comes from the MIME
     * type. It records the name and type, then uploads or marks the file ready. Errors thrown
     * before the copy finishes show a dialog.
     */
    private fun handleGalleryResult(uri: Uri) {
        try {
            val mimeType = contentResolver.getType(uri) ?: "application/octet-stream"
            // The part after the slash becomes the extension. For example, application/pdf gives
            // pdf, image/jpeg gives jpeg, and a type without a slash gives bin.
            val extension = mimeType.split("/").getOrNull(1) ?: "bin"

            // Validate file type and size immediately
            if (!isValidFile(uri, mimeType)) {
                return // File validation failed, error already shown
            }

            // The name is read from the URI before copying, so the display keeps the name the user
            // saw in the picker.
            val originalFilename = getFileName(uri)
            val file = AppUtils.copyUriToDocument(this, "UPLOAD_DISPUTE", uri, "UPLOAD_DISPUTE", "", ".$extension", true)
            selectedFile = file

            // If the copy returns null or the file does not exist, the method stops without a
            // message and leaves selectedFile as returned.
            if (file?.exists() != true) {
                return
            }

            displayFileName.value = originalFilename
            mimeTypeState.value = mimeType

        } catch (e: Exception) {
            Log.e("UPLOAD", "Error handling file from gallery", e)
            showErrorDialog("Erro ao processar arquivo: ${e.message}")
            return
        }

        // Get file size for display
        val finalFileSizeText = try {
            // The size is read again only for display. Any failure here shows N/A instead of
            // stopping the flow.
            val inputStream = contentResolver.openInputStream(uri)
            val sizeText = formatFileSize(getContentSize(uri))
            inputStream?.close()
            sizeText
        } catch (e: Exception) {
            "N/A"
        }

        try {
            setFileSizeText(finalFileSizeText)

            // Same branch as in saveCapturedImage: upload now if the URL and key are known,
            // otherwise mark the file ready and recompute the state.
            if (uploadUrl != null && uploadKey != null) {
                startUpload()
            } else {
                setFileReady(true)
                updateFileState()
            }
        } catch (e: Exception) {
            Log.e("UPLOAD", "Error handling file from gallery", e)
            showErrorDialog("Erro ao processar arquivo: ${e.message}")
        }
    }

    /**
     * Single read point for the allowed list, so the checks and the error text use whatever the
     * API response last set.
     */
    private fun getAllowedMimeTypes(): List<String> {
        return allowedMimeTypes.value
    }

    /**
     * Returns the provider's SIZE column when present and non-null. Otherwise it counts bytes by
     * reading the whole stream, and returns 0 when no stream opens. Example: with no SIZE, a
     * 20,000-byte stream reads 8192, 8192 and 3616 bytes, then -1, giving 20000.
     */
    private fun getContentSize(uri: Uri): Long {
        contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
            val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
            // A missing SIZE column gives index -1, and a null value also falls through, to the
            // byte count below.
            if (cursor.moveToFirst() && sizeIndex != -1 && !cursor.isNull(sizeIndex)) {
                return cursor.getLong(sizeIndex)
            }
        }
        return contentResolver.openInputStream(uri)?.use { stream ->
            val buffer = ByteArray(8192)
            var total = 0L
            while (true) {
                val read = stream.read(buffer)
                if (read < 0) break
                total += read
            }
            total
        } ?: 0L
    }

    /**
     * Returns false after setting fileError for a type not allowed or for a size whose whole
     * megabytes exceed the limit. When the size check throws, it shows a dialog instead and also
     * returns false.
     */
    private fun isValidFile(uri: Uri, mimeType: String): Boolean {
        // Because of contains, an allowed entry image/jpeg accepts image/jpeg. The fallback type
        // application/octet-stream fails unless some entry is a substring of it.
        val isValidType = getAllowedMimeTypes().any { mimeType.contains(it) }
        Log.e("PDF>>",  "isValidType: $isValidType - ${getAllowedMimeTypes()}")
        if (!isValidType) {
            setFileError(InvalidFormat(getAllowedMimeTypes()))
            return false
        }

        // Check file size
        try {
            val inputStream = contentResolver.openInputStream(uri)
            // The content size is floored to whole MB the same way as for camera
            // files. For example, 5,500,000 bytes gives 5.
            val fileSizeMB = getContentSize(uri) / (1024 * 1024)
            // Example with the default limit 10: 11,000,000 bytes floors to 10 and passes, while
            // 11,600,000 bytes floors to 11 and is rejected.
            val maxSize = maxFileSizeMB.intValue
            if (fileSizeMB > maxSize) {
                setFileError(FileTooLargeError(maxSize))
                return false
            }
            inputStream?.close()
        } catch (e: Exception) {
            Log.e("UPLOAD", "Error checking file size", e)
            showErrorDialog("Erro ao verificar tamanho do arquivo")
            return false
        }

        // Reached only when both checks pass. It clears an earlier error so the area leaves the
        // error state.
        setFileError(null)
        return true
    }

    /**
     * Prefers the provider's DISPLAY_NAME, then the last path segment cut after its last slash,
     * then the fixed label arquivo_selecionado. The fixed label is also returned when the query
     * throws.
     */
    private fun getFileName(uri: Uri): String {
        return try {
            var displayName: String? = null

            contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (nameIndex != -1) {
                        val name = cursor.getString(nameIndex)
                        if (!name.isNullOrEmpty()) {
                            displayName = name
                        }
                    }
                }
            }

            // return inside let leaves getFileName at once and skips the fallbacks.
            displayName?.let { return it }

            val lastPathSegment = uri.lastPathSegment
            if (lastPathSegment != null) {
                // lastPathSegment comes back decoded, so an encoded slash shows up here. For
                // example, a segment such as primary:Download/recibo.pdf gives recibo.pdf.
                if (lastPathSegment.contains("/")) {
                    lastPathSegment.substringAfterLast("/")
                } else {
                    lastPathSegment
                }
            } else {
                "arquivo_selecionado"
            }
        } catch (e: Exception) {
            Log.e("FILENAME", "Error getting original filename", e)
            "arquivo_selecionado"
        }
    }

    /**
     * One-button dialog used for file handling errors. It is independent of fileError, so a dialog
     * and the error state can show together.
     */
    fun showErrorDialog(message: String) {
        AlertDialog.Builder(this)
            .setTitle("Erro")
            .setMessage(message)
            .setPositiveButton("OK", null)
            .show()
    }

    /**
     * Sends selectedFile to uploadUrl with the current MIME type. It returns without effect when
     * the URL or key is missing, and does nothing when no file is selected.
     */
    private fun startUpload() {
        val url = uploadUrl
        if (url == null || uploadKey == null) {
            Log.e("UPLOAD", "Upload URL or key not available")
            return
        }

        val file = selectedFile
        if (file != null) {
            // isUploading is raised before the task starts, so the area shows its spinner and the
            // upload button is disabled at once.
            setUploading(true)
            // The listener is given this activity and the URL. The task then receives the file's
            // absolute path and the string FULL.
            Uploader(url, mimeTypeState.value).apply {
                listener = UploadListener(this@TagDisputeWithUploadActivity, url, false)
            }.execute(file.absolutePath, "FULL")
        }
    }

    /**
     * These public setters let code outside the class change the Compose state behind
     * fileSizeText, isFileReady and fileError.
     */
    fun setFileSizeText(text: String) {
        fileSizeText.value = text
    }

    fun setFileReady(isReady: Boolean) {
        isFileReady.value = isReady
    }

    private fun setUploading(isUploading: Boolean) {
        this.isUploading.value = isUploading
    }

    fun setFileError(error: UploadError?) {
        this.fileError.value = error
    }

    fun updateFileState() {
        // The file counts as ready once the URL data of a finished upload is stored
        val reasonSelected = selectedReason != null
        // Both pending values must be non-empty; one alone leaves the file not ready.
        val urlDataReady = !pendingUrl.isNullOrEmpty() && !pendingKey.isNullOrEmpty()

        // The reason flag is recomputed as well, so it follows selectedReason when that public
        // field changes.
        isReasonSelected.value = reasonSelected
        setFileReady(urlDataReady)
    }

    /**
     * Keeps the spinner raised when the task reports its start.
     */
    override fun onUploadStarted() {
        setUploading(true)
    }

    /**
     * Marks the file ready and records the URL data the upload used. It then replaces the
     * displayed name, size and type with those of the local file.
     */
    override fun onUploadCompleted() {
        setUploading(false)
        setFileReady(true)

        // Keep the URL data of the finished upload
        pendingUrl = uploadUrl
        pendingKey = uploadKey

        // Update file display from selectedFile
        selectedFile?.let { file ->
            displayFileName.value = file.name
            // From here the display shows the local copy's name and a type guessed from its
            // extension, replacing the picker name set in handleGalleryResult.
            setFileSizeText(formatFileSize(file.length()))
            mimeTypeState.value = getMimeType(file)
        }

        // Runs last, so readiness is confirmed from the pending fields just stored.
        updateFileState()
    }

    /**
     * Only the spinner is cleared and no dialog is shown, so the area returns to whatever
     * isFileReady and fileError already hold.
     */
    override fun onUploadError(e: Throwable) {
        setUploading(false)
        Log.e("UPLOAD", "Upload error: $e")
    }

    /**
     * Override of the base-class hook; it clears only the overlay flag.
     */
    override fun hideLoading() {
        isLoading.value = false
    }

    /**
     * Only the first value is read, and a null first value is skipped. An empty vararg makes
     * values[0] throw.
     */
    override fun onUploadProgress(vararg values: Int?) {
        values[0]?.let { progress ->
            uploadProgress.intValue = progress
        }
    }

    /**
     * Only logged; no message is shown and the camera stays closed.
     */
    override fun onCameraPermissionDenied() {
        Log.d("CAMERA", "Camera permission denied")
    }

    /**
     * Continues the camera option once permission is granted by opening the camera.
     */
    override fun onCameraPermissionGranted() {
        launchCamera()
    }

    /**
     * The request is kept so the TagDisputeUploadEvent and TagDisputeUploadFailure handlers can match their
     * responses by identity. A missing transaction id is sent as an empty string.
     */
    override fun loadTagDispute(showLoading: Boolean) {
        // Turns on the overlay first. It stays up until a TagDisputeUploadEvent or
        // TagDisputeUploadFailure for this request clears it.
        onBeforeSocialConnect()

        val request = NameHolder(zalreLorItem?.transactionId ?: "")
        transactionRequest = request
        EventBus.getDefault().post(request)
    }

    /**
     * Base-class hook used here only to raise the loading overlay.
     */
    override fun onBeforeSocialConnect() {
        isLoading.value = true
    }

    /**
     * Receives the upload data. If the event has no uploadUrl, only the overlay is cleared and the
     * old limits stay.
     */
    @Subscribe
    fun onEvent(et: TagDisputeUploadEvent) {
        val request = transactionRequest
        // === compares identity, not content, so an event for another NameHolder with the same
        // transaction id is ignored.
        if (et.request === request) {
            isLoading.value = false
            et.uploadUrl?.let { uploadData ->
                uploadUrl = uploadData.url
                uploadKey = uploadData.key

                // Update max file size and allowed types from API response
                maxFileSizeMB.intValue = uploadData.maxFileSizeMB ?: 10
                // Null fields in the response fall back to the same defaults as the field
                // initializers: 10 MB, and JPEG plus PDF.
                allowedMimeTypes.value = uploadData.allowedTypes ?: listOf("image/jpeg", "application/pdf")

                // Re-validate the file with new constraints if a file is already selected
                selectedFile?.let { file ->
                    if (file.exists()) {
                        // A file chosen before the response arrived is checked again under the new
                        // limits, now by extension and floored size. For example, a local .png
                        // with allowed types JPEG and PDF gets InvalidFormat.
                        val fileSizeMB = file.length() / (1024 * 1024)
                        val mimeType = getMimeType(file)
                        if (!getAllowedMimeTypes().any { mimeType.contains(it) }) {
                            setFileError(InvalidFormat(getAllowedMimeTypes()))
                            setFileReady(false)
                        } else if (fileSizeMB > maxFileSizeMB.intValue) {
                            setFileError(FileTooLargeError(maxFileSizeMB.intValue))
                            setFileReady(false)
                        } else {
                            // File is valid, clear any previous errors and start upload
                            setFileError(null)
                            // Only this branch uploads; startUpload now finds the URL and key set.
                            startUpload()
                        }
                        // Runs after every branch, so after a failed check readiness again comes
                        // from pendingUrl and pendingKey.
                        updateFileState()
                    }
                }
            }
        }
    }

    /**
     * Success of the send step: clears the overlay, opens TagDisputeSuccessActivity and finishes
     * this screen, so back does not return to it.
     */
    @Subscribe
    fun onEvent(mu: ZalreLorEvent) {
        if (mu.request === uploadRequest) {
            hideLoading()
            // Navigate to success activity
            startActivity(Intent(this, TagDisputeSuccessActivity::class.java))
            finish()
        }
    }

    /**
     * Failure of the upload-data request: the overlay is cleared and ValidationUtils shows the
     * error tagged with this screen's name.
     */
    @Subscribe
    fun onEvent(kv: TagDisputeUploadFailure) {
        if (kv.request === transactionRequest) {
            isLoading.value = false
            ValidationUtils.showRequestError(this, kv, 1, "TagDisputeWithUpload")
        }
    }

    /**
     * Failure of the send step, matched against uploadRequest instead of transactionRequest.
     */
    @Subscribe
    fun onEvent(ku: TransactionDisputeFailure) {
        if (ku.request === uploadRequest) {
            hideLoading()
            ValidationUtils.showRequestError(this, ku, 1, "TagDisputeWithUpload")
        }
    }

    /**
     * Main layout: reason title, description, upload area, then either the slider or the upload
     * button. The loading overlay is drawn over everything inside the Box.
     */
    @Composable
    private fun TagDisputeWithUploadScreen() {
        val scrollState = rememberScrollState()
        Scaffold(
            topBar = {
                ToolBar(
                    title = stringResource(id = R.string.toll_tag_dispute_title),
                    onBackClick = {
                        onBackPressed()
                    }
                )
            },
            backgroundColor = ThemeProvider.colors.background
        ) { contentPadding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(contentPadding)
            ) {
                // The column scrolls, so content taller than the screen stays reachable.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(scrollState)
                        .padding(20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Selected Dispute Reason Title
                    Text(
                        text = selectedReason?.value ?: "",
                        modifier = Modifier.padding(bottom = 16.dp),
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold,
                        color = ThemeProvider.colors.textPrimary,
                        textAlign = TextAlign.Center
                    )

                    // Description
                    Text(
                        text = stringResource(id = R.string.toll_tag_dispute_description),
                        modifier = Modifier.padding(bottom = 32.dp),
                        color = ThemeProvider.colors.textSecondary,
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center
                    )

                    // isLoading here receives isUploading, not the activity's overlay flag, so the
                    // two loading indicators are independent.
                    UploadArea(
                        isLoading = isUploading.value,
                        isFileReady = isFileReady.value,
                        fileName = displayFileName.value,
                        fileSize = fileSizeText.value,
                        mimeType = mimeTypeState.value,
                        maxFileSizeMB = maxFileSizeMB.intValue,
                        allowedMimeTypes = getAllowedMimeTypes(),
                        // Send files the dispute with the uploaded file; cancel clears the file.
                        onSendClick = {
                            TagDisputeUploadCallback(this@TagDisputeWithUploadActivity, 3).invoke()
                        },
                        onCancelClick = {
                            TagDisputeUploadCallback(this@TagDisputeWithUploadActivity, 1).invoke()
                        },
                        fileError = fileError.value,
                    )

                    Spacer(modifier = Modifier.weight(1f))

                    // Slide to send once the file is uploaded, otherwise the upload button
                    when {
                        // The slider appears only when a file is ready and no upload is running.
                        // Every other state shows the UploadButton.
                        isFileReady.value && !isUploading.value -> {
                            SlideToUnlock(
                                Modifier.fillMaxWidth(),
                                "DEFAULT",
                                ColorPalette.sliderColor,
                                Color.Black.copy(alpha = 0.5f),
                                "Deslize para enviar",
                                onUnlock = {
                                    TagDisputeUploadCallback(this@TagDisputeWithUploadActivity, 3).invoke()
                                }
                            )
                        }
                        else -> {
                            // With no file, the option callback runs and startUpload is still
                            // called, but startUpload does nothing because selectedFile is null.
                            // With a file but no URL or key, it only logs.
                            UploadButton(
                                isLoading = isUploading.value,
                                onClick = {
                                    // With no file yet, the button offers where to take one from (camera, library, files).
                                    if (selectedFile == null) TagDisputeUploadCallback(this@TagDisputeWithUploadActivity, 4).invoke()
                                    startUpload()
                                }
                            )
                        }
                    }

                    // A bottom spacer as tall as the navigation bar inset keeps the last control
                    // above the system bar.
                    Spacer(modifier = Modifier.height(WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()))
                }

                // Loading overlay
                if (isLoading.value) {
                    // Drawn after the Column in the same Box, so it lies on top of the content.
                    LoadingViewCompose(isLoading)
                }
            }
        }
    }

    /**
     * Framed box with a fixed height of 215 dp whose content depends on state. The background
     * fills only when a file is ready, and the border takes the error color while fileError is
     * set.
     */
    @Composable
    private fun UploadArea(
        isLoading: Boolean,
        isFileReady: Boolean,
        fileName: String,
        fileSize: String,
        mimeType: String,
        maxFileSizeMB: Int,
        allowedMimeTypes: List<String>,
        onSendClick: () -> Unit,
        onCancelClick: () -> Unit,
        fileError: UploadError? = null
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(215.dp)
                .background(
                    if (isFileReady) ThemeProvider.colors.surface else Color.Transparent,
                    RoundedCornerShape(12.dp)
                )
                .border(
                    1.dp,
                    if (fileError != null) ColorPalette.errorColor else ThemeProvider.colors.surface,
                    RoundedCornerShape(12.dp)
                )
                .padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 20.dp),
            contentAlignment = Alignment.Center
        ) {
            // The order sets precedence: uploading beats ready, ready beats error, and error beats
            // the initial hint. A ready file therefore hides an older error.
            when {
                isLoading -> UploadLoadingState()
                isFileReady -> UploadFileState(
                    fileName = fileName,
                    fileSize = fileSize,
                    mimeType = mimeType,
                    onSendClick = onSendClick,
                    onCancelClick = onCancelClick
                )
                fileError != null -> UploadErrorState(fileError)
                else -> UploadInitialState(maxFileSizeMB)
            }
        }
    }

    /**
     * Initial hint showing the current size limit, which follows maxFileSizeMB as the API response
     * sets it.
     */
    @Composable
    private fun UploadInitialState(
        maxFileSizeMB: Int
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_clip),
                contentDescription = "Anexar arquivo",
                modifier = Modifier.size(32.dp),
                tint = ThemeProvider.colors.textSecondary
            )

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = "Máximo de ${maxFileSizeMB}MB",
                fontSize = 14.sp,
                color = ThemeProvider.colors.textPrimary
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = "JPG, PDF ou GIF",
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                color = ThemeProvider.colors.textSecondary
            )
        }
    }

    /**
     * Shows an error heading and a detail line built from the UploadError subtype. Any other
     * subtype gets an empty detail line.
     */
    @Composable
    private fun UploadErrorState(
        errorState: UploadError
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_clip),
                contentDescription = "Erro de validação",
                modifier = Modifier.size(32.dp),
                tint = ThemeProvider.colors.textSecondary
            )

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = "Formato inválido",
                color = ColorPalette.errorColor,
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(8.dp))

            // Known MIME types map to short labels. Others use the part after the last slash in
            // upper case, so application/msword gives MSWORD.
            Text(
                text = when (errorState) {
                    is InvalidFormat -> {
                        // Extract file extensions from MIME types
                        val extensions = errorState.allowedTypes.map { mimeType ->
                            when (mimeType) {
                                "image/jpeg" -> "JPG"
                                "image/png" -> "PNG"
                                "image/gif" -> "GIF"
                                "application/pdf" -> "PDF"
                                else -> {
                                    // For unknown types, extract extension from MIME type or use the type itself
                                    mimeType.split("/").lastOrNull()?.uppercase() ?: mimeType
                                }
                            }
                        }

                        // Format with proper grammar
                        val formattedExtensions = when (extensions.size) {
                            // Joined with ou before the last item: one item stays as it is, two
                            // give JPG ou PDF, and three such as JPG, PDF, PNG give JPG, PDF ou
                            // PNG. An empty list leaves nothing after Formato deve ser.
                            0 -> ""
                            1 -> extensions[0]
                            2 -> "${extensions[0]} ou ${extensions[1]}"
                            else -> {
                                val allButLast = extensions.dropLast(1).joinToString(", ")
                                "$allButLast ou ${extensions.last()}"
                            }
                        }

                        "Formato deve ser $formattedExtensions"
                    }
                    is FileTooLargeError -> {
                        "Tamanho máximo: ${errorState.maxSizeMB}MB"
                    }
                    else -> ""
                },
                color = ThemeProvider.colors.textPrimary,
                fontSize = 12.sp,
                textAlign = TextAlign.Center
            )
        }
    }

    /**
     * Indeterminate spinner shown while an upload runs.
     */
    @Composable
    private fun UploadLoadingState() {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(48.dp),
                color = ColorPalette.accentColor,
                strokeWidth = 4.dp
            )

            Spacer(modifier = Modifier.height(16.dp))
        }
    }

    /**
     * Ready state: the file name clipped to two lines, its size text, and the send and cancel
     * buttons.
     */
    @Composable
    private fun UploadFileState(
        fileName: String,
        fileSize: String,
        mimeType: String,
        onSendClick: () -> Unit,
        onCancelClick: () -> Unit
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_clip),
                contentDescription = "Anexar arquivo",
                modifier = Modifier.size(32.dp),
                tint = ThemeProvider.colors.textSecondary
            )

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = fileName,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                color = ThemeProvider.colors.textPrimary,
                textAlign = TextAlign.Center,
                maxLines = 2
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = fileSize,
                fontSize = 14.sp,
                color = ThemeProvider.colors.textSecondary,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(18.dp))
            UploadActionButtons(onSendClick, onCancelClick)
        }
    }

    /**
     * Two buttons of equal width, since both use weight(1f) inside the Row.
     */
    @Composable
    private fun UploadActionButtons(
        onSendClick: () -> Unit,
        onCancelClick: () -> Unit
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Send invokes onSendClick, which on the screen runs the same callback as the slider.
            Button(
                onClick = onSendClick,
                modifier = Modifier
                    .weight(1f)
                    .height(40.dp),
                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, disabledElevation = 0.dp),
                shape = RoundedCornerShape(20.dp),
                border = BorderStroke(1.5.dp, Color.Red),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = ThemeProvider.colors.surface,
                    contentColor = ThemeProvider.colors.textPrimary,
                    disabledBackgroundColor = colorResource(R.color.lightBluePressed).copy(alpha = 0.2f)
                        .compositeOver(MaterialTheme.colors.background)
                )
            ) {
                Text("Enviar")
            }

            Button(
                onClick = onCancelClick,
                modifier = Modifier
                    .weight(1f)
                    .height(40.dp),
                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, disabledElevation = 0.dp),
                shape = RoundedCornerShape(20.dp),
                border = BorderStroke(1.5.dp, ColorPalette.accentColor),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = ThemeProvider.colors.surface,
                    contentColor = ThemeProvider.colors.textPrimary,
                    disabledBackgroundColor = colorResource(R.color.lightBluePressed).copy(alpha = 0.2f)
                        .compositeOver(MaterialTheme.colors.background)
                        .compositeOver(MaterialTheme.colors.background)
                )
            ) {
                Text("Cancelar")
            }
        }
    }

    /**
     * Full-width primary button. It is disabled and slightly faded while an upload runs, so a
     * second tap cannot start another upload.
     */
    @Composable
    private fun UploadButton(
        isLoading: Boolean,
        onClick: () -> Unit
    ) {
        Button(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            enabled = !isLoading,
            shape = RoundedCornerShape(30.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = if (isLoading) ColorPalette.accentColor.copy(alpha = 0.8f) else ColorPalette.accentColor,
                contentColor = Color.White
            )
        ) {
            Text("Enviar")
        }
    }

    /**
     * Design-time preview of the empty upload area in light and dark modes; its lambdas do
     * nothing.
     */
    @Preview(showBackground = true, name = "Light Mode", uiMode = Configuration.UI_MODE_NIGHT_NO)
    @Preview(showBackground = true, name = "Dark Mode", uiMode = Configuration.UI_MODE_NIGHT_YES)
    @Composable
    fun TagDisputeInitialStatePreview() {
        AppTheme {
            Scaffold(
                topBar = {
                    ToolBar(title = stringResource(id = R.string.toll_tag_dispute_title), onBackClick = {})
                },
                backgroundColor = ThemeProvider.colors.background
            ) { contentPadding ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(contentPadding)
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(20.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Spacer(modifier = Modifier.height(32.dp))
                        UploadArea(
                            isLoading = false,
                            isFileReady = false,
                            fileName = "",
                            fileSize = "",
                            mimeType = "",
                            maxFileSizeMB = 10,
                            allowedMimeTypes = listOf("image/jpeg", "application/pdf"),
                            onSendClick = { /* Preview - no action */ },
                            onCancelClick = { /* Preview - no action */ }
                        )
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }
        }
    }

    /**
     * Preview of the uploading spinner together with the disabled upload button.
     */
    @Preview(showBackground = true, name = "Light Mode", uiMode = Configuration.UI_MODE_NIGHT_NO)
    @Preview(showBackground = true, name = "Dark Mode", uiMode = Configuration.UI_MODE_NIGHT_YES)
    @Composable
    fun TagDisputeLoadingStatePreview() {
        AppTheme {
            Scaffold(
                topBar = {
                    ToolBar(title = stringResource(id = R.string.toll_tag_dispute_title), onBackClick = {})
                },
                backgroundColor = ThemeProvider.colors.background
            ) { contentPadding ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(contentPadding)
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(20.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Spacer(modifier = Modifier.height(32.dp))
                        UploadArea(
                            isLoading = true,
                            isFileReady = false,
                            fileName = "",
                            fileSize = "",
                            mimeType = "",
                            maxFileSizeMB = 10,
                            allowedMimeTypes = listOf("image/jpeg", "application/pdf"),
                            onSendClick = { /* Preview - no action */ },
                            onCancelClick = { /* Preview - no action */ }
                        )
                        Spacer(modifier = Modifier.weight(1f))
                        UploadButton(isLoading = true, onClick = { /* Preview - no action */ })
                    }
                }
            }
        }
    }

    /**
     * Preview of the invalid-format error; with the two listed types, the detail reads Formato
     * deve ser JPG ou PDF.
     */
    @Preview(name = "Error State - Invalid Format", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
    @Preview(name = "Error State - Invalid Format", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
    @Composable
    fun TagDisputeErrorStatePreview() {
        AppTheme {
            Scaffold(
                topBar = {
                    ToolBar(title = stringResource(id = R.string.toll_tag_dispute_title), onBackClick = {})
                },
                backgroundColor = ThemeProvider.colors.background
            ) { contentPadding ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(contentPadding)
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(20.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        UploadArea(
                            isLoading = false,
                            isFileReady = false,
                            fileName = "",
                            fileSize = "",
                            mimeType = "",
                            maxFileSizeMB = 10,
                            allowedMimeTypes = listOf("image/jpeg", "application/pdf"),
                            onSendClick = { /* Preview - no action */ },
                            onCancelClick = { /* Preview - no action */ },
                            fileError = InvalidFormat(allowedTypes = listOf("image/jpeg", "application/pdf"))
                        )
                        Spacer(modifier = Modifier.weight(1f))
                        UploadButton(isLoading = false, onClick = { /* Preview - no action */ })
                    }
                }
            }
        }
    }

    /**
     * Preview of the size error with a 5 MB limit, giving the detail Tamanho máximo: 5MB.
     */
    @Preview(name = "Error State - File Too Large", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
    @Preview(name = "Error State - File Too Large", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
    @Composable
    fun TagDisputeErrorStateLargeFilePreview() {
        AppTheme {
            Scaffold(
                topBar = {
                    ToolBar(title = stringResource(id = R.string.toll_tag_dispute_title), onBackClick = {})
                },
                backgroundColor = ThemeProvider.colors.background
            ) { contentPadding ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(contentPadding)
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(20.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        UploadArea(
                            isLoading = false,
                            isFileReady = false,
                            fileName = "",
                            fileSize = "",
                            mimeType = "",
                            maxFileSizeMB = 5,
                            allowedMimeTypes = listOf("image/jpeg", "application/pdf"),
                            onSendClick = { /* Preview - no action */ },
                            onCancelClick = { /* Preview - no action */ },
                            fileError = FileTooLargeError(5)
                        )
                        Spacer(modifier = Modifier.weight(1f))
                        UploadButton(isLoading = false, onClick = { /* Preview - no action */ })
                    }
                }
            }
        }
    }

    /**
     * Preview of a ready PDF with its size text and action buttons.
     */
    @Preview(showBackground = true, name = "Light Mode", uiMode = Configuration.UI_MODE_NIGHT_NO)
    @Preview(showBackground = true, name = "Dark Mode", uiMode = Configuration.UI_MODE_NIGHT_YES)
    @Composable
    fun TagDisputeFileAttachedPreview() {
        AppTheme {
            Scaffold(
                topBar = {
                    ToolBar(title = stringResource(id = R.string.toll_tag_dispute_title), onBackClick = {})
                },
                backgroundColor = ThemeProvider.colors.background
            ) { contentPadding ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(contentPadding)
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(20.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Spacer(modifier = Modifier.height(32.dp))
                        UploadArea(
                            isLoading = false,
                            isFileReady = true,
                            fileName = "img_comprovante.pdf",
                            fileSize = "115 KB",
                            mimeType = "application/pdf",
                            maxFileSizeMB = 10,
                            allowedMimeTypes = listOf("image/jpeg", "application/pdf"),
                            onSendClick = { /* Preview - no action */ },
                            onCancelClick = { /* Preview - no action */ }
                        )
                        Spacer(modifier = Modifier.weight(1f))
                        UploadButton(isLoading = false, onClick = { /* Preview - no action */ })
                    }
                }
            }
        }
    }

    /**
     * Stacks the upload area states and the upload button in one column so they can be compared
     * together.
     */
    @Preview(showBackground = true, name = "Light Mode", uiMode = Configuration.UI_MODE_NIGHT_NO)
    @Preview(showBackground = true, name = "Dark Mode", uiMode = Configuration.UI_MODE_NIGHT_YES)
    @Composable
    fun TagDisputeCompletePreview() {
        AppTheme {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "Preview Completo - Todos Estados",
                    modifier = Modifier.padding(bottom = 24.dp),
                    color = ThemeProvider.colors.textPrimary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )

                Text(
                    text = "1. Estado Inicial:",
                    modifier = Modifier.padding(bottom = 8.dp),
                    color = ThemeProvider.colors.textPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                UploadArea(
                    isLoading = false,
                    isFileReady = false,
                    fileName = "",
                    fileSize = "",
                    mimeType = "",
                    maxFileSizeMB = 10,
                    allowedMimeTypes = listOf("image/jpeg", "application/pdf"),
                    onSendClick = { /* Preview - no action */ },
                    onCancelClick = { /* Preview - no action */ }
                )
                Spacer(modifier = Modifier.height(24.dp))

                Text(
                    text = "2. Estado Loading:",
                    modifier = Modifier.padding(bottom = 8.dp),
                    color = ThemeProvider.colors.textPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                UploadArea(
                    isLoading = true,
                    isFileReady = false,
                    fileName = "",
                    fileSize = "",
                    mimeType = "",
                    maxFileSizeMB = 10,
                    allowedMimeTypes = listOf("image/jpeg", "application/pdf"),
                    onSendClick = { /* Preview - no action */ },
                    onCancelClick = { /* Preview - no action */ }
                )
                Spacer(modifier = Modifier.height(24.dp))

                Text(
                    text = "3. Estado Arquivo Anexado:",
                    modifier = Modifier.padding(bottom = 8.dp),
                    color = ThemeProvider.colors.textPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                UploadArea(
                    isLoading = false,
                    isFileReady = true,
                    fileName = "img_comprovante.pdf",
                    fileSize = "115 KB",
                    mimeType = "application/pdf",
                    maxFileSizeMB = 10,
                    allowedMimeTypes = listOf("image/jpeg", "application/pdf"),
                    onSendClick = { /* Preview - no action */ },
                    onCancelClick = { /* Preview - no action */ }
                )
                Spacer(modifier = Modifier.height(24.dp))

                Text(
                    text = "4. Botões de Ação:",
                    modifier = Modifier.padding(bottom = 8.dp),
                    color = ThemeProvider.colors.textPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                UploadButton(isLoading = false, onClick = { /* Preview - no action */ })
                Spacer(modifier = Modifier.height(24.dp))

                Text(
                    text = "5. Slide para Enviar (quando há arquivo):",
                    modifier = Modifier.padding(bottom = 8.dp),
                    color = ThemeProvider.colors.textPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = "SlideConfirmView apareceria aqui",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                        .background(ThemeProvider.colors.background, RoundedCornerShape(8.dp))
                        .padding(16.dp),
                    color = ThemeProvider.colors.textSecondary,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }

}
