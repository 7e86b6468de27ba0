/*
 * Binds a Dashboard model to a dashboard card, turning it into colours, visibilities, texts and
 * images on the mapped views. The constructor locates the views once from the binding slots filled
 * by mapBindings, including the slots handed to the base class and a nested badge binding.
 * setVariable and invalidateAll set bits in mDirtyFlags under the instance lock and request a
 * rebind. executeBindings later consumes those bits, applies every view write in one pass, and
 * then forwards the model to the badge and flushes it. The badge binding is also invalidated and
 * given the lifecycle owner together with this one.
 */
package app.binding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.cache.ThemeUtils;
import app.image.ImageTransform;
import app.ui.bindings.ViewBindings;
import app.util2.AppUtils;
import app.util2.CurrencyFormatter;
import app.util2.DashboardDrawables;

import br.com.dormerix.zonaazul.model.Dashboard;
import br.com.dormerix.zonaazul.model.Funds;
import br.com.dormerix.zonaazul.model.InterfaceStyleImage;
import br.com.dormerix.zonaazul.model.User;
import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.jalravo.ftz.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

public final class DashboardBinding extends ItemBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a new dashboard and bit 2 a full invalidation; the higher bits are scratch flags
     * set and read within executeBindings. Starting at -1 reports pending work until the
     * constructor's invalidateAll narrows it to bit 2.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout constraintRoot;
    public final RelativeLayout detailsLayout;
    public final ImageView logoImage;
    public final ImageView iconImage;
    public final LinearLayout infoLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final BadgeFeatureBinding badgeBinding;

    static {
        // Fourteen slots: 0 to 10 hold tagged views, 11 the included badge binding, and 12 and 13
        // views found only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The view in slot 8 hosts the badge_feature include, whose binding object lands in slot
        // 11.
        sIncludes.setIncludes(8, new String[]{"badge_feature"}, new int[]{11}, new int[]{R.layout.badge_feature});
        // miolo and info carry no binding expressions, so mapBindings finds them by id and puts
        // them in slots 12 and 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.miolo, 12);
        sViewsWithIds.put(R.id.info, 13);
    }

    public DashboardBinding(View view, DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated view tree once; the resulting slot array feeds the
        // private constructor.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    // The mapped views have to be known before the base constructor runs.
    private DashboardBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots 9, 5 and 10 are passed to the base constructor rather than stored in this class.
        super(bindingComponent, view, (RelativeLayout) bindings[9], (ImageView) bindings[5], (TextView) bindings[10]);
        LinearLayout info = (LinearLayout) bindings[13];
        LinearLayout miolo = (LinearLayout) bindings[12];
        RelativeLayout relativeLayout = extendLayout;
        // setTag(null) clears the binding tag mapBindings used to locate each view.
        relativeLayout.setTag(null);
        ImageView image = mainImage;
        image.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintRoot = constraintLayout;
        constraintRoot.setTag(null);
        RelativeLayout relativeLayout2 = (RelativeLayout) bindings[1];
        detailsLayout = relativeLayout2;
        detailsLayout.setTag(null);
        ImageView image2 = (ImageView) bindings[2];
        logoImage = image2;
        logoImage.setTag(null);
        ImageView image3 = (ImageView) bindings[3];
        iconImage = image3;
        iconImage.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[4];
        infoLayout = linearLayout;
        infoLayout.setTag(null);
        TextView textView = (TextView) bindings[6];
        titleText = textView;
        titleText.setTag(null);
        TextView textView2 = (TextView) bindings[7];
        subtitleText = textView2;
        subtitleText.setTag(null);
        RelativeLayout relativeLayout3 = (RelativeLayout) bindings[8];
        relativeLayout3.setTag(null);
        badgeBinding = (BadgeFeatureBinding) bindings[11];
        // Registering the badge as a contained binding links it to this binding instead of leaving
        // it a separate root.
        setContainedBinding(badgeBinding);
        TextView textView3 = countdownText;
        textView3.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(view);
        // Marks everything dirty so the first pass binds every view, including the badge.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Work still pending inside the included badge counts as pending for this binding too.
        if (badgeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning drops any per-variable bits; bit 2 alone passes every guard that tests
            // bits 1 and 2, so all views are rewritten.
            mDirtyFlags = 2L;
        }
        // The badge is invalidated too, so a full rebind also refreshes its views.
        badgeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variableValue) {
        // Only variable id 48 is accepted; it stores the model and sets bit 1. Other ids return
        // false so the caller knows this layout does not use them.
        if (48 == variableId) {
            dashboard = (Dashboard) variableValue;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(48);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included badge receives the same owner, so both bindings follow one lifecycle.
        badgeBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setVariable arriving during this pass leaves
        // fresh bits for the next one instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Dashboard dashboard = this.dashboard;
        // Every view write below is guarded by bits 1 and 2. The scratch bits OR-ed in later never
        // set them, so a pass without either bit only flushes the badge.
        long dashboardFlags = dirtyFlags & 3L;
        Drawable background;
        Drawable icon;
        String contentLayout;
        String id;
        int hasContentLayout;
        String upperTitle;
        String imageRenderingMode;
        boolean extendable;
        String imageUrl;
        int compactVisibility;
        boolean compact;
        InterfaceStyleImage interfaceStyleImage;
        boolean isZonaAzul;
        String countdown;
        int subtitleColor;
        int titleColor;
        if (dashboardFlags != 0L) {
            // Compactness, background and icon come from DashboardDrawables even for a null
            // dashboard.
            compact = DashboardDrawables.isCompact(dashboard);
            background = DashboardDrawables.backgroundFor(getRoot().getContext(), dashboard);
            icon = DashboardDrawables.iconFor(getRoot().getContext(), dashboard);
            if (dashboardFlags != 0L) {
                // The compact and non-compact branches set different scratch bits; only the
                // non-compact set lets the bottom-padding branch below read dp_13 or dp_20.
                dirtyFlags |= compact ? 2621472L : 1310736L;
            }
            Vehicle vehicle;
            String title;
            String theme;
            // A null dashboard leaves every model field null, so the title and subtitle are
            // cleared and the logo load is skipped.
            if (dashboard != null) {
                interfaceStyleImage = dashboard.getInterfaceStyleImage();
                imageRenderingMode = dashboard.getImageRenderingMode();
                vehicle = dashboard.getVehicle();
                imageUrl = dashboard.getImageUrl();
                theme = dashboard.getTheme();
                id = dashboard.getId();
                contentLayout = dashboard.getContentLayout();
                title = dashboard.getTitle();
            } else {
                interfaceStyleImage = null;
                theme = null;
                id = null;
                imageRenderingMode = null;
                vehicle = null;
                imageUrl = null;
                contentLayout = null;
                title = null;
            }
            // The main image shows only in compact mode: compact true gives VISIBLE, false gives
            // GONE.
            compactVisibility = compact ? View.VISIBLE : View.GONE;
            extendable = AppUtils.isExtendable(vehicle);
            countdown = AppUtils.getCountdownText(vehicle, true);
            if (contentLayout != null) {
                hasContentLayout = 1;
            } else {
                hasContentLayout = 0;
            }
            if ((dirtyFlags & 0x13L) != 0L) {
                if (extendable) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            if ((dirtyFlags & 0x100003L) != 0L) {
                if (hasContentLayout != 0) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            boolean isDark;
            if (theme != null) {
                // The comparison is exact and case-sensitive. A theme of "DARK" makes the title
                // and subtitle white, while "dark" or null leaves them textColorPrimary.
                isDark = theme.equals("DARK");
            } else {
                isDark = false;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= isDark ? 33280L : 16640L;
            }
            if (id != null) {
                // The exact id "ZONA_AZUL" is the only one that enables the extend area and the
                // balance text below.
                isZonaAzul = id.equals("ZONA_AZUL");
            } else {
                isZonaAzul = false;
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (isZonaAzul) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            // toUpperCase() without an argument uses the device's default locale.
            upperTitle = title != null ? title.toUpperCase() : null;
            TextView titleView = this.titleText;
            int whiteColor = R.color.white;
            if (isDark) {
                titleColor = ViewDataBinding.getColorFromResource(titleView, R.color.white);
            } else {
                titleColor = ViewDataBinding.getColorFromResource(titleView, R.color.textColorPrimary);
            }
            subtitleColor = ViewDataBinding.getColorFromResource(subtitleText, !isDark ? R.color.textColorPrimary : whiteColor);
        } else {
            imageUrl = null;
            compactVisibility = View.VISIBLE;
            subtitleColor = 0;
            titleColor = 0;
            upperTitle = null;
            compact = false;
            interfaceStyleImage = null;
            background = null;
            icon = null;
            imageRenderingMode = null;
            id = null;
            countdown = null;
            hasContentLayout = 0;
            isZonaAzul = false;
            extendable = false;
            contentLayout = null;
        }
        boolean isImageLayout;
        // isImageLayout ends up true only when contentLayout is exactly "IMAGE"; any other value
        // or null yields false.
        if ((dirtyFlags & 0x8800000L) != 0L) {
            if ((dirtyFlags & 0x8000000L) != 0L) {
                if (dashboard != null) {
                    id = dashboard.getId();
                }
                if (id != null) {
                    isZonaAzul = id.equals("ZONA_AZUL");
                }
                if ((dirtyFlags & 3L) != 0L) {
                    dirtyFlags = isZonaAzul ? dirtyFlags | 0x800L : dirtyFlags | 0x400L;
                }
            }
            if ((dirtyFlags & 0x800000L) != 0L) {
                String layout = dashboard != null ? dashboard.getContentLayout() : contentLayout;
                if (layout != null) {
                    isImageLayout = layout.equals("IMAGE");
                } else {
                    isImageLayout = false;
                }
            } else {
                isImageLayout = false;
            }
        } else {
            isImageLayout = false;
        }
        int detailsVisibility;
        int iconVisibility;
        int infoVisibility;
        if ((dirtyFlags & 0x100003L) != 0L) {
            if (hasContentLayout == 0) {
                isImageLayout = false;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= isImageLayout ? 131080L : 65540L;
            }
            long layoutFlags = dirtyFlags & 3L;
            if (layoutFlags != 0L) {
                // For example, contentLayout "IMAGE" shows detailsLayout and hides infoLayout,
                // while "TEXT" or null does the reverse.
                detailsVisibility = isImageLayout ? View.VISIBLE : View.GONE;
                infoVisibility = isImageLayout ? View.GONE : View.VISIBLE;
                // From here on isImageLayout decides the icon. Compact mode hides the icon even
                // without an image layout: compact with "TEXT" gives details GONE, info VISIBLE
                // and icon GONE.
                if (compact) {
                    isImageLayout = true;
                }
                if (layoutFlags != 0L) {
                    dirtyFlags |= isImageLayout ? 8192L : 4096L;
                }
                iconVisibility = isImageLayout ? View.GONE : View.VISIBLE;
            } else {
                iconVisibility = View.VISIBLE;
                infoVisibility = View.VISIBLE;
                detailsVisibility = View.VISIBLE;
            }
        } else {
            iconVisibility = View.VISIBLE;
            infoVisibility = View.VISIBLE;
            detailsVisibility = View.VISIBLE;
        }
        float paddingBottom = 0.0F;
        float dimension;
        int extendVisibility;
        if ((dirtyFlags & 0x13L) != 0L) {
            boolean showExtend;
            // The extend area needs both an extendable vehicle and a ZONA_AZUL dashboard. For
            // example, extendable true with id "OTHER" gives GONE.
            if (extendable) {
                showExtend = isZonaAzul;
            } else {
                showExtend = false;
            }
            if ((dirtyFlags & 0x10L) != 0L) {
                dirtyFlags |= showExtend ? 33554432L : 16777216L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= showExtend ? 536870912L : 268435456L;
            }
            // A non-compact card gets dp_13 of bottom padding when the extend area shows and dp_20
            // when it does not.
            if ((dirtyFlags & 0x10L) != 0L) {
                View rootView = this.constraintRoot;
                Resources resources;
                int dimenId;
                if (showExtend) {
                    resources = rootView.getResources();
                    dimenId = R.dimen.dp_13;
                } else {
                    resources = rootView.getResources();
                    dimenId = R.dimen.dp_20;
                }
                dimension = resources.getDimension(dimenId);
            } else {
                dimension = 0.0F;
            }
            if ((dirtyFlags & 3L) != 0L) {
                extendVisibility = showExtend ? View.VISIBLE : View.GONE;
            } else {
                extendVisibility = View.VISIBLE;
            }
        } else {
            dimension = 0.0F;
            extendVisibility = View.VISIBLE;
        }
        long bindFlags = dirtyFlags & 3L;
        if (bindFlags != 0L) {
            // Compact mode overrides either value with dp_0.
            if (compact) {
                dimension = this.constraintRoot.getResources().getDimension(R.dimen.dp_0);
            }
            paddingBottom = dimension;
        }
        int showBalance;
        User user;
        if ((dirtyFlags & 0x800L) != 0L) {
            if (dashboard != null) {
                user = dashboard.getUser();
            } else {
                user = null;
            }
            if (user != null) {
                showBalance = 1;
            } else {
                showBalance = 0;
            }
        } else {
            user = null;
            showBalance = 0;
        }
        if (bindFlags != 0L) {
            // The balance is shown only on a ZONA_AZUL dashboard whose user is non-null; any other
            // id forces it off.
            if (!isZonaAzul) {
                showBalance = 0;
            }
            if (bindFlags != 0L) {
                if (showBalance != 0) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        } else {
            showBalance = 0;
        }
        String subtitlePrefix;
        String subtitle;
        if ((dirtyFlags & 0xc0L) != 0L) {
            if (dashboard != null) {
                subtitle = dashboard.getSubtitle();
            } else {
                subtitle = null;
            }
            if ((dirtyFlags & 0x80L) != 0L) {
                // With the balance shown, the subtitle becomes the subtitle, then ": ", then the
                // formatted funds. For example, subtitle "Saldo" gives "Saldo: " followed by the
                // formatFunds text.
                subtitlePrefix = subtitle + ": ";
            } else {
                subtitlePrefix = null;
            }
        } else {
            subtitlePrefix = null;
            subtitle = null;
        }
        String subtitleWithFunds;
        if ((dirtyFlags & 0x80L) != 0L) {
            if (dashboard != null) {
                user = dashboard.getUser();
            }
            Funds funds;
            // A null user passes null funds to formatFunds.
            if (user != null) {
                funds = user.getFunds();
            } else {
                funds = null;
            }
            subtitleWithFunds = subtitlePrefix + CurrencyFormatter.formatFunds(getRoot().getContext(), funds, false).toString();
        } else {
            subtitleWithFunds = null;
        }
        long applyFlags = dirtyFlags & 3L;
        // Shows the funds-bearing text only when showBalance is set, otherwise the plain subtitle.
        String subtitleValue = applyFlags != 0L ? showBalance != 0 ? subtitleWithFunds : subtitle : null;
        if (applyFlags != 0L) {
            this.extendLayout.setVisibility(extendVisibility);
            ImageViewBindingAdapter.setImageDrawable(mainImage, icon);
            mainImage.setVisibility(compactVisibility);
            // mainImage first gets the local icon, then bindLoadingImage is given the remote image
            // URL and rendering mode.
            ViewBindings.bindLoadingImage(mainImage, imageUrl, imageRenderingMode);
            ViewBindingAdapter.setBackground(this.constraintRoot, background);
            ViewBindingAdapter.setPaddingBottom(this.constraintRoot, paddingBottom);
            this.detailsLayout.setVisibility(detailsVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.logoImage, icon);
            ImageView logo = this.logoImage;
            // The logo gets the local icon first. A remote load replaces it only when a style
            // image or an image URL exists.
            if (interfaceStyleImage != null || imageUrl != null) {
                String darkUrl;
                if (interfaceStyleImage != null) {
                    // A style image wins over imageUrl: its dark URL is used under a dark theme
                    // and its light URL otherwise.
                    if (ThemeUtils.isDarkTheme(logo.getContext())) {
                        darkUrl = interfaceStyleImage.getDarkUrl();
                    } else {
                        darkUrl = interfaceStyleImage.getLightUrl();
                    }
                } else {
                    darkUrl = imageUrl;
                }
                if (darkUrl != null) {
                    Drawable placeholder = logo.getContext().getDrawable(R.drawable.loading_image);
                    Picasso picasso = Picasso.get();
                    RequestCreator request;
                    // Remote addresses load directly; anything else is treated as a local file path.
                    if (darkUrl.contains("http")) {
                        request = picasso.load(darkUrl);
                    } else {
                        Uri uri = Uri.fromFile(new File(darkUrl));
                        request = picasso.load(uri);
                    }
                    // loading_image is shown while Picasso fetches, if the drawable resolves.
                    if (placeholder != null) {
                        request.placeholder(placeholder);
                    }
                    request.transform(new ImageTransform(1));
                    // No callback is attached, so load failures are not reported to this binding.
                    request.into(logo, null);
                }
            }
            ImageViewBindingAdapter.setImageDrawable(iconImage, icon);
            iconImage.setVisibility(iconVisibility);
            ViewBindings.bindLoadingImage(iconImage, imageUrl, imageRenderingMode);
            this.infoLayout.setVisibility(infoVisibility);
            TextViewBindingAdapter.setText(this.titleText, upperTitle);
            this.titleText.setTextColor(titleColor);
            TextViewBindingAdapter.setText(subtitleText, subtitleValue);
            subtitleText.setTextColor(subtitleColor);
            // The badge receives the same model; its own dirty tracking decides what it redraws.
            this.badgeBinding.setDashboard(dashboard);
            TextViewBindingAdapter.setText(countdownText, countdown);
        }
        // This call sits outside the bits 1 and 2 guard, so the badge's pending changes are
        // applied even when this binding had nothing dirty.
        ViewDataBinding.executeBindingsOn(this.badgeBinding);
    }
}
