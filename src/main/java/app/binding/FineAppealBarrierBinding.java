/*
 * Abstract binding that holds the views of an appeal screen and two nested bindings, and leaves
 * the accepted flag and the terms to subclass setters. Four views are passed in by the caller. The
 * appeal button, the info button, the status view and the roots of the terms-checkbox and alert
 * bindings are looked up by id under the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.jalravo.ftz.R;

import br.com.dormerix.zonaazul.model.Terms;

public abstract class FineAppealBarrierBinding extends ViewDataBinding {
    public Boolean accepted;
    public final AppCompatButton acceptButton;
    public final RelativeLayout container;
    public final View header;
    public final ImageView logo;
    public Terms terms;
    public final AppCompatButton appealButton;
    public final View infoButton;
    public final View status;
    public final TermsCheckboxBinding termsCheckbox;
    public final AlertBoxBinding cantAppealAlert;

    public FineAppealBarrierBinding(DataBindingComponent _bindingComponent, View _root, ImageView logo2, View header2, AppCompatButton acceptButton2, RelativeLayout container2) {
        // The last argument is the number of observable local fields this binding tracks, here
        // one.
        super((Object) _bindingComponent, _root, 1);
        this.logo = logo2;
        this.header = header2;
        this.acceptButton = acceptButton2;
        this.container = container2;
        // findViewById returns null when the id is absent from the inflated layout, and the field
        // then holds null. Each nested binding is built on whatever view its id lookup returns.
        this.appealButton = _root.findViewById(R.id.appeal_button);
        this.infoButton = _root.findViewById(R.id.info_button);
        this.status = _root.findViewById(R.id.status);
        this.termsCheckbox = new TermsCheckboxBinding(_bindingComponent, _root.findViewById(R.id.terms_checkbox));
        this.cantAppealAlert = new AlertBoxBinding(_bindingComponent, _root.findViewById(R.id.cant_appeal_alert));
    }

    public abstract void setAccepted(Boolean bool);

    public abstract void setTerms(Terms terms2);
}
