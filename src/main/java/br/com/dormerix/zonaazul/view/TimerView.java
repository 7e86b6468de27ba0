/*
 * Draws a circular countdown ring for an activation: a background track, a coloured arc sized by
 * the fraction of time left, the remaining or elapsed time in the middle and an end-time line
 * below it. setActivation has to run before the first draw, because onDraw and its helpers read
 * activation, timerStart, timerEnd and totalDuration, which it fills in. onMeasure derives the
 * radius. Each onDraw schedules the next invalidate, so the view keeps repainting itself. When an
 * OverlayMarker is set, every frame passes it the time left and the two elapsed times.
 */
package br.com.dormerix.zonaazul.view;

import dispatch.BalanceItemContent;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import br.com.dormerix.zonaazul.model.CompleteActivation;
import br.com.dormerix.zonaazul.model.Coupon;
import br.com.jalravo.ftz.R;

import java.util.Date;
import java.util.Locale;

import app.databinding.AppFlags;

import app.util2.AppUtils;
import app.util2.CurrencyFormatter;

import app.ui.components.OverlayMarker;
import app.ui.components.DefaultPaint;

public class TimerView extends View {
    /**
     * Set by setActivation; getEndTime reads it on every draw, so it must be non-null before
     * drawing.
     */
    public CompleteActivation activation;
    public Date timerStart;
    /**
     * In setActivation both dates are set together or both left null; getTimeLeft checks only
     * timerStart before reading timerEnd.
     */
    public Date timerEnd;
    public boolean scheduled;
    public long totalDuration;
    /**
     * Epoch millis of the activation start. When it is non-zero and both timer dates are null,
     * getTime counts elapsed time upward.
     */
    public long activationStartMillis;
    public Date startDate;
    public Date createdAt;
    public long remainingTime;
    /**
     * Server time minus device time in ms. It is added to the elapsed-time values so they follow
     * the server clock.
     */
    public long clockOffset;

    /**
     * 8 dp in pixels; onMeasure also reserves it as the margin around the ring.
     */
    public final float strokeWidth = AppUtils.dpToPx(8);
    public DefaultPaint circlePaint;
    public DefaultPaint timePaint;
    public DefaultPaint endTimePaint;

    public double radius;
    /**
     * -90 degrees in radians. On a canvas y grows downward, so this is the top of the circle and
     * arcs start at 12 o'clock.
     */
    public final float startAngle = (float) Math.toRadians(-90);

    public OverlayMarker listener;

    public TimerView(Context context) {
        super(context);
        initPaints();
    }

    public TimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public TimerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    public final void initPaints() {
        DefaultPaint circlePaint = new DefaultPaint();
        circlePaint.setStrokeWidth(strokeWidth);
        // Round caps hide the joints between the short line segments that make up the arc in
        // onDraw.
        circlePaint.setStrokeCap(Paint.Cap.ROUND);
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.STROKE);
        this.circlePaint = circlePaint;

        DefaultPaint timePaint = new DefaultPaint();
        timePaint.setColor(getContext().getColor(R.color.textColorPrimary));
        timePaint.setAntiAlias(true);
        timePaint.setTextSize(AppUtils.dpToPx(21));
        timePaint.setTypeface(Typeface.DEFAULT_BOLD);
        this.timePaint = timePaint;

        DefaultPaint endTimePaint = new DefaultPaint();
        endTimePaint.setColor(getContext().getColor(R.color.timerText));
        endTimePaint.setAntiAlias(true);
        endTimePaint.setTextSize(AppUtils.dpToPx(15));

        this.endTimePaint = endTimePaint;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int background = getContext().getColor(R.color.default_background_timer_circle);
        int red = getContext().getColor(R.color.statusRed);
        int green = getContext().getColor(R.color.statusGreen);

        circlePaint.setColor(background);

        // Example: a 200 px square view with a 16 px stroke gives radius 100 - 16 = 84 and centre
        // 8 + 84 = 92.
        float center = (float) (strokeWidth / 2 + radius);

        canvas.drawCircle(center, center, (float) radius, circlePaint);

        // Start of the first segment; at startAngle this is (center, center - radius), the top of
        // the ring.
        PointF point1 = new PointF(
                (float) (center + radius * Math.cos(startAngle)),
                (float) (center + radius * Math.sin(startAngle))
        );

        float percentage = getPercentage();

