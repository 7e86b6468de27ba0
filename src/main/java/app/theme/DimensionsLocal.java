/*
 * Holds the composition local that AppTheme.getDimensions reads. A ServiceFactory built with
 * argument 0 supplies its value when no provider sets one.
 */
package app.theme;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class DimensionsLocal {
    public static final ProvidableCompositionLocal<AppDimensions> LocalDimensions;

    static {
        ProvidableCompositionLocal<AppDimensions> staticCompositionLocalOf =
                CompositionLocalKt.staticCompositionLocalOf(
                        (kotlin.jvm.functions.Function0) new ServiceFactory(0)
                );
        LocalDimensions = staticCompositionLocalOf;
    }

}
