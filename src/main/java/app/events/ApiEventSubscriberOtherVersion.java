/*
 * Handles a BaseEventB by sending its text to an eligibility check. The reply is queued with an
 * ApiCallback2 tagged 14 that keeps the original event, so the answer can be matched to the
 * request that posted it.
 */
package app.events;

import org.greenrobot.eventbus.Subscribe;

// Kept out of the build: the BaseEventB handler of ApiEventSubscriber, from another version. Nothing in this version
// posts a BaseEventB (it has no subclass and no `text`), and RegularizationApi has no checkRegularizationEligibility;
// its kind 14 is the regularization-order lookup, which ApiEventSubscriber now runs for RegularizationOrderFetchRequest.
final class ApiEventSubscriberOtherVersion {

    @Subscribe
    public final void onEvent(BaseEventB baseEventB) {
        // Each handler uses its own kind number, which ApiCallback2 uses to choose the result
        // event.
        this.api.checkRegularizationEligibility(baseEventB.text).enqueue(new ApiCallback2(14, this, false, baseEventB));
    }
}
