/*
 * Returns an sp size that cancels the user's font scale, so text drawn with it keeps the same size
 * under any system font setting.
 */
package app.ui.modifier;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitKt;

public abstract class TextUnitExtensions {
    @Composable
    public static final long getNonScaledSp(long j, Composer composer, int i) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-993821656, i, -1, "br.com.dormerix.zonaazul.extension.<get-nonScaledSp> (TextUnitExtension.kt:16)");
        }
        // Dividing by the current density's fontScale undoes the later scaling. For example, 16.sp
        // at fontScale 1.25 becomes 12.8.sp, which renders like 16.sp at scale 1.
        float value_impl = TextUnit.getValue_impl(j) / composer.consume(CompositionLocalsKt.getLocalDensity()).getFontScale();
        long sp = TextUnitKt.getSp(value_impl);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return sp;
    }
}
