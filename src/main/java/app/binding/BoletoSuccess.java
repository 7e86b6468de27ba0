package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of one coupon page of the activation detail pager (layout item_coupon); CouponPagerAdapter sets its coupon.
 */
public abstract class BoletoSuccess extends ViewDataBinding {

    public BoletoSuccess(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
