/*
 * Holds the views of the vehicle fines detail screen and a set of values typed as Object. The
 * views are looked up once, in the constructor, and the footer and help layouts are wrapped in
 * holder classes. Every setter, showDisclaimer included, only stores its value. None of them
 * touches a view, so any change to the screen has to be made through the exposed view fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_vehicle_fines_detail (VehicleFinesDetailActivity): finds its views by id.
 */
public class FinesDetailBinding extends RowBinding {

    public final android.view.View container;
    public final br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp header;
    /**
     * The assignment casts to BottomSheetView, so the view with id pay_bar must be of that type or
     * a ClassCastException is thrown.
     */
    public final app.sheet.BottomSheetView payBar;
    public final androidx.recyclerview.widget.RecyclerView recycler;
    public final FooterViews footer;
    public final HelpLayoutViews helpLayout;
    public final br.com.dormerix.zonaazul.view.LoadingView loadingView;
    public Object footerText;
    public Object order;
    public Object statusInformation;
    public Object taxDebit;
    public Object total;
    public Object transactionCost;
    public Object vehicle;

    /** The views of the footer part of the layout. */
    public static final class FooterViews {
        public final android.widget.Button payButton;

        FooterViews(View root) {
            payButton = root.findViewById(R.id.pay_button);
        }
    }

    /** The views of the help_layout part of the layout. */
    public static final class HelpLayoutViews {
        public final android.view.View root;

        HelpLayoutViews(View root) {
            this.root = root;
        }
    }

    public FinesDetailBinding(DataBindingComponent component, View root) {
        super(component, root);
        container = root.findViewById(R.id.container);
        header = root.findViewById(R.id.header);
        payBar = root.findViewById(R.id.pay_bar);
        recycler = root.findViewById(R.id.recycler);
        // footer_layout must exist, because FooterViews calls findViewById on the root it receives
        // and a null root throws NullPointerException.
        footer = new FooterViews(root.findViewById(R.id.footer_layout));
        // HelpLayoutViews keeps the root as given, so a missing help_layout_layout leaves
        // helpLayout.root null instead of failing.
        helpLayout = new HelpLayoutViews(root.findViewById(R.id.help_layout_layout));
        loadingView = root.findViewById(R.id.loading_view);
    }

    public void setFooterText(Object footerText) {
        this.footerText = footerText;
    }

    public void setOrder(Object order) {
        this.order = order;
    }

    public void setStatusInformation(Object statusInformation) {
        this.statusInformation = statusInformation;
    }

    public void setTaxDebit(Object taxDebit) {
        this.taxDebit = taxDebit;
    }

    public void setTotal(Object total) {
        this.total = total;
    }

    public void setTransactionCost(Object transactionCost) {
        this.transactionCost = transactionCost;
    }

    public void setVehicle(Object vehicle) {
        this.vehicle = vehicle;
    }

    /** The value the screen binds through showDisclaimer. */
    public Object showDisclaimerValue;

    /**
     * Like the setters above, this only records the value; nothing in this class reads it back.
     */
    public void showDisclaimer(Object value) {
        this.showDisclaimerValue = value;
    }
}