        // With no time left or no countdown, the whole ring takes one colour: green in count-up
        // mode or when scheduled, otherwise red.
        if (percentage <= 0) {
            if ((activationStartMillis > 0 && timerStart == null && timerEnd == null) || scheduled) {
                circlePaint.setColor(green);
            } else {
                circlePaint.setColor(red);
            }
            canvas.drawCircle(center, center, (float) radius, circlePaint );
        } else {

            // Create a line that simulates a circle with increments of TAU/MAX_COUNT
            for (int i = 0; i <= 50; i++) {
                // Read on each pass so the colour follows the current time: above 20 min green,
                // above 10 min yellow, otherwise red.
                final long millis = getTimeLeft();

                int color;
                if (millis > 20 * 60 * 1000) // min
                    color = getContext().getColor(R.color.statusGreen);
                else if (millis > 10 * 60 * 1000) // min
                    color = getContext().getColor(R.color.statusYellow);
                else
                    color = getContext().getColor(R.color.statusRed);

                circlePaint.setColor(color);

                final double angle = i * Math.PI * 2 * percentage * 0.02f + startAngle;
                final float x = (float) (center + radius * Math.cos(angle));
                final float y = (float) (center + radius * Math.sin(angle));
                canvas.drawLine(point1.x, point1.y, x, y, circlePaint);
                point1.set(x, y);
            }
        }

        final String text = getTime();
        final Rect bounds = new Rect();
        // Measuring the fixed template instead of the live text keeps the position steady as
        // digits change. Subtracting half the width centres it horizontally, and subtracting
        // (bottom + top) / 2 centres it vertically about its baseline.
        timePaint.getTextBounds("00:00:00", 0, 8, bounds);

        canvas.drawText(text, center - bounds.right / 2, center - (bounds.bottom + bounds.top) / 2, timePaint);

        final Rect bounds2 = new Rect();
        endTimePaint.getTextBounds("até 00:00", 0, 9, bounds2);

        // Centred horizontally by its own template width, but placed vertically from the time
        // text's bounds plus a fixed 30 px, which puts it below the time.
        canvas.drawText(getEndTime(), center - bounds2.right / 2, center - (bounds.bottom + bounds.top) + 30, endTimePaint);

        // Each draw posts the next one, every 16 ms normally and every 500 ms when
        // AppFlags.slowRedraw is set.
        if (!AppFlags.slowRedraw.get()) {
            postInvalidateDelayed(16); // 60 FPS
        } else {
            postInvalidateDelayed(500); // 2 FPS
        }

        // The listener is cast to BalanceItemContent on every frame, so it must be of that type.
        if (listener != null) {
            final long timeLeft = getTimeLeft();
            final long elapsedSinceStart = getElapsedTimeSinceStartDate();
            final long elapsedSinceCreated = getElapsedTimeSinceCreatedAt();

            ((BalanceItemContent) listener).updateCountdown(timeLeft, elapsedSinceStart, elapsedSinceCreated);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Half the smaller measured side minus a full strokeWidth; the integer division comes
        // first, so 201 / 2 gives 100.
        radius = (Math.min(getMeasuredWidth(), getMeasuredHeight()) / 2 - strokeWidth);
    }

    /**
     * Milliseconds until timerEnd by the device clock, negative once it has passed, and 0 when no
     * countdown dates are set.
     */
    private long getTimeLeft() {
        if (timerStart == null) {
            return 0;
        }

        return timerEnd.getTime() - new Date().getTime();
    }

    /**
     * Device time since startDate, corrected by clockOffset, or 0 when there is no startDate;
     * getElapsedTimeSinceCreatedAt does the same with createdAt.
     */
    private long getElapsedTimeSinceStartDate() {
        if (startDate == null) return 0;
        final long now = new Date().getTime();
        return now - startDate.getTime() + clockOffset;
    }

    private long getElapsedTimeSinceCreatedAt() {
        if (createdAt == null) return 0;
        final long now = new Date().getTime();
        return now - createdAt.getTime() + clockOffset;
    }

