/*
 * Draws the inherited DrawerArrowDrawable and then overlays a red circle near its top-right
 * corner, with optional centered white bold text. Callers toggle the circle with setBadgeVisible
 * and assign text directly; draw reads both on every pass.
 */
package app.ui.components;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import app.listeners2.BaseMainActivity;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

/**
 * Icon drawable with a red badge circle and optional text in the top right corner.
 */
public final class BadgeDrawable extends DrawerArrowDrawable {
    public final Paint circlePaint = new Paint();
    public final Paint textPaint = new Paint();
    public boolean visible = true;
    public String text;

    public BadgeDrawable(BaseMainActivity context) {
        super(context);

        circlePaint.setColor(Color.RED);
        circlePaint.setAntiAlias(true);

        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Text size follows the drawable's intrinsic height; for example, 30% of a 48px height
        // gives 14.4px.
        textPaint.setTextSize((float) getIntrinsicHeight() * 0.3f);
    }

    public final void setBadgeVisible(Boolean visible) {
        // This is true only when the new value differs from the current one, so a redraw is
        // requested only on a change; a null argument throws on unboxing.
        if (!this.visible == visible) {
            this.visible = visible;
            invalidateSelf();
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);

        if (visible) {
            Rect bounds = getBounds();

            // For 100x100 bounds, the circle is centered at (85, 15) with radius 30.
            float centerX = bounds.width() * 0.85f;
            float centerY = bounds.height() * 0.15f;
            canvas.drawCircle(centerX, centerY, (float) bounds.width() * 0.3f, circlePaint);

            if (text != null && !text.isEmpty()) {
                Rect textBounds = new Rect();

                String measuredText = text;
                Paint paint = textPaint;
                paint.getTextBounds(measuredText, 0, measuredText.length(), textBounds);

                String drawnText = text;
                // The baseline is moved down by half the text height, using integer division, so
                // the glyphs sit roughly centered on the circle.
                canvas.drawText(drawnText, centerX, centerY + textBounds.height() / 2, paint);
            }
        }

    }

}
