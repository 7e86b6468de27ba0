/*
 * Shows one weekday with its restricted plate endings, highlights it when it is the selected day,
 * and hides the divider under the last row. Setting any of the three variables redraws the whole
 * row at once, so they can arrive in any order.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import br.com.dormerix.zonaazul.model.RalvoTorWeekDay;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/item_traffic_restriction, a week day of RalvoTorActivity's schedule (MultiTypeRecyclerAdapter
 * kind 16): the day (variable 261) with the final plate digits restricted on it, marked while it is the selected
 * day (variable 196); the last row (variable 127) has no divider.
 */
public class TrafficRestrictionDayBinding extends RowBinding {

    public final TextView dayText;
    public final TextView plateText;
    public final View divider;
    public RalvoTorWeekDay weekDay;
    public RalvoTorWeekDay selected;
    public boolean last;

    public TrafficRestrictionDayBinding(DataBindingComponent component, View root) {
        super(component, root);
        dayText = root.findViewById(R.id.name);
        plateText = root.findViewById(R.id.value);
        divider = root.findViewById(R.id.divider);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == 261) weekDay = (RalvoTorWeekDay) value;
        else if (variableId == 196) selected = (RalvoTorWeekDay) value;
        else if (variableId == 127) last = Boolean.TRUE.equals(value);
        else return false;
        executeBindings();
        return true;
    }

    @Override
    protected void executeBindings() {
        dayText.setText(weekDay != null ? weekDay.getName() : null);
        plateText.setText(weekDay != null ? weekDay.getFinalPlate() : null);
        // Selection compares instances, so the selected day must be the same RalvoTorWeekDay
        // object as the row's, and a null day is never selected.
        getRoot().setSelected(weekDay != null && weekDay == selected);
        // The divider shows by default: last stays false until variable 127 is set to
        // Boolean.TRUE.
        divider.setVisibility(last ? View.GONE : View.VISIBLE);
    }
}
