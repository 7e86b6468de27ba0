/*
 * Function2 adapter for the tag request activity: it unboxes the changed flags and forwards the
 * Composer to createMainContent for type 0 or to renderToolBar for any other type, returning the
 * helper's result.
 */
package app.tag;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.tag.TagRequestActivity;

import kotlin.jvm.functions.Function2;

public final class TagRequestComposable implements Function2 {
    public final TagRequestActivity activity;
    public final int type;

    public TagRequestComposable(TagRequestActivity tagRequestActivity, int i) {
        this.type = i;
        this.activity = tagRequestActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changed) {
        // The cast runs before the switch, so both branches require an Integer flags argument.
        int intValue = ((Integer) changed).intValue();
        switch (this.type) {
            case 0:
                return TagRequestActivity.createMainContent(this.activity, (Composer) obj, intValue);
            default:
                return TagRequestActivity.renderToolBar(this.activity, (Composer) obj, intValue);
        }
    }
}
