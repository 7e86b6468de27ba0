/*
 * Hosts a vertical list of OrderFunds items inside the view_balance_group layout. All three
 * constructors chain into the three-argument one. That constructor inflates the layout, builds a
 * MultiTypeRecyclerAdapter bound to this view, and attaches the decoration, a LinearLayoutManager
 * and the adapter to the bound recyclerView. The list contents then come only through setVehicle.
 */
package br.com.dormerix.zonaazul.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.fuel.ui.MultiTypeRecyclerAdapter;
import bindings.BalanceGroupBinding;
import app.ui.components.AztecCodeFactory;
import app.decoration.SpacingItemDecoration;

import br.com.dormerix.zonaazul.model.OrderFunds;
import br.com.jalravo.ftz.R;

import java.util.List;

public class BalanceGroupView extends FrameLayout
{
    public boolean free;

    public BalanceGroupBinding binding;

    public final MultiTypeRecyclerAdapter adapter;

    public BalanceGroupView(@NonNull final Context context, final AttributeSet attrs, final int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        // In the layout editor the plain inflater is used and binding stays unassigned; only the
        // data-binding branch gives the binding that the recycler setup below reads.
        if (isInEditMode())
        {
            LayoutInflater.from(context).inflate(R.layout.view_balance_group, this, true);
        }
        else
        {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_balance_group, this, true);
        }

        // The adapter is final and created once per view, so later item updates reuse it rather
        // than replacing it on the recycler.
        adapter = new MultiTypeRecyclerAdapter(this, context);
        adapter.contentClickListener = new AztecCodeFactory();

        final SpacingItemDecoration decoration = new SpacingItemDecoration(0, 0, 0, 2, true);
        binding.recyclerView.addItemDecoration(decoration);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * The flag is only stored; nothing in this class reads it.
     */
    public void setFree(boolean free)
    {
        this.free = free;
    }

    /**
     * Hands the whole list to the adapter, replacing whatever it held; despite the method name the
     * items are OrderFunds.
     */
    public void setVehicle(final List<OrderFunds> allItems)
    {
        adapter.setItems(allItems);
    }

    public BalanceGroupView(@NonNull final Context context, final AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public BalanceGroupView(@NonNull final Context context)
    {
        this(context, null, 0);
    }
}
