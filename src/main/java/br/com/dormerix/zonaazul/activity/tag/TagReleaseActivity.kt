/*
 * Lets the user release the toll tags of a tag order's vehicles or, for a portability request,
 * attach a document and send it. onCreate reads the TagOrder from the intent, seeds the view
 * model's vehicle list and builds a Compose screen with two bottom sheets: one for the portability
 * document and one for picking the upload source. The camera, gallery or file picker leaves the
 * attachment in tempFile, with its name, size and MIME type in Compose state. prepareUpload then
 * sends the attachment to the URL and key most recently emitted by viewModel.uploadData. Until a
 * URL and key have been received, prepareUpload only logs.
 */
package br.com.dormerix.zonaazul.activity.tag

import app.factory.ViewModelFactory
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import br.com.dormerix.zonaazul.model.GenericItem
import br.com.dormerix.zonaazul.model.TagOrder
import br.com.dormerix.zonaazul.model.TagOrderVehicle
import br.com.jalravo.ftz.R
import upload.FileUploadTask
import runtime.ResultCallback
import app.analytics.AnalyticsTracker
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.appcompat.app.AlertDialog.Builder as ErrorDialogBuilder
import app.tag.FileTooLargeError
import app.tag.InvalidFormat
import app.compose.ui.LoadingViewCompose
import app.compose.ui.ToolBar
import app.util2.AppUtils
import app.listeners2.BaseActivity
import app.tag.ui.TagReleaseScreen
import app.tag.ui.TagUploadPortabilityScreen
import app.tag.ui.UploadOptions
import app.checkout.model.Back
import app.checkout.model.DialogType
import app.checkout.model.TagOrderError
import app.checkout.model.TagOrderViewModel
import app.checkout.model.TagUploadStatus
import app.cache.VehicleRepository

class TagReleaseActivity : BaseActivity() {
    /**
     * Built by ViewModelFactory with this activity and 15. TagUploadPortabilityScreen receives the
     * same instance directly.
     */
    val viewModel: TagOrderViewModel by viewModels { ViewModelFactory(this, 15) }

    /**
     * Assigned only inside setContent, so the sheet callbacks that launch on it must not run
     * before the first composition.
     */
    private lateinit var coroutineScope: CoroutineScope

    private val contextState = mutableStateOf<VehicleRepository?>(null)

    /**
     * The vehicle tapped last, shown in the portability sheet.
     */
    private val selectedVehicle = mutableStateOf<TagOrderVehicle?>(null)
    /**
     * Passed as a state object, so LoadingViewCompose recomposes whenever its value changes.
     */
    private val isLoading = mutableStateOf(false)

    /**
     * The options sheet is opened from inside the portability sheet, so both flags can be true at
     * once.
     */
    private val showPortabilitySheet = mutableStateOf(false)
    private val showOptionsSheet = mutableStateOf(false)

    /**
     * Becomes true when eventFlow emits Back and is passed to TagReleaseScreen.
     */
    private val isReleasing = mutableStateOf(false)
    /**
     * Set together with attachmentKey by the uploadData collector in onCreate, and set back to
     * null whenever that flow emits null.
     */
    private var uploadUrl: String? = null
    private var attachmentKey: String? = null
    /**
     * A limit in whole megabytes, compared after integer division in isValidFile.
     */
    private val maxFileSizeMb = mutableIntStateOf(5)
    /**
     * Compared exactly and case-sensitively against picked files only; camera photos never pass
     * through this check.
     */
    private val allowedMimeTypes = mutableStateOf(listOf("image/jpeg", "application/pdf"))
    /**
     * The current attachment, replaced by each camera shot, pick or saved bitmap; prepareUpload
     * uploads whatever it holds.
     */
    private var tempFile: File? = null
    private val fileName = mutableStateOf("")
    private val fileSize = mutableStateOf("")
    private val mimeType = mutableStateOf("")

