/*
 * Extends BalanceGroupAdapter, passing four constructor arguments through and keeping a fifth as a
 * variant number. Variant 0 sets binding variable 61 to true on each holder before the normal
 * bind, and every other variant binds unchanged.
 */
package app.listeners2;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.BalanceGroupAdapter;
import app.listeners.BindingViewHolder;

public final class ClusterGridAdapter extends BalanceGroupAdapter {
    public final int kind;

    public ClusterGridAdapter(Context context, int i, int i2, int[] iArr, int i3) {
        super(context, i, i2, iArr);
        this.kind = i3;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.kind) {
            case 0:
                ((BindingViewHolder) holder).binding.setVariable(61, Boolean.TRUE);
                super.onBindViewHolder(holder, position);
                return;
            default:
                // Called only so that a null holder throws here, before the superclass bind runs.
                holder.getClass();
                super.onBindViewHolder(holder, position);
                return;
        }
    }
}
