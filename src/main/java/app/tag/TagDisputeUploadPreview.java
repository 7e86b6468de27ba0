/*
 * Function2 that re-runs one preview or layout of the dispute upload screen, picked by type, with
 * changed flags fixed at construction. Types 0, 1, 3, 4, 5 and 6 call instance preview functions
 * on the activity (initial, complete, file attached, large-file error, loading, error) and pass
 * the flags through updateChangedFlags with bit 1 set. Type 2 and any other value call static
 * helpers with the raw flags. The Composer comes from the first argument, the second is ignored,
 * and all branches return Unit.
 */
package app.tag;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import br.com.dormerix.zonaazul.activity.tag.TagDisputeWithUploadActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TagDisputeUploadPreview implements Function2 {
    public final TagDisputeWithUploadActivity activity;
    public final int type;
    /**
     * Saved when the instance is created; each call reuses these instead of the flags the caller
     * passes.
     */
    public final int changedFlags;

    public TagDisputeUploadPreview(TagDisputeWithUploadActivity tagDisputeWithUploadActivity, int changedFlags, int type) {
        this.type = type;
        this.activity = tagDisputeWithUploadActivity;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changed) {
        Unit unit = Unit.INSTANCE;
        int flags = this.changedFlags;
        TagDisputeWithUploadActivity tagDisputeWithUploadActivity = this.activity;
        switch (this.type) {
            case 0: {
                int i = TagDisputeWithUploadActivity.DEFAULT_ID;
                // flags | 1 sets the lowest bit, so 0 becomes 1 and 6 becomes 7, before
                // updateChangedFlags adjusts the value for the restarted call.
                tagDisputeWithUploadActivity.TagDisputeInitialStatePreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            }
            case 1: {
                int i = TagDisputeWithUploadActivity.DEFAULT_ID;
                tagDisputeWithUploadActivity.TagDisputeCompletePreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            }
            case 2:
                // This helper gets the saved flags unchanged, without setting bit 1, unlike the
                // preview cases.
                TagDisputeWithUploadActivity.renderUploadLayout(tagDisputeWithUploadActivity, (Composer) obj, flags);
                return unit;
            case 3: {
                int i = TagDisputeWithUploadActivity.DEFAULT_ID;
                tagDisputeWithUploadActivity.TagDisputeFileAttachedPreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            }
            case 4: {
                int i = TagDisputeWithUploadActivity.DEFAULT_ID;
                tagDisputeWithUploadActivity.TagDisputeErrorStateLargeFilePreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            }
            case 5: {
                int i = TagDisputeWithUploadActivity.DEFAULT_ID;
                tagDisputeWithUploadActivity.TagDisputeLoadingStatePreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            }
            case 6: {
                int i = TagDisputeWithUploadActivity.DEFAULT_ID;
                tagDisputeWithUploadActivity.TagDisputeErrorStatePreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            }
            default:
                // Type 7 and every other value not matched above render the loading indicator.
                TagDisputeWithUploadActivity.renderLoadingIndicator(tagDisputeWithUploadActivity, (Composer) obj, flags);
                return unit;
        }
    }
}
