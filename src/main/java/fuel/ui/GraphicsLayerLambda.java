/*
 * Graphics-layer block driven by a numeric State. Selectors 0 and 1 shift the layer horizontally
 * by a packed size component times the progress, and any other selector scales both axes by the
 * progress.
 */
package fuel.ui;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GraphicsLayerLambda implements Function1 {

    public final int selector;
    public final State progressState;

    public GraphicsLayerLambda(final State progressState, final int selector) {
        this.selector = selector;
        this.progressState = progressState;
    }

    @Override
    public Object invoke(final Object obj) {
        switch (selector) {
            case 0:
                ((GraphicsLayerScope) obj).getClass();
                final float progress = ((Number) progressState.getValue()).floatValue();
                // translationX is the float stored in the high 32 bits of the packed size, found
                // by shifting right 32 and reinterpreting the bits, multiplied by the progress. If
                // that float is 200 and progress is 0.5, translationX becomes 100.
                final long size = app.debits.ui.PackedSizes.packedSize((GraphicsLayerScope) obj);
                ((GraphicsLayerScope) obj).setTranslationX(Float.intBitsToFloat((int) (size >> 32)) * progress);
                break;
            case 1:
                ((GraphicsLayerScope) obj).getClass();
                final float progress2 = ((Number) progressState.getValue()).floatValue();
                final long size2 = app.debits.ui.PackedSizes.packedSize((GraphicsLayerScope) obj);
                ((GraphicsLayerScope) obj).setTranslationX(Float.intBitsToFloat((int) (size2 >> 32)) * progress2);
                break;
            // Both scale axes take the raw progress, so 1 keeps the layer at full size and 0
            // collapses it.
            default:
                ((GraphicsLayerScope) obj).getClass();
                ((GraphicsLayerScope) obj).setScaleX(((Number) progressState.getValue()).floatValue());
                ((GraphicsLayerScope) obj).setScaleY(((Number) progressState.getValue()).floatValue());
                break;
        }
        return Unit.INSTANCE;
    }

}
