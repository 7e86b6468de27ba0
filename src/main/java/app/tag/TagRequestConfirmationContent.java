/*
 * Adapts the confirmation activity's two static composable builders to Kotlin's two-argument
 * function type. invoke casts its arguments to the Composer and the boxed change flags. It
 * forwards them, with the held activity, to primaryContent for kind 0 or secondaryContent
 * otherwise.
 */
package app.tag;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.tag.TagRequestConfirmationActivity;

import kotlin.jvm.functions.Function2;

public final class TagRequestConfirmationContent implements Function2 {
    public final int kind;

    public final TagRequestConfirmationActivity activity;

    public TagRequestConfirmationContent(TagRequestConfirmationActivity tagRequestConfirmationActivity, int i) {
        this.kind = i;
        this.activity = tagRequestConfirmationActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        TagRequestConfirmationActivity tagRequestConfirmationActivity = this.activity;
        Composer composer = (Composer) obj;
        // obj2 must be a non-null Integer, or unboxing throws before any content runs.
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return TagRequestConfirmationActivity.primaryContent(tagRequestConfirmationActivity, composer, intValue);
            default:
                return TagRequestConfirmationActivity.secondaryContent(tagRequestConfirmationActivity, composer, intValue);
        }
    }
}
