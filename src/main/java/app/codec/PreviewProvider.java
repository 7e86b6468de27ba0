/*
 * Abstract base that only marks its subclasses as Compose preview parameter providers.
 */
package app.codec;

import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

public abstract class PreviewProvider implements PreviewParameterProvider {
}
