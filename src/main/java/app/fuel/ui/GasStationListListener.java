/*
 * Reacts to taps on the gas station list by recording the chosen brand and station in the
 * activity's extras bundle and moving on. That same extras object is either returned as the
 * activity's result or passed to the resume screen, so the keys written here travel with it.
 * Footer clicks lead to an action only for the location button.
 */
package app.fuel.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.listeners.HeaderItem;
import app.listeners.ItemClickListener;
import app.listeners.ItemLongClickListener;

import br.com.dormerix.zonaazul.activity.fuel.control.FuelControlGasStationListActivity;
import br.com.dormerix.zonaazul.activity.fuel.control.FuelControlResumeActivity;
import br.com.dormerix.zonaazul.model.BusinessCard;
import br.com.dormerix.zonaazul.model.GasStationBrand;
import br.com.jalravo.ftz.R;

public final class GasStationListListener implements ItemClickListener, ItemLongClickListener {

    public final FuelControlGasStationListActivity activity;

    public GasStationListListener(FuelControlGasStationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, Object item, int position) {
        GasStationBrand brand = (GasStationBrand) item;
        // A null item is ignored: nothing is stored and no screen changes.
        if (brand != null) {
            Bundle bundle = activity.extras;
            // The station is read from activity.cards at the tapped brand's position, so both
            // lists must share indexing. A null cards list stores null under "gasStation", and a
            // null extras bundle means neither key is written.
            if (bundle != null) bundle.putParcelable("gasStation", activity.cards != null ? activity.cards.get(position) : null);
            if (bundle != null) bundle.putParcelable("gasStationBrand", brand);
            // Both branches put activity.extras, holding the keys just set, under "bundle"; a
            // later tap overwrites those keys in the same object.
            if (activity.singleShot) {
                activity.getIntent().putExtra("bundle", activity.extras);
                activity.setResult(Activity.RESULT_OK, activity.getIntent());
                activity.finish();
                activity.afterFinish();
            } else {
                Intent intent = new Intent(activity, FuelControlResumeActivity.class).putExtra("bundle", activity.extras);
                activity.startActivity(intent);
                activity.afterStartActivity();
            }
        } else {
            int code = FuelControlGasStationListActivity.defaultValue;
        }
    }

    @Override
    public void onFooterClick(View view, HeaderItem headerItem, int code) {
        int value1 = FuelControlGasStationListActivity.defaultValue;
        // Clicks on any other footer view id do nothing.
        if (view.getId() == R.id.location_button) {
            activity.onLocationButtonClick();
        }
    }
}
