/*
 * Logs each time-picker change at info level with tag "HERE>>": for example, 9:05 logs "onCreate:
 * 9 - 5".
 */
package app.ui.components;

import android.util.Log;
import android.widget.TimePicker;

public final class TimeChangeLogger implements TimePicker.OnTimeChangedListener {
    @Override
    public final void onTimeChanged(TimePicker timePicker, int hourOfDay, int minute) {
        int i = LogHolder.level;
        Log.i("HERE>>", "onCreate: " + hourOfDay + " - " + minute);
    }
}
