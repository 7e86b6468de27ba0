/*
 * When applied to a Modifier, passes the two captured floats and that modifier to
 * ImageBlockKt$ImageBlock$1.a for variant 0, or to ImageBlockKt$ImageBlock$1.c for any other
 * variant, and returns the callee's result. The argument is cast to Modifier, so anything else
 * throws ClassCastException.
 */
package io.intercom.android.sdk.survey.block;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

public final class ImageBlockModifierLambda implements Function1 {

    // Selects which call invoke() makes.
    public final int variant;

    public final float first;

    public final float second;

    /**
     * variant is the last parameter, and the floats keep their order (first, second) into both
     * callees.
     */
    public ImageBlockModifierLambda(float first, float second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                float second = this.second;
                return ImageBlockKt$ImageBlock$1.a(this.first, second, (Modifier) obj);
            }
            default: {
                float second = this.second;
                return ImageBlockKt$ImageBlock$1.c(this.first, second, (Modifier) obj);
            }
        }
    }
}
