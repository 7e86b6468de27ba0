/*
 * Shows a drawable through a matrix: the image is fitted and centred on measure, panned by
 * one-finger drags and refitted on double tap. Pinch gestures go to a ScaleGestureDetector driven
 * by a ZoomScaleListener built with this view. The shared state is scaleMatrix, saveScale,
 * origWidth and origHeight (the image size at base scale) and viewWidth and viewHeight. Every drag
 * clamps the matrix translation through computeFixDelta. Touch events feed both detectors before
 * the drag logic runs, and setImageMatrix is applied again after each event.
 */
package br.com.dormerix.zonaazul.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.components.ZoomScaleListener;

public final class ZoomPanImageView extends AppCompatImageView implements View.OnTouchListener,
        GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
    /*
     * These are fields used for both scale and translate
     * (pinch zoom and drag).
     */
    public Matrix scaleMatrix;

    private static final int NONE = 0;
    private static final int DRAG = 1;

    /**
     * NONE or DRAG. ACTION_DOWN sets DRAG, ACTION_POINTER_UP sets NONE, and moves pan only in
     * DRAG.
     */
    public int mode;

    /**
     * The previous touch position, so each move translates by the delta since the last event
     * rather than since the gesture began.
     */
    public final PointF lastPoint = new PointF();
    public final PointF startPoint = new PointF();

    /*
     * For drag (touch) gesture detection
     */
    public GestureDetector gestureDetector;
    /**
     * When true, drag movement is ignored along any axis where the scaled image fits inside the
     * view.
     */
    public boolean fixDrag;

    /*
     * For pinch scale gesture detection
     */
    public ScaleGestureDetector scaleDetector;
    /**
     * 1 means unzoomed, and onMeasure refits the image only in that state.
     */
    public float saveScale = 1.0F; // amount of zoom
    public float minScale = 0.1F, maxScale = 4.0F;  // boundaries for scale
    public float initialScaleFactor = 1.6F; // amount of scale when starts

    public int viewWidth, viewHeight, viewCustomHeight;
    /**
     * Image width and height at base scale, before multiplying by saveScale; onMeasure and
     * onDoubleTap set them when fitting.
     */
    public float origWidth, origHeight;

    /**
     * A reused 9-element buffer for Matrix.getValues, so no array is allocated per drag event.
     */
    public float[] matrixValues;

    // Constructors
    public ZoomPanImageView(Context context) {
        super(context);
        init(context);
    }

    public ZoomPanImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZoomPanImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Check Translation
     */
    public static float computeFixDelta(float value,
                                        float dim,
                                        float origSize) {
        final float delta;
        final float min;
        final float max;

        // Content no larger than the view may move only within [0, dim - origSize], which keeps it
        // fully inside. Larger content is limited to [dim - origSize, 0], so no gap opens at
        // either edge. Example: dim 1000 and origSize 1500 give [-500, 0]; value 100 returns -100
        // and value -700 returns 200.
        if (origSize <= dim) {
            min = 0;
            max = dim - origSize;
        } else {
            min = dim - origSize;
            max = 0;
        }

        // The result is the shift onto the nearest bound, or 0 when the value already lies in
        // range.
        if (value < min) {
            delta = -value + min;
        } else {
            if (value > max) {
                delta = -value + max;
            } else {
                delta = 0;
            }
        }

        return delta;
    }

    public final void fixTranslation() {
        // Reads the current translation and post-translates by the correction on each axis, using
        // origWidth/origHeight times saveScale as the content size; skipped when both corrections
        // are 0.
        scaleMatrix.getValues(matrixValues);

        float transX = matrixValues[Matrix.MTRANS_X];

        float transY = matrixValues[Matrix.MTRANS_Y];

        float fixTransX = computeFixDelta(transX, viewWidth, origWidth * saveScale);
        float fixTransY = computeFixDelta(transY, viewHeight, origHeight * saveScale);

        if (!(fixTransX == 0 && fixTransY == 0)) {
            scaleMatrix.postTranslate(fixTransX, fixTransY);
        }
    }

    public final void init(Context context) {
        // Clickable, so the view's own onTouchEvent still processes events after onTouch returns
        // false.
        super.setClickable(true);

        scaleDetector = new ScaleGestureDetector(context, new ZoomScaleListener(this));

        scaleMatrix = new Matrix();
        matrixValues = new float[9];

        // The matrix scale type is needed for the image matrix to be used when drawing; later
        // changes to scaleMatrix take effect when setImageMatrix is called again.
        setImageMatrix(scaleMatrix);
        setScaleType(ImageView.ScaleType.MATRIX);

        // New gesture detector
        gestureDetector = new GestureDetector(context, this);
        setOnTouchListener(this);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Sizes come straight from the measure specs, not from the measured dimensions.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        //
        // Rescales image while not zoomed
        //
        if (saveScale == 1) {
            // Fit to screen
            float scale;

            Drawable drawable = getDrawable();
            // Returns before dividing by a zero size, leaving the matrix as it was.
            if (drawable == null || drawable.getIntrinsicWidth() == 0 || drawable.getIntrinsicHeight() == 0) {
                return;
            }
            int bmWidth = drawable.getIntrinsicWidth();
            int bmHeight = drawable.getIntrinsicHeight();

            // The fit-to-view scale times initialScaleFactor, so the default 1.6 starts the image
            // larger than a plain fit. Example: view 1000x800 and drawable 500x500 give scaleX
            // 3.2, scaleY 2.56, scale 2.56.
            float scaleX = (float) viewWidth / (float) bmWidth * initialScaleFactor;
            float scaleY = (float) viewHeight / (float) bmHeight * initialScaleFactor;
            scale = Math.min(scaleX, scaleY);

            scaleMatrix.setScale(scale, scale);

            // Center the image
            float redundantYSpace = (float) viewHeight - (scale * (float) bmHeight);
            float redundantXSpace = (float) viewWidth - (scale * (float) bmWidth);

            float translateY = redundantYSpace / 2;
            float translateX = redundantXSpace / 2;

            scaleMatrix.postTranslate(translateX, translateY);

            // View size minus both margins is the displayed image size at base scale: 1280 by 1280
            // in the example.
            origWidth = viewWidth - 2 * translateX;
            origHeight = viewHeight - 2 * translateY;

            setImageMatrix(scaleMatrix);
        }
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Both detectors see every event first, so pinch scaling changes the matrix before the
        // drag handling below.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        PointF curPoint = new PointF(event.getX(), event.getY());

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastPoint.set(curPoint);
                startPoint.set(lastPoint);
                mode = DRAG;
                break;
            // Lifting a pointer, as reported by getAction(), ends dragging until the next
            // ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    float deltaX = curPoint.x - lastPoint.x;
                    float deltaY = curPoint.y - lastPoint.y;

                    if (fixDrag) {
                        // Example: origWidth 800 in a 1000 px view at saveScale 1 fits
                        // horizontally, so deltaX is dropped and only vertical movement applies.
                        float fixTransX = origWidth * saveScale <= viewWidth ? 0 : deltaX;
                        float fixTransY = origHeight * saveScale <= viewHeight ? 0 : deltaY;
                        scaleMatrix.postTranslate(fixTransX, fixTransY);
                    } else {
                        scaleMatrix.postTranslate(deltaX, deltaY);
                    }
                    // Clamps after every move, so the translation stays in computeFixDelta's
                    // range.
                    fixTranslation();
                    lastPoint.set(curPoint.x, curPoint.y);
                }
                break;
        }

        setImageMatrix(scaleMatrix);
        // false leaves the event unconsumed, so the view's normal touch handling still runs.
        return false;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        // Reset before the drawable check, so even an early return leaves the view unzoomed, and
        // the next onMeasure refits with initialScaleFactor.
        saveScale = 1.0f;

        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() == 0 || drawable.getIntrinsicHeight() == 0) {
            return false;
        }
        int bmWidth = drawable.getIntrinsicWidth();
        int bmHeight = drawable.getIntrinsicHeight();

        // A plain fit without initialScaleFactor: view 1000x800 with a 500x500 drawable gives
        // scale 1.6, an 800x800 image, translateX 100 and translateY 0.
        float scaleY = (float) viewHeight / (float) bmHeight;
        float scaleX = (float) viewWidth / (float) bmWidth;
        float scale = Math.min(scaleX, scaleY);

        scaleMatrix.setScale(scale, scale);

        // Center the image
        float redundantYSpace = (float) viewHeight - (scale * (float) bmHeight);
        float redundantXSpace = (float) viewWidth - (scale * (float) bmWidth);

        float translateY = redundantYSpace / 2;
        float translateX = redundantXSpace / 2;

        scaleMatrix.postTranslate(translateX, translateY);

        origWidth = viewWidth - 2 * translateX;
        origHeight = viewHeight - 2 * translateY;

        setImageMatrix(scaleMatrix);

        return false;
    }

    // Other unused overrides for each interfaces

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public final void onShowPress(MotionEvent e) {
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    // Getters/Setters

    public final void setFixDrag(boolean fixDrag) {
        this.fixDrag = fixDrag;
    }

    public final void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public final void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public final void setInitialScaleFactor(float initialScaleFactor) {
        this.initialScaleFactor = initialScaleFactor;
    }

    public final boolean getFixDrag() {
        return fixDrag;
    }

    public final int getViewWidth() {
        return viewWidth;
    }

    public final int getViewHeight() {
        return viewHeight;
    }

    public final float getSaveScale() {
        return saveScale;
    }

    public final float getMinScale() {
        return minScale;
    }

    public final float getMaxScale() {
        return maxScale;
    }

    public final float getOrigWidth() {
        return origWidth;
    }

    public final float getOrigHeight() {
        return origHeight;
    }

    public final float getInitialScaleFactor() {
        return initialScaleFactor;
    }

    public final int getMode() {
        return mode;
    }

    public final int getViewCustomHeight() {
        return viewCustomHeight;
    }

    public final void setViewWidth(int viewWidth) {
        this.viewWidth = viewWidth;
    }

    public final void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
    }

    public final void setViewCustomHeight(int viewCustomHeight) {
        this.viewCustomHeight = viewCustomHeight;
    }

    public final void setSaveScale(float saveScale) {
        this.saveScale = saveScale;
    }

    public final void setOrigWidth(float origWidth) {
        this.origWidth = origWidth;
    }

    public final void setOrigHeight(float origHeight) {
        this.origHeight = origHeight;
    }

    /**
     * The new matrix is displayed only after the next setImageMatrix call, which onTouch makes on
     * every event.
     */
    public final void setScaleMatrix(Matrix scaleMatrix) {
        this.scaleMatrix = scaleMatrix;
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    public final Matrix getScaleMatrix() {
        return scaleMatrix;
    }
}
