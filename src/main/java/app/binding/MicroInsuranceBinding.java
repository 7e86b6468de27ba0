/*
 * Abstract binding for a micro-insurance screen. Ten views are passed in by the caller, and seven
 * more views plus a nested section binding are looked up by id under the root. The insurance, the
 * enabled flag and the opted-in flag are held as fields. bind is a thin entry point to the
 * abstract setInsurance, while setOptedIn only stores its value.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.dormerix.zonaazul.model.MicroInsurance;
import br.com.jalravo.ftz.R;
import br.com.dormerix.zonaazul.view.LoadingView;

public abstract class MicroInsuranceBinding extends ViewDataBinding {
    public Boolean enabled;
    public final AppCompatButton actionButton;
    public final LinearLayout container;
    public final LinearLayout detailsLayout;
    public final RelativeLayout footerLayout;
    public final TextView footerText;
    public final View header;
    public MicroInsurance insurance;
    public final ImageView logo;
    public final LoadingView loadingView;
    public final RecyclerView list;
    public final TextView titleText;
    public final TextView title;
    public final View footer;
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final MicroInsuranceSectionBinding section;
    public final RecyclerView coverageList;
    public final View emptyCoverage;
    public Boolean optedIn;

    public MicroInsuranceBinding(DataBindingComponent _bindingComponent, View _root, LinearLayout container2, View header2, ImageView logo2, LinearLayout detailsLayout2, TextView titleText2, LoadingView loadingView2, RecyclerView list2, AppCompatButton actionButton2, RelativeLayout footerLayout2, TextView footerText2) {
        // One observable local field is tracked.
        super((Object) _bindingComponent, _root, 1);
        this.container = container2;
        this.header = header2;
        this.logo = logo2;
        this.detailsLayout = detailsLayout2;
        this.titleText = titleText2;
        this.loadingView = loadingView2;
        this.list = list2;
        this.actionButton = actionButton2;
        this.footerLayout = footerLayout2;
        this.footerText = footerText2;
        // findViewById returns null when the id is absent from the inflated layout, and the field
        // then holds null.
        this.title = _root.findViewById(R.id.title);
        this.footer = _root.findViewById(R.id.footer);
        this.primaryButton = _root.findViewById(R.id.primary_button);
        this.secondaryButton = _root.findViewById(R.id.secondary_button);
        // The nested binding is built on whatever view the section id lookup returns.
        this.section = new MicroInsuranceSectionBinding(_bindingComponent, _root.findViewById(R.id.section));
        this.coverageList = _root.findViewById(R.id.coverage_list);
        this.emptyCoverage = _root.findViewById(R.id.empty_coverage);
    }

    /** Binds the screen to the micro insurance (its insurance variable). */
    public void bind(MicroInsurance microInsurance) {
        setInsurance(microInsurance);
    }

    public void setOptedIn(Boolean optedIn) {
        // This setter only stores the value. No dirty bit is set and no rebind is requested, so
        // this call alone redraws nothing.
        this.optedIn = optedIn;
    }

    public abstract void setInsurance(MicroInsurance microInsurance);

    public abstract void setEnabled(Boolean bool);
}