    public void setActivation(CompleteActivation activation) {
        final Date now = new Date();
        timerStart = null;
        timerEnd = null;

        // Server time drift
        long nowAsLong = now.getTime();
        // Example: the server reports 10:00:05 while the device reads 10:00:00, giving clockOffset
        // +5000 ms; with no server date the offset is 0.
        long serverAsLong = activation.getCurrentDate() == null ? nowAsLong : activation.getCurrentDate().getTime();
        this.clockOffset = serverAsLong - nowAsLong;

        this.activation = activation;

        Coupon firstCoupon = null;
        Coupon lastCoupon = null;

        // The start comes from the first coupon, and the scheduled or created time from the last;
        // with no coupons, startDate and createdAt keep whatever they held before.
        if (activation.getCoupons() != null && activation.getCoupons().size() > 0) {
            firstCoupon = activation.getCoupons().get(0);
            lastCoupon = activation.getCoupons().get(activation.getCoupons().size() - 1);
        }

        if (firstCoupon != null) {
            startDate = firstCoupon.getStartDate();
        }

        if (lastCoupon != null) {
            createdAt = lastCoupon.getScheduledDate() != null ? lastCoupon.getScheduledDate() : lastCoupon.getCreatedAt();
        }

        // Remaining and total times arrive in seconds; totalDuration is kept in ms.
        remainingTime = activation.getRemainingTime();
        totalDuration = activation.getTotalTime() * 1000L;

        // True when the activation has neither a total time nor any remaining time. A
        // non-scheduled one then counts up from its start date, and a scheduled one gets
        // activationStartMillis 0.
        boolean progress = totalDuration == 0 && remainingTime <= 0;
        scheduled = "SCHEDULED".equals(activation.getStatus());

        if (progress) {
            if (scheduled) {
                activationStartMillis = 0;
            } else {
                activationStartMillis = activation.getStartDate() != null ? activation.getStartDate().getTime() : 0;
            }
        }

        if (!progress || scheduled) {
            // Update timerStart & timerEnd
            timerEnd = new Date(now.getTime() + (remainingTime * 1000));
            timerStart = new Date(now.getTime() + (remainingTime * 1000) - totalDuration);
        }
    }

    /**
     * @return The fraction of the total duration still left in decimal form (1 == 100%)
     */
    private float getPercentage() {
        // 15 min left of 60 gives 0.25. min caps the result at 1 when time left exceeds the total,
        // and the result goes negative after timerEnd.
        return Math.min(1, getTimeLeft() / (float) totalDuration);
    }

    private String getEndTime() {
        // Puts the activation's end date, formatted by CurrencyFormatter.formatTime, into the
        // localized "active until" string.
        return String.format(getContext().getString(R.string.public_parking_activation_detail_timer_active_until), CurrencyFormatter.formatTime(activation.getEndDate()));
    }

    private String getTime() {
        final String timeFormat = "%02d:%02d:%02d";

        // Count-up branch: the time since activationStartMillis, clamped at 0 for a future start,
        // is shown and also written into totalDuration.
        if (activationStartMillis > 0 && timerStart == null && timerEnd == null) {
            final Date now = new Date();

            if (activation != null) {
                // If there's a end date and the activation has expired:
                if (this.timerEnd != null && this.timerEnd.getTime() - now.getTime() < 0) {
                    return "00:00:00";
                }

                long elapsed = now.getTime();
                elapsed -= activationStartMillis;

                elapsed = Math.max(0, elapsed);
                totalDuration = elapsed;
                return CurrencyFormatter.formatDuration(elapsed, true);
            }

            return "00:00:00";
        } else {
            // Restores totalDuration from the activation, replacing any count-up value, before the
            // fraction is used below.
            totalDuration = activation.getTotalTime() * 1000L;

            // Calculate remaining time in seconds to string
            int totalSeconds = (int) (Math.max(0, getPercentage()) * totalDuration / 1000f);
            final int minutes = (totalSeconds / 60) % 60;
            final int hours = (totalSeconds / (3600)) % 60;
            final int seconds = totalSeconds % 60;

            return String.format(Locale.getDefault(), timeFormat, hours, minutes, seconds);
        }
    }

    /**
     * Pushes the current values once right away, without waiting for the next draw; the listener
     * must be a non-null BalanceItemContent.
     */
    public void setListener(OverlayMarker listener) {
        this.listener = listener;
        long timeLeft = getTimeLeft();
        long elapsedSinceStart = getElapsedTimeSinceStartDate();
        long elapsedSinceCreated = getElapsedTimeSinceCreatedAt();

        ((BalanceItemContent) listener).updateCountdown(timeLeft, elapsedSinceStart, elapsedSinceCreated);
    }

    /**
     * true strikes through the time text and sets it to 50% white; false restores the primary text
     * colour.
     */
    public void setSilent(boolean value) {
        timePaint.setStrikeThruText(value);
        timePaint.setColor(getContext().getColor(value ? R.color.white_50_percent : R.color.textColorPrimary));
    }
}
