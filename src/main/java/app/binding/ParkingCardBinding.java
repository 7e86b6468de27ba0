/*
 * Binds one parking card's data to its views. Six setters store the inputs, which are a card model
 * plus five Boolean switches. Each setter marks its own dirty bit and asks for a rebind, and
 * executeBindings later updates only the views whose inputs changed. Bits 1, 2, 4, 8, 16 and 32
 * stand for highlighted, monthlyRoute, businessCard, premium, active and showOnMap, and bit 64
 * forces every view group. executeBindings copies and clears the flags under the lock, then
 * derives texts, colors, drawables and visibilities from that copy. It records each branch it
 * takes as an extra bit in the copy, then writes the views in groups guarded by the same masks.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.codec.DrawableResolver;
import app.image.ImageTransform;
import app.ui.bindings.ViewBindings;
import app.util2.CurrencyFormatter;

import br.com.dormerix.zonaazul.model.BusinessCard;
import br.com.dormerix.zonaazul.model.DeviceSummary;
import br.com.dormerix.zonaazul.model.ParkingSpaceBoard;
import br.com.dormerix.zonaazul.view.compose.SelreVikListView;
import br.com.dormerix.zonaazul.view.compose.ParkingPlacesView;
import br.com.jalravo.ftz.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.List;

/**
 * Holds the card layout's mapped views. The five buttons and the stored input values live in
 * ParkingBoardView and are filled from the same mapped array.
 */
public final class ParkingCardBinding extends ParkingBoardView {

    /**
     * Holds the dirty bits for the six inputs plus bit 64 for a full rebind, and is read and
     * written only inside synchronized(this). It starts at -1, so every bit is set until
     * invalidateAll in the constructor replaces it with 64.
     */
    public long pendingFlags = -1L;
    /**
     * Starts at -1 and is set to 0 by invalidateAll and executeBindings, yet hasPendingBindings
     * still counts it.
     */
    public long pendingFlagsExtra = -1L;
    public final ImageView brandImage;
    public final ParkingPlacesView parkingPlacesView;
    public final TextView distanceTextView;
    public final LinearLayout monthlyInfoLayout;
    public final RelativeLayout footerLayout;
    public final LinearLayout disabledLayout;
    public final ImageView pinImage;
    public final TextView disabledTextView;
    public final TextView nameTextView;
    public final TextView addressTextView;
    public final View divider;
    public final LinearLayout openingTimeLayout;
    public final TextView openingLabelTextView;
    public final TextView openingTimeTextView;
    public final SelreVikListView selreVikListView;

