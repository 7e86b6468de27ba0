/*
 * Acts as a zero-argument function returning the tag release activity's ViewModelStore for variant
 * 0, or its default ViewModel creation extras otherwise.
 */
package app.tag;

import br.com.dormerix.zonaazul.activity.tag.TagReleaseActivity;

import kotlin.jvm.functions.Function0;

public final class TagReleaseViewModelProvider implements Function0 {
    public final int variant;
    public final TagReleaseActivity activity;

    public TagReleaseViewModelProvider(TagReleaseActivity tagReleaseActivity, int i) {
        this.variant = i;
        this.activity = tagReleaseActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
