/*
 * Holds the composition local that AppTheme.getTypography reads. A ServiceFactory built with
 * argument 1 supplies the default when nothing is provided.
 */
package app.theme;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class TypographyLocal {

    public static final ProvidableCompositionLocal<AppTypography> LocalTypography = CompositionLocalKt.staticCompositionLocalOf((kotlin.jvm.functions.Function0) new ServiceFactory(1));

}
