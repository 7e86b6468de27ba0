/*
 * Wires the home screen's views once in the constructor. Small holders wrap the included sections,
 * and the drawer menu and suspended-account footer are inflated as child data bindings into their
 * containers. After that, the screen pushes its data through the bind* and set* methods. Each
 * bind* method stores its model in a public field, and some of them also write that model to the
 * views. Each set* method only toggles the visibility or enabled state of one view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import br.com.dormerix.zonaazul.model.MicroInsurance;
import br.com.dormerix.zonaazul.model.PublicParkingLogin;
import br.com.dormerix.zonaazul.model.User;
import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.dormerix.zonaazul.model.promotion.BottomSheet;
import br.com.dormerix.zonaazul.view.LoadingView;
import br.com.dormerix.zonaazul.view.SelectVehicleBottomSheet;
import br.com.dormerix.zonaazul.view.appBar.CustomAppBarCity;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_main (MainActivity, the single-city home): the views BaseMainActivity
 * works with, the drawer menu (component_menu), the suspended-account footer (suspended_account)
 * and the home cards: vehicle header, user balance, regularization, parking banner and the
 * parking footer. The bind and set methods show the screen's data in those views.
 */
public class HomeBindingBase extends RowBinding {

    /** An included part of the home whose root view takes a click. */
    public static final class Section {
        /**
         * The included layout's root, on which the screen sets its click listener.
         */
        public final View root;

        Section(View root) {
            this.root = root;
        }
    }

    /** The user-balance header: balance, micro-insurance and regularization entries. */
    public static final class UserBalance {
        public final View root;
        public final View balanceLayout;
        public final View insuranceLayout;
        public final View regularizeLayout;
        public final TextView insuranceText;

        /**
         * Looks up the child views inside this header's own root, not the whole screen, so the ids
         * only need to be unique within the included layout.
         */
        UserBalance(View root) {
            this.root = root;
            balanceLayout = root.findViewById(R.id.balance_layout);
            insuranceLayout = root.findViewById(R.id.insurance_layout);
            regularizeLayout = root.findViewById(R.id.regularize_layout);
            insuranceText = root.findViewById(R.id.insurance_text);
        }
    }

    public final DrawerLayout drawerLayout;
    public final CustomAppBarCity appBar;
    public final RelativeLayout cityContainer;
    public final SwipeRefreshLayout swipeRefresh;
    public final NestedScrollView scrollView;
    public final SelectVehicleBottomSheet vehicleSheet;
    public final LoadingView loadingView;
    public final FloatingActionButton fab;
    public final View parkingOverlay;
    public final View actionView;
    /**
     * Holds the view with id regularization_info, which bindPublicParking shows or hides.
     */
    public final View secondaryActionView;
    /**
     * Holds banner_card, the card that shows the login's banner.
     */
    public final View actionCard;
    /**
     * Holds parking_disabled_card, the card that shows the disabled-parking message.
     */
    public final View secondaryCard;
    public final TextView plateText;
    public final TextView bannerText;
    public final TextView parkingDisabledText;
    public final TextView regularizationText;
    public final View pendingView;
    public final View insuranceLoading;
    public final UserBalance headerUserBalance;
    public final Section headerBinding;
    public final Section bottomBinding;
    public final Section ctaBinding;
    public final ComponentMenuBinding contentBinding;
    public final SuspendedAccountBinding footerBinding;

    /**
     * These fields keep the last model passed to each bind or set method, so the screen can read
     * the current data back.
     */
    public Vehicle vehicle;
    public User user;
    public PublicParkingLogin parkingLogin;
    public MicroInsurance insurance;
    public BottomSheet bottomSheet;

