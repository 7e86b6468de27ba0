/*
 * Function2 that redraws one part of the dispute success screen, chosen by type: 0 the whole
 * preview, 1 the title, 2 the description, and any other value the icon. It passes its own changed
 * flags, fixed at construction, and ignores the second argument to invoke. Each branch returns
 * Unit.
 */
package app.tag;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.tag.TagDisputeSuccessActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TagDisputeSuccessPreview implements Function2 {
    public final int type;
    public final TagDisputeSuccessActivity activity;
    /**
     * Flags captured when the instance is built; invoke hands these, not its second argument, to
     * the helper.
     */
    public final int changedFlags;

    public TagDisputeSuccessPreview(
            TagDisputeSuccessActivity activity, int changedFlags, int type)
    {
        this.type = type;
        this.activity = activity;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changed) {
        TagDisputeSuccessActivity activity = this.activity;
        int i = this.changedFlags;
        switch (this.type) {
            case 0:
                TagDisputeSuccessActivity.invokeTagDisputeSuccessPreview(activity, (Composer) obj, i);
                return Unit.INSTANCE;
            case 1:
                TagDisputeSuccessActivity.invokeSuccessTitle(activity, (Composer) obj, i);
                return Unit.INSTANCE;
            case 2:
                TagDisputeSuccessActivity.invokeSuccessDescription(activity, (Composer) obj, i);
                return Unit.INSTANCE;
            default:
                TagDisputeSuccessActivity.invokeSuccessIcon(activity, (Composer) obj, i);
                return Unit.INSTANCE;
        }
    }
}
