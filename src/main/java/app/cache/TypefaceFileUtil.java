/*
 * Helpers for font data. They copy a raw resource or a stream into a file, create a uniquely named
 * empty file in the app cache directory, and map the content behind a Uri into memory read-only.
 * Failures give false or null rather than an exception. Each helper closes the streams it opens
 * itself, while copyStreamToFile leaves the input stream it is given open for its caller.
 */
package app.cache;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public abstract class TypefaceFileUtil {

    public static boolean copyRawResourceToFile(File targetFile, Resources res, int id) {
        InputStream inputStream = null;
        boolean success = false;

        try {
            // An unknown id makes openRawResource throw Resources.NotFoundException, which is not
            // caught here and propagates after the finally block.
            inputStream = res.openRawResource(id);
            success = copyStreamToFile(targetFile, inputStream);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }

        return success;
    }

    public static boolean copyStreamToFile(File targetFile, InputStream inputStream) {
        // Disk writes are allowed on this thread only for the copy; the finally block restores the
        // previous policy on every exit path.
        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskWrites();
        FileOutputStream outputStream = null;

        try {
            outputStream = new FileOutputStream(targetFile, false);
            byte[] buffer = new byte[1024];

            while (true) {
                // read may fill fewer than 1024 bytes, so only numRead bytes are written; -1 marks
                // the end of the stream.
                int numRead = inputStream.read(buffer);
                if (numRead == -1) {
                    break;
                }

                outputStream.write(buffer, 0, numRead);
            }

            return true;
        } catch (IOException e) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
            return false;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }

            StrictMode.setThreadPolicy(oldPolicy);
        }
    }

    public static File createTempFontFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        } else {
            // The prefix joins the process and thread ids, for example ".font1234-5678-", so
            // threads in one process try different names.
            String prefix = ".font" + android.os.Process.myPid() + '-' + android.os.Process.myTid() + '-';

            // Tries suffixes 0 to 99. createNewFile returns false for an existing name, so the
            // loop moves on; null means every name was taken or failed.
            for (int i = 0; i < 100; ++i) {
                File file = new File(cacheDir, prefix + i);

                try {
                    if (file.createNewFile()) {
                        return file;
                    }
                } catch (IOException ignored) {
                }
            }

            return null;
        }
    }

    public static MappedByteBuffer mapUriToBuffer(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();

        // try-with-resources closes the stream and then the descriptor. The returned mapping stays
        // valid after its channel is closed.
        try (ParcelFileDescriptor fd = resolver.openFileDescriptor(uri, "r", null)) {
            if (fd == null) {
                return null;
            }

            try (FileInputStream fis = new FileInputStream(fd.getFileDescriptor())) {
                FileChannel fileChannel = fis.getChannel();
                long size = fileChannel.size();
                return fileChannel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
            }
        } catch (IOException e) {
            return null;
        }
    }
}
