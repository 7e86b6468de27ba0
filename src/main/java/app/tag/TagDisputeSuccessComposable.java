/*
 * Adapter that lets the dispute success activity hand out composable content as a Function2 of
 * Composer and changed flags. invoke forwards both to one of four static helpers on the activity,
 * chosen by type, and returns whatever that helper returns. Types 0 to 2 pick the theme, preview
 * and toolbar helpers; every other value picks the scaffold.
 */
package app.tag;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.tag.TagDisputeSuccessActivity;

import kotlin.jvm.functions.Function2;

public final class TagDisputeSuccessComposable implements Function2 {
    public final TagDisputeSuccessActivity activity;
    public final int type;

    public TagDisputeSuccessComposable(TagDisputeSuccessActivity tagDisputeSuccessActivity, int i) {
        this.type = i;
        this.activity = tagDisputeSuccessActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changed) {
        switch (this.type) {
            case 0:
                // The flags arrive boxed and are cast to Integer, so a non-Integer argument fails
                // with ClassCastException.
                return TagDisputeSuccessActivity.invokeAppThemeLambda(this.activity, (Composer) obj, ((Integer) changed).intValue());
            case 1:
                return TagDisputeSuccessActivity.invokePreviewLambda(this.activity, (Composer) obj, ((Integer) changed).intValue());
            case 2:
                return TagDisputeSuccessActivity.invokeToolBarLambda(this.activity, (Composer) obj, ((Integer) changed).intValue());
            default:
                return TagDisputeSuccessActivity.invokeScaffoldLambda(this.activity, (Composer) obj, ((Integer) changed).intValue());
        }
    }
}
