package app.listeners2;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.maintenance.MaintenanceFaqActivity;

import kotlin.jvm.functions.Function3;

/**
 * One Function3 shared by many composable lambdas; kind picks the body and target holds the single
 * captured value, so target's runtime type must match the cast used by that kind or invoke throws
 * ClassCastException.
 */
public final /* synthetic */ class ComposeScreenLambda implements Function3 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    /**
     * The kind passed here must be paired with a target of the type its case casts to; nothing
     * checks this at construction, so a mismatch only fails when invoke runs.
     */
    public /* synthetic */ ComposeScreenLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The order of parameters is fixed by the caller: p1 is the padding, p2 the Composer and p3
        // the changed-flags Integer.
        // Kind 24, MaintenanceFaqActivity's scaffold body, is the only kind this version creates (the
        // others are in ComposeScreenLambdaOtherVersion, kept out).
        return MaintenanceFaqActivity.bodyContent((MaintenanceFaqActivity) target, (PaddingValues) p1, (Composer) p2, (Integer) p3);
    }
}
