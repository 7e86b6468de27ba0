/*
 * Hands the request's drawable to the target at once, with no animation: a SuccessRequest goes to
 * onSuccess and an ErrorRequest goes to onError.
 */
package app.transition;

import app.request.ErrorRequest;
import app.request.ImageRequest;
import app.request.SuccessRequest;
import app.image.ResultTarget;
import app.ui.components.MultiActionHandler;

public final class ImmediateTransition implements Transition {
    public final TransitionTarget target;
    public final ImageRequest request;

    public ImmediateTransition(TransitionTarget target, ImageRequest request) {
        this.target = target;
        this.request = request;
    }

    @Override
    public final void run() {
        ImageRequest result = this.request;
        boolean isSuccess = result instanceof SuccessRequest;
        // TransitionTarget extends ResultTarget, so only the ResultTarget callbacks are needed
        // here.
        ResultTarget r = this.target;
        if (isSuccess) {
            r.onSuccess(((SuccessRequest) result).drawable);
        } else if (result instanceof ErrorRequest) {
            r.onError(((ErrorRequest) result).drawable);
        } else {
            // Reached only for a request that is neither a SuccessRequest nor an ErrorRequest.
            MultiActionHandler.throwNoWhenBranch();
        }
    }
}
