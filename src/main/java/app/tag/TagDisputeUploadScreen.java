/*
 * Function2 that captures every argument of the upload screen's render call and replays it when
 * invoked, so the screen can be drawn again with the same values. The constructor only stores its
 * fourteen arguments. invoke passes them in the same order to the activity's static
 * renderUploadScreen along with the Composer from its first argument, ignores the second, and
 * returns Unit.
 */
package app.tag;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.tag.TagDisputeWithUploadActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TagDisputeUploadScreen implements Function2 {
    public final TagDisputeWithUploadActivity activity;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final int selection;
    public final List items;
    public final Function0 onFirstAction;
    public final Function0 onSecondAction;
    /**
     * Any UploadError subtype, such as FileTooLargeError, is kept here exactly as captured.
     */
    public final UploadError error;
    public final int changedFlags;
    public final int changedFlags1;
    public final int defaultFlags;

    public TagDisputeUploadScreen(
            TagDisputeWithUploadActivity activity, boolean firstFlag, boolean secondFlag, String firstText, String secondText, String thirdText, int selection, List items, Function0 onFirstAction, Function0 onSecondAction, UploadError error, int changedFlags, int changedFlags1, int defaultFlags)
    {
        this.activity = activity;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.selection = selection;
        this.items = items;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.error = error;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changed) {
        // Every value is fixed at construction, so drawing with new texts, flags or error needs a
        // new instance; only objects it references, such as the activity or the item list, can
        // change what is replayed.
        TagDisputeWithUploadActivity.renderUploadScreen(this.activity, this.firstFlag, this.secondFlag, this.firstText, this.secondText, this.thirdText, this.selection, this.items, this.onFirstAction, this.onSecondAction, this.error, this.changedFlags, this.changedFlags1, this.defaultFlags, (Composer) obj);
        return Unit.INSTANCE;
    }
}
