/*
 * Abstract base for a coupon page binding; it only forwards the binding component and root to
 * RowBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Base of one coupon page of the activation detail pager (layout item_coupon); CouponPagerAdapter sets its coupon.
 */
public abstract class BoletoSuccess extends RowBinding {

    public BoletoSuccess(DataBindingComponent component, View root) {
        super(component, root);
    }
}