    // Activity Result Launchers
    private val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture(),
    ) { success: Boolean ->
        if (success) {
            // The camera wrote straight into tempFile, which launchCamera created, so only a name
            // needs generating: foto_ followed by the time in yyyyMMdd_HHmmss.
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
            fileName.value = "foto_$timeStamp.jpg"
            mimeType.value = "image/jpeg"
            // If tempFile is null, the length counts as 0 and shows as "0 B".
            fileSize.value = formatFileSize(tempFile?.length() ?: 0L)
            prepareUpload()
        }
    }

    private val selectPhotoLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent(),
    ) { uri: Uri? ->
        uri?.let { handleSelectedFile(it) }
    }

    private val selectFileLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent(),
    ) { uri: Uri? ->
        uri?.let { handleSelectedFile(it) }
    }

    /**
     * Prefers the provider's DISPLAY_NAME, then the URI's last path segment, then a fixed
     * fallback.
     */
    fun getFileName(uri: Uri): String {
        try {
            // Tentar via ContentResolver primeiro (nome mais preciso)
            contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val displayNameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (displayNameIndex != -1) {
                        val displayName = cursor.getString(displayNameIndex)
                        if (!displayName.isNullOrEmpty()) {
                            return displayName
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // A failed query returns the fallback straight away, without trying the path segment.
            Log.e("UPLOAD>", "FILENAME - Error getting original filename", e)

            return "arquivo_selecionado"
        }

        try {
            // A segment that still holds slashes is cut to its tail, e.g.
            // "raw:/storage/docs/cnh.pdf" gives "cnh.pdf".
            uri.lastPathSegment?.let { segment ->
                val cleanName = if (segment.contains("/")) {
                    segment.substringAfterLast("/")
                } else {
                    segment
                }

                return cleanName
            }
        } catch (e: Exception) {
            Log.e("UPLOAD>", "FILENAME - Error getting original filename", e)

            return "arquivo_selecionado"
        }

        // Reached when the query found no usable name and the URI has no path segment.
        return "arquivo_selecionado"
    }

    /**
     * Works in order: find the MIME type, validate it, copy the file, record its details, measure
     * it, then upload.
     */
    fun handleSelectedFile(uri: Uri) {
        Log.i("UPLOAD>", "handleFileFromGallery")

        try {
            // Verificar tipo MIME
            val mimeType = contentResolver.getType(uri) ?: "application/octet-stream"
            // The extension is the MIME subtype: "application/pdf" gives ".pdf" and "image/jpeg"
            // gives ".jpeg". An unknown type gives ".octet-stream", which isValidFile rejects
            // before it is used.
            val fileExtension = ".${mimeType.split("/").getOrNull(1) ?: "bin"}"
            // Validation reads the whole source stream once; the copy and the size count below
            // each open the source again.
            if (!isValidFile(uri, mimeType)) {
                return
            }
            // This local shadows the fileName state, which is why the state is written through
            // this.fileName below.
            val fileName = getFileName(uri)

            tempFile = AppUtils
                .copyUriToDocument(
                    this,
                    "UPLOAD_PORTABILITY",
                    uri,
                    "UPLOAD_PORTABILITY",
                    "",
                    fileExtension,
                    true
                )

            // If the copy yields no file, the method returns without a dialog or upload.
            if (tempFile != null && tempFile?.exists() == true) {
                this.fileName.value = fileName
                this.mimeType.value = mimeType
            } else {
                return
            }

            try {
                // The size is counted from the source URI, not from the copy. Any failure shows
                // "N/A" but the upload still goes ahead.
                val inputStream = contentResolver.openInputStream(uri)
                this.fileSize.value = formatFileSize(inputStream?.let { countBytes(it) } ?: 0L)
                inputStream?.close()
            } catch (e: Exception) {
                this.fileSize.value = "N/A"
            }

            prepareUpload()
        } catch (e: Exception) {
            Log.e("UPLOAD>", "Error handling file from gallery", e)

            showErrorDialog("Erro ao processar arquivo: ${e.message}")
        }
    }

    /**
     * Drops the previous attachment first, then writes the bitmap as a JPEG at quality 80 and
     * uploads it like a camera shot.
     */
    fun saveBitmapToFile(bitmap: Bitmap) {
        tempFile?.delete()
        tempFile = null

        try {
            val file = AppUtils.createImageFile(this, "UPLOAD_PORTABILITY")
            tempFile = file

            val out = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)
            out.close()

            // Gera nome da foto
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
            fileName.value = "foto_$timeStamp.jpg"

            mimeType.value = "image/jpeg"
            fileSize.value = formatFileSize(file.length())

            prepareUpload()
        } catch (e: Exception) {
            Log.e("UPLOAD>", "Error generating image", e)
        }
    }

    /**
     * Needs both uploadUrl and attachmentKey; a missing tempFile returns silently, before the
     * screen state changes.
     */
    fun prepareUpload() {
        Log.i(
            "UPLOAD>",
            "prepareUpload -> uploadUrl:$uploadUrl, attachmentKey:$attachmentKey, file:$tempFile"
        )

        if (uploadUrl != null && attachmentKey != null) {
            val file = tempFile ?: return

            // The screen switches to the upload status before the task starts.
            viewModel.setScreenState(TagUploadStatus)

            val url = uploadUrl ?: return

            // Executa o upload
            val uploadTask = FileUploadTask(url, mimeType.value)
            // attachmentKey is read when the callback fires, so a later uploadData emission
            // changes the key that is reported.
            uploadTask.listener = object : ResultCallback {
                override fun onStarted() {}
                override fun onProgress(vararg values: Int?) {}
                override fun onSuccess() = viewModel.onFileUploaded(true, attachmentKey)
                override fun onError(error: Throwable) = viewModel.onFileUploaded(false, attachmentKey)
            }
            uploadTask.execute(file.absolutePath, "FULL")
        } else {
            Log.e("UPLOAD>", "Upload URL or key not available")
        }
    }

    fun isValidFile(uri: Uri, mimeType: String): Boolean {
        // Exact match: "image/png" and "IMAGE/JPEG" both fail and show InvalidFormat with the
        // allowed list.
        val isValidType = allowedMimeTypes.value.any { mimeType.equals(it, ignoreCase = false) }

        Log.e("UPLOAD>", "isValidType: $isValidType - ${allowedMimeTypes.value}")

        if (!isValidType) {
            viewModel.setScreenState(
                DialogType,
                dialog = InvalidFormat(allowedMimeTypes.value)
            )

            return false
        }

        // If openInputStream returns null, the size check is skipped and the file counts as valid.
        try {
            contentResolver.openInputStream(uri)?.use { inputStream ->
                val fileSizeMb = countBytes(inputStream) / (1024 * 1024)
                if (fileSizeMb > maxFileSizeMb.intValue) {
                    viewModel.setScreenState(
                        DialogType,
                        dialog = FileTooLargeError(maxFileSizeMb.intValue)
                    )

                    return false
                }
            }
        } catch (e: Exception) {
            Log.e("UPLOAD>", "Error checking file size", e)

            showErrorDialog("Erro ao verificar tamanho do arquivo")

            return false
        }

        return true
    }

    /**
     * Reads the stream to its end in 8 KiB chunks and returns the total. It consumes the stream
     * but leaves closing it to the caller.
     */
    private fun countBytes(input: InputStream): Long {
        val buffer = ByteArray(8192)
        var total = 0L
        while (true) {
            val read = input.read(buffer)
            if (read < 0) return total
            total += read
        }
    }

    fun showErrorDialog(message: String) {
        ErrorDialogBuilder(this)
            .setTitle("Erro")
            .setMessage(message)
            .setPositiveButton("OK", null)
            .show()
    }

    /**
     * Only runs when some activity can handle image capture. tempFile points at the new empty file
     * before the camera returns.
     */
    fun launchCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        if (takePictureIntent.resolveActivity(packageManager) != null) {
            // An IOException leaves photoFile null, so nothing is launched and no dialog appears.
            val photoFile: File? = try {
                AppUtils
                    .createImageFile(this, "UPLOAD_PORTABILITY")
                    .also { tempFile = it }
            } catch (ex: IOException) {
                Log.e("UPLOAD>", "Error creating file", ex)
                null
            }

            photoFile?.let {
                // The camera receives a FileProvider content URI whose authority comes from
                // R.string.file_provider_auth.
                val photoURI: Uri = FileProvider.getUriForFile(
                    this,
                    getString(R.string.file_provider_auth),
                    it
                )
                cameraLauncher.launch(photoURI)
            }
        }
    }

    override fun onCameraPermissionDenied() {
        Log.d("CAMERA", "Camera permission denied")
    }

    /**
     * A granted camera permission opens the camera directly.
     */
    override fun onCameraPermissionGranted() {
        launchCamera()
    }

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read again in onResume for screen tracking.
        screenName = AnalyticsTracker.getScreenName(null, R.string.screen_toll_tag_release, this)

        this.contextState.let { contextState ->
            contextState.value = VehicleRepository.getInstance(this)
        }

        // Setting the class loader lets the TagOrder parcelable be unmarshalled from the extras.
        intent.setExtrasClassLoader(TagOrder::class.java.classLoader)

        // API 33 and above use the typed overload; older versions use the deprecated one.
        val order = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("tagOrder", TagOrder::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<TagOrder>("tagOrder")
        }

        val tagOrderVehicles = order?.tagOrderVehicles
        // A missing order or vehicle list leaves the view model's list as it was.
        if (tagOrderVehicles != null) {
            viewModel.vehicleListState.value = tagOrderVehicles
        }

        // Defaults to 1 when the extra is absent.
        val tagOrderId = intent.getLongExtra("tagOrderId", 1)

        // One list reused across taps; releaseTags and sendPortability both read it after it is
        // refilled with the chosen vehicle.
        val vehicles = arrayListOf<GenericItem>()

        setContent {
            // Skipping the partial state makes both sheets open fully expanded.
            val portabilitySheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            val optionsSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

            // rememberCoroutineScope returns the same scope on each recomposition, so reassigning
            // the field is harmless.
            coroutineScope = rememberCoroutineScope()

            val isDarkTheme = isSystemInDarkTheme()
            // Collected as state, so TagReleaseScreen recomposes when the view model replaces the
            // list.
            val vehicleList = viewModel.vehicleList.collectAsState()

            Scaffold(
                topBar = {
                    ToolBar(
                        title = stringResource(R.string.zul_tag_portability),
                        onBackClick = { finish() },
                        iconEnd = "HELP",
                        onEndClick = { openHelpCenter("TAG_TOLL", null) }
                    )
                },
                backgroundColor = Color.Transparent
            ) { paddingValues ->
                TagReleaseScreen(
                    Modifier.padding(paddingValues),
                    vehicleList.value,
                    isReleasing.value
                ) { vehicle: TagOrderVehicle, portability: Boolean ->
                    selectedVehicle.value = vehicle
                    // The release, or the portability sent with the document, is for the chosen vehicle alone.
                    vehicles.apply { clear(); add(GenericItem(vehicle.registrationPlate ?: "", vehicle.registrationPlate, null)) }
                    // A portability tap only opens the document sheet; otherwise the release is
                    // requested at once.
                    if (portability) {
                        showPortabilitySheet.value = true
                    } else {
                        viewModel.releaseTags(tagOrderId, vehicles)
                    }
                }

                // Portability document sheet
                if (showPortabilitySheet.value) {
                    // On dismiss the sheet animates out first, and the flag is cleared only when
                    // that hide completes.
                    ModalBottomSheet(
                        onDismissRequest = {
                            coroutineScope.launch { portabilitySheetState.hide() }.invokeOnCompletion {
                                showPortabilitySheet.value = false
                            }
                        },
                        sheetState = portabilitySheetState,
                        sheetGesturesEnabled = true,
                        shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
                        containerColor = Color.Transparent,
                        dragHandle = null,
                        properties = ModalBottomSheetProperties(!isDarkTheme, !isDarkTheme)
                    ) {
                        TagUploadPortabilityScreen(
                            Modifier.padding(paddingValues),
                            viewModel,
                            selectedVehicle.value
                        ) { action: String ->
                            // The sheet's button answers "upload" while no file is attached yet,
                            // "submit" once one is.
                            if (action == "upload") {
                                showOptionsSheet.value = true
                            } else if (action == "submit") {
                                // The portability request is sent only after the sheet has
                                // finished hiding. It passes the possibly null order and the
                                // refilled vehicle list.
                                coroutineScope.launch { portabilitySheetState.hide() }.invokeOnCompletion {
                                    showPortabilitySheet.value = false
                                    viewModel.sendPortability(order, vehicles)
                                }
                            }
                        }
                    }
                }

                // Rebuilt on each recomposition; the ids must match the when branches below.
                val uploadOptions = ArrayList<GenericItem>()
                uploadOptions.add(GenericItem("CAMERA", "Câmera", ""))
                uploadOptions.add(GenericItem("GALLERY", "Biblioteca", ""))
                uploadOptions.add(GenericItem("ARCHIVE", "Arquivos", ""))

                // Upload source sheet
                if (showOptionsSheet.value) {
                    ModalBottomSheet(
                        onDismissRequest = {
                            coroutineScope.launch { optionsSheetState.hide() }.invokeOnCompletion {
                                showOptionsSheet.value = false
                            }
                        },
                        sheetState = optionsSheetState,
                        sheetGesturesEnabled = true,
                        shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
                        containerColor = Color.Transparent,
                        dragHandle = null,
                        properties = ModalBottomSheetProperties(!isDarkTheme, !isDarkTheme)
                    ) {
                        UploadOptions(list = uploadOptions) { optionId: String ->
                            coroutineScope.launch { optionsSheetState.hide() }.invokeOnCompletion {
                                showOptionsSheet.value = false
                                // Any other id is ignored.
                                when (optionId) {
                                    "CAMERA" -> launchCamera()
                                    "GALLERY" -> selectPhotoLauncher.launch("image/*")
                                    "ARCHIVE" -> selectFileLauncher.launch("*/*")
                                }
                            }
                        }
                    }
                }

                LoadingViewCompose(isLoading)
            }
        }

        // Runs until the activity is destroyed and keeps uploadUrl and attachmentKey matched to
        // the latest emission.
        lifecycleScope.launch {
            viewModel.uploadData.collect { data ->
                uploadUrl = data?.url
                attachmentKey = data?.key
            }
        }

        // The release's success (the portability sent) shows the released state; a refusal shows its message.
        lifecycleScope.launch { viewModel.eventFlow.collect { if (it == Back) isReleasing.value = true else if (it is TagOrderError) showErrorDialog(it.message) } }

        // The system back gesture finishes the activity, the same as the toolbar's back button.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    override fun onResume() {
        super.onResume()

        // Uses the screen name set in onCreate, so it is tracked on every return to the
        // foreground.
        AnalyticsTracker.getInstance(this).trackScreen(this, screenName)
    }

    /**
     * Each unit truncates: 1536 bytes gives "1 KB" and 5,500,000 bytes gives "5 MB".
     */
    fun formatFileSize(size: Long): String {
        return when {
            size < 1024 -> "$size B"
            size < 1024 * 1024 -> "${size / 1024} KB"
            else -> "${size / (1024 * 1024)} MB"
        }
    }
}
