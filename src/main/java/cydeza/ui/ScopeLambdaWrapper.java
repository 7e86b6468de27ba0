/*
 * Captures a list, a Function1 callback and an enabled flag, and on invoke passes them with the
 * incoming scope, Composer and Integer flags to one of two CydeZaUi renderers chosen by kind.
 */
package cydeza.ui;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Scoped content lambda: kind 0 renders in a column scope, any other kind in a lazy item scope.
 */
public final class ScopeLambdaWrapper implements Function3 {
    /**
     * 0 selects vehicleListCard with a ColumnScope; any other value selects vehicleCardSection
     * with a LazyItemScope, so the caller must supply the matching scope type.
     */
    public final int kind;
    public final List items;
    public final Function1 onAction;
    public final boolean enabled;

    public ScopeLambdaWrapper(List items, Function1 onAction, boolean enabled, int kind) {
        this.kind = kind;
        this.items = items;
        this.onAction = onAction;
        this.enabled = enabled;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0:
                // flagsArg is unboxed here and must be a non-null Integer; the renderer's return
                // value is passed back unchanged.
                return CydeZaUi.vehicleListCard(this.items, this.onAction, this.enabled, (ColumnScope) scopeArg, (Composer) composerArg, ((Integer) flagsArg).intValue());
            default:
                return CydeZaUi.vehicleCardSection(this.items, this.onAction, this.enabled, (LazyItemScope) scopeArg, (Composer) composerArg, ((Integer) flagsArg).intValue());
        }
    }
}
