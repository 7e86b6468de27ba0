/*
 * Runs one of two tasks for a PDF viewer activity, chosen by the action code: clear the password
 * sheet's input, or open and render an unencrypted copy of the current PDF.
 */
package app.listeners2

import android.net.Uri
import android.util.Log
import androidx.core.content.FileProvider
import br.com.dormerix.zonaazul.activity.PDFRendererActivity
import br.com.jalravo.ftz.R
import java.io.File

class PdfActionRunnable(val activity: PDFRendererActivity, val action: Int): Runnable {

    override fun run() {
        when (action) {
            // Only 0 clears the input; every other value goes to run1.
            0 -> run0()
            else -> run1()
        }
    }

    private fun run0() {
        activity.passwordBottomSheet.clearInput()
    }

    private fun run1() {
        activity.imageUri?.path?.let {
            // Example: "/data/doc.pdf" becomes "/data/doc_UNENCRYPTED.pdf". Each ".pdf" in the
            // path is replaced, not only the last one.
            val path = it.replace(".pdf", "_UNENCRYPTED.pdf")
            Uri.parse(path)?.path?.let { unencryptedPath ->
                val unencryptedFile = File(unencryptedPath)

                // When the copy is missing, nothing happens and the loading view stays shown.
                if (unencryptedFile.exists()) {
                    Log.i("PDF>>", "fileExists: ${unencryptedPath}")

                    val unencryptedFileUri = FileProvider.getUriForFile(activity, activity.getString(R.string.file_provider_auth), unencryptedFile)
                    val fileDescriptor = activity.contentResolver.openFileDescriptor(unencryptedFileUri, "r")

                    // The loading view is hidden only once the descriptor has opened, just before
                    // rendering starts.
                    if (fileDescriptor != null) {
                        activity.binding.loadingView.hide()
                        activity.renderPdfPages(fileDescriptor)
                    }
                }
            }
        }
    }


}
