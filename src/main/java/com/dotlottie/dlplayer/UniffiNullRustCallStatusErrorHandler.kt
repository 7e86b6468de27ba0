/*
 * Turns a call error into a generic InternalException and frees the error buffer without reading
 * its contents.
 */
package com.dotlottie.dlplayer

@Suppress("BlockingMethodInNonBlockingContext", "UNCHECKED_CAST")
internal object UniffiNullRustCallStatusErrorHandler : UniffiRustCallStatusErrorHandler<InternalException> {
    override fun lift(error_buf: RustBuffer.ByValue): InternalException {
        // Freed before returning because the payload is discarded and would otherwise stay
        // allocated.
        RustBuffer.free(error_buf)
        return InternalException("Unexpected CALL_ERROR")
    }
}
