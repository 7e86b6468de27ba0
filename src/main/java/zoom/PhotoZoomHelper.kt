/*
 * Every touch goes to both detectors and is then consumed, so the ImageView's own click handling
 * never fires. The first zoom switches the view to MATRIX mode and keeps the fitted matrix as a
 * base. Later scales are applied relative to the current scale, around the gesture's focus point,
 * and update drops back to FIT_CENTER.
 */
package zoom

import android.annotation.SuppressLint
import android.graphics.Matrix
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.ImageView

/**
 * Pinch and double-tap zoom on an ImageView (PDFRendererActivity's page view): the image is drawn
 * through a matrix whose scale stays between [minimumScale] and [maximumScale]; a double tap
 * switches between the fitted size and [mediumScale].
 */
@SuppressLint("ClickableViewAccessibility")
class PhotoZoomHelper(val imageView: ImageView) {
    var minimumScale = 1f
    var mediumScale = 1.75f
    var maximumScale = 3f
    private val matrix = Matrix()
    private val baseMatrix = Matrix()
    /**
     * Scale relative to the fitted image, where 1 means fitted.
     */
    private var scale = 1f

    private val scaleDetector = ScaleGestureDetector(imageView.context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            zoomTo(scale * detector.scaleFactor, detector.focusX, detector.focusY)
            return true
        }
    })

    private val gestureDetector = GestureDetector(imageView.context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(e: MotionEvent): Boolean {
            // Below mediumScale a double tap jumps to mediumScale, otherwise back to minimumScale;
            // for example, at 2.5 it returns to 1.
            zoomTo(if (scale < mediumScale) mediumScale else minimumScale, e.x, e.y)
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // At the fitted size a drag does nothing, and the event is left unconsumed.
            if (scale <= minimumScale) return false
            matrix.postTranslate(-distanceX, -distanceY)
            imageView.imageMatrix = matrix
            return true
        }
    })

    init {
        imageView.setOnTouchListener { _, event ->
            scaleDetector.onTouchEvent(event)
            gestureDetector.onTouchEvent(event)
            true
        }
    }

    /** Resets the zoom once a new image is shown. */
    fun update() {
        scale = 1f
        matrix.reset()
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
    }

    private fun zoomTo(target: Float, focusX: Float, focusY: Float) {
        // Clamped: for example, a pinch asking for 4 stops at 3, and one asking for 0.8 stops at
        // 1.
        val newScale = target.coerceIn(minimumScale, maximumScale)
        // This runs only on the first zoom after update; the view's current fitted matrix becomes
        // the base.
        if (imageView.scaleType != ImageView.ScaleType.MATRIX) {
            baseMatrix.set(imageView.imageMatrix)
            matrix.set(baseMatrix)
            imageView.scaleType = ImageView.ScaleType.MATRIX
        }
        if (newScale <= minimumScale) {
            // At or below the minimum, the matrix is rebuilt from the base around the view centre,
            // which drops any pan.
            matrix.set(baseMatrix)
            matrix.postScale(newScale, newScale, imageView.width / 2f, imageView.height / 2f)
        } else {
            // Scales by the ratio: for example, going from 1.5 to 3 scales the matrix by 2 about
            // the focus point.
            matrix.postScale(newScale / scale, newScale / scale, focusX, focusY)
        }
        scale = newScale
        imageView.imageMatrix = matrix
    }
}