    public HomeBindingBase(DataBindingComponent component, View root) {
        super(component, root, false);
        LayoutInflater inflater = LayoutInflater.from(root.getContext());
        drawerLayout = root.findViewById(R.id.drawer_layout);
        appBar = root.findViewById(R.id.app_bar);
        cityContainer = root.findViewById(R.id.city_container);
        swipeRefresh = root.findViewById(R.id.swipe_refresh);
        scrollView = root.findViewById(R.id.scroll_view);
        vehicleSheet = root.findViewById(R.id.vehicle_sheet);
        loadingView = root.findViewById(R.id.loading_view);
        fab = root.findViewById(R.id.fab);
        parkingOverlay = root.findViewById(R.id.parking_overlay);
        actionView = root.findViewById(R.id.regularization_button);
        secondaryActionView = root.findViewById(R.id.regularization_info);
        actionCard = root.findViewById(R.id.banner_card);
        secondaryCard = root.findViewById(R.id.parking_disabled_card);
        plateText = root.findViewById(R.id.plate_text);
        bannerText = root.findViewById(R.id.banner_text);
        parkingDisabledText = root.findViewById(R.id.parking_disabled_text);
        regularizationText = root.findViewById(R.id.regularization_text);
        pendingView = root.findViewById(R.id.pending_view);
        insuranceLoading = root.findViewById(R.id.insurance_loading);
        headerUserBalance = new UserBalance(root.findViewById(R.id.header_user_balance));
        headerBinding = new Section(root.findViewById(R.id.header_vehicle));
        bottomBinding = new Section(root.findViewById(R.id.footer_vehicle));
        ctaBinding = new Section(root.findViewById(R.id.call_to_action));
        // Inflates component_menu into the content_menu container and attaches it at once, with
        // the same DataBindingComponent, so the menu gets its own binding object.
        contentBinding = DataBindingUtil.inflate(inflater, R.layout.component_menu, (ViewGroup) root.findViewById(R.id.content_menu), true, component);
        // Inflates the suspended-account layout into footer_container the same way.
        footerBinding = DataBindingUtil.inflate(inflater, R.layout.suspended_account, (ViewGroup) root.findViewById(R.id.footer_container), true, component);
    }

    public void bindVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
        // A null vehicle clears the plate text.
        plateText.setText(vehicle != null ? vehicle.getRegistrationPlate() : null);
    }

    public void bindUser(User user) {
        // Only stores the user; no view changes here.
        this.user = user;
    }

    /** The gpay promotion banner of the remote config (GpayPromotionBannerLoader). */
    public void setBottomSheet(BottomSheet bottomSheet) {
        // Only stores the banner data; no view is updated here.
        this.bottomSheet = bottomSheet;
    }

    /** The login's banner and disabled-parking message show on their cards; an absent one hides its card. */
    public void bindPublicParking(PublicParkingLogin login) {
        this.parkingLogin = login;
        // For example, a login with a banner but no disabled message shows banner_card with the
        // banner text, hides parking_disabled_card and clears its text.
        boolean hasBanner = login != null && login.getBanner() != null;
        actionCard.setVisibility(hasBanner ? View.VISIBLE : View.GONE);
        bannerText.setText(hasBanner ? login.getBanner().getText() : null);
        boolean parkingDisabled = login != null && login.getParkingDisabledMessage() != null;
        secondaryCard.setVisibility(parkingDisabled ? View.VISIBLE : View.GONE);
        parkingDisabledText.setText(parkingDisabled ? login.getParkingDisabledMessage().getText() : null);
        // A null login counts as having no regularization, which hides the regularization_info
        // view.
        boolean hasRegularization = login != null && login.getHasRegularization();
        secondaryActionView.setVisibility(hasRegularization ? View.VISIBLE : View.GONE);
        // The regularization title is written even while regularization_info is hidden, as long as
        // the login is not null.
        regularizationText.setText(login != null ? login.getRegularizationTitle() : null);
    }

    public void bindMicroInsurance(MicroInsurance insurance) {
        this.insurance = insurance;
        // Shows the insurance balance in the header; a null insurance clears it.
        headerUserBalance.insuranceText.setText(insurance != null ? insurance.getBalance() : null);
    }

    public void setInsuranceLoading(boolean loading) {
        insuranceLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    public void setMicroInsuranceVisible(boolean visible) {
        headerUserBalance.insuranceLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setKnownCadsVisible(boolean visible) {
        // Toggles the header's balance_layout.
        headerUserBalance.balanceLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setPendingVisible(boolean visible) {
        pendingView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setParkingEnabled(boolean enabled) {
        // Enables or disables only the root of footer_vehicle; its child views keep their own
        // enabled state.
        bottomBinding.root.setEnabled(enabled);
    }
}
