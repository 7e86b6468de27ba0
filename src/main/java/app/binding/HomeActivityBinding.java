/*
 * Binds the home screen layout to its model objects. The constructor maps the inflated view tree
 * into a 37-slot array, passes most views to the base binding and keeps the rest as its own
 * fields. Ten setters each store a value, set one bit in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, recomputes visibilities, texts, colors and
 * images for each group whose bit is set, passes values into the included-layout bindings, and
 * then runs all seven of them. invalidateAll sets bit 0x20000, and every group mask contains that
 * bit, so a full invalidation recomputes everything; dirtyFlags is always accessed under the
 * instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapters.DataBindingAdapters;
import br.com.dormerix.zonaazul.model.Banner;
import br.com.dormerix.zonaazul.model.MicroInsurance;
import br.com.dormerix.zonaazul.model.PublicParkingLogin;
import br.com.dormerix.zonaazul.model.ThemeColor;
import br.com.dormerix.zonaazul.model.User;
import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.dormerix.zonaazul.model.promotion.BottomSheet;
import br.com.dormerix.zonaazul.view.LoadingView;
import br.com.dormerix.zonaazul.view.SelectVehicleBottomSheet;
import br.com.dormerix.zonaazul.view.appBar.CustomAppBarCity;
import br.com.dormerix.zonaazul.view.compose.FooterCity;
import br.com.jalravo.ftz.R;
import imaging.ImageBindingAdapters;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.Map;

public final class HomeActivityBinding extends HomeBindingBase {

    /**
     * Describes the 37 binding slots and which ones hold included layouts. Each setIncludes entry
     * gives the parent slot, the include's layout name, the slot that receives the child binding,
     * and the layout resource to inflate.
     */
    public static final ViewDataBinding.IncludedLayouts VIEW_IDS_INCLUDES;
    /**
     * Maps view ids to slots 29 to 36, so mapBindings can place those views by id rather than by
     * tag.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * Pending work as a bit set. The ten setters set bits 0x80 through 0x10000, invalidateAll sets
     * 0x20000, and onFieldChange sets bits 1 through 64 for the includes. Every read or write of
     * the field happens inside synchronized (this).
     */
    public long dirtyFlags;

    /**
     * Loading view at slot 8. A full invalidation switches it to its white style.
     */
    public final LoadingView loadingView;

    /**
     * Body text of the login's parking-disabled message, slot 18.
     */
    public final TextView parkingTextView;

    /**
     * Title of the login's parking-disabled message, slot 17.
     */
    public final TextView parkingTitleView;

    /**
     * Slot 14. It is visible only when the login supports regularization and does not already have
     * it.
     */
    public final RelativeLayout regularizationContainer;

    /**
     * Regularization description taken from the login.
     */
    public final TextView regularizationDescriptionView;

    public final TextView regularizationTitleView;

    /**
     * Slot 21, which also hosts the suspended-account include. A full invalidation sets its bottom
     * margin.
     */
    public final RelativeLayout bannerContainer;

    /**
     * Banner text taken from the login's banner.
     */
    public final TextView bannerText;

    /**
     * Banner icon. Its alpha and tint follow the banner's link and text color.
     */
    public final ImageView bannerImage;

    /**
     * Slot 10. It is visible when the login supports regularization or already has it.
     */
    public final View vehicleCard;

    static {
        // Indices 0 to 36; the array size must match the count passed to mapBindings.
        VIEW_IDS_INCLUDES = new ViewDataBinding.IncludedLayouts(37);
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // Slot 0 is the root DrawerLayout, as the constructor's cast shows. It includes the menu
        // layout, whose binding goes into slot 28.
        VIEW_IDS_INCLUDES.setIncludes(0, new String[] { "component_menu" }, new int[] { 28 },
                new int[] { R.layout.component_menu });
        VIEW_IDS_INCLUDES.setIncludes(5, new String[] { "header_vehicle" }, new int[] { 22 },
                new int[] { R.layout.header_vehicle });
        // Slot 6 hosts four includes, bound into slots 23 to 26 in the listed order. The
        // constructor casts those slots to the matching binding types, so both lists must change
        // together.
        VIEW_IDS_INCLUDES.setIncludes(6, new String[] { "item_call_to_action_outline", "header_user_balance",
                        "item_activation_vehicle", "footer_vehicle" },
                new int[] { 23, 24, 25, 26 }, new int[] { R.layout.item_call_to_action_outline,
                        R.layout.header_user_balance, R.layout.item_activation_vehicle, R.layout.footer_vehicle });
        VIEW_IDS_INCLUDES.setIncludes(21, new String[] { "suspended_account" }, new int[] { 27 },
                new int[] { R.layout.suspended_account });
        sparseIntArray.put(R.id.content_layout, 29);
        sparseIntArray.put(R.id.app_bar_include, 30);
        sparseIntArray.put(R.id.refresh_layout, 31);
        sparseIntArray.put(R.id.scroll_view, 32);
        sparseIntArray.put(R.id.bottom, 33);
        sparseIntArray.put(R.id.fab, 34);
        sparseIntArray.put(R.id.select_component, 35);
        sparseIntArray.put(R.id.loading_view, 36);
    }

    public HomeActivityBinding(View view, DataBindingComponent component) {
        // mapBindings walks the view tree once and fills the slot array, which the private
        // constructor then splits between the base class and this class.
        this(component, view, mapBindings(component, view, 37, VIEW_IDS_INCLUDES, VIEW_IDS));
    }

    // The layout's views are mapped once and shared by the base binding and this one.
    private HomeActivityBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Arguments must follow the base constructor's parameter order. A slot cast to the wrong
        // view type fails with ClassCastException when the layout is bound.
        super(component, view, (CustomAppBarCity) bindings[30],
                (LinearLayout) bindings[16],
                (View) bindings[33],
                (LinearLayout) bindings[6],
                (DrawerLayout) bindings[0],
                (FloatingActionButton) bindings[34],
                (FooterCity) bindings[20],
                (FooterVehicleBinding) bindings[26],
                (RelativeLayout) bindings[1],
                (ActivationVehicleBinding) bindings[25],
                (LoadingView) bindings[36],
                (ComponentMenuBinding) bindings[28],
                (CallToActionBinding) bindings[23],
                (ConstraintLayout) bindings[7],
                (ShapeableImageView) bindings[9],
                (SwipeRefreshLayout) bindings[31],
                (LinearLayout) bindings[11],
                (AppCompatButton) bindings[15],
                (NestedScrollView) bindings[32],
                (SelectVehicleBottomSheet) bindings[35],
                (RelativeLayout) bindings[5],
                (SuspendedAccountBinding) bindings[27],
                (AppCompatButton) bindings[19],
                (HeaderUserBalanceBinding) bindings[24],
                (HeaderVehicleBinding) bindings[22],
                (LinearLayout) bindings[2]
        );
        // This value does not last, because invalidateAll at the end of the constructor replaces
        // it with the full-refresh bit alone.
        this.dirtyFlags = -1L;
        // Clears the tag of each view that receives bound values. setContainedBinding, used below
        // for the includes, registers each include's binding as a child of this one.
        this.parkingDisabledContainer.setTag(null);
        this.contentContainer.setTag(null);
        this.drawerLayout.setTag(null);
        this.footerCity.setTag(null);
        this.setContainedBinding(this.footerVehicle);
        this.cityLayout.setTag(null);
        this.setContainedBinding(this.activationVehicle);
        // Views the base class does not receive are taken from their slots and stored in this
        // class's final fields.
        View view2 = (View) bindings[10];
        this.vehicleCard = view2;
        view2.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[14];
        this.regularizationContainer = relativeLayout;
        relativeLayout.setTag(null);
        TextView textView = (TextView) bindings[13];
        this.regularizationDescriptionView = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) bindings[12];
        this.regularizationTitleView = textView2;
        textView2.setTag(null);
        TextView textView3 = (TextView) bindings[18];
        this.parkingTextView = textView3;
        textView3.setTag(null);
        TextView textView4 = (TextView) bindings[17];
        this.parkingTitleView = textView4;
        textView4.setTag(null);
        RelativeLayout relativeLayout2 = (RelativeLayout) bindings[21];
        this.bannerContainer = relativeLayout2;
        relativeLayout2.setTag(null);
        TextView textView5 = (TextView) bindings[3];
        this.bannerText = textView5;
        textView5.setTag(null);
        ImageView imageView = (ImageView) bindings[4];
        this.bannerImage = imageView;
        imageView.setTag(null);
        LoadingView loadingView2 = (LoadingView) bindings[8];
        this.loadingView = loadingView2;
        loadingView2.setTag(null);
        this.setContainedBinding(this.componentMenu);
        this.setContainedBinding(this.callToAction);
        this.promotionContainer.setTag(null);
        this.promotionImage.setTag(null);
        this.regularizationInfo.setTag(null);
        this.regularizationButton.setTag(null);
        this.headerVehicleContainer.setTag(null);
        this.setContainedBinding(this.suspendedAccount);
        this.parkingDisabledButton.setTag(null);
        this.setContainedBinding(this.headerUserBalance);
        this.setContainedBinding(this.headerVehicle);
        this.bannerLayout.setTag(null);
        // Associates this binding with the root view, so the binding can be found again from that
        // view.
        this.setRootTag(view);
        // Marks everything dirty and schedules the first pass, so the views are filled before any
        // setter is called.
        this.invalidateAll();
    }

    /**
     * All ten setters share a pattern. Each stores the value, sets its own bit under the lock
     * (0x400 here), notifies with the same id setVariable accepts, and requests a rebind, which
     * schedules a later pass rather than updating views at once. Only callToAction receives the
     * insurance.
     */
    @Override
    public final void setInsurance(MicroInsurance microInsurance) {
        this.insurance = microInsurance;
        synchronized (this) {
            dirtyFlags |= 1024L;
        }
        this.notifyPropertyChanged(140);
        super.requestRebind();
    }

    /**
     * Bit 0x8000. The value is passed to headerVehicle only.
     */
    @Override
    public final void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            dirtyFlags |= 32768L;
        }
        this.notifyPropertyChanged(98);
        super.requestRebind();
    }

    /**
     * Bit 0x200. The value is passed only to callToAction; the layout's own regularization views
     * follow the login's flag instead.
     */
    @Override
    public final void setHasRegularization(boolean hasRegularization) {
        this.hasRegularization = hasRegularization;
        synchronized (this) {
            dirtyFlags |= 512L;
        }
        this.notifyPropertyChanged(141);
        super.requestRebind();
    }

    /**
     * Bit 0x2000. The value is passed to callToAction only.
     */
    @Override
    public final void setShowRegularization(boolean showRegularization) {
        this.showRegularization = showRegularization;
        synchronized (this) {
            dirtyFlags |= 8192L;
        }
        this.notifyPropertyChanged(91);
        super.requestRebind();
    }

    /**
     * Bit 0x1000. The value is passed to footerVehicle only.
     */
    @Override
    public final void setFeatureEnabled(boolean featureEnabled) {
        this.featureEnabled = featureEnabled;
        synchronized (this) {
            dirtyFlags |= 4096L;
        }
        this.notifyPropertyChanged(95);
        super.requestRebind();
    }

    /**
     * Bit 0x4000. It controls the promotion container, image and content description.
     */
    @Override
    public final void setPromotion(BottomSheet bottomSheet) {
        this.promotion = bottomSheet;
        synchronized (this) {
            dirtyFlags |= 16384L;
        }
        this.notifyPropertyChanged(178);
        super.requestRebind();
    }

    /**
     * Bit 0x10000. The value is passed to headerUserBalance only.
     */
    @Override
    public final void setBalanceVisible(boolean showBalance) {
        this.balanceVisible = showBalance;
        synchronized (this) {
            dirtyFlags |= 65536L;
        }
        this.notifyPropertyChanged(166);
        super.requestRebind();
    }

    /**
     * Bit 0x800. This drives the most views: banner, parking-disabled message, regularization
     * section, city footer and city layout.
     */
    @Override
    public final void setParkingLogin(PublicParkingLogin publicParkingLogin) {
        this.parkingLogin = publicParkingLogin;
        synchronized (this) {
            dirtyFlags |= 2048L;
        }
        this.notifyPropertyChanged(179);
        super.requestRebind();
    }

    /**
     * Bit 0x80. It feeds activationVehicle and headerVehicle, and also sets the header variant.
     */
    @Override
    public final void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
        synchronized (this) {
            dirtyFlags |= 128L;
        }
        this.notifyPropertyChanged(252);
        super.requestRebind();
    }

    /**
     * Bit 0x100. The value is passed to headerUserBalance only.
     */
    @Override
    public final void setUser(User user) {
        this.user = user;
        synchronized (this) {
            dirtyFlags |= 256L;
        }
        this.notifyPropertyChanged(248);
        super.requestRebind();
    }

    /**
     * Each group mask is the setter's bit OR 0x20000. For example, after setParkingLogin alone the
     * bits are 0x800, so dirty & 0x20800 is non-zero, while dirty & 0x24000 for the promotion
     * group is zero and that group is skipped.
     */
    @Override
    public final void executeBindings() {
        long dirty;
        // Reads and resets the bits together under the lock. A setter called while views are
        // updating then sets a fresh bit and causes another pass, instead of its change being
        // cleared unseen.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Each field is read once into a local. A value changed during the pass is picked up by
        // the next pass through its setter's bit.
        Vehicle vehicle = this.vehicle;
        User user = this.user;
        boolean hasRegularization = this.hasRegularization;
        MicroInsurance insurance = this.insurance;
        PublicParkingLogin login = this.parkingLogin;
        boolean featureEnabled = this.featureEnabled;
        boolean showRegularization = this.showRegularization;
        BottomSheet promotion = this.promotion;
        boolean loading = this.loading;
        boolean balanceVisible = this.balanceVisible;
        long vehicleFlags = dirty & 0x20080L;
        String vehicleVariant;
        if (vehicleFlags != 0L) {
            boolean hasVehicle = vehicle != null;
            if (vehicleFlags != 0L) {
                dirty |= hasVehicle ? 137438953472L : 68719476736L;
            }
            // The header gets the variant "DEFAULT" when there is a vehicle and null when there is
            // none.
            vehicleVariant = hasVehicle ? "DEFAULT" : null;
        } else {
            vehicleVariant = null;
        }
        long loginFlagsMask = dirty & 0x20800L;
        String parkingLink;
        String parkingTitle;
        int contentVisibility;
        boolean parkingLinkMissing;
        int bannerTextColor;
        int bannerVisibility;
        int regularizationInfoVisibility;
        int loginVisibility;
        int parkingMessageVisibility;
        String bannerTextValue;
        String regularizationDescription;
        String parkingText;
        boolean supportsRegularization;
        boolean loginHasRegularization;
        int bannerBackgroundColor;
        float bannerImageAlpha;
        String regularizationTitle;
        if (loginFlagsMask != 0L) {
            Banner banner;
            Banner parkingDisabledMessage;
            // A null login behaves like an empty one: all texts are null and both regularization
            // flags are false.
            if (login != null) {
                regularizationTitle = login.getRegularizationTitle();
                banner = login.getBanner();
                loginHasRegularization = login.getHasRegularization();
                supportsRegularization = login.getSupportsRegularization();
                parkingDisabledMessage = login.getParkingDisabledMessage();
                regularizationDescription = login.getRegularizationDescription();
            } else {
                loginHasRegularization = false;
                supportsRegularization = false;
                regularizationTitle = null;
                banner = null;
                parkingDisabledMessage = null;
                regularizationDescription = null;
            }
            if (loginFlagsMask != 0L) {
                dirty |= loginHasRegularization ? 2199023255552L : 1099511627776L;
            }
            if ((dirty & 0x20800L) != 0L) {
                dirty |= supportsRegularization ? 43980465111040L : 21990232555520L;
            }
            // With no login, loginVisibility hides both footerCity and cityLayout. Every
            // login-driven view except contentContainer also ends up GONE, including the parking
            // button, because a null link counts as empty.
            boolean noLogin = login == null;
            if ((dirty & 0x20800L) != 0L) {
                dirty |= noLogin ? 33554432L : 16777216L;
            }
            ThemeColor backgroundColor;
            ThemeColor textColor;
            String bannerLink;
            if (banner != null) {
                textColor = banner.getTextColor();
                bannerLink = banner.getLink();
                backgroundColor = banner.getBackgroundColor();
                bannerTextValue = banner.getText();
            } else {
                backgroundColor = null;
                textColor = null;
                bannerLink = null;
                bannerTextValue = null;
            }
            boolean hasBanner = banner != null;
            // 0 and 8 are View.VISIBLE and View.GONE.
            regularizationInfoVisibility = loginHasRegularization ? 0 : 8;
            // contentContainer and parkingDisabledContainer are complementary. Exactly one is
            // visible, depending on whether a parking-disabled message exists.
            boolean noParkingMessage = parkingDisabledMessage == null;
            boolean hasParkingMessage = parkingDisabledMessage != null;
            loginVisibility = noLogin ? 8 : 0;
            if ((dirty & 0x20800L) != 0L) {
                dirty |= hasBanner ? 524288L : 262144L;
            }
            if ((dirty & 0x20800L) != 0L) {
                dirty |= noParkingMessage ? 8589934592L : 4294967296L;
            }
            if ((dirty & 0x20800L) != 0L) {
                dirty |= hasParkingMessage ? 2097152L : 1048576L;
            }
            if (parkingDisabledMessage != null) {
                parkingLink = parkingDisabledMessage.getLink();
                parkingTitle = parkingDisabledMessage.getTitle();
                parkingText = parkingDisabledMessage.getText();
            } else {
                parkingText = null;
                parkingLink = null;
                parkingTitle = null;
            }
            // resolveColor turns each ThemeColor, which may be null, into a color int using the
            // root's context. The banner's text color is also used to tint the banner image.
            bannerTextColor = DataBindingAdapters.resolveColor(this.getRoot().getContext(), textColor);
            boolean hasBannerLink = bannerLink != null;
            bannerBackgroundColor = DataBindingAdapters.resolveColor(this.getRoot().getContext(), backgroundColor);
            bannerVisibility = hasBanner ? 0 : 8;
            contentVisibility = noParkingMessage ? 0 : 8;
            parkingMessageVisibility = hasParkingMessage ? 0 : 8;
            parkingLinkMissing = parkingLink == null;
            if ((dirty & 0x20800L) != 0L) {
                dirty |= hasBannerLink ? 549755813888L : 274877906944L;
            }
            if ((dirty & 0x20800L) != 0L) {
                if (parkingLinkMissing) {
                    dirty |= 0x800000L;
                } else {
                    dirty |= 0x400000L;
                }
            }
            // Without a link the banner image is fully transparent; with a link it is drawn at 0.8
            // alpha.
            bannerImageAlpha = hasBannerLink ? 0.8F : 0.0F;
        } else {
            // Defaults for a pass where the login group is unchanged. They reach no view, because
            // the block that applies them checks the same mask.
            bannerVisibility = 0;
            contentVisibility = 0;
            regularizationInfoVisibility = 0;
            parkingMessageVisibility = 0;
            loginVisibility = 0;
            bannerTextColor = 0;
            bannerBackgroundColor = 0;
            loginHasRegularization = false;
            supportsRegularization = false;
            parkingLinkMissing = false;
            bannerImageAlpha = 0.0F;
            parkingText = null;
            regularizationDescription = null;
            bannerTextValue = null;
            parkingTitle = null;
            parkingLink = null;
            regularizationTitle = null;
        }
        long promoFlags = dirty & 0x24000L;
        String promoDescription;
        int promoVisibility;
        Map<String, String> promoImage;
        Float aspectRatio;
        // A null promotion yields a null image, description and aspect ratio, and the container is
        // hidden.
        if (promoFlags != 0L) {
            if (promotion != null) {
                promoDescription = promotion.getDescription();
                promoImage = promotion.getImage();
                aspectRatio = promotion.getAspectRatio();
            } else {
                promoDescription = null;
                promoImage = null;
                aspectRatio = null;
            }
            boolean hasPromotion = promotion != null;
            if (promoFlags != 0L) {
                dirty |= hasPromotion ? 134217728L : 67108864L;
            }
            promoVisibility = hasPromotion ? 0 : 8;
        } else {
            promoVisibility = 0;
            promoDescription = null;
            promoImage = null;
            aspectRatio = null;
        }
        boolean parkingLinkEmpty;
        // Bit 0x400000 is set above only when the parking-disabled message has a link. isEmpty
        // therefore runs only on a non-null link; a null link is treated as empty further down.
        if ((dirty & 0x400000L) != 0L && parkingLink != null) {
            parkingLinkEmpty = parkingLink.isEmpty();
        } else {
            parkingLinkEmpty = false;
        }
        boolean offerRegularization;
        // The bit tested here comes only from the supportsRegularization branch above. When
        // regularization is unsupported, the flag is forced to false below anyway.
        if ((dirty & 0x200000000000L) != 0L) {
            offerRegularization = !loginHasRegularization;
        } else {
            offerRegularization = false;
        }
        long regularizationSectionFlags = dirty & 0x20800L;
        int sectionVisibility;
        if (regularizationSectionFlags != 0L) {
            // The vehicle card shows when the login either supports regularization or already has
            // it.
            boolean showSection = supportsRegularization || loginHasRegularization;
            if (regularizationSectionFlags != 0L) {
                dirty |= showSection ? 536870912L : 268435456L;
            }
            sectionVisibility = showSection ? 0 : 8;
        } else {
            sectionVisibility = 0;
        }
        long actionFlags = dirty & 0x20800L;
        int parkingButtonVisibility;
        int offerVisibility;
        // Worked cases: supports=true and has=false shows the offer and hides the info;
        // supports=true and has=true hides the offer and shows the info; supports=false hides the
        // offer in every case. The parking button is hidden when its link is null or empty.
        if (actionFlags != 0L) {
            if (parkingLinkMissing) {
                parkingLinkEmpty = true;
            }
            if (!supportsRegularization) {
                offerRegularization = false;
            }
            if (actionFlags != 0L) {
                dirty |= parkingLinkEmpty ? 2147483648L : 1073741824L;
            }
            if ((dirty & 0x20800L) != 0L) {
                dirty |= offerRegularization ? 34359738368L : 17179869184L;
            }
            parkingButtonVisibility = parkingLinkEmpty ? 8 : 0;
            offerVisibility = offerRegularization ? 0 : 8;
        } else {
            offerVisibility = 0;
            parkingButtonVisibility = 0;
        }
        // All login-derived values are applied together, only when the login changed or after a
        // full invalidation.
        if ((dirty & 0x20800L) != 0L) {
            this.parkingDisabledContainer.setVisibility(parkingMessageVisibility);
            this.contentContainer.setVisibility(contentVisibility);
            this.footerCity.setVisibility(loginVisibility);
            this.cityLayout.setVisibility(loginVisibility);
            this.vehicleCard.setVisibility(sectionVisibility);
            TextViewBindingAdapter.setText(this.regularizationTitleView, regularizationTitle);
            TextViewBindingAdapter.setText(this.regularizationDescriptionView, regularizationDescription);
            this.regularizationContainer.setVisibility(offerVisibility);
            TextViewBindingAdapter.setText(this.parkingTitleView, parkingTitle);
            TextViewBindingAdapter.setText(this.parkingTextView, parkingText);
            TextViewBindingAdapter.setText(this.bannerText, bannerTextValue);
            this.regularizationInfo.setVisibility(regularizationInfoVisibility);
            this.parkingDisabledButton.setVisibility(parkingButtonVisibility);
            ViewBindingAdapter.setBackground(this.bannerLayout, Converters.convertColorToDrawable(bannerBackgroundColor));
            this.bannerLayout.setVisibility(bannerVisibility);
            // Each platform call is guarded by the minimum platform level where that View method
            // exists.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.bannerImage.setAlpha(bannerImageAlpha);
            }
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.bannerImage.setImageTintList(Converters.convertColorToColorStateList(bannerTextColor));
            }
        }
        // From here on, each include receives a variable only when that variable's bit or the
        // full-refresh bit is set.
        if ((dirty & 0x21000L) != 0L) {
            this.footerVehicle.setFeatureEnabled(featureEnabled);
        }
        if ((dirty & 0x20080L) != 0L) {
            this.activationVehicle.setVehicle(vehicle);
            // The variant is set before the vehicle, in the same pass, so the header's next
            // binding run sees both values.
            this.headerVehicle.setVariant(vehicleVariant);
            this.headerVehicle.setVehicle(vehicle);
        }
        // Runs only after invalidateAll. This styling depends on no variable: a bottom margin from
        // the dimension named banner_city_height, white styling for the loading view and vehicle
        // header, and a primary-color tint on the regularization button.
        if ((dirty & 0x20000L) != 0L) {
            View container = this.bannerContainer;
            // The cast requires bannerContainer's parent to supply MarginLayoutParams.
            // setLayoutParams below is what applies the changed margin.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin,
                    (int) DataBindingAdapters.getDimension(container.getContext(), "banner_city_height"));
            container.setLayoutParams(layoutParams);
            this.loadingView.setWhite(true);
            this.headerVehicle.setWhite(true);
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.regularizationButton.setBackgroundTintList(
                        Converters.convertColorToColorStateList(DataBindingAdapters.getPrimaryColor()));
            }
        }
        if ((dirty & 0x20400L) != 0L) {
            this.callToAction.setInsurance(insurance);
        }
        if ((dirty & 0x22000L) != 0L) {
            this.callToAction.setShowRegularization(showRegularization);
        }
        if ((dirty & 0x20200L) != 0L) {
            this.callToAction.setHasRegularization(hasRegularization);
        }
        if ((dirty & 0x24000L) != 0L) {
            this.promotionContainer.setVisibility(promoVisibility);
            // loadImage receives the image map and aspect ratio together, both null when there is
            // no promotion.
            ImageBindingAdapters.loadImage(this.promotionImage, promoImage, aspectRatio);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.promotionImage.setContentDescription(promoDescription);
            }
        }
        if ((dirty & 0x30000L) != 0L) {
            this.headerUserBalance.setBalanceVisible(balanceVisible);
        }
        if ((dirty & 0x20100L) != 0L) {
            this.headerUserBalance.setUser(user);
        }
        if ((dirty & 0x28000L) != 0L) {
            this.headerVehicle.setLoading(loading);
        }
        // The includes run after this pass has set their variables, so they see the new values.
        executeBindingsOn(this.headerVehicle);
        executeBindingsOn(this.callToAction);
        executeBindingsOn(this.headerUserBalance);
        executeBindingsOn(this.activationVehicle);
        executeBindingsOn(this.footerVehicle);
        executeBindingsOn(this.suspendedAccount);
        executeBindingsOn(this.componentMenu);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.headerVehicle.hasPendingBindings()) {
            return true;
        }
        if (this.callToAction.hasPendingBindings()) {
            return true;
        }
        if (this.headerUserBalance.hasPendingBindings()) {
            return true;
        }
        if (this.activationVehicle.hasPendingBindings()) {
            return true;
        }
        if (this.footerVehicle.hasPendingBindings()) {
            return true;
        }
        if (this.suspendedAccount.hasPendingBindings()) {
            return true;
        }
        return this.componentMenu.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 131072L;
        }
        this.headerVehicle.invalidateAll();
        this.callToAction.invalidateAll();
        this.headerUserBalance.invalidateAll();
        this.activationVehicle.invalidateAll();
        this.footerVehicle.invalidateAll();
        this.suspendedAccount.invalidateAll();
        this.componentMenu.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean set;
        if (252 == variableId) {
            setVehicle((Vehicle) value);
            set = true;
        } else if (248 == variableId) {
            setUser((User) value);
            set = true;
        } else if (141 == variableId) {
            setHasRegularization((Boolean) value);
            set = true;
        } else if (140 == variableId) {
            setInsurance((MicroInsurance) value);
            set = true;
        } else if (179 == variableId) {
            setParkingLogin((PublicParkingLogin) value);
            set = true;
        } else if (95 == variableId) {
            setFeatureEnabled((Boolean) value);
            set = true;
        } else if (91 == variableId) {
            setShowRegularization((Boolean) value);
            set = true;
        } else if (178 == variableId) {
            setPromotion((BottomSheet) value);
            set = true;
        } else if (98 == variableId) {
            setLoading((Boolean) value);
            set = true;
        } else if (166 == variableId) {
            setBalanceVisible((Boolean) value);
            set = true;
        } else {
            set = false;
        }
        return set;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean returnValue;
        if (localFieldId == 0) {
            HeaderUserBalanceBinding obj = (HeaderUserBalanceBinding) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                returnValue = true;
            } else {
                returnValue = false;
            }
        } else if (localFieldId == 1) {
            ComponentMenuBinding obj = (ComponentMenuBinding) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                returnValue = true;
            } else {
                returnValue = false;
            }
        } else if (localFieldId == 2) {
            SuspendedAccountBinding obj = (SuspendedAccountBinding) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                }
                returnValue = true;
            } else {
                returnValue = false;
            }
        } else if (localFieldId == 3) {
            FooterVehicleBinding obj = (FooterVehicleBinding) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 8L;
                }
                returnValue = true;
            } else {
                returnValue = false;
            }
        } else if (localFieldId == 4) {
            HeaderVehicleBinding obj = (HeaderVehicleBinding) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 16L;
                }
                returnValue = true;
            } else {
                returnValue = false;
            }
        } else if (localFieldId == 5) {
            CallToActionBinding obj = (CallToActionBinding) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 32L;
                }
                returnValue = true;
            } else {
                returnValue = false;
            }
        } else if (localFieldId == 6) {
            ActivationVehicleBinding obj = (ActivationVehicleBinding) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 64L;
                }
                returnValue = true;
            } else {
                returnValue = false;
            }
        } else {
            returnValue = false;
        }
        return returnValue;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerVehicle.setLifecycleOwner(lifecycleOwner);
        this.callToAction.setLifecycleOwner(lifecycleOwner);
        this.headerUserBalance.setLifecycleOwner(lifecycleOwner);
        this.activationVehicle.setLifecycleOwner(lifecycleOwner);
        this.footerVehicle.setLifecycleOwner(lifecycleOwner);
        this.suspendedAccount.setLifecycleOwner(lifecycleOwner);
        this.componentMenu.setLifecycleOwner(lifecycleOwner);
    }
}
