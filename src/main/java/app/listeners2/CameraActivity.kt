package app.listeners2

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.SparseIntArray
import android.view.Surface

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat

import app.util2.DeviceCapabilities

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Define o comportamento base para uma Activity que utiliza a câmera.
 */
abstract class CameraActivity : BaseActivity() {

    lateinit var cameraExecutor: ExecutorService

    /**
     * O controlador da câmera.
     */
    var cameraController: ImageCapture? = null

    /**
     * A caixa que exibe o preview da câmera.
     */
    var previewView: PreviewView? = null

    /**
     * Indica se a câmera deve ser utilizada no modo paisagem.
     *
     * Se este valor não for `true`, a orientação não é fixada.
     */
    var landscapeRequested: Boolean? = false

    /**
     * Indica se a câmera deve ser utilizada obrigatoriamente no modo paisagem.
     */
    val forcedLandscape: Boolean? = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created in onCreate and shut down in onDestroy; reading it before onCreate throws
        // because it is lateinit.
        cameraExecutor = Executors.newSingleThreadExecutor()

    }

    override fun onDestroy() {
        super.onDestroy()

        cameraExecutor.shutdown()

    }

    override fun onResume() {
        super.onResume()

        // Rebinds on every resume so the preview comes back after the activity returns to the
        // foreground; nothing is bound while previewView is still null.
        previewView?.let { bindCamera(it) }

    }

    override fun onCameraPermissionGranted() {
        // Passes previewView even when null; the preview use case is then bound with no surface
        // provider.
        bindCamera(previewView)
    }

    /**
     * Ao pressionar o botão `voltar`, encerra a activity e aplica a animação de slide.
     */
    override fun onBackPressed() {
        finish()
        animateSlideFromLeft()
    }

    /**
     * Prepara a visualização da câmera para ser utilizada.
     */
    fun bindCamera(previewView: PreviewView?) {
        // valida se a câmera pode ser utilizada; caso contrário, solicita a permissão
        if (!DeviceCapabilities.isCameraAvailable(this)) {
            // Without camera access the orientation and the binding are skipped entirely; binding
            // happens again only when the permission callback arrives.
            return requestCameraPermission()
        }

        // define a orientação da câmera
        requestedOrientation = if (landscapeRequested == true) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }

        // The provider arrives asynchronously; the listener runs on the main executor because
        // binding to the lifecycle must happen on the main thread.
        ProcessCameraProvider.getInstance(this).let { providerFuture ->
            providerFuture.addListener({
                // inicializa os elementos do preview
                val cameraProvider = providerFuture.get()
                val preview = Preview.Builder().build().also {
                    it.setSurfaceProvider(previewView?.surfaceProvider)
                }

                // libera os recursos da câmera antes de abrir
                cameraProvider.unbindAll()

                // abre a câmera traseira
                cameraProvider.bindToLifecycle(
                    this,
                    CameraSelector.DEFAULT_BACK_CAMERA,
                    preview
                )

            }, ContextCompat.getMainExecutor(this))

        }

    }

    companion object {

        /**
         * Armazena a relação entre a rotação da interface e a angulação, em graus, da imagem.
         */
        private val rotationsMapping = SparseIntArray().apply {
            // Maps each display rotation to image degrees, e.g. ROTATION_0 to 90 and ROTATION_270
            // to 180.
            append(Surface.ROTATION_0, 90)
            append(Surface.ROTATION_90, 0)
            append(Surface.ROTATION_180, 270)
            append(Surface.ROTATION_270, 180)

        }

    }

}
