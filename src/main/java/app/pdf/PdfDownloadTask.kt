/*
 * Downloads a PDF on AsyncTask's background thread and hands the file to a PDFRendererActivity on
 * the main thread. doInBackground builds a local file from documentName and a folder chosen by
 * useTempFolder or the selected vehicle's plate, then streams the URL body into it in 4 KB chunks.
 * It returns the File, or null on an IOException. onPostExecute then either renders the pages or,
 * for a password-protected PDF, clears the password input and hides the loader. activity, holder
 * and useTempFolder must be set before execute().
 */
package app.pdf

import android.net.Uri
import android.os.AsyncTask
import android.os.ParcelFileDescriptor
import android.util.Log
import br.com.dormerix.zonaazul.activity.PDFRendererActivity
import br.com.dormerix.zonaazul.model.Vehicle
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import app.listeners2.KeyValueSelectListener
import app.util2.AppUtils
import app.cache.VehicleRepository
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * Baixa o PDF da URL recebida para um arquivo local e o entrega ao visualizador.
 * Se o PDF estiver protegido por senha, pede a senha em vez de renderizar.
 */
class PdfDownloadTask   : AsyncTask<Any, Any, Any?>()  {

    
    lateinit var activity: PDFRendererActivity
    var documentName: String? = null
    /**
     * Must be non-null when the task runs, because the !! below throws otherwise.
     */
    var useTempFolder: Boolean? = null
    /**
     * If this is null when the task runs, it takes the normalized plate of the selected vehicle.
     */
    var plate: String? = null
    
    lateinit var holder: KeyValueSelectListener
    
    override fun doInBackground(vararg params: Any): Any? {
        try {
            // params[0] is the URL string of the PDF.
            val path = params[0] as String
            val vehicle: Vehicle? = VehicleRepository.getSelectedVehicle(activity)
            var registrationPlate: String? = ""
            val vehiclePlate = vehicle?.registrationPlate
            if (vehiclePlate != null) {
                // Spaces and hyphens are removed, so "ABC-1D 23" becomes "ABC-1D23" and then
                // "ABC1D23".
                registrationPlate = vehiclePlate.replace(" ".toRegex(), "").replace("-".toRegex(), "")
            }
            // Without a selected vehicle, registrationPlate stays empty, so the folder becomes the
            // empty string.
            val folder = if (useTempFolder!!) "tempUpload" else registrationPlate
            if (plate == null) {
                plate = registrationPlate
            }
            val file: File = AppUtils.createDocumentFile(activity, documentName.orEmpty(), folder.orEmpty(), plate.orEmpty(), ".pdf", true)
            val url: URL = URL(path)
            // The connection is wrapped by Firebase Performance so the request is monitored.
            val urlConnection: HttpURLConnection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection

            urlConnection.setRequestProperty("Accept", "*/*;q=0.8")
            urlConnection.connect()
            val inputStream: InputStream = urlConnection.getInputStream()
            val fileOutput: FileOutputStream =  FileOutputStream(file)
            val buffer: ByteArray = ByteArray(4 * 1024)
            var bufferLength: Int = 0
            bufferLength = inputStream.read(buffer)
            // Each read fills up to 4096 bytes, only bufferLength bytes are written, and -1 marks
            // the end of the stream.
            while(bufferLength != (-1)) {
                // Checked between chunks; a cancelled AsyncTask gets onCancelled instead of
                // onPostExecute, so this null result never reaches the renderer.
                if (isCancelled()) {
                    inputStream.close()
                    return null
                }
                fileOutput.write(buffer, 0, bufferLength)
                bufferLength = inputStream.read(buffer)
            }
            fileOutput.close()
            return file
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
    }

    override fun onPostExecute(result: Any?) {
        // A null result here comes from an IOException in doInBackground, and in that case only
        // the loader is hidden.
        val pdfFile: File? = result as File?
        val rendererActivity = holder.activity
        if (pdfFile != null) {
            // imageUri is set first because the encryption check below reads its path.
            rendererActivity.imageUri = Uri.fromFile(pdfFile)
            val ximagePfd: ParcelFileDescriptor =

                ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY)

            val pdfEncrypted: Boolean = AppUtils.isPdfUrlEncrypted(rendererActivity.imageUri?.getPath())
            Log.i(
                "PDF>>",
                "downloadAndRender - pdfEncrypted " + pdfEncrypted + " - \npath:" + rendererActivity.imageUri?.getPath() +
                    " \nfileDescriptor:" + ximagePfd
            )

            if (pdfEncrypted) {
                // Encrypted PDFs are not rendered here; the password input is cleared and the
                // loader hidden instead.
                rendererActivity.passwordBottomSheet.clearInput()
                rendererActivity.binding.loadingView.hide()
            } else {
                // The read-only descriptor opened above goes to the renderer.
                rendererActivity.renderPdfPages(ximagePfd)
            }
        } else {
            rendererActivity.binding.loadingView.hide()
        }

        Log.i("HERE>>", "onPostExecute: " + pdfFile)
    }
}
