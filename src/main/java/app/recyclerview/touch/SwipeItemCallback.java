/*
 * Controls how a RecyclerView row looks while it is dragged or swiped. onChildDraw lifts the
 * active row above its siblings, saving its original elevation in a view tag, and moves it by the
 * drag offset. clearView restores that elevation and clears the tag and the translation, so the
 * two calls work as a pair. getMovementFlags rewrites direction bits. Holders must be
 * BindingViewHolder instances, and rows whose binding is not a DataBindingBase are left untouched.
 */
package app.recyclerview.touch;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.l0_2;
import androidx.recyclerview.widget.m2_2;

import app.binding.DataBindingBase;
import app.listeners.BindingViewHolder;
import app.listeners2.VehicleListListener;

import br.com.jalravo.ftz.R;

public final class SwipeItemCallback extends l0_2 {
    public VehicleListListener listener;

    public final void clearView(m2_2 holder) {
        BindingViewHolder viewHolder = (BindingViewHolder) holder;
        ViewDataBinding binding = viewHolder.binding;
        if (binding instanceof DataBindingBase) {
            DataBindingBase dataBinding = (DataBindingBase) binding;
            View propertyView = dataBinding.root;
            Object previousElevation = propertyView.getTag(R.id.item_touch_helper_previous_elevation);
            // A missing or non-Float tag leaves the elevation as it is; the tag and translation
            // are still reset below.
            if (previousElevation instanceof Float) {
                Float elevationValue = (Float) previousElevation;
                ViewCompat.setElevation(propertyView, elevationValue);
            }
            // Clearing the tag lets the next drag save a fresh original elevation.
            propertyView.setTag(R.id.item_touch_helper_previous_elevation, null);
            propertyView.setTranslationX(0f);
            propertyView.setTranslationY(0f);
        }
    }

    public final int getMovementFlags(int swipeFlags, int scrollFlags) {
        // Turns the relative direction bits into absolute ones, depending on the layout direction
        int flags = swipeFlags & 0x303030;
        // An input with none of the masked bits needs no rewriting and is returned unchanged.
        if (flags == 0) {
            return swipeFlags;
        }
        swipeFlags &= ~flags;
        int result;
        if (scrollFlags == 0) {
            result = flags >> 2;
        } else {
            flags = flags >> 1;
            swipeFlags |= ~0x303030 & flags;
            result = (flags & 0x303030) >> 2;
        }
        return swipeFlags | result;
    }

    public final void onChildDraw(RecyclerView recyclerView, m2_2 viewHolder,
                                  float dx, float dy, boolean isCurrentlyActive) {
        BindingViewHolder holder = (BindingViewHolder) viewHolder;
        ViewDataBinding binding = holder.binding;
        if (binding instanceof DataBindingBase) {
            DataBindingBase dataBinding = (DataBindingBase) binding;
            View propertyView = dataBinding.root;
            if (isCurrentlyActive) {
                Object originalElevation = propertyView.getTag(R.id.item_touch_helper_previous_elevation);
                // The tag is set only on the first active frame, so later frames keep the raised
                // elevation instead of adding another 1.0 on each redraw.
                if (originalElevation == null) {
                    Float originalElevationValue = ViewCompat.getElevation(propertyView);
                    float maxElevation = 0.0f;

                    int childCount = recyclerView.getChildCount();
                    // The loop skips the dragged view and starts from 0, so the result is at least
                    // 1.0: siblings at 2.0 and 4.0 give 5.0, and no siblings or only negative
                    // elevations give 1.0.
                    for (int i = 0; i < childCount; i++) {
                        View child = recyclerView.getChildAt(i);
                        if (child == propertyView) {
                            continue;
                        }
                        float childElevation = ViewCompat.getElevation(child);
                        if (childElevation > maxElevation) {
                            maxElevation = childElevation;
                        }
                    }
                    ViewCompat.setElevation(propertyView, 1.0f + maxElevation);
                    propertyView.setTag(R.id.item_touch_helper_previous_elevation, originalElevationValue);
                }
            }
            // Translation follows dx and dy on every frame, active or not, until clearView sets it
            // back to zero.
            propertyView.setTranslationX(dx);
            propertyView.setTranslationY(dy);
        }
    }
}
