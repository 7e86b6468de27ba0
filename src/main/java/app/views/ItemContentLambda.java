/*
 * Re-invokes one of three selectable-item composables that take a modifier, a text and a selected
 * flag, picked by classId. The branches differ only in the target and in argument order:
 * SelectRadioItem takes the flag before the text, while the other two take the text first.
 */
package app.views;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.ui.SelectorsUIKt;
import app.selrevik.ui.FooterCityViewKt;

public final class ItemContentLambda implements Function2 {
    public final int $changed;
    public final int $changed1;
    public final Modifier $modifier;

    /**
     * 0 VehicleItemType, 1 SelectRadioItem, any other value FooterCityView.
     */
    public final int classId;

    public final boolean $selected;

    public final String $text;

    /**
     * In this general form classId picks the target, and the text comes before the flag whatever
     * the target's own order.
     */
    public ItemContentLambda(Modifier modifier, String text, boolean selected, int changed, int changed1, int classId) {
        this.classId = classId;
        this.$modifier = modifier;
        this.$text = text;
        this.$selected = selected;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    /**
     * Fixes classId to 1 and takes selected before text, the order SelectRadioItem expects, so
     * callers of that target pass no classId.
     */
    public ItemContentLambda(Modifier modifier, boolean selected, String text, int changed, int changed1) {
        this.classId = 1;
        this.$modifier = modifier;
        this.$selected = selected;
        this.$text = text;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.classId) {
            case 0: {
                Composer composer = (Composer) composerObject;
                ((Number) changedObject).intValue();
                // Each branch sets the lowest bit of the stored mask before updateChangedFlags, so
                // 2 becomes 3; $changed1 is forwarded untouched.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                FormButtonCallback.VehicleItemType(this.$modifier, this.$text, this.$selected, composer, updateChangedFlags, this.$changed1);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                ((Number) changedObject).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                SelectorsUIKt.SelectRadioItem(this.$modifier, this.$selected, this.$text, composer, updateChangedFlags, this.$changed1);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                ((Number) changedObject).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                FooterCityViewKt.FooterCityView(this.$modifier, this.$text, this.$selected, composer, updateChangedFlags, this.$changed1);
                return Unit.INSTANCE;
            }
        }
    }
}
