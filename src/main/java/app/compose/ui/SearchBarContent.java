/*
 * Replays one of two composables from the same stored arguments: kind, fixed by whichever
 * constructor was used, chooses between DevelopmentCompose.CustomSearchBar and
 * InsuranceUiKt.BonusKeyboard. Invoking it with a Composer and an Integer makes that single call
 * with a recomputed changed mask and returns Unit.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.insurer.ui.InsuranceUiKt;

public final class SearchBarContent implements Function2 {

    /**
     * 0 means CustomSearchBar, set by the constructor taking the Function1 before the Integer; 1
     * means BonusKeyboard, set by the constructor taking the Integer first.
     */
    public final int kind;

    public final Modifier modifier;
    public final Integer selectedIndex;
    public final Function1 onChange;
    public final int changed;
    public final int defaults;

    /**
     * Bare null literals for both the Integer and the Function1 would match both constructors and
     * fail to compile, so callers need typed arguments to choose one.
     */
    public SearchBarContent(Modifier modifier, Integer selectedIndex, Function1 function1, int changed,int defaults) {

        this.kind = 1;
        this.modifier = modifier;
        this.selectedIndex = selectedIndex;
        this.onChange = function1;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o2) {

        Composer composer = (Composer)o;
        int intValue = (Integer)o2;
        switch ( this.kind ){
            case 0: {

                DevelopmentCompose.CustomSearchBar(this.modifier, onChange
                        , this.selectedIndex, composer
                        , RecomposeScopeImplKt.updateChangedFlags(changed | 0x1), this.defaults);
                break;
            }
            default:{

                // The two targets take the Integer and the Function1 in opposite positions, so
                // each branch passes them in its own order.
                InsuranceUiKt.BonusKeyboard(this.modifier, selectedIndex, onChange, composer, RecomposeScopeImplKt
                        .updateChangedFlags(changed | 0x1), this.defaults);
            }
        }
        return Unit.INSTANCE;
    }

    public SearchBarContent(Modifier modifier, Function1 function1,Integer selectedIndex, int changed,int defaults) {

        this.kind = 0;

        this.modifier = modifier;
        this.onChange = function1;
        this.selectedIndex = selectedIndex;
        this.changed = changed;
        this.defaults = defaults;
    }

}
