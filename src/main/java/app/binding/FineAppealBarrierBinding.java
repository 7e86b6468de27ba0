package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.dormerix.zonaazul.model.Terms;

/**
 * Base for the fine-appeal terms screen. The 1 passed to the base reserves one observable-field
 * slot. accepted and terms are set through the abstract setters.
 */
public abstract class FineAppealBarrierBinding extends ViewDataBinding {
    public Boolean accepted;
    public final AppCompatButton acceptButton;
    public final RelativeLayout container;
    public final ToolbarView header;
    public final ImageView logo;
    public Terms terms;

    public FineAppealBarrierBinding(DataBindingComponent _bindingComponent, View _root, ImageView logo2, ToolbarView header2, AppCompatButton acceptButton2, RelativeLayout container2) {
        super((Object) _bindingComponent, _root, 1);
        this.logo = logo2;
        this.header = header2;
        this.acceptButton = acceptButton2;
        this.container = container2;
    }

    /**
     * Boxed Boolean, so null is accepted alongside true and false.
     */
    public abstract void setAccepted(Boolean bool);

    public abstract void setTerms(Terms terms2);
}
