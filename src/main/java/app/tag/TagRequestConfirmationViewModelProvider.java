/*
 * Hands the confirmation activity's ViewModelStore to callers for kind 0 and its default creation
 * extras for any other kind, as Function0 suppliers.
 */
package app.tag;

import br.com.dormerix.zonaazul.activity.tag.TagRequestConfirmationActivity;

import kotlin.jvm.functions.Function0;

public final class TagRequestConfirmationViewModelProvider implements Function0 {
    public final int kind;

    public final TagRequestConfirmationActivity activity;

    public TagRequestConfirmationViewModelProvider(TagRequestConfirmationActivity tagRequestConfirmationActivity, int i) {
        this.kind = i;
        this.activity = tagRequestConfirmationActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        TagRequestConfirmationActivity tagRequestConfirmationActivity = this.activity;
        // Both values come from the activity at each invoke, so the provider holds no copy of its
        // own.
        switch (i) {
            case 0:
                return tagRequestConfirmationActivity.getViewModelStore();
            default:
                return tagRequestConfirmationActivity.getDefaultViewModelCreationExtras();
        }
    }
}
