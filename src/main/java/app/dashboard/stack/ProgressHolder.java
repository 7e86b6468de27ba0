/*
 * Holds one snapshot-backed float, starting at 0, which setProgress overwrites so Compose readers
 * of progress see the new value.
 */
package app.dashboard.stack;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;

public final class ProgressHolder {

    public final MutableFloatState progress = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);

    public final void setProgress(float value) {
        this.progress.setFloatValue(value);
    }
}
