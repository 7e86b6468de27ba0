/*
 * Builds a TransitionResult from the drawable the target shows now and the request's drawable,
 * then hands it to the target's success or error callback. The duration is fixed at construction
 * and must be positive. The result is marked new unless the request is a cached SuccessRequest.
 */
package app.transition;

import android.graphics.drawable.Drawable;

import app.drawable.TransitionResult;
import app.errors.ErrorReporter;
import app.request.ErrorRequest;
import app.request.ImageRequest;
import app.request.SuccessRequest;
import app.scale.ImageScale;
import app.ui.components.MultiActionHandler;

public final class AnimatedTransition implements Transition {
    public final TransitionTarget target;
    public final ImageRequest request;
    public final int durationMillis;

    public AnimatedTransition(TransitionTarget target, ImageRequest request, int durationMillis) {
        this.target = target;
        this.request = request;
        this.durationMillis = durationMillis;
        // A zero or negative duration is reported through ErrorReporter and the constructor then
        // throws, so no instance with such a duration is returned.
        if (!(durationMillis > 0)) {
            ErrorReporter.fail("durationMillis must be > 0.");
            throw null;
        }
    }

    @Override
    public final void run() {
        TransitionTarget b = this.target;
        // The start drawable is read when run is called, not at construction, so it is whatever
        // the target shows at that moment.
        Drawable start = b.getDrawable();
        ImageRequest end = this.request;
        Drawable endDrawable = end.getDrawable();

        ImageScale scale = end.getRequest().scale;
        boolean isSuccessRequest = end instanceof SuccessRequest;
        boolean isNew;
        // isNew is false only for a SuccessRequest with cached set; an ErrorRequest and an
        // uncached success are both new.
        if (!isSuccessRequest || !((SuccessRequest) end).cached) {
            isNew = true;
        } else {
            isNew = false;
        }
        TransitionResult result = new TransitionResult(start, endDrawable, scale, this.durationMillis, isNew);
        if (isSuccessRequest) {
            b.onSuccess(result);
            return;
        } else if (end instanceof ErrorRequest) {
            b.onError(result);
            return;
        }
        // Reached only when the request is neither a SuccessRequest nor an ErrorRequest.
        MultiActionHandler.throwNoWhenBranch();
    }
}
