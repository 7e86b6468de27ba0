/*
 * Captures the arguments of one ProgressIndicator call so its recompose scope can replay it.
 * invoke takes the Composer, forwards the stored modifier, flags, progress value and both colors,
 * and returns Unit.
 */
package app.dashboard.stack;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import br.com.dormerix.zonaazul.model.ThemeColor;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorLambda implements Function2 {
    public final int changed;
    public final int changedFlags;
    public final ThemeColor color;
    public final boolean indeterminate;
    public final Modifier modifier;
    public final float progress;
    public final ThemeColor trackColor;

    public ProgressIndicatorLambda(Modifier modifier, boolean z, float f, ThemeColor themeColor, ThemeColor themeColor2, int i, int i2) {
        this.modifier = modifier;
        this.indeterminate = z;
        this.progress = f;
        this.color = themeColor;
        this.trackColor = themeColor2;
        this.changed = i;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The cast throws ClassCastException if first is not a Composer, and the getClass() after
        // it throws on a null second.
        Composer compositionLocalMap = (Composer) first;
        ((Integer) second).getClass();
        // OR-ing 1 sets the low bit of the captured flags before updateChangedFlags adjusts them;
        // for example, changed = 4 becomes 5, while changedFlags is passed through untouched.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DashboardStackLargeKt.ProgressIndicator(this.modifier, this.indeterminate, this.progress, this.color, this.trackColor, compositionLocalMap, iUpdateChangedFlags, this.changedFlags);
        return Unit.INSTANCE;
    }
}
