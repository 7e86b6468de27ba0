/*
 * Declares the binding shape for a layout with an order list and a redeem panel. It holds seven
 * view references set once at construction and two variables, productOrder and redeem, that
 * concrete subclasses receive through the abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.dormerix.zonaazul.model.ProductOrder;
import br.com.dormerix.zonaazul.model.Redeem;
import br.com.dormerix.zonaazul.view.LoadingView;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class OrderRedeemBinding
extends ViewDataBinding {
    public final RelativeLayout ordersContainer;
    public final RecyclerView orderList;
    public final RelativeLayout redeemContainer;
    public final LoadingView loadingView;
    public final ImageView productImage;
    public final AppCompatButton actionButton;
    public final MaterialToolbar toolbar;
    public ProductOrder productOrder;
    public Redeem redeem;

    /**
     * The two RelativeLayout parameters are positional: the orders container comes first and the
     * redeem container second. Passing 0 to ViewDataBinding reserves no local observable fields.
     */
    public OrderRedeemBinding(DataBindingComponent dataBindingComponent, View view, RelativeLayout relativeLayout, RecyclerView recyclerView, RelativeLayout relativeLayout2, LoadingView loadingView2, ImageView imageView, AppCompatButton appCompatButton, MaterialToolbar materialToolbar) {
        super((Object)dataBindingComponent, view, 0);
        this.ordersContainer = relativeLayout;
        this.orderList = recyclerView;
        this.redeemContainer = relativeLayout2;
        this.loadingView = loadingView2;
        this.productImage = imageView;
        this.actionButton = appCompatButton;
        this.toolbar = materialToolbar;
    }

    public abstract void setProductOrder(ProductOrder productOrder);

    public abstract void setRedeem(Redeem redeem);
}
