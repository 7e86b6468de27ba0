/*
 * Function2 that writes a String into a snapshot state list at an Integer index, which notifies
 * any composition reading the list. Selector 0 also logs the index, the value and the entry read
 * back after the write.
 */
package fuel.ui;

import android.util.Log;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateListUpdater implements Function2 {

    public final SnapshotStateList list;
    public final int selector;

    public StateListUpdater(final SnapshotStateList list, final int selector) {
        this.selector = selector;
        this.list = list;
    }

    @Override
    public Object invoke(final Object arg1, final Object arg2) {
        switch (selector) {
            case 0:
                final int index = (Integer) arg1;
                final String value = (String) arg2;
                value.getClass();
                // The index must already exist, because set does not grow the list; an index at or
                // past its size throws IndexOutOfBoundsException. A null value fails its check
                // before the write.
                list.set(index, value);
                Log.i("FUEL>", "onUpdateValuesByIndex: " + index + " - " + value + " = " + list.get(index));
                break;
            default:
                ((String) arg2).getClass();
                list.set(((Integer) arg1).intValue(), (String) arg2);
                break;
        }
        return Unit.INSTANCE;
    }

}