    /**
     * Maps 21 tagged views out of root in a single scan. The indexes 0 to 20 used below are
     * positions in that result, so they must match the layout.
     */
    public ParkingCardBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, null));
    }

    // Receives the mapped views so that the layout is only scanned once.
    private ParkingCardBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The entries at indexes 11, 13, 14, 18 and 15 go to the superclass for its button and
        // image fields; every other entry is cast into a field of this class.
        super(bindingComponent, root, (AppCompatButton) objects[11], (ImageView) objects[13],
            (ImageView) objects[14], (AppCompatButton) objects[18], (AppCompatButton) objects[15]);

        // Each view's tag is cleared once the view has been mapped. Index 0 is cleared too, but no
        // field keeps it.
        actionButton.setTag(null);
        ((LinearLayout) objects[0]).setTag(null);
        brandImage = (ImageView) objects[1];
        brandImage.setTag(null);
        parkingPlacesView = (ParkingPlacesView) objects[10];
        parkingPlacesView.setTag(null);
        distanceTextView = (TextView) objects[12];
        distanceTextView.setTag(null);
        monthlyInfoLayout = (LinearLayout) objects[16];
        monthlyInfoLayout.setTag(null);
        footerLayout = (RelativeLayout) objects[17];
        footerLayout.setTag(null);
        disabledLayout = (LinearLayout) objects[19];
        disabledLayout.setTag(null);
        pinImage = (ImageView) objects[2];
        pinImage.setTag(null);
        disabledTextView = (TextView) objects[20];
        disabledTextView.setTag(null);
        nameTextView = (TextView) objects[3];
        nameTextView.setTag(null);
        addressTextView = (TextView) objects[4];
        addressTextView.setTag(null);
        divider = (View) objects[5];
        divider.setTag(null);
        openingTimeLayout = (LinearLayout) objects[6];
        openingTimeLayout.setTag(null);
        openingLabelTextView = (TextView) objects[7];
        openingLabelTextView.setTag(null);
        openingTimeTextView = (TextView) objects[8];
        openingTimeTextView.setTag(null);
        selreVikListView = (SelreVikListView) objects[9];
        selreVikListView.setTag(null);
        callButton.setTag(null);
        routeButton.setTag(null);
        enabledButton.setTag(null);
        monthlyButton.setTag(null);
        // Links root to this binding so that the binding can be found from the view later.
        setRootTag(root);
                // Schedules the first full pass, so every view is filled before any setter runs.
                // Inputs that are still null then take the null-case defaults in executeBindings.
                invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                    // Bit 64 (0x40) is part of every input mask that executeBindings tests (0x41,
                    // 0x42, 0x44, 0x4c, 0x60, 0x64, 0x74, 0x7c), so a full invalidation refreshes
                    // every view group in one pass.
                    pendingFlags = 64L;
                    pendingFlagsExtra = 0L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // A set bit in either word means a pass is still owed.
            if (pendingFlags != 0) {
                return true;
            }
            if (pendingFlagsExtra != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so field notifications never mark anything dirty in this
        // binding.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Sends a generic variable id to the matching typed setter. An unknown id changes nothing
        // and returns false. A value of the wrong type fails with ClassCastException at the cast.
        boolean variableSet = true;
        if (132 == variableId) {
            setHighlighted((Boolean) variable);
        }
        else if (193 == variableId) {
            setMonthlyRoute((Boolean) variable);
        }
        else if (26 == variableId) {
            setBusinessCard((BusinessCard) variable);
        }
        else if (131 == variableId) {
            setPremium((Boolean) variable);
        }
        else if (111 == variableId) {
            setActive((Boolean) variable);
        }
        else if (99 == variableId) {
            setShowOnMap((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter stores its value, ORs its own bit under the lock, reports the change with the
     * same id that setVariable uses, and requests a rebind. Bits accumulate, so several setters
     * called before the next pass are applied together. Bit 1 drives only the places view's
     * highlight, through mask 0x41.
     */
    @Override
    public final void setHighlighted(Boolean Highlighted) {
        this.highlighted = Highlighted;
        synchronized(this) {
            pendingFlags |= 1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }
    /**
     * Bit 2 affects only the route button icon, through mask 0x42.
     */
    @Override
    public final void setMonthlyRoute(Boolean MonthlyRoute) {
        this.monthlyRoute = MonthlyRoute;
        synchronized(this) {
            pendingFlags |= 2L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }
    /**
     * Bit 4 touches nearly every view, because most masks include 0x04.
     */
    @Override
    public final void setBusinessCard(br.com.dormerix.zonaazul.model.BusinessCard BusinessCard) {
        this.businessCard = BusinessCard;
        synchronized(this) {
            pendingFlags |= 4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    /**
     * Bit 8 reaches the monthly info layout, the route button and the monthly button through mask
     * 0x4c.
     */
    @Override
    public final void setPremium(Boolean Premium) {
        this.premium = Premium;
        synchronized(this) {
            pendingFlags |= 8L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }
    /**
     * Bit 16 reaches only the action button's visibility, through mask 0x74.
     */
    @Override
    public final void setActive(Boolean Active) {
        this.active = Active;
        synchronized(this) {
            pendingFlags |= 16L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    /**
     * Bit 32 changes the action text, the brand image, the footer and the action visibility,
     * through masks 0x60, 0x64 and 0x74.
     */
    @Override
    public final void setShowOnMap(Boolean ShowOnMap) {
        this.showOnMap = ShowOnMap;
        synchronized(this) {
            pendingFlags |= 32L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0L;
            pendingFlagsExtra = 0L;
        }
        // The inputs are read once into locals, so the whole pass works from one consistent set of
        // values.
        Boolean highlighted = this.highlighted;
        Boolean monthlyRoute = this.monthlyRoute;
        BusinessCard businessCard = this.businessCard;
        Boolean premium = this.premium;
        Boolean active = this.active;
        Boolean showOnMap = this.showOnMap;

        boolean highlightedBoolean;
        // safeUnbox turns a null Boolean into false, so an unset highlight clears the highlight
        // instead of failing.
        if ((dirtyFlags & 0x41L) != 0L) {
            highlightedBoolean = ViewDataBinding.safeUnbox(highlighted);
        } else {
            highlightedBoolean = false;
        }
        long monthlyRouteDirty = dirtyFlags & 0x42L;
        Drawable routeDrawable;
        if (monthlyRouteDirty != 0L) {
            boolean monthlyRouteBoolean = ViewDataBinding.safeUnbox(monthlyRoute);
            if (monthlyRouteDirty != 0L) {
                // The chosen branch is recorded as an extra high bit in the local flags. These
                // marker bits only steer later tests in this pass and are never stored back into
                // pendingFlags.
                dirtyFlags |= monthlyRouteBoolean ? 17592186044416L : 8796093022208L;
            }
            View routeView = this.routeButton;
            Context context;
            int routeIcon;
            // A null monthlyRoute unboxes to false and picks the second icon. The drawable is
            // resolved with the route button's own context.
            if (monthlyRouteBoolean) {
                context = routeView.getContext();
                routeIcon = R.drawable.ic_monthly_parking_route;
            } else {
                context = routeView.getContext();
                routeIcon = R.drawable.ic_dealership_route;
            }
            routeDrawable = DrawableResolver.resolveDrawable(context, routeIcon);
        } else {
            routeDrawable = null;
        }

        boolean enabled;
        Drawable pinDrawable;
        boolean hasOpeningTime;
        Boolean supportsDigitalMonthly;
        boolean supportsDigitalMonthlyBoolean;
        int openingLabelColor;
        int openingTimeColor;
        List<DeviceSummary> devicesSummary;
        boolean devicesSummaryNull;
        String distanceText;
        String openingTime;
        String disabledText;
        int callVisibility;
        String name;
        List<ParkingSpaceBoard> parkingSpaceBoard;
        int enabledVisibility;
        int disabledVisibility;
        int addressVisibility;
        boolean hasDevicesSummary;
        String address;
        int monthlyVisibility;
        // 0x7c matches any of the card, premium, active, showOnMap or full-rebind bits. When none
        // of them is set, every derived card value takes the defaults in the last else branch.
        if ((dirtyFlags & 0x7cL) != 0L) {
            long cardDirty = dirtyFlags & 0x44L;
            if (cardDirty != 0L) {
                Float distance;
                String telephone;
                // A null card is treated as disabled with every text and list null, so its views
                // are blanked rather than left showing the previous card.
                if (businessCard != null) {
                    enabled = businessCard.getEnabled();
                    address = businessCard.getAddress();
                    distance = businessCard.getDistance();
                    openingTime = businessCard.getOpeningTime();
                    disabledText = businessCard.getDisabledText();
                    telephone = businessCard.getTelephone();
                    name = businessCard.getName();
                    parkingSpaceBoard = businessCard.getParkingSpaceBoard();
                } else {
                    enabled = false;
                    address = null;
                    distance = null;
                    openingTime = null;
                    disabledText = null;
                    telephone = null;
                    name = null;
                    parkingSpaceBoard = null;
                }
                if (cardDirty != 0L) {
                    if (enabled) {
                        dirtyFlags |= 0x4400000000L;
                    } else {
                        dirtyFlags |= 0x2200000000L;
                    }
                }
                Context context = pinImage.getContext();
                // The pin icon depends only on enabled, which is false for a null card, so a null
                // card gets the off icon.
                pinDrawable = enabled ? DrawableResolver.resolveDrawable(context, R.drawable.ic_pin_cluster_estapar_garages_on)
                        : DrawableResolver.resolveDrawable(context, R.drawable.ic_pin_cluster_estapar_garages_off);
                // 0 is View.VISIBLE and 8 is View.GONE, and a GONE view also takes no space in the
                // layout.
                if (enabled) {
                    enabledVisibility = 0;
                } else {
                    enabledVisibility = 8;
                }
                // A missing distance unboxes to 0f, so formatDistance receives 0 and never null.
                float distanceValue = ViewDataBinding.safeUnbox(distance);
                hasOpeningTime = openingTime != null;
                // Only null checks decide these flags. An empty disabled text or telephone still
                // counts as present and shows its view.
                boolean hasDisabledText = disabledText != null;
                boolean hasTelephone = telephone != null;
                if ((dirtyFlags & 0x44L) != 0L) {
                    if (hasOpeningTime) {
                        dirtyFlags |= 0x400000000000000L;
                    } else {
                        dirtyFlags |= 0x200000000000000L;
                    }
                }
                if ((dirtyFlags & 0x44L) != 0L) {
                    dirtyFlags |= hasDisabledText ? 262144L : 131072L;
                }
                if ((dirtyFlags & 0x44L) != 0L) {
                    dirtyFlags |= hasTelephone ? 68719476736L : 34359738368L;
                }
                distanceText = CurrencyFormatter.formatDistance(distanceValue);
                if (hasDisabledText) {
                    disabledVisibility = 0;
                } else {
                    disabledVisibility = 8;
                }
                if (hasTelephone) {
                    callVisibility = 0;
                } else {
                    callVisibility = 8;
                }
            } else {
                pinDrawable = null;
                enabled = false;
                address = null;
                distanceText = null;
                openingTime = null;
                disabledText = null;
                callVisibility = 0;
                name = null;
                parkingSpaceBoard = null;
                enabledVisibility = 0;
                hasOpeningTime = false;
                disabledVisibility = 0;
            }
            // 0x4c adds premium to the card bits because the route and monthly rows depend on
            // both. A null card, or a null digital-monthly value, counts as false.
            if ((dirtyFlags & 0x4cL) != 0L) {
                if (businessCard != null) {
                    supportsDigitalMonthly = businessCard.getSupportsDigitalMonthly();
                } else {
                    supportsDigitalMonthly = null;
                }
                supportsDigitalMonthlyBoolean = ViewDataBinding.safeUnbox(supportsDigitalMonthly);
                if ((dirtyFlags & 0x44L) != 0L) {
                    if (supportsDigitalMonthlyBoolean) {
                        dirtyFlags |= 0x100010001000100L;
                    } else {
                        dirtyFlags |= 0x80008000800080L;
                    }
                }
                if ((dirtyFlags & 0x4cL) != 0L) {
                    if (supportsDigitalMonthlyBoolean) {
                        dirtyFlags |= 0x1000000000100000L;
                    } else {
                        dirtyFlags |= 0x800000000080000L;
                    }
                }
                if ((dirtyFlags & 0x44L) != 0L) {
                    TextView openingLabelView = this.openingLabelTextView;
                    // The opening label and opening time swap between the secondary and primary
                    // colors according to the digital-monthly flag. The pin and the divider share
                    // monthlyVisibility, so both show only for digital-monthly cards.
                    openingLabelColor = supportsDigitalMonthlyBoolean
                            ? ViewDataBinding.getColorFromResource(openingLabelView, R.color.textColorSecondary)
                            : ViewDataBinding.getColorFromResource(openingLabelView, R.color.textColorPrimary);
                    if (supportsDigitalMonthlyBoolean) {
                        monthlyVisibility = 0;
                    } else {
                        monthlyVisibility = 8;
                    }
                    TextView openingTimeView = this.openingTimeTextView;
                    openingTimeColor = supportsDigitalMonthlyBoolean
                            ? ViewDataBinding.getColorFromResource(openingTimeView, R.color.textColorPrimary)
                            : ViewDataBinding.getColorFromResource(openingTimeView, R.color.textColorSecondary);
                } else {
                    openingTimeColor = 0;
                    openingLabelColor = 0;
                    monthlyVisibility = 0;
                }
            } else {
                openingTimeColor = 0;
                openingLabelColor = 0;
                supportsDigitalMonthly = null;
                supportsDigitalMonthlyBoolean = false;
                monthlyVisibility = 0;
            }
            // 0x74 covers card, active and showOnMap, which are the inputs behind the action
            // button. A non-null device summary list counts as present even when it is empty.
            if ((dirtyFlags & 0x74L) != 0L) {
                if (businessCard != null) {
                    devicesSummary = businessCard.getDevicesSummary();
                } else {
                    devicesSummary = null;
                }
                hasDevicesSummary = devicesSummary != null;
                if ((dirtyFlags & 0x44L) != 0L) {
                    dirtyFlags |= hasDevicesSummary ? 1024L : 512L;
                }
                if ((dirtyFlags & 0x74L) != 0L) {
                    if (hasDevicesSummary) {
                        dirtyFlags |= 0x40000000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000000L;
                    }
                }
                // The address is hidden whenever a device summary exists and stays visible
                // otherwise.
                if ((dirtyFlags & 0x44L) != 0L && hasDevicesSummary) {
                    addressVisibility = 8;
                } else {
                    addressVisibility = 0;
                }
                // devicesSummaryNull is computed only under 0x64, and it later feeds both the
                // footer and the opening-time row.
                long devicesDirty = dirtyFlags & 0x64L;
                if (devicesDirty != 0L) {
                    devicesSummaryNull = devicesSummary == null;
                    if (devicesDirty != 0L) {
                        if (devicesSummaryNull) {
                            dirtyFlags |= 0x10000L;
                        } else {
                            dirtyFlags |= 0x8000L;
                        }
                    }
                } else {
                    devicesSummaryNull = false;
                }
            } else {
                devicesSummary = null;
                hasDevicesSummary = false;
                devicesSummaryNull = false;
                addressVisibility = 0;
            }
        } else {
            openingTimeColor = 0;
            pinDrawable = null;
            openingLabelColor = 0;
            devicesSummary = null;
            address = null;
            openingTime = null;
            enabled = false;
            hasDevicesSummary = false;
            hasOpeningTime = false;
            supportsDigitalMonthly = null;
            supportsDigitalMonthlyBoolean = false;
            devicesSummaryNull = false;
            distanceText = null;
            disabledText = null;
            callVisibility = 0;
            name = null;
            parkingSpaceBoard = null;
            enabledVisibility = 0;
            disabledVisibility = 0;
            monthlyVisibility = 0;
            addressVisibility = 0;
        }

        boolean showOnMapBoolean;
        String actionText;
        // 0x64 adds showOnMap to the card bits. showOnMap is unboxed here, with null meaning
        // false, and the footer, brand image and action steps below reuse the result.
        if ((dirtyFlags & 0x64L) != 0L) {
            showOnMapBoolean = ViewDataBinding.safeUnbox(showOnMap);
            if ((dirtyFlags & 0x60L) != 0L) {
                if (showOnMapBoolean) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x20000000000000L) != 0L) {
                if (showOnMapBoolean) {
                    dirtyFlags |= 0x4000000000000L;
                } else {
                    dirtyFlags |= 0x2000000000000L;
                }
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                if (showOnMapBoolean) {
                    dirtyFlags |= 0x10000000000000L;
                } else {
                    dirtyFlags |= 0x8000000000000L;
                }
            }
            // The action text depends only on showOnMap. It uses the map label when showOnMap is
            // true and the detail title otherwise.
            if ((dirtyFlags & 0x60L) != 0L) {
                View actionView = this.actionButton;
                if (showOnMapBoolean) {
                    actionText = actionView.getResources().getString(R.string.see_on_map);
                } else {
                    actionText = actionView.getResources().getString(R.string.detail_title);
                }
            } else {
                actionText = null;
            }
        } else {
            actionText = null;
            showOnMapBoolean = false;
        }
        boolean showOpeningTime;
        // The 0x400000000000000 marker is set only when openingTime was non-null. The time then
        // counts as showable unless it is exactly "-".
        if ((dirtyFlags & 0x400000000000000L) != 0L) {
            showOpeningTime = !(openingTime != null ? openingTime.equals("-") : false);
        } else {
            showOpeningTime = false;
        }
        boolean showFooter;
        // 0x10000 marks a null device summary. Together with the reset further down, the footer
        // ends up visible only when the summary is null and showOnMap is false. For example,
        // showOnMap true with no summary gives GONE.
        if ((dirtyFlags & 0x20000000010000L) != 0L) {
            showOnMapBoolean = ViewDataBinding.safeUnbox(showOnMap);
            if ((dirtyFlags & 0x60L) != 0L) {
                if (showOnMapBoolean) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x20000000000000L) != 0L) {
                if (showOnMapBoolean) {
                    dirtyFlags |= 0x4000000000000L;
                } else {
                    dirtyFlags |= 0x2000000000000L;
                }
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                if (showOnMapBoolean) {
                    dirtyFlags |= 0x10000000000000L;
                } else {
                    dirtyFlags |= 0x8000000000000L;
                }
            }
            if ((dirtyFlags & 0x10000L) != 0L) {
                showFooter = !showOnMapBoolean;
            } else {
                showFooter = false;
            }
        } else {
            showFooter = false;
        }
        long footerDirty = dirtyFlags & 0x64L;
        int footerVisibility;
        if (footerDirty != 0L) {
            if (!devicesSummaryNull) {
                showFooter = false;
            }
            if (footerDirty != 0L) {
                dirtyFlags |= showFooter ? 4294967296L : 2147483648L;
            }
            if (!showFooter) {
                footerVisibility = 8;
            } else {
                footerVisibility = 0;
            }
        } else {
            footerVisibility = 0;
        }
        long openingDirty = dirtyFlags & 0x44L;
        if (openingDirty != 0L) {
            // A null opening time always hides the row, whatever the "-" test above found.
            if (!hasOpeningTime) {
                showOpeningTime = false;
            }
            if (openingDirty != 0L && !showOpeningTime) {
                dirtyFlags |= 0x8000000000000000L;
            }
        } else {
            showOpeningTime = false;
        }
        boolean showActionForDevices;
        // This marker is set only when the summary is null and showOnMap is true. In that case the
        // action shows only for an inactive card, and a null active counts as inactive.
        if ((dirtyFlags & 0x4000000000000L) != 0L) {
            showActionForDevices = !ViewDataBinding.safeUnbox(active);
        } else {
            showActionForDevices = false;
        }
        long openingTimeDirty = dirtyFlags & 0x44L;
        int openingTimeVisibility;
        if (openingTimeDirty != 0L) {
            // devicesSummaryNull is rewritten here to mean that the opening time is showable and
            // the summary is null. That combined value then sets the opening-time row's
            // visibility. Example: a non-null time other than "-" with a null summary gives
            // VISIBLE. The same time with any summary list gives GONE.
            if (!showOpeningTime) {
                devicesSummaryNull = false;
            }
            if (openingTimeDirty != 0L) {
                dirtyFlags |= devicesSummaryNull ? 268435456L : 134217728L;
            }
            if (!devicesSummaryNull) {
                openingTimeVisibility = 8;
            } else {
                openingTimeVisibility = 0;
            }
        } else {
            openingTimeVisibility = 0;
        }
        // Drops the inactive-card case unless the summary is null and showOnMap is true.
        if ((dirtyFlags & 0x20000000000000L) == 0L || !showOnMapBoolean) {
            showActionForDevices = false;
        }
        BusinessCard visibleCard;
        // The brand image uses the card only when showOnMap is false. Otherwise visibleCard stays
        // null and the image is left GONE.
        if ((dirtyFlags & 0x64L) != 0L && !showOnMapBoolean) {
            visibleCard = businessCard;
        } else {
            visibleCard = null;
        }
        long actionDirty = dirtyFlags & 0x74L;
        if (actionDirty != 0L) {
            // Any device summary forces the action on. So showActionForDevices is true when a
            // summary exists, or when there is none and the card is shown on the map and not
            // active.
            if (hasDevicesSummary) {
                showActionForDevices = true;
            }
            if (actionDirty != 0L) {
                if (showActionForDevices) {
                    dirtyFlags |= 0x400000000000L;
                } else {
                    dirtyFlags |= 0x200000000000L;
                }
            }
        } else {
            showActionForDevices = false;
        }
        boolean showAction;
        // This marker means the rule above did not show the action. The action still shows for a
        // card without digital-monthly support, so the final visibility is showActionForDevices or
        // not digital monthly. Example: no summary, showOnMap false and digital monthly true give
        // GONE.
        if ((dirtyFlags & 0x200000000000L) != 0L) {
            supportsDigitalMonthlyBoolean = ViewDataBinding.safeUnbox(businessCard != null
                    ? businessCard.getSupportsDigitalMonthly() : supportsDigitalMonthly);
            if ((dirtyFlags & 0x44L) != 0L) {
                if (supportsDigitalMonthlyBoolean) {
                    dirtyFlags |= 0x100010001000100L;
                } else {
                    dirtyFlags |= 0x80008000800080L;
                }
            }
            if ((dirtyFlags & 0x4cL) != 0L) {
                if (supportsDigitalMonthlyBoolean) {
                    dirtyFlags |= 0x1000000000100000L;
                } else {
                    dirtyFlags |= 0x800000000080000L;
                }
            }
            showAction = !supportsDigitalMonthlyBoolean;
        } else {
            showAction = false;
        }
        long actionVisibilityDirty = dirtyFlags & 0x74L;
        int actionVisibility;
        if (actionVisibilityDirty != 0L) {
            if (showActionForDevices) {
                showAction = true;
            }
            if (actionVisibilityDirty != 0L) {
                dirtyFlags |= showAction ? 4194304L : 2097152L;
            }
            if (!showAction) {
                actionVisibility = 8;
            } else {
                actionVisibility = 0;
            }
        } else {
            actionVisibility = 0;
        }
        boolean premiumBoolean;
        boolean notPremium;
        // This marker is set only for digital-monthly cards, so premium is read only for them. For
        // any other card, premiumBoolean and notPremium stay false.
        if ((dirtyFlags & 0x1000000000100000L) != 0L) {
            premiumBoolean = ViewDataBinding.safeUnbox(premium);
            long premiumDirty = dirtyFlags & 0x100000L;
            if (premiumDirty != 0L) {
                notPremium = !premiumBoolean;
                if (premiumDirty != 0L) {
                    // The two markers tell later steps whether the card is not premium
                    // (0x4000000000000000) or premium (0x2000000000000000).
                    if (!premiumBoolean) {
                        dirtyFlags |= 0x4000000000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000000000L;
                    }
                }
            } else {
                notPremium = false;
            }
        } else {
            premiumBoolean = false;
            notPremium = false;
        }
        long placesDirty = dirtyFlags & 0x44L;
        int placesVisibility;
        if (placesDirty != 0L) {
            // The places view is hidden for digital-monthly cards and whenever a device summary
            // exists, and is shown otherwise.
            if (supportsDigitalMonthlyBoolean) {
                hasDevicesSummary = true;
            }
            dirtyFlags = placesDirty != 0L
                    ? dirtyFlags | (hasDevicesSummary ? 1073741824L : 536870912L) : dirtyFlags;
            placesVisibility = hasDevicesSummary ? 8 : 0;
        } else {
            placesVisibility = 0;
        }
        long routeDirty = dirtyFlags & 0x4cL;
        int routeVisibility;
        if (routeDirty != 0L) {
            // The route button is hidden only for a premium, digital-monthly card, and the marker
            // bits record which of the two cases held.
            if (!supportsDigitalMonthlyBoolean) {
                premiumBoolean = false;
            }
            if (routeDirty != 0L) {
                dirtyFlags |= premiumBoolean ? 285873023221760L : 142936511610880L;
            }
            if (premiumBoolean) {
                routeVisibility = 8;
            } else {
                routeVisibility = 0;
            }
        } else {
            routeVisibility = 0;
            premiumBoolean = false;
        }
        boolean showMonthlyInfo;
        // This branch runs only after premium was found true. enabled is read again from the card,
        // and for a premium card the monthly info shows only when the card is disabled.
        if ((dirtyFlags & 0x2000040000000000L) != 0L) {
            if (businessCard != null) {
                enabled = businessCard.getEnabled();
            }
            if ((dirtyFlags & 0x44L) != 0L) {
                if (enabled) {
                    dirtyFlags |= 0x4400000000L;
                } else {
                    dirtyFlags |= 0x2200000000L;
                }
            }
            if ((dirtyFlags & 0x2000000000000000L) != 0L) {
                showMonthlyInfo = !enabled;
            } else {
                showMonthlyInfo = false;
            }
        } else {
            showMonthlyInfo = false;
        }
        long monthlyButtonDirty = dirtyFlags & 0x4cL;
        int monthlyButtonVisibility;
        if (monthlyButtonDirty != 0L) {
            // The monthly button shows only for an enabled, premium, digital-monthly card. For
            // example, a disabled premium card gets GONE.
            if (!premiumBoolean) {
                enabled = false;
            }
            if (monthlyButtonDirty != 0L) {
                dirtyFlags |= enabled ? 67108864L : 33554432L;
            }
            if (!enabled) {
                monthlyButtonVisibility = 8;
            } else {
                monthlyButtonVisibility = 0;
            }
        } else {
            monthlyButtonVisibility = 0;
        }
        // A digital-monthly card that is not premium shows the info whether or not it is enabled.
        // Without the 0x100000 marker, the info is switched off.
        if ((dirtyFlags & 0x100000L) != 0L) {
            if (notPremium) {
                showMonthlyInfo = true;
            }
        } else {
            showMonthlyInfo = false;
        }
        long monthlyInfoDirty = dirtyFlags & 0x4cL;
        int monthlyInfoVisibility;
        if (monthlyInfoDirty != 0L) {
            // Net rule: the monthly info is visible only for digital-monthly cards that are not
            // premium or are disabled.
            if (!supportsDigitalMonthlyBoolean) {
                showMonthlyInfo = false;
            }
            if (monthlyInfoDirty != 0L) {
                dirtyFlags |= showMonthlyInfo ? 4096L : 2048L;
            }
            if (!showMonthlyInfo) {
                monthlyInfoVisibility = 8;
            } else {
                monthlyInfoVisibility = 0;
            }
        } else {
            monthlyInfoVisibility = 0;
        }

        // The views are written last, each group under the mask of the inputs it depends on, so
        // groups that are not dirty keep their previous state.
        if ((dirtyFlags & 0x60L) != 0L) {
            TextViewBindingAdapter.setText(this.actionButton, actionText);
        }
        if ((dirtyFlags & 0x74L) != 0L) {
            this.actionButton.setVisibility(actionVisibility);
        }
        // The brand image starts each pass as GONE, and only one of the two branches below makes
        // it visible. With neither a brand image URL nor a matching provider, it stays hidden.
        if ((dirtyFlags & 0x64L) != 0L) {
            ImageView imageView = this.brandImage;
            String imageUrl;
            if (visibleCard != null && visibleCard.getGasStationBrand() != null) {
                imageUrl = visibleCard.getGasStationBrand().getImageUrl();
            } else {
                imageUrl = null;
            }
            // The provider must equal the fixed string exactly, since equals is case-sensitive and
            // a null provider fails the test.
            boolean isEstapar = visibleCard != null && visibleCard.getProvider() != null
                    && visibleCard.getProvider().equals("ESTAPAR");
            boolean electricRecharging = visibleCard != null && visibleCard.getElectricRecharging() != null
                    && visibleCard.getElectricRecharging().booleanValue();
            boolean digitalMonthly = visibleCard != null && visibleCard.getSupportsDigitalMonthly() != null
                    && visibleCard.getSupportsDigitalMonthly().booleanValue();
            boolean cardEnabled = visibleCard != null && visibleCard.getEnabled();
            imageView.setVisibility(8);
            if (imageUrl != null) {
                Drawable placeholder = imageView.getContext().getDrawable(R.drawable.transparent_placeholder);
                Picasso picasso = Picasso.get();
                RequestCreator requestCreator;
                // Remote images are loaded by URL, anything else is treated as a local file path
                if (imageUrl.contains("http")) {
                    // contains matches "http" anywhere in the string, so https URLs also take this
                    // branch.
                    requestCreator = picasso.load(imageUrl);
                } else {
                    Uri uri = Uri.fromFile(new File(imageUrl));
                    requestCreator = new RequestCreator(picasso, uri);
                }
                // getDrawable may return null, and the request then goes ahead without a
                // placeholder.
                if (placeholder != null) {
                    requestCreator.f(placeholder);
                }
                requestCreator.transform(new ImageTransform(1));
                // Picasso loads asynchronously, so the view is made visible before the image has
                // arrived.
                requestCreator.into(imageView, null);
                imageView.setVisibility(0);
            } else if (isEstapar) {
                // Cancels any earlier Picasso load into this view, so that a late result for a
                // previous card cannot overwrite the local icon.
                Picasso.get().cancelRequest(imageView);
                // Digital-monthly cards get the on or off pin according to enabled. Other cards
                // get the electric or the plain garage icon according to electricRecharging.
                if (digitalMonthly) {
                    imageView.setImageResource(cardEnabled ? R.drawable.ic_pin_cluster_estapar_garages_on
                            : R.drawable.ic_pin_cluster_estapar_garages_off);
                } else {
                    imageView.setImageResource(electricRecharging ? R.drawable.ic_parking_garages_electric
                            : R.drawable.ic_parking_garages);
                }
                imageView.setVisibility(0);
            }
            // The footer is written under 0x64 because its rule uses both the summary and
            // showOnMap.
            footerLayout.setVisibility(footerVisibility);
        }
        if ((dirtyFlags & 0x44L) != 0L) {
            parkingPlacesView.setVisibility(placesVisibility);
            // A null card passes null lists to the places and device-summary holders, which clears
            // them rather than keeping the old data.
            parkingPlacesView.parkingSpaceBoard.setValue(parkingSpaceBoard);
            TextViewBindingAdapter.setText(distanceTextView, distanceText);
            disabledLayout.setVisibility(disabledVisibility);
            ImageViewBindingAdapter.setImageDrawable(pinImage, pinDrawable);
            pinImage.setVisibility(monthlyVisibility);
            ViewBindings.bindText(this.disabledTextView, disabledText);
            TextViewBindingAdapter.setText(nameTextView, name);
            TextViewBindingAdapter.setText(addressTextView, address);
            addressTextView.setVisibility(addressVisibility);
            divider.setVisibility(monthlyVisibility);
            openingTimeLayout.setVisibility(openingTimeVisibility);
            this.openingLabelTextView.setTextColor(openingLabelColor);
            this.openingTimeTextView.setTextColor(openingTimeColor);
            TextViewBindingAdapter.setText(this.openingTimeTextView, openingTime);
            this.selreVikListView.devicesSummary.setValue(devicesSummary);
            callButton.setVisibility(callVisibility);
            enabledButton.setVisibility(enabledVisibility);
        }
        if ((dirtyFlags & 0x41L) != 0L) {
            // The highlight is written on its own under 0x41, so toggling it does not rewrite the
            // card fields.
            parkingPlacesView.highlighted.setValue(highlightedBoolean);
        }
        if ((dirtyFlags & 0x4cL) != 0L) {
            monthlyInfoLayout.setVisibility(monthlyInfoVisibility);
            this.routeButton.setVisibility(routeVisibility);
            monthlyButton.setVisibility(monthlyButtonVisibility);
        }
        if ((dirtyFlags & 0x42L) != 0L) {
            // The route drawable is refreshed only when monthlyRoute changed or a full rebind is
            // pending. Under any other mask the previous icon stays.
            ImageViewBindingAdapter.setImageDrawable(this.routeButton, routeDrawable);
        }
    }

}
