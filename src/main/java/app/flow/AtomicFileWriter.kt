package app.flow

import java.io.File
import app.errors.ErrorReporter

/**
 * Writes the whole file and forces it to disk before the stream closes.
 */
class AtomicFileWriter(file: File, screen: ActivationScreen) : ItemRepository(file, screen) {
    suspend fun writeFile(data: Any?) {
        // Writing after close reports an illegal state and writes nothing.
        if (closed.get()) ErrorReporter.illegalState("This scope has already been closed.")
        else {
            file.outputStream().use { stream ->
                screen.write(data, StreamOutput(stream))
                // Syncs the descriptor so the bytes are on disk before close returns, not just in
                // OS buffers.
                stream.fd.sync()
            }
        }
    }
}
