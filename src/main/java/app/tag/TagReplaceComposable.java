/*
 * Function2 adapter for the tag replace activity: invoke unboxes the changed flags and forwards
 * the Composer to renderRoot for type 0, otherwise to renderToolbar, returning that helper's
 * result.
 */
package app.tag;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.tag.TagReplaceActivity;

import kotlin.jvm.functions.Function2;

public final class TagReplaceComposable implements Function2 {
    public final TagReplaceActivity activity;
    public final int type;

    public TagReplaceComposable(TagReplaceActivity tagReplaceActivity, int i) {
        this.type = i;
        this.activity = tagReplaceActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changed) {
        switch (this.type) {
            case 0:
                // The flags argument must be an Integer; it is cast and unboxed before the call.
                return TagReplaceActivity.renderRoot(this.activity, (Composer) obj, ((Integer) changed).intValue());
            default:
                return TagReplaceActivity.renderToolbar(this.activity, (Composer) obj, ((Integer) changed).intValue());
        }
    }
}
