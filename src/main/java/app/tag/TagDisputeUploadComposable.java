/*
 * Adapter that lets the dispute upload screen pass parts of its UI as composable lambdas. invoke
 * unboxes the changed flags and forwards the Composer to one of nine static render helpers on the
 * activity, chosen by type. Types 0 to 7 each map to one helper, from header text through file
 * info; any other value renders the file section. The helper's return value is passed back
 * unchanged.
 */
package app.tag;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.tag.TagDisputeWithUploadActivity;

import kotlin.jvm.functions.Function2;

public final class TagDisputeUploadComposable implements Function2 {
    public final TagDisputeWithUploadActivity activity;
    public final int type;

    public TagDisputeUploadComposable(TagDisputeWithUploadActivity tagDisputeWithUploadActivity, int i) {
        this.type = i;
        this.activity = tagDisputeWithUploadActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changed) {
        // Unboxed before the switch, so a non-Integer argument fails with ClassCastException
        // whatever the type.
        int intValue = ((Integer) changed).intValue();
        switch (this.type) {
            case 0:
                return TagDisputeWithUploadActivity.renderHeaderText(this.activity, (Composer) obj, intValue);
            case 1:
                return TagDisputeWithUploadActivity.renderDescriptionText(this.activity, (Composer) obj, intValue);
            case 2:
                return TagDisputeWithUploadActivity.renderUploadButton(this.activity, (Composer) obj, intValue);
            case 3:
                return TagDisputeWithUploadActivity.renderFileDisplay(this.activity, (Composer) obj, intValue);
            case 4:
                return TagDisputeWithUploadActivity.renderSubmitButton(this.activity, (Composer) obj, intValue);
            case 5:
                return TagDisputeWithUploadActivity.renderErrorMessage(this.activity, (Composer) obj, intValue);
            case 6:
                return TagDisputeWithUploadActivity.renderPrimaryAction(this.activity, (Composer) obj, intValue);
            case 7:
                return TagDisputeWithUploadActivity.renderFileInfo(this.activity, (Composer) obj, intValue);
            // Type 8 and any value below 0 or above 8 land here.
            default:
                return TagDisputeWithUploadActivity.renderFileSection(this.activity, (Composer) obj, intValue);
        }
    }
}
