/*
 * Runs a landscape camera screen for capturing an upload, titled from the UploadMask passed in the
 * "uploadMask" extra. The flip, capture and gallery buttons each get an UploadCameraClickListener
 * with index 0, 1 or 2, and the layout's preview view is handed to the CameraActivity base.
 */
package br.com.dormerix.zonaazul.activity

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.binding.UploadCameraBinding
import app.listeners2.CameraActivity
import app.listeners2.UploadCameraClickListener
import br.com.dormerix.zonaazul.model.UploadMask
import br.com.jalravo.ftz.R
import java.io.File

class UploadCameraActivity : CameraActivity() {
    lateinit var binding: UploadCameraBinding
    var photoFile: File? = null
    var uploadMask: UploadMask? = null
    var captured = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_upload_camera)

        landscapeRequested = true

        // If the extra is missing this is null and the title text is set to null.
        uploadMask = intent.getParcelableExtra("uploadMask")

        binding.titleText.text = uploadMask?.title

        binding.flipCameraButton.setOnClickListener(
            UploadCameraClickListener(this, 0)
        )

        binding.captureButton.setOnClickListener(
            UploadCameraClickListener(this, 1)
        )

        binding.galleryButton.setOnClickListener(
            UploadCameraClickListener(this, 2)
        )

        previewView = binding.previewView
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Result code 5 is forwarded to the caller and the screen closes; other results go to the
        // base class.
        if (resultCode == 5) {
            setResult(5, data)
            finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
