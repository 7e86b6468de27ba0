package app.listeners2;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.collection.g0_2;
import androidx.core.content.FileProvider;

import app.grouping.GroupManager;
import app.grouping.result.ResultHandler;
import app.grouping.result.ResultMessage;
import app.grouping.source.CachedSource;
import app.grouping.source.LockedSource;
import app.tasks.IndexedRunnable;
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
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Mode 0 downloads the bank slip pdf and opens it; other modes compute the
 * set for a level and pass it to the result handler.
 */
public final class BackgroundTask extends AsyncTask {

    public final int mode;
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
                    // The pdf always goes to the same file under the files folder, so a new
                    // download replaces the previous one.
                    final File cacheFolder = new File(((PendingBankSlipActivity) target).getFilesDir().getAbsolutePath() + "/bankslips");
                    cacheFolder.mkdirs();

                    finalPdf = new File(cacheFolder.getAbsolutePath() + "/boleto.pdf");

                    if (finalPdf.exists()) {
                        finalPdf.delete();
                    }

                    finalPdf.createNewFile();

                    // 2. Open the connection and get the stream
                    final URL pdfUrl = new URL(urls[0]);
                    // Wrapping the connection with Firebase Performance records the request. Only
                    // the first URL is used.
                    final HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(pdfUrl.openConnection());
                    connection.setRequestProperty("Accept", "*/*;q=0.8");
                    connection.connect();
                    final InputStream inputStream = connection.getInputStream();

                    // 3. Copy the stream into the file
                    final FileOutputStream fileOutput = new FileOutputStream(finalPdf);
                    final byte[] buffer = new byte[4096];
                    int bufferLength;
                    while ((bufferLength = inputStream.read(buffer)) != -1) {
                        // On cancel, the input is closed and null is returned. The output stream
                        // stays open and the file may be left partial.
                        if (this.isCancelled()) {
                            inputStream.close();
                            return null;
                        }
                        fileOutput.write(buffer, 0, bufferLength);
                    }
                    fileOutput.close();

                } catch (IOException e) {
                    e.printStackTrace();
                    finalPdf = null;
                }

                break;

            default:

                final Float[] levels = (Float[]) objects;
                final LockedSource lockedSource = ((GroupManager) target).source;
                ((ReentrantReadWriteLock) lockedSource.lock).writeLock().lock();
                Set result;
                try {
                    final float level = levels[0];
                    final CachedSource cachedSource = lockedSource.cachedSource;
                    final Executor executor = cachedSource.executor;
                    // The float level is truncated, so a level of 12.7 computes 12 and prefetches
                    // 11 and 13.
                    int discreteLevel = (int) level;
                    result = cachedSource.compute(discreteLevel);
                    final g0_2 cache = cachedSource.cache;

                    // Compute the neighbouring levels ahead when they are not cached yet
                    final int nextLevel = discreteLevel + 1;
                    if (cache.c(nextLevel) == null) {
                        executor.execute(new IndexedRunnable(cachedSource, nextLevel, 4));
                    }
                    discreteLevel--;
                    if (cache.c(discreteLevel) == null) {
                        executor.execute(new IndexedRunnable(cachedSource, discreteLevel, 4));
                    }
                } finally {
                    lockedSource.unlock();
                }

                return result;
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

                // The result is dropped when the activity is no longer active. The progress
                // indicator is still ended only in the active case.
                if(ownerHandler.active){

                    ownerHandler.binding.progress.finish();

                    if (file != null) {

                        // The file is shared through the FileProvider with read permission
                        // granted, because a raw file URI cannot be opened by another app.
                        final Uri cacheUri = FileProvider.getUriForFile(ownerHandler, ownerHandler.getString(R.string.file_provider_auth), file);

                        final Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(cacheUri, "application/pdf");
                        intent.putExtra(Intent.EXTRA_STREAM, cacheUri);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        ownerHandler.startActivity(Intent.createChooser(intent, "Abrir boleto"));

                    } else {
                        ValidationUtils.showErrorAlert(0, ownerHandler, "Erro ao baixar PDF", ownerHandler.logTag);
                    }

                }

                break;

            default:

                final Set result = (Set) o;

                final ResultHandler handler = ((GroupManager) target).output.handler;
                // The message is set under the handler's lock, then an empty message tells the
                // handler to pick it up.
                synchronized (handler) {
                    handler.pending = new ResultMessage(handler.receiver, result);
                }
                handler.sendEmptyMessage(0);

                break;
        }

    }
}
