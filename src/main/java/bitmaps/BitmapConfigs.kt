package bitmaps

import android.graphics.Bitmap
import android.os.Build

/**
 * Bitmap config checks shared by the image pipeline.
 */
object BitmapConfigs {
    /** True for [Bitmap.Config.HARDWARE], which exists from API 26 on. */
    @JvmStatic
    fun isHardware(config: Bitmap.Config?): Boolean =
        Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE
}
