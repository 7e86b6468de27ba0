/*
 * Mirrors the portability supplier for the tag request activity: kind 0 yields its ViewModelStore,
 * and any other kind yields its default creation extras.
 */
package app.tag;

import br.com.dormerix.zonaazul.activity.tag.TagRequestActivity;

import kotlin.jvm.functions.Function0;

public final class TagRequestViewModelSource implements Function0 {
    // which of the merged lambdas this instance runs
    public final int kind;
    public final TagRequestActivity activity;

    public TagRequestViewModelSource(TagRequestActivity tagRequestActivity, int i) {
        this.kind = i;
        this.activity = tagRequestActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The getter runs on each invoke, so nothing is cached between calls, and the activity
        // reference is held for the wrapper's lifetime.
        TagRequestActivity tagRequestActivity = this.activity;
        switch (this.kind) {
            case 0:
                return tagRequestActivity.getViewModelStore();
            default:
                return tagRequestActivity.getDefaultViewModelCreationExtras();
        }
    }
}
