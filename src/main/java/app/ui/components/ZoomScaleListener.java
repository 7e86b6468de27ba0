/*
 * Pinch-zoom listener for ZoomPanImageView. It puts the view into mode 2 when a gesture starts. On
 * each step it updates the view's saved scale within its min and max, applies the matching factor
 * to the view's scale matrix and lets the view correct translation.
 */
package app.ui.components;

import android.graphics.Matrix;
import android.view.ScaleGestureDetector;

import br.com.dormerix.zonaazul.view.ZoomPanImageView;

public final class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final ZoomPanImageView view;

    public ZoomScaleListener(ZoomPanImageView view) {
        this.view = view;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        view.setMode(2);
        return true;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        float mScaleFactor = detector.getScaleFactor();
        float origScale = this.view.getSaveScale();
        this.view.setSaveScale(this.view.getSaveScale() * mScaleFactor);
        if (this.view.getSaveScale() > this.view.getMaxScale()) {
            this.view.setSaveScale(this.view.getMaxScale());
            // Clamping recomputes the factor from the old scale; for example, 2.8 at max 3 with
            // factor 1.2 gives a scale of 3 and a factor of 3/2.8, about 1.07.
            mScaleFactor = this.view.getMaxScale() / origScale;
        } else if (this.view.getSaveScale() < this.view.getMinScale()) {
            this.view.setSaveScale(this.view.getMinScale());
            mScaleFactor = this.view.getMinScale() / origScale;
        }

        // Scale around the view center while the image still fits in one dimension.
        if (this.view.getOrigWidth() * this.view.getSaveScale() <= this.view.getViewWidth() || this.view.getOrigHeight() * this.view.getSaveScale() <= this.view.getViewHeight()) {
            Matrix centerMatrix = this.view.getScaleMatrix();
            centerMatrix.postScale(mScaleFactor, mScaleFactor, (float) this.view.getViewWidth() / 2.0F, (float) this.view.getViewHeight() / 2.0F);
        } else {
            Matrix focusMatrix = this.view.getScaleMatrix();
            focusMatrix.postScale(mScaleFactor, mScaleFactor, detector.getFocusX(), detector.getFocusY());
        }

        // Called after either branch so the view can correct the matrix translation before the
        // step is reported as handled.
        this.view.fixTranslation();
        return true;
    }
}
