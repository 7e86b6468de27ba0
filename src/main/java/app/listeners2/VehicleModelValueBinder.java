/*
 * Binds the item views of the vehicle valuation page, choosing by the position passed to bindItem.
 * Position 0 shows the selected brand model and wires its buy button. Position 1 stores its
 * binding as the activity's pageTracker, fills it with the purchase, exchange and difference
 * values, and wires the brand layout and confirm button. Other positions bind nothing. All three
 * listeners are VehicleValuationClickListener instances that reach the activity through this
 * binder.
 */
package app.listeners2;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.binding.ValueTracker;
import binding.VehicleBrandBinding;
import br.com.dormerix.zonaazul.activity.VehicleModelValueActivity;
import br.com.dormerix.zonaazul.model.VehicleBrandModel;
import br.com.dormerix.zonaazul.model.VehicleExchange;
import bc.ItemAdapterBase;

public final class VehicleModelValueBinder extends ItemAdapterBase {

	public final VehicleBrandModel model;

	public final VehicleBrandModel otherModel;

	public final VehicleModelValueActivity activity;

	@Override public final void bindItem(int position, View itemView) {
		final VehicleModelValueActivity activity = this.activity;
		final VehicleBrandModel model = this.model;

		switch (position) {
			case 0:
				final VehicleBrandBinding binding = DataBindingUtil.getBinding(itemView);
				binding.setVariable(253, model);
				binding.buyButton.setOnClickListener(new VehicleValuationClickListener(this, 0));
				break;
			case 1:
				final ValueTracker tracker = (ValueTracker) DataBindingUtil.getBinding(itemView);
				activity.pageTracker = tracker;

				final VehicleBrandModel otherModel = this.otherModel;
				final Float purchaseValue = otherModel.getPricePrivate();
				final Float exchangeValue = model.getPricePrivate();
				// The difference is model's private price minus otherModel's, e.g. 50000 and 42000
				// give 8000; a null price throws NullPointerException on unboxing.
				final Float differenceValue = exchangeValue - purchaseValue;

				activity.pageTracker.setBrandModel(otherModel);
				activity.pageTracker.setOldExchange(new VehicleExchange(purchaseValue, otherModel.getModel()));
				activity.pageTracker.setExchange(new VehicleExchange(exchangeValue, model.getModel()));
				activity.pageTracker.setNewExchange(new VehicleExchange(differenceValue, ""));
				activity.pageTracker.brandLayout.setOnClickListener(new VehicleValuationClickListener(this, 1));
				activity.pageTracker.confirmButton.setOnClickListener(new VehicleValuationClickListener(this, 2));
				break;
		}
	}

	public VehicleModelValueBinder(final VehicleModelValueActivity activity, final VehicleModelValueActivity activity2, final int[] itemTypes, final VehicleBrandModel model, final VehicleBrandModel otherModel) {
		// The second activity argument goes to ItemAdapterBase with the item types, while the
		// first is kept for the listeners to use.
		super(activity2, itemTypes, true, false);
		this.activity = activity;
		this.model = model;
		this.otherModel = otherModel;
	}
}
