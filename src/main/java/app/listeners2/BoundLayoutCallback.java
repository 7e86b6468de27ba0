/*
 * Hooks a data-binding rebind. Each time a binding finishes binding, a HandlerTask carrying that
 * binding is posted 100 ms later on the adapter's owning activity.
 */
package app.listeners2;

import android.widget.RelativeLayout;

import androidx.databinding.OnRebindCallback;
import androidx.databinding.ViewDataBinding;

import app.process.HandlerTask;
import app.util2.DelayedTasks;

import br.com.dormerix.zonaazul.activity.VehicleMarketValueActivity;

public final class BoundLayoutCallback extends OnRebindCallback {
    public final ComboItemAdapter adapter;
    public final RelativeLayout layout;

    public BoundLayoutCallback(ComboItemAdapter comboItemAdapter, RelativeLayout relativeLayout) {
        this.adapter = comboItemAdapter;
        this.layout = relativeLayout;
    }

    @Override
    public final void onBound(ViewDataBinding viewDataBinding) {
        // The task is posted before the base callback runs. Only kind-0 adapters create this
        // callback, so owner is the activity here.
        DelayedTasks.postDelayed((VehicleMarketValueActivity) this.adapter.owner, new HandlerTask(16, this, false, viewDataBinding), 100L, false);
        super.onBound(viewDataBinding);
    }
}
