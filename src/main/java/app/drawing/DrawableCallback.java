/*
 * Drawable callback that routes each request by kind. Kind 0 treats the owner as a PainterState:
 * invalidation bumps its tick counter and refreshes its size state, and scheduling goes through
 * the shared main handler. Any other kind forwards each request to an Invalidator owner. The
 * owner's type must match the kind, because each branch casts it directly.
 */
package app.drawing;

import android.os.Handler;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Size;

import kotlin.Lazy;

import app.graphics.Invalidator;

public final class DrawableCallback implements android.graphics.drawable.Drawable.Callback {
    /**
     * Chooses the branch in every callback: 0 for a PainterState owner, anything else for an
     * Invalidator owner.
     */
    public final int kind;
    public final Object owner;

    public DrawableCallback(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void invalidateDrawable(android.graphics.drawable.Drawable drawable) {
        switch (this.kind) {
            case 0:
                drawable.getClass();
                PainterState painterState = (PainterState) this.owner;
                MutableState mutableState = painterState.invalidateTick;
                // Writing a new tick value changes the state on each invalidation, so anything
                // reading invalidateTick sees that the drawable changed.
                mutableState.setValue(((Number) mutableState.getValue()).intValue() + 1);
                // The intrinsic size is read again on each invalidation and stored boxed, so the
                // size state follows the drawable.
                long intrinsicSize = DrawingSupport.intrinsicSize(painterState.drawable);
                painterState.size.setValue(Size.box_impl(intrinsicSize));
                return;
            default:
                ((Invalidator) this.owner).invalidateSelf();
                return;
        }
    }

    @Override
    public final void scheduleDrawable(android.graphics.drawable.Drawable drawable, Runnable runnable, long j) {
        switch (this.kind) {
            case 0:
                drawable.getClass();
                runnable.getClass();
                // The runnable is posted at the uptime-based time j that the Drawable API
                // supplies, on the lazily created main handler.
                Handler value = (Handler) ((Lazy) DrawingSupport.mainHandler).getValue();
                value.postAtTime(runnable, j);
                return;
            default:
                ((Invalidator) this.owner).scheduleSelf(runnable, j);
                return;
        }
    }

    @Override
    public final void unscheduleDrawable(android.graphics.drawable.Drawable drawable, Runnable runnable) {
        switch (this.kind) {
            case 0:
                drawable.getClass();
                runnable.getClass();
                ((Handler) ((Lazy) DrawingSupport.mainHandler).getValue()).removeCallbacks(runnable);
                return;
            default:
                ((Invalidator) this.owner).unscheduleSelf(runnable);
                return;
        }
    }
}
