/*
 * Function3 adapter for slots that receive padding: invoke takes PaddingValues, Composer and
 * changed flags and forwards them to one of five static render helpers on the dispute upload
 * activity, returning its result. Types 0 to 3 pick scaffold, body, bottom bar and top bar; any
 * other value picks the footer.
 */
package app.tag;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.tag.TagDisputeWithUploadActivity;

import kotlin.jvm.functions.Function3;

public final class TagDisputeUploadContent implements Function3 {
    public final TagDisputeWithUploadActivity activity;
    public final int type;

    public TagDisputeUploadContent(TagDisputeWithUploadActivity tagDisputeWithUploadActivity, int i) {
        this.type = i;
        this.activity = tagDisputeWithUploadActivity;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object composer, Object changed) {
        // The flags are the third argument here, unlike the two-argument adapters where they come
        // second.
        int intValue = ((Integer) changed).intValue();
        switch (this.type) {
            case 0:
                // The padding is cast and passed on without being read in this class.
                return TagDisputeWithUploadActivity.renderScaffold(this.activity, (PaddingValues) obj, (Composer) composer, intValue);
            case 1:
                return TagDisputeWithUploadActivity.renderContentBody(this.activity, (PaddingValues) obj, (Composer) composer, intValue);
            case 2:
                return TagDisputeWithUploadActivity.renderBottomBar(this.activity, (PaddingValues) obj, (Composer) composer, intValue);
            case 3:
                return TagDisputeWithUploadActivity.renderTopBar(this.activity, (PaddingValues) obj, (Composer) composer, intValue);
            default:
                return TagDisputeWithUploadActivity.renderFooter(this.activity, (PaddingValues) obj, (Composer) composer, intValue);
        }
    }
}
