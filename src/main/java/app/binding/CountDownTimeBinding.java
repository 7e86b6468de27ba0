/*
 * Shows the remaining time in a single text view as minutes and seconds, re-rendered whenever
 * either setter runs.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/component_count_down_time: finds its views by id.
 */
public class CountDownTimeBinding extends RowBinding {

    public final TextView timeText;

    public CountDownTimeBinding(DataBindingComponent component, View root) {
        super(component, root);
        timeText = root.findViewById(R.id.time_text);
    }

    /** Time left in milliseconds, shown as mm:ss. */
    public long millis;
    /** Set once the time ran out. */
    public boolean active;

    public void setMillis(long millis) {
        this.millis = millis;
        executeBindings();
    }

    public void setActive(boolean active) {
        this.active = active;
        executeBindings();
    }

    @Override
    protected void executeBindings() {
        // Truncates to whole seconds; for example, 125999 ms gives 125 s, which shows as 02:05.
        long seconds = millis / 1000L;
        // Locale.US keeps Western digits whatever the device locale. Minutes are not capped, so
        // 3,600,000 ms shows as 60:00.
        timeText.setText(String.format(java.util.Locale.US, "%02d:%02d", seconds / 60L, seconds % 60L));
    }
}
