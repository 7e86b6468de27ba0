/*
 * Serializes the data through the screen into a sibling .tmp file, forces it to disk, then renames
 * it over the target, so the target is never left half written.
 */
package app.flow

import java.io.File
import java.io.IOException
import app.errors.ErrorReporter

class AtomicFileWriter(file: File, screen: ActivationScreen) : ItemRepository(file, screen) {
    suspend fun writeFile(data: Any?) {
        if (closed.get()) ErrorReporter.illegalState("This scope has already been closed.")
        else {
            val tmp = File(file.path + ".tmp")
            tmp.outputStream().use { stream ->
                screen.write(data, StreamOutput(stream))
                // Syncing before the rename makes sure the bytes are on disk before the new name
                // points at them.
                stream.fd.sync()
            }
            // java.nio.file needs API 26 (minSdk is 24); a rename within one folder is atomic.
            if (!tmp.renameTo(file)) throw IOException("Unable to rename $tmp to $file")
        }
    }
}
