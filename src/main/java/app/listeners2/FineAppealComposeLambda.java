/*
 * Function2 that lets FineAppealCarouselActivity pass its composable content around as a lambda.
 * Kind 0 draws the scaffold and any other kind draws the toolbar, each through a static activity
 * helper.
 */
package app.listeners2;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.FineAppealCarouselActivity;

import kotlin.jvm.functions.Function2;

public final class FineAppealComposeLambda implements Function2 {

    public final FineAppealCarouselActivity activity;
    public final int kind;

    @Override
    public final Object invoke(Object p1, Object p2) {

        switch (this.kind) {
            case 0:
                // The first argument must be a Composer and the second an Integer, or the casts
                // throw ClassCastException.
                return FineAppealCarouselActivity.composeScaffold(activity, (Composer) p1, (Integer) p2);
            default:
                return FineAppealCarouselActivity.composeToolbar(activity, (Composer) p1, (Integer) p2);
        }
    }


    public FineAppealComposeLambda(FineAppealCarouselActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

}
