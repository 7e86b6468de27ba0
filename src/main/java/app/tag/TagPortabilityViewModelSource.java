/*
 * Supplies either the ViewModelStore (kind 0) or the default ViewModel creation extras (any other
 * kind) of the captured portability activity.
 */
package app.tag;

import br.com.dormerix.zonaazul.activity.tag.TagPortabilityActivity;

import kotlin.jvm.functions.Function0;

public final class TagPortabilityViewModelSource implements Function0 {
    // which of the merged lambdas this instance runs
    public final int kind;
    public final TagPortabilityActivity activity;

    public TagPortabilityViewModelSource(TagPortabilityActivity tagPortabilityActivity, int i) {
        this.kind = i;
        this.activity = tagPortabilityActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each invoke reads from the activity at call time instead of caching, so the result
        // follows the activity's current state.
        TagPortabilityActivity tagPortabilityActivity = this.activity;
        switch (this.kind) {
            case 0:
                return tagPortabilityActivity.getViewModelStore();
            default:
                return tagPortabilityActivity.getDefaultViewModelCreationExtras();
        }
    }
}
