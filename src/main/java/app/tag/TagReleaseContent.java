/*
 * Turns captured values into two-argument Compose callbacks. Variant 0 renders the tag release
 * scaffold, variant 1 an icon toolbar component, and any other variant a navigation toolbar that
 * takes a String. The three object slots are reinterpreted per variant by casting, so each caller
 * must pass values in the order its branch expects.
 */
package app.tag;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.compose.ui.ComponentsKt;

import br.com.dormerix.zonaazul.activity.tag.TagReleaseActivity;
import br.com.dormerix.zonaazul.model.TagOrder;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TagReleaseContent implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    /**
     * Passed through unchanged as the third argument of whichever target runs.
     */
    public final long value;
    public final Object third;

    public TagReleaseContent(Object obj, Object obj2, long j, Object obj3, int i) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
        this.value = j;
        this.third = obj3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int iIntValue = ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                return TagReleaseActivity.buildScaffoldContent((TagReleaseActivity) this.first, (ArrayList) this.second, this.value, (TagOrder) this.third, (Composer) obj, iIntValue);
            case 1:
                return ComponentsKt.toolBarContent((Function0) this.first, (ImageVector) this.second, this.value, (Integer) this.third, (Composer) obj, iIntValue);
            default:
                return ComponentsKt.toolBarNavigationContent((Function0) this.first, (String) this.second, this.value, (Integer) this.third, (Composer) obj, iIntValue);
        }
    }
}
