/*
 * Handles PDF toolbar taps by index: 0 opens the combo options sheet with a null argument, and
 * every other index shares the PDF.
 */
package app.listeners2

import android.view.View

import br.com.dormerix.zonaazul.activity.PDFRendererActivity

class PdfToolbarClickListener(val activity: PDFRendererActivity, val index: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (index) {
            0 -> activity.comboOptionsBottomSheet.showOn(activity, null)
            else -> {
                activity.sharePdf()
            }
        }
    }
}
