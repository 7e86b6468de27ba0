package app.listeners2

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import app.util2.DeviceCapabilities
import br.com.jalravo.ftz.R
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import androidx.camera.core.CameraSelector
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.core.content.ContextCompat
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

/**
 * Base activity for screens that read a code through a CameraX preview.
 *
 * Subclasses call [startCamera] and implement [onCodeScanned] and [showCameraUnavailable].
 */
abstract class BaseCameraScanActivity : BaseActivity() {

    /** Single-thread executor created in [onCreate] and shut down in [onDestroy]. */
    lateinit var cameraExecutor: ExecutorService

    /** The camera preview surface. Set by [startCamera]. */
    lateinit var previewView: PreviewView

    /**
     * This prefix is never read here.
     */
    val scanPrefix = "SCAN_CODE:"

    /** Reset to false whenever the activity resumes. */
    val scanning = AtomicBoolean(false)

    /** The code type ("BARCODE" or "QRCODE") and flag of the last startCamera, read when the camera is bound. */
    var pendingValue: String = "BARCODE"
    var pendingFlag: Boolean = false

    /**
     * Binds the camera to [previewView] when the camera can be used.
     *
     * Otherwise the camera is requested if the device has camera hardware,
     * and [showCameraUnavailable] is called if it has none.
     */
    fun startCamera(previewView: PreviewView, indicatorColor: String, flag: Boolean) {
        this.previewView = previewView

        // When the camera cannot be used, the device has no camera hardware or permission is still
        // needed. Without hardware the user is told, and otherwise permission is requested. The
        // camera is not bound on either path.
        if (!DeviceCapabilities.isCameraAvailable(this)) {
            if (!packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                // Device has no camera hardware
                showCameraUnavailable()
                return
            }
            pendingFlag = flag
            pendingValue = indicatorColor
            requestCameraPermission()
            return
        }

        // These values are kept in static fields before the provider future completes, so the
        // listener can read them when it runs.
        pendingFlag = flag
        pendingValue = indicatorColor

        val future = ProcessCameraProvider.getInstance(this)
        // The listener runs on the main executor so binding happens on the UI thread.
        future.addListener(
            { bindScanner(future) },
            ContextCompat.getMainExecutor(this)
        )
    }

    /**
     * Binds the camera the same way as startCamera. The indicator values last stored are reused
     * because nothing new is passed in.
     */
    final override fun onCameraPermissionGranted() {
        val future = ProcessCameraProvider.getInstance(this)
        future.addListener(
            { bindScanner(future) },
            ContextCompat.getMainExecutor(this)
        )
    }

    /**
     * Binds the preview and a code analyser to this screen: the first code read while [scanning] is
     * false sets it and goes to [onCodeScanned]. A QRCODE scan reads QR codes only, any other reads
     * every format.
     */
    @androidx.annotation.OptIn(ExperimentalGetImage::class)
    fun bindScanner(future: ListenableFuture<ProcessCameraProvider>) {
        val provider = future.get()
        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(previewView.surfaceProvider)
        val format = if (pendingValue == "QRCODE") Barcode.FORMAT_QR_CODE else Barcode.FORMAT_ALL_FORMATS
        val scanner = BarcodeScanning.getClient(BarcodeScannerOptions.Builder().setBarcodeFormats(format).build())
        val analysis = ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()
        analysis.setAnalyzer(cameraExecutor) { proxy ->
            val image = proxy.image
            if (image == null) {
                proxy.close()
            } else {
                scanner.process(InputImage.fromMediaImage(image, proxy.imageInfo.rotationDegrees))
                    .addOnSuccessListener { codes ->
                        val value = codes.firstOrNull()?.rawValue
                        if (value != null && scanning.compareAndSet(false, true)) runOnUiThread { onCodeScanned(value) }
                    }
                    .addOnCompleteListener { proxy.close() }
            }
        }
        provider.unbindAll()
        provider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
    }

    /**
     * Closes the screen when returning from request 703 while the camera
     * still cannot be used.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes, and returning with the camera usable, fall through to the base
        // handling.
        if (requestCode == 703 && !DeviceCapabilities.isCameraAvailable(this)) {
            finish()
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Creates the single-thread camera executor.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.cameraExecutor = Executors.newSingleThreadExecutor()
    }

    /** Shuts down the camera executor to release the thread. */
    final override fun onDestroy() {
        // shutdown lets queued work finish but takes no new tasks.
        cameraExecutor.shutdown()
        super.onDestroy()
    }

    /** Resets the scanning flag when the activity returns to foreground. */
    override fun onResume() {
        super.onResume()
        scanning.set(false)
    }

    /** Uses the white back button as the up indicator. */
    override fun onStart() {
        super.onStart()
        supportActionBar?.setHomeAsUpIndicator(R.drawable.back_button_white)
    }

    /**
     * Called with the text of a scanned code.
     *
     * @param result The scanned text
     */
    abstract fun onCodeScanned(result: String)

    /** Called when the device has no camera hardware. */
    abstract fun showCameraUnavailable()
}
