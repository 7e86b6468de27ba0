/*
 * Turns any Drawable into a Bitmap of a requested config and size. A BitmapDrawable whose bitmap
 * already has the wanted config is returned as it is, either when inexact sizes are allowed or
 * when ScaleCalculator reports a factor of exactly 1.0. Every other case renders the mutated
 * drawable onto a new bitmap sized by that factor. A null or hardware config becomes ARGB_8888,
 * and the drawable's bounds are restored after drawing.
 */
package app.cache

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import bitmaps.BitmapConfigs
import app.codec.ScaleCalculator
import imagesize.ImageScale
import imagesize.TargetSize
import imaging.BitmapUtils
import kotlin.math.roundToInt

object DrawableBitmaps {
  @JvmStatic
  fun drawableToBitmap(
    drawable: Drawable,
    bitmapConfig: Bitmap.Config?,
    size: TargetSize,
    scale: ImageScale,
    allowInexactSize: Boolean,
  ): Bitmap {
    if (drawable is BitmapDrawable) {
      val bitmap = drawable.bitmap
      // A software Canvas can't draw into a hardware bitmap, so null or hardware requests are
      // served as ARGB_8888. A bitmap stored in a hardware config therefore never takes this
      // shortcut.
      val configToUse =
        if (bitmapConfig == null || BitmapConfigs.isHardware(bitmapConfig)) Bitmap.Config.ARGB_8888 else bitmapConfig
      if (bitmap.config == configToUse) {
        // With inexact sizes allowed, any size is accepted, so the drawable's own bitmap is shared
        // instead of copied.
        if (allowInexactSize) {
          return bitmap
        }

        // The existing bitmap is reused when it already has the target size
        val scaleFactor =
          ScaleCalculator.computeScale(
            bitmap.width,
            bitmap.height,
            if (size == TargetSize.ORIGINAL) bitmap.width else BitmapUtils.resolveDimension(size.width, scale),
            if (size == TargetSize.ORIGINAL) bitmap.height else BitmapUtils.resolveDimension(size.height, scale),
            scale,
          )
        // The check is exact equality, so a factor such as 0.999 still redraws into a new bitmap.
        if (scaleFactor == 1.0) {
          return bitmap
        }
      }
    }

    val mutableDrawable = drawable.mutate()
    val supportedConfigs = BitmapUtils.SUPPORTED_CONFIGS
    return when (mutableDrawable) {
      is BitmapDrawable -> {
        // A BitmapDrawable without a bitmap falls back to its intrinsic size. A zero or negative
        // size becomes 512.
        var bitmapWidth = mutableDrawable.bitmap?.width ?: mutableDrawable.intrinsicWidth
        bitmapWidth = if (bitmapWidth <= 0) 512 else bitmapWidth

        var bitmapHeight = mutableDrawable.bitmap?.height ?: mutableDrawable.intrinsicHeight
        bitmapHeight = if (bitmapHeight <= 0) 512 else bitmapHeight

        val scaleFactor =
          ScaleCalculator.computeScale(
            bitmapWidth,
            bitmapHeight,
            if (size == TargetSize.ORIGINAL) bitmapWidth else BitmapUtils.resolveDimension(size.width, scale),
            if (size == TargetSize.ORIGINAL) bitmapHeight else BitmapUtils.resolveDimension(size.height, scale),
            scale,
          )
        // For example, a 1000x500 source with a factor of 0.5 gives 500x250, each side rounded to
        // the nearest integer.
        val scaledWidth = (bitmapWidth * scaleFactor).roundToInt()
        val scaledHeight = (bitmapHeight * scaleFactor).roundToInt()
        val targetConfig =
          if (bitmapConfig == null || BitmapConfigs.isHardware(bitmapConfig)) Bitmap.Config.ARGB_8888 else bitmapConfig

        Bitmap.createBitmap(scaledWidth, scaledHeight, targetConfig).also { bitmap ->
          val bounds = mutableDrawable.bounds
          val oldLeft = bounds.left
          val oldTop = bounds.top
          val oldRight = bounds.right
          val oldBottom = bounds.bottom
          // The bounds set the drawn area, so they match the new bitmap while drawing and are then
          // restored, which leaves the caller's drawable with its layout unchanged.
          mutableDrawable.setBounds(0, 0, scaledWidth, scaledHeight)
          mutableDrawable.draw(Canvas(bitmap))
          mutableDrawable.setBounds(oldLeft, oldTop, oldRight, oldBottom)
        }
      }

      else -> {
        // Drawables with no intrinsic size, such as a plain colour, report a negative value, which
        // falls back to 512 before scaling.
        val intrinsicWidth = mutableDrawable.intrinsicWidth
        val width = if (intrinsicWidth <= 0) 512 else intrinsicWidth

        val intrinsicHeight = mutableDrawable.intrinsicHeight
        val height = if (intrinsicHeight <= 0) 512 else intrinsicHeight

        val scaleFactor =
          ScaleCalculator.computeScale(
            width,
            height,
            if (size == TargetSize.ORIGINAL) width else BitmapUtils.resolveDimension(size.width, scale),
            if (size == TargetSize.ORIGINAL) height else BitmapUtils.resolveDimension(size.height, scale),
            scale,
          )
        val scaledWidth = (width * scaleFactor).roundToInt()
        val scaledHeight = (height * scaleFactor).roundToInt()
        val targetConfig =
          if (bitmapConfig == null || BitmapConfigs.isHardware(bitmapConfig)) Bitmap.Config.ARGB_8888 else bitmapConfig

        Bitmap.createBitmap(scaledWidth, scaledHeight, targetConfig).also { bitmap ->
          val bounds = mutableDrawable.bounds
          val oldLeft = bounds.left
          val oldTop = bounds.top
          val oldRight = bounds.right
          val oldBottom = bounds.bottom
          mutableDrawable.setBounds(0, 0, scaledWidth, scaledHeight)
          mutableDrawable.draw(Canvas(bitmap))
          mutableDrawable.setBounds(oldLeft, oldTop, oldRight, oldBottom)
        }
      }
    }
  }
}
