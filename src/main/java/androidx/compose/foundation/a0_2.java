/*
 * Routes a single Function1 argument to one of nine foundation helpers, picked by an integer tag
 * set at construction. These cover image placement, the magnifier, external surface views,
 * borders, overscroll, progress semantics and scroll state. invoke casts the argument to the type
 * the chosen helper needs and returns that helper's result.
 */
package androidx.compose.foundation;

import android.content.Context;
import android.view.SurfaceView;
import android.view.TextureView;

import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

public final class a0_2 implements Function1 {
    // Selects which target this instance forwards its argument to.
    public final int a;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A wrong argument type fails at the cast with ClassCastException before the helper is
        // reached.
        switch (this.a) {
            case 0:
                return ImageKt$Image$1$1.a((Placeable.PlacementScope) obj);
            case 1:
                return MagnifierNode$onAttach$1.f((Long) obj);
            case 2:
                // Cases 2 to 4 all go to AndroidExternalSurface_androidKt but take a SurfaceView,
                // a Context and a TextureView in turn.
                return AndroidExternalSurface_androidKt.f((SurfaceView) obj);
            case 3:
                return AndroidExternalSurface_androidKt.c((Context) obj);
            case 4:
                return AndroidExternalSurface_androidKt.a((TextureView) obj);
            case 5:
                return BorderKt.b((ContentDrawScope) obj);
            case 6:
                return OverscrollKt.a((CompositionLocalAccessorScope) obj);
            case 7:
                return ProgressSemanticsKt.b((SemanticsPropertyReceiver) obj);
            // Tag 8 and any unlisted value, negatives included, end up here and are cast to
            // Integer.
            default:
                return ScrollState.d((Integer) obj);
        }
    }

    /**
     * The tag is not range-checked.
     */
    public a0_2(int i) {
        this.a = i;
    }
}
