/*
 * Shows a list of car part reviews in a two-column grid with 5 dp gaps. The constructor inflates
 * the layout and then wires a spacing decoration, a grid layout manager and the adapter into the
 * recycler, in that order. setPartsGroup feeds items to that adapter. onInterceptTouchEvent keeps
 * every touch at this view.
 */
package br.com.dormerix.zonaazul.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import br.com.dormerix.zonaazul.model.CarPartReview;
import br.com.jalravo.ftz.R;

import app.listeners.BalanceGroupAdapter;

import app.decoration.SpacingItemDecoration;

import java.util.List;

import app.util2.AppUtils;

import app.binding.PartsGroupBinding;

public class PartsGroupView extends FrameLayout {

    public PartsGroupBinding binding;
    public final BalanceGroupAdapter adapter;

    // Consumes all touches so the items inside do not react
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }

    public PartsGroupView(@NonNull Context context) {
        this(context, null);

    }

    public PartsGroupView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PartsGroupView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (isInEditMode()) {
            LayoutInflater.from(context).inflate(R.layout.view_parts_group, this, true);
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_parts_group, this, true);

        }

        // Two spans make a two-column grid. The same 5 dp value is used for the horizontal and the
        // vertical gap.
        int spanCount = 2;

        GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);


        int horizontalSpacing = (int) AppUtils.dpToPx(5.0F);
        int verticalSpacing = (int) AppUtils.dpToPx(5.0F);
        int balanceGroupItemType = 32;


        // The adapter is created once with no initial items and stays the same instance for the
        // view's life.
        adapter = new BalanceGroupAdapter(context, R.layout.item_parts, balanceGroupItemType, null);

        binding.recycler.addItemDecoration(new SpacingItemDecoration(0, horizontalSpacing, 0, verticalSpacing, true));
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.setAdapter(adapter);
    }


    public void setPartsGroup(List<CarPartReview> list) {
        // A null list is ignored, so the previously shown items stay in place.
        if (list == null) return;
        adapter.setItems(list);
    }
}
