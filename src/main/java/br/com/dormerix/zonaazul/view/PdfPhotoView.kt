/*
 * Frame layout holding a zoomable photo. The binding and a PhotoZoomHelper on its image are
 * created in property initializers, which run before the constructor body.
 */
package br.com.dormerix.zonaazul.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.binding.PdfPhotoBinding
import app.cache.ZoomConfigurator
import zoom.PhotoZoomHelper
import br.com.jalravo.ftz.R

class PdfPhotoView : FrameLayout {

    val binding: PdfPhotoBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.component_pdf_photo, this, true
    )

    val attacher: PhotoZoomHelper =
        PhotoZoomHelper(binding.photoImage)

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        // Passes the helper's current minimum and medium scales with 10 to ZoomConfigurator, then
        // sets the helper's maximum scale to that same 10.
        ZoomConfigurator.configure(this.attacher.minimumScale, this.attacher.mediumScale, 10.0f)
        attacher.maximumScale = 10f
    }

}
