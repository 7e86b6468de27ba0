/*
 * Re-invokes one of five composables that each take a text and a click callback, picked by
 * classId, with the captured text, callback and change masks. Every branch computes its flags the
 * same way and returns Unit, so adding a target means adding a case with the same argument order.
 */
package app.views;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import parking.monthly.ui.CredentialComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.tag.ZalreLorComposables;
import app.listeners2.ChangeEmailSuccessKt;

public final class ComposableActionLambda implements Function2 {
    public final int $changed;

    public final int $changed1;
    /**
     * Forwarded as is; the target composable decides when it runs.
     */
    public final Function0 $onClick;

    /**
     * 0 ParkingAccessStickyHeader, 1 EmptyStateCard, 2 HeaderFilter, 3 StickyHeaderItem; any other
     * value, including a negative one, reaches ChangeEmailSuccess.
     */
    public final int classId;

    public final String $text;

    public ComposableActionLambda(String text, Function0 onClick, int changed, int changed1, int classId) {
        this.classId = classId;
        this.$text = text;
        this.$onClick = onClick;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int classId = this.classId;
        // The cast throws ClassCastException if the first argument is not a Composer; the second
        // argument is unboxed but ignored.
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        switch (classId) {
            case 0: {
                // Every case sets the lowest bit of $changed before updateChangedFlags, so 4
                // becomes 5; $changed1 is passed through as is.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                FormButtonCallback.ParkingAccessStickyHeader(this.$text, this.$onClick, composer, updateChangedFlags, this.$changed1);
                return Unit.INSTANCE;
            }
            case 1: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                CredentialComposables.EmptyStateCard(this.$text, this.$onClick, composer, updateChangedFlags, this.$changed1);
                return Unit.INSTANCE;
            }
            case 2: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                ZalreLorComposables.HeaderFilter(this.$text, this.$onClick, composer, updateChangedFlags, this.$changed1);
                return Unit.INSTANCE;
            }
            case 3: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                ZalreLorComposables.StickyHeaderItem(this.$text, this.$onClick, composer, updateChangedFlags, this.$changed1);
                return Unit.INSTANCE;
            }
            default: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                ChangeEmailSuccessKt.ChangeEmailSuccess(this.$text, this.$onClick, composer, updateChangedFlags, this.$changed1);
                return Unit.INSTANCE;
            }
        }
    }
}
