/*
 * Declares the abstract binding for an order status screen. The constructor receives views that
 * have already been located and stores each one in a public final field. Bindable state is held in
 * public fields, and five of those values have abstract setters that a concrete binding must
 * implement.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.dormerix.zonaazul.model.Order;
import br.com.dormerix.zonaazul.model.ProductOrder;
import br.com.dormerix.zonaazul.model.Redeem;
import br.com.dormerix.zonaazul.view.CountDownTimeView;
import br.com.dormerix.zonaazul.view.LoadingView;
import br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp;

import com.google.android.gms.wallet.button.PayButton;

public abstract class OrderStatusBinding extends ViewDataBinding {

    public final CustomAppBarHelp appBarHelp;

    public final AppCompatButton actionButton;

    public final LoadingView loadingView;

    public final RelativeLayout footerContainer;

    public final AppCompatButton secondaryButton;

    public final RelativeLayout container;

    public final NestedScrollView scrollView;

    public final ImageView iconImage;

    public final CountDownTimeView countDownView;

    public Redeem redeem;

    public final ImageView logoImage;

    public ProductOrder productOrder;

    /**
     * Unlike active, this is boxed, so it can also be null.
     */
    public Boolean loading;

    public final PayButton payButton;

    public Order order;

    public boolean active;

    public String statusText;

    /** Whether the Pix code was copied, and whether the order has expired (set by the Pix screen). */
    public boolean copied;

    public boolean expired;

    /**
     * Parameter order differs from field order. The first ImageView becomes logoImage and the
     * second iconImage; the first RelativeLayout becomes container and the second footerContainer;
     * the first button becomes actionButton and the second secondaryButton.
     */
    public OrderStatusBinding(DataBindingComponent component, View view,
                              CustomAppBarHelp customAppBarHelp,
                              ImageView imageView,
                              NestedScrollView nestedScrollView,
                              CountDownTimeView countDownTimeView,
                              PayButton payButton,
                              RelativeLayout relativeLayout,
                              ImageView imageView2,
                              LoadingView loadingView,
                              AppCompatButton appCompatButton,
                              RelativeLayout relativeLayout2,
                                 AppCompatButton appCompatButton2
                              ) {
        // The count of 0 registers no observed local fields for this binding.
        super((Object) component, view, 0);
        this.appBarHelp = customAppBarHelp;
        this.logoImage = imageView;
        this.scrollView = nestedScrollView;
        this.countDownView = countDownTimeView;
        this.payButton = payButton;
        this.container = relativeLayout;
        this.iconImage = imageView2;
        this.loadingView = loadingView;
        this.actionButton = appCompatButton;
        this.footerContainer = relativeLayout2;
        this.secondaryButton = appCompatButton2;
    }

    /**
     * statusText, copied and expired have no setter declared here.
     */
    public abstract void setOrder(Order order);

    public abstract void setActive(boolean active);

    public abstract void setRedeem(Redeem redeem);

    public abstract void setLoading(Boolean loading);

    public abstract void setProductOrder(ProductOrder productOrder);


}
