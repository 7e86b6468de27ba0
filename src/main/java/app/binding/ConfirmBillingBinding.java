/*
 * Declares the binding shape for a layout that shows an order, a payment method and billing
 * options. It holds ten view references fixed at construction and seven layout variables that
 * concrete subclasses receive through the abstract setters. Callers reach the views through the
 * public final fields and push data through the setters.
 */
package app.binding;

import android.text.Spanned;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.dormerix.zonaazul.model.Order;
import br.com.dormerix.zonaazul.model.PaymentMethod;
import br.com.dormerix.zonaazul.model.RejectedBillingConfiguration;
import br.com.dormerix.zonaazul.model.ZalreLorBillingOptions;
import br.com.dormerix.zonaazul.view.LoadingView;
import br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp;

public abstract class ConfirmBillingBinding
extends ViewDataBinding {
    public final TextView titleText;
    public final CustomAppBarHelp appBar;
    public final AppCompatButton confirmButton;
    public final TextView messageText;
    public final LoadingView loadingView;
    public final SubmitView submitView;
    public final TextView subtitleText;
    public final LinearLayout holder;
    public final AppCompatButton secondaryButton;
    public final SwitchCompat switchView;
    /**
     * Current layout variables. Each has a matching abstract setter below, and all start null.
     */
    public Boolean switchChecked;
    public ZalreLorBillingOptions zalreLorOptions;
    public String title;
    public Spanned description;
    public PaymentMethod paymentMethod;
    public Order order;
    public RejectedBillingConfiguration rejectedConfig;

    /**
     * Parameters are positional. The three TextViews share a type, as do the two AppCompatButtons,
     * so swapping them still compiles but wires the wrong views. The 1 passed to ViewDataBinding
     * is the number of local observable fields that subclasses may track.
     */
    public ConfirmBillingBinding(DataBindingComponent dataBindingComponent, View view, TextView textView, CustomAppBarHelp customAppBarHelp, AppCompatButton appCompatButton, TextView textView2, LoadingView loadingView2, SubmitView submitView2, TextView textView3, LinearLayout linearLayout, AppCompatButton appCompatButton2, SwitchCompat switchCompat) {
        super((Object)dataBindingComponent, view, 1);
        this.titleText = textView;
        this.appBar = customAppBarHelp;
        this.confirmButton = appCompatButton;
        this.messageText = textView2;
        this.loadingView = loadingView2;
        this.submitView = submitView2;
        this.subtitleText = textView3;
        this.holder = linearLayout;
        this.secondaryButton = appCompatButton2;
        this.switchView = switchCompat;
    }

    public abstract void setSwitchChecked(Boolean switchChecked);

    public abstract void setZalreLorOptions(ZalreLorBillingOptions zalreLorOptions);

    public abstract void setDescription(Spanned description);

    public abstract void setPaymentMethod(PaymentMethod paymentMethod);

    public abstract void setOrder(Order order);

    public abstract void setRejectedConfig(RejectedBillingConfiguration rejectedConfig);

    public abstract void setTitle(String title);
}
