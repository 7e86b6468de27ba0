/*
 * Gives the tag replace activity's ViewModelStore for type 0 and its default CreationExtras for
 * any other type, as Function0 suppliers used when a view model is built.
 */
package app.tag;

import br.com.dormerix.zonaazul.activity.tag.TagReplaceActivity;

import kotlin.jvm.functions.Function0;

public final class TagReplaceStoreProvider implements Function0 {
    public final TagReplaceActivity activity;
    public final int type;

    public TagReplaceStoreProvider(TagReplaceActivity tagReplaceActivity, int i) {
        this.type = i;
        this.activity = tagReplaceActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return this.activity.getViewModelStore();
            // Every type besides 0, not only 1, returns the creation extras.
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
