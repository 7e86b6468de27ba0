/*
 * Downloads a PDF from a URL into the app's internal files folder on a background thread, then
 * opens it with a chooser on the main thread. The constructor's target and mode pick the work:
 * only mode 0 is handled, with the target cast to PendingBankSlipActivity and the first string
 * parameter used as the URL. doInBackground returns the written File, or null on failure.
 * AsyncTask then hands that value to onPostExecute, which either starts the viewer or shows an
 * error alert.
 */
package app.listeners2;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.core.content.FileProvider;

import app.util2.ValidationUtils;
import br.com.dormerix.zonaazul.activity.PendingBankSlipActivity;
import br.com.jalravo.ftz.R;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Set;

/**
 * Mode 0 downloads the bank slip pdf and opens it. (The map clustering task R8 merged in as the other modes is in
 * BackgroundTaskLibraryCode, kept out.)
 */
public final class BackgroundTask extends AsyncTask {

    /**
     * Only 0 selects work; any other value makes doInBackground return null and onPostExecute do
     * nothing.
     */
    public final int mode;
    /**
     * Cast to PendingBankSlipActivity in both methods for mode 0, so mode 0 requires that type.
     */
    public final Object target;

    public BackgroundTask(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object doInBackground(Object[] objects) {

        File finalPdf = null;

        switch (mode) {

            case 0:
                final String[] urls = (String[]) objects;

                // 1. Create the folder and the file to write the pdf to
                try {
                    // mkdirs' result is ignored, since the folder usually exists already after the
                    // first download.
                    final File cacheFolder = new File(((PendingBankSlipActivity) target).getFilesDir().getAbsolutePath() + "/bankslips");
                    cacheFolder.mkdirs();

                    // The name is fixed, so each download replaces the previous slip. Deleting and
                    // recreating leaves an empty file before any bytes arrive.
                    finalPdf = new File(cacheFolder.getAbsolutePath() + "/boleto.pdf");

                    if (finalPdf.exists()) {
                        finalPdf.delete();
                    }

                    finalPdf.createNewFile();

                    // 2. Open the connection and get the stream
                    final URL pdfUrl = new URL(urls[0]);
                    // The connection is wrapped by Firebase Performance so the request is
                    // recorded, then cast back to HttpURLConnection.
                    final HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(pdfUrl.openConnection());
                    connection.setRequestProperty("Accept", "*/*;q=0.8");
                    connection.connect();
                    final InputStream inputStream = connection.getInputStream();

                    // 3. Copy the stream into the file
                    final FileOutputStream fileOutput = new FileOutputStream(finalPdf);
                    final byte[] buffer = new byte[4096];
                    int bufferLength;
                    // The stream is copied in 4096-byte chunks until read returns -1 at end of
                    // stream.
                    while ((bufferLength = inputStream.read(buffer)) != -1) {
                        // Cancellation is checked once per chunk. Returning here leaves the partly
                        // written file in place, and AsyncTask calls onCancelled instead of
                        // onPostExecute.
                        if (this.isCancelled()) {
                            inputStream.close();
                            return null;
                        }
                        fileOutput.write(buffer, 0, bufferLength);
                    }
                    fileOutput.close();

                } catch (IOException e) {
                    e.printStackTrace();
                    // Any I/O failure, including a bad URL or HTTP error stream, turns into null,
                    // which onPostExecute reports with an error alert.
                    finalPdf = null;
                }

                break;

        }

        return finalPdf;
    }

    @Override
    public final void onPostExecute(Object o) {

        switch (mode) {

            case 0:

                final File file = (File) o;

                super.onPostExecute(file);

                final PendingBankSlipActivity ownerHandler = (PendingBankSlipActivity) this.target;

                // The result is used only while the activity is resumed. Otherwise it is dropped
                // and the loading indicator is left as it was.
                if(ownerHandler.resumed){

                    ownerHandler.binding.loadingIndicator.stop();

                    if (file != null) {

                        // FileProvider turns the private file into a content URI. The provider's
                        // configured paths must cover the bankslips folder, or this call throws.
                        final Uri cacheUri = FileProvider.getUriForFile(ownerHandler, ownerHandler.getString(R.string.file_provider_auth), file);

                        final Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(cacheUri, "application/pdf");
                        intent.putExtra(Intent.EXTRA_STREAM, cacheUri);
                        // The read grant lets the chosen viewer open the content URI without file
                        // permissions.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        ownerHandler.startActivity(Intent.createChooser(intent, "Abrir boleto"));

                    } else {
                        ValidationUtils.showErrorAlert(0, ownerHandler, "Erro ao baixar PDF", ownerHandler.logTag);
                    }

                }

                break;

        }

    }
}
