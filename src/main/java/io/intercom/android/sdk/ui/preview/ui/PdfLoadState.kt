/*
 * Represents a PDF load as in progress, failed, or succeeded with a list of bitmaps.
 */
package io.intercom.android.sdk.ui.preview.ui

import android.graphics.Bitmap

sealed class PdfLoadState {
    data object Loading : PdfLoadState()
    data class Success(val bitmaps: List<Bitmap>) : PdfLoadState()
    data object Error : PdfLoadState()
}
