/*
 * Data binding for a vehicle maintenance timeline screen, built from 18 mapped views that include
 * a nested vehicle header binding. Setting the refreshing flag, vehicle or timeline stores the
 * value, sets a dirty bit, announces the property id and requests a rebind. executeBindings later
 * takes and clears the bits under the lock and updates only the views whose inputs changed. The
 * timeline drives the banner image, the empty-state texts and the item list's visibility, and the
 * vehicle drives the header container. Refreshing and vehicle together decide whether the content
 * layout shows, and the nested header binding is invalidated, given the lifecycle owner and
 * executed along with this one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.bindings.ViewBindings;

import br.com.dormerix.zonaazul.model.BannerImage;
import br.com.dormerix.zonaazul.model.ConfirmSheet;
import br.com.dormerix.zonaazul.model.MaintenanceItem;
import br.com.dormerix.zonaazul.model.MaintenanceTimeline;
import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.dormerix.zonaazul.view.LoadingView;
import br.com.dormerix.zonaazul.view.SelectVehicleBottomSheet;
import br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp;
import br.com.jalravo.ftz.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;
import java.util.Map;

public final class MaintenanceTimelineBinding extends VehicleMaintenanceBinding {
  public final LinearLayout contentLayout2;

  public final TextView titleText;

  public final TextView descriptionText;

  public final View divider;

  public final LinearLayout timelineLayout;

  public final RelativeLayout vehicleContainer;

  // 0x1 header binding, 0x2 refreshing, 0x4 vehicle, 0x8 timeline, 0x10 full rebind
  public long dirtyFlags = -1;

  /**
   * Maps the 18 views of the inflated layout into an array, using includedLayouts for the nested
   * header and viewIdMap for views found by id, then hands the array to the private constructor.
   */
  public MaintenanceTimelineBinding(View view, DataBindingComponent component) {
    this(component, view, ViewDataBinding.mapBindings(component, view, 18, includedLayouts, viewIdMap));
  }

  private MaintenanceTimelineBinding(DataBindingComponent component, View view, Object[] bindings) {
    // The slot indices in these casts must match the layout and viewIdMap; bindings[10] is the
    // included header, which becomes summaryBinding.
    super(component, view, (FloatingActionButton) bindings[15], (CustomAppBarHelp) bindings[1], (ShapeableImageView) bindings[2], (RelativeLayout) bindings[0], (RelativeLayout) bindings[11], (LoadingView) bindings[16], (RecyclerView) bindings[14], (SwipeRefreshLayout) bindings[12], (SelectVehicleBottomSheet) bindings[17], (ConstraintLayout) bindings[3], (SwitchCompat) bindings[13], (HeaderVehicleBinding) bindings[10]);
    // Clears each view's binding tag once the view has been mapped.
    this.appBar.setTag((Object)null);
    this.vehicleImage.setTag((Object)null);
    this.emptyState.setTag((Object)null);
    this.contentLayout2 = (LinearLayout) bindings[4];
    this.contentLayout2.setTag((Object)null);
    this.titleText = (TextView) bindings[5];
    this.titleText.setTag((Object)null);
    this.descriptionText = (TextView) bindings[6];
    this.descriptionText.setTag((Object)null);
    this.divider = (View) bindings[7];
    this.divider.setTag((Object)null);
    this.timelineLayout = (LinearLayout) bindings[8];
    this.timelineLayout.setTag((Object)null);
    this.vehicleContainer = (RelativeLayout) bindings[9];
    this.vehicleContainer.setTag((Object)null);
    this.rootLayout.setTag((Object)null);
    // Registers the header as a child binding, so it is driven by this binding's rebind passes.
    this.setContainedBinding(this.summaryBinding);
    this.setRootTag(view);
    // Marks everything dirty so the first pass binds every view.
    this.invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Replaces the flags instead of ORing into them; every mask tested in executeBindings
        // includes 0x10, so a full rebind runs all branches.
        dirtyFlags = 0x10L;
    }
    // The header keeps its own flags, so it has to be invalidated separately.
    summaryBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Reports pending work if either this binding or the nested header still has unapplied
      // changes.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (summaryBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Maps a generic variable id to the typed setter; unlisted ids return false, telling the
    // caller this layout does not declare that variable.
    if (144 == variableId) {
      setRefreshing((Boolean) variable);
    }
    else if (252 == variableId) {
      setVehicle((Vehicle) variable);
    }
    else if (233 == variableId) {
      setTimeline((MaintenanceTimeline) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    summaryBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Local field 0 is the header binding; changes on any other local field are ignored.
      case 0 :
        return onChangeSummaryBinding((HeaderVehicleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSummaryBinding(HeaderVehicleBinding SummaryBinding, int fieldId) {
    // Returning true makes the framework schedule a rebind, and that pass ends by executing the
    // header's bindings.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setRefreshing(Boolean Refreshing) {
    // The value is stored before the bit is set under the lock, and executeBindings reads the
    // fields only after taking the flags, so a pass that sees the bit also sees this value.
    this.refreshing = Refreshing;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    // The same id 144 that setVariable matches is announced to property-change listeners.
    notifyPropertyChanged(144);
    super.requestRebind();
  }
  @Override
  public final void setVehicle(Vehicle Vehicle) {
    this.vehicle = Vehicle;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(252);
    super.requestRebind();
  }
  @Override
  public final void setTimeline(MaintenanceTimeline Timeline) {
    this.timeline = Timeline;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(233);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    // Copies and clears the flags under the lock, so a setter called during this pass sets fresh
    // bits and causes another pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Boolean refreshing = this.refreshing;
    Vehicle vehicle = this.vehicle;
    MaintenanceTimeline timeline = this.timeline;
    // 0x16 combines full rebind, vehicle and refreshing, which are the inputs of the content
    // visibility below.
    long refreshingDirty = dirtyFlags & 0x16L;
    int contentLayout2Visibility = View.VISIBLE;
    boolean isRefreshing;
    if (refreshingDirty != 0) {
      // A null Boolean unboxes to false.
      isRefreshing = ViewDataBinding.safeUnbox(refreshing);
      if (refreshingDirty != 0) {
        if (isRefreshing) {
          // 0x40 and 0x20 record the chosen branch in the local copy only; 0x20 (not refreshing)
          // is read again when showContent is decided.
          dirtyFlags |= 0x40L;
        } else {
          dirtyFlags |= 0x20L;
        }
      }
    } else {
      isRefreshing = false;
    }
    long vehicleDirty = dirtyFlags & 0x14L;
    int vehicleContainerVisibility;
    if (vehicleDirty != 0) {
      boolean hasVehicle = vehicle != null;
      if (vehicleDirty != 0) {
        dirtyFlags |= hasVehicle ? 0x1000L : 0x800L;
      }
      // A null vehicle hides the header container with GONE.
      vehicleContainerVisibility = hasVehicle ? View.VISIBLE : View.GONE;
    } else {
      vehicleContainerVisibility = View.VISIBLE;
    }
    // 0x18 means a full rebind or a timeline change, and every value derived from the timeline is
    // computed here.
    long timelineDirty = dirtyFlags & 0x18L;
    String description = null;
    int vehicleImageVisibility;
    int timelineVisibility;
    String title;
    Map<String, String> bannerImage;
    Float bannerAspectRatio;
    if (timelineDirty != 0) {
      BannerImage webmotorsBanner;
      ConfirmSheet noContent;
      List<MaintenanceItem> timelineItems;
      // A null timeline, or any null part of it, leaves the banner, texts and items null, so the
      // banner and list are hidden and both texts are cleared.
      if (timeline != null) {
        webmotorsBanner = timeline.getWebmotorsBanner();
        noContent = timeline.getNoContent();
        timelineItems = timeline.getTimeline();
      } else {
        timelineItems = null;
        webmotorsBanner = null;
        noContent = null;
      }
      if (webmotorsBanner != null) {
        bannerAspectRatio = webmotorsBanner.getAspectRatio();
        bannerImage = webmotorsBanner.getImage();
      } else {
        bannerImage = null;
        bannerAspectRatio = null;
      }
      // The no-content sheet supplies the empty-state title and description; description keeps its
      // null starting value when the sheet is absent.
      if (noContent != null) {
        description = noContent.getDescription();
        title = noContent.getTitle();
      } else {
        title = null;
      }
      // A null list counts as zero items; for example, three items give hasItems true and make the
      // list and divider VISIBLE, while an empty list makes both GONE.
      int itemCount = timelineItems != null ? timelineItems.size() : 0;
      // The banner shows whenever its image map is non-null, whatever the aspect ratio holds.
      boolean hasBannerImage = bannerImage != null;
      boolean hasItems = itemCount > 0;
      if (timelineDirty != 0) {
        dirtyFlags |= hasBannerImage ? 0x100L : 0x80L;
      }
      if ((dirtyFlags & 0x18L) != 0) {
        dirtyFlags |= hasItems ? 0x4000L : 0x2000L;
      }
      vehicleImageVisibility = hasBannerImage ? View.VISIBLE : View.GONE;
      timelineVisibility = hasItems ? View.VISIBLE : View.GONE;
    } else {
      timelineVisibility = View.VISIBLE;
      vehicleImageVisibility = View.VISIBLE;
      title = null;
      description = null;
      bannerImage = null;
      bannerAspectRatio = null;
    }
    // content is shown while refreshing or when no vehicle is selected
    boolean showContent = (dirtyFlags & 0x20L) != 0 && vehicle == null;
    // Example: refreshing false with a vehicle set leaves showContent false, so contentLayout2
    // becomes GONE. Refreshing true forces it true whatever the vehicle is. A change to the
    // timeline alone skips this block.
    long contentDirty = dirtyFlags & 0x16L;
    if (contentDirty != 0) {
      if (isRefreshing) {
        showContent = true;
      }
      if (contentDirty != 0) {
        dirtyFlags |= showContent ? 0x400L : 0x200L;
      }
      if (!showContent) {
        contentLayout2Visibility = View.GONE;
      }
    }
    // The app bar action and the header's style and display switches depend on no variable, so
    // they are applied only on a full rebind.
    if ((dirtyFlags & 0x10L) != 0) {
      this.appBar.showActionButton("HELP");
      this.summaryBinding.setStyle("DEFAULT");
      this.summaryBinding.setShowName(true);
      this.summaryBinding.setShowPlate(true);
      this.summaryBinding.setShowImage(true);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      this.vehicleImage.setVisibility(vehicleImageVisibility);
      // The banner's image map and aspect ratio go to the shared helper, even when both are null
      // because no banner exists.
      ViewBindings.bindImageFromMapWithRatio(this.vehicleImage, bannerImage, bannerAspectRatio);
      TextViewBindingAdapter.setText(this.titleText, title);
      TextViewBindingAdapter.setText(this.descriptionText, description);
      // The divider follows the item list's visibility.
      this.divider.setVisibility(timelineVisibility);
      this.timelineLayout.setVisibility(timelineVisibility);
    }
    if ((dirtyFlags & 0x16L) != 0) {
      this.contentLayout2.setVisibility(contentLayout2Visibility);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      this.vehicleContainer.setVisibility(vehicleContainerVisibility);
      // The header receives the vehicle, null included, together with the container's visibility
      // update.
      this.summaryBinding.setVehicle(vehicle);
    }
    // Runs the header's pending bindings on every pass, after its inputs were set above.
    ViewDataBinding.executeBindingsOn(this.summaryBinding);
  }

  /**
   * Sized to the same 18 slots that are passed to mapBindings.
   */
  public static final IncludedLayouts includedLayouts = new IncludedLayouts(18);
  public static final SparseIntArray viewIdMap;
  static {
    // The view at index 3 includes the header_vehicle layout, whose binding lands in slot 10.
    includedLayouts.setIncludes(3, 
      new String[] {"header_vehicle"},
      new int[] {10},
      new int[] {R.layout.header_vehicle});
    // Views without binding tags are found by id. Their indices 11 to 17 must agree with the casts
    // in the constructor.
    // The app bar, loading view and vehicle sheet (1, 16, 17) hold their own bound layouts and include none.
    for (int index : new int[] {1, 16, 17}) includedLayouts.setIncludes(index, new String[0], new int[0], new int[0]);
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.holder, 11);
    viewIdMap.put(R.id.refresh_layout, 12);
    viewIdMap.put(R.id.switch_alert, 13);
    viewIdMap.put(R.id.recycler, 14);
    viewIdMap.put(R.id.add, 15);
    viewIdMap.put(R.id.loading_view, 16);
    viewIdMap.put(R.id.select_component, 17);
  }
}
