/*
 * Steps through the model years on VehicleModelVersionActivity, reached through the adapter's
 * source. Kind 0 moves position forward and any other kind moves it back; each move then calls
 * showVersionsForYear.
 */
package app.listeners2;

import android.view.View;

import app.fuel.ui.MultiTypeRecyclerAdapter;
import br.com.dormerix.zonaazul.activity.VehicleModelVersionActivity;

public final class VehicleModelVersionClickListener implements android.view.View.OnClickListener {

	public final MultiTypeRecyclerAdapter owner;

	@Override public final void onClick(View v) {
		switch (kind) {
			case 0: {
				final VehicleModelVersionActivity activity = (VehicleModelVersionActivity) owner.source;
				final int position = activity.position;
				// position stays within 0 to years.size() - 1, and at either end the click does
				// nothing; e.g. with 3 years, stepping forward stops at 2.
				if (position < activity.years.size() - 1) {
					activity.position = position + 1;
					activity.showVersionsForYear();
				}
				break;
			}
			default: {
				final VehicleModelVersionActivity activity = (VehicleModelVersionActivity) owner.source;
				final int position = activity.position;
				if (position > 0) {
					activity.position = position - 1;
					activity.showVersionsForYear();
				}
				break;
			}
		}
	}

	public final int kind;

	public VehicleModelVersionClickListener(final MultiTypeRecyclerAdapter adapter, final int kind) {
		this.kind = kind;
		owner = adapter;
	}
}
