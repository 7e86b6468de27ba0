/*
 * Redraws one of three progress or menu composables, picked by lambdaId, from two untyped captured
 * objects and two longs. Id 0 draws ComponentsKt.ProgressBar_eaDK9VM with two Integers, and id 1
 * draws a submenu item with a Modifier and a SubMenu. Any other id draws the form progress bar
 * with a Modifier and a FormProgress. Each id must be paired with matching object types, because
 * invoke casts them without checking first.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.insurer.views.FormProgressComponents;

import br.com.dormerix.zonaazul.model.SubMenu;
import br.com.dormerix.zonaazul.model.form.FormProgress;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressLambda implements Function2 {
    public final int $changed;
    /**
     * An Integer for id 0, a SubMenu for id 1, and a FormProgress for any other id.
     */
    public final Object $column;
    public final long $contentColor;
    public final int lambdaId;
    public final int $default;
    /**
     * Passed by position as the third argument to all three targets, with $contentColor always
     * fourth.
     */
    public final long $textStyle;
    /**
     * An Integer for id 0 and a Modifier otherwise.
     */
    public final Object $weight;

    public ProgressLambda(Object weight, Object column, long textStyle, long contentColor, int changed, int defaults, int lambdaId) {
        this.lambdaId = lambdaId;
        this.$weight = weight;
        this.$column = column;
        this.$textStyle = textStyle;
        this.$contentColor = contentColor;
        this.$changed = changed;
        this.$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.lambdaId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                ComponentsKt.ProgressBar_eaDK9VM((Integer) this.$weight, (Integer) this.$column, this.$textStyle, this.$contentColor, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$default);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                ItemsUi.ItemSubMenu_eaDK9VM((Modifier) this.$weight, (SubMenu) this.$column, this.$textStyle, this.$contentColor, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$default);
                break;
            // Reached by every id other than 0 and 1, including negatives.
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                FormProgressComponents.ProgressBarForm_eaDK9VM((Modifier) this.$weight, (FormProgress) this.$column, this.$textStyle, this.$contentColor, composer3, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$default);
                break;
        }
        return Unit.INSTANCE;
    }
}
