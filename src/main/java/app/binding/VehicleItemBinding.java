/*
 * Binds one vehicle row to its display variables: theme, a mode string, separator and interaction
 * switches, compact size, the vehicle, and a selected vehicle id. Each setter stores its value,
 * sets its own bit in mDirtyFlags and requests a rebind. executeBindings takes and clears those
 * bits, works out colors, visibilities, gravities, paddings, backgrounds and texts, then writes to
 * the views only the groups whose source bits were dirty. An included radio button binding is
 * tracked as a child. Its invalidation, lifecycle owner and pending state are forwarded along with
 * this binding's own.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.codec.DrawableResolver;
import app.ui.bindings.ViewBindings;
import app.util2.CurrencyFormatter;
import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.dormerix.zonaazul.model.VehicleBrandModel;
import br.com.jalravo.ftz.R;

public final class VehicleItemBinding extends DataBindingBase {

  /**
   * Seventeen binding slots; slot 9 (viewContainer) holds an included radio_button layout whose
   * binding is placed in slot 14.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Views found by id instead of by binding tag: plate goes to slot 15 and action_button to slot
   * 16.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(17);
    sIncludes.setIncludes(9, new String[] {"radio_button"}, new int[] {14},
      new int[] {
        R.layout.radio_button
      });

    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.plate, 15);
    sViewsWithIds.put(R.id.action_button, 16);
  }

  /**
   * The radio button's root is shown only in SELECT mode, and its selected state comes from
   * comparing the vehicle's id with mVehicleId.
   */
  public final RadioButtonBinding radioButtobinding;
  // views
  public final ImageView defaultIcon;
  public final ImageView editIcon;
  public final ImageView editIndicator;
  public final RelativeLayout itemContainer;
  public final RelativeLayout viewContainer;
  public final View selectBackground;
  public final View separator;
  /**
   * Bits of variables changed since the last executeBindings; read and written only inside
   * synchronized(this). The constructor's invalidateAll replaces the initial value with 256.
   */
  public long mDirtyFlags = -1L;

  public VehicleItemBinding(View root, DataBindingComponent bindingComponent) {
    // mapBindings walks the root view tree and fills the 17-slot array using the include and id
    // tables, then the private constructor unpacks it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  /**
   * Slots 1 and 3 to 7 go to superclass fields; the rest are cast into this class's fields, and
   * each captured view's tag is cleared.
   */
  private VehicleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
            , (RelativeLayout) bindings[1]
            , (ConstraintLayout) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (TextView) bindings[7])
    ;
    this.headerLayout.setTag(null);
    this.contentLayout.setTag(null);
    this.iconView.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.defaultIcon = (ImageView) bindings[10];
    this.defaultIcon.setTag(null);
    this.editIcon = (ImageView) bindings[11];
    this.editIcon.setTag(null);
    this.itemContainer = (RelativeLayout) bindings[12];
    this.itemContainer.setTag(null);
    this.separator = (View) bindings[13];
    this.separator.setTag(null);
    this.editIndicator = (ImageView) bindings[2];
    this.editIndicator.setTag(null);
    this.selectBackground = (View) bindings[8];
    this.selectBackground.setTag(null);
    this.viewContainer = (RelativeLayout) bindings[9];
    this.viewContainer.setTag(null);
    this.radioButtobinding = (RadioButtonBinding) bindings[14];
    // Registers the include as a child binding so it is tracked together with this one.
    setContainedBinding(this.radioButtobinding);
    this.titleText.setTag(null);
    this.plateText.setTag(null);
    this.yearText.setTag(null);
    // invalidateAll runs last so the first pass writes every view group.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound, so a field change never triggers a rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Flags are read and zeroed under the lock. A setter that runs after this point sets its bit
    // for the next pass, so its change is not lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // Values are copied into locals so the whole pass works on one consistent set.
    final boolean darkTheme = mDarkTheme;
    final String mode = mMode;
    final boolean hideSeparator = mHideSeparator;
    final boolean interactive = mInteractive;
    final Vehicle vehicle = mVehicle;
    final Long vehicleId = mVehicleId;
    final boolean compact = mCompact;
    int yearVisibility = View.VISIBLE;
    Drawable placeholder;
    int yearTextColor;
    int plateTextColor;
    int titleTextColor;
    // 0x121 is full invalidation (0x100), vehicle (0x20) or dark theme (0x1). The placeholder is
    // needed whenever the icon is rebound, and the icon is rebound under the same mask.
    if ((dirtyFlags & 0x121L) != 0L) {
      if ((dirtyFlags & 0x101L) != 0L) {
        dirtyFlags |= darkTheme ? 4611690691351805952L : 2305845345675902976L;
      }
      if ((dirtyFlags & 0x121L) != 0L) {
        dirtyFlags |= darkTheme ? 1125899906842624L : 562949953421312L;
      }
      if ((dirtyFlags & 0x101L) != 0L) {
        // Text colors depend only on theme (mask 0x101). All three labels use white in dark theme
        // and textColorPrimary otherwise.
        yearTextColor = ViewDataBinding.getColorFromResource(yearText, darkTheme
          ? R.color.white
          : R.color.textColorPrimary);
        titleTextColor = ViewDataBinding.getColorFromResource(titleText, darkTheme
          ? R.color.white
          : R.color.textColorPrimary);
        plateTextColor = ViewDataBinding.getColorFromResource(plateText, darkTheme
          ? R.color.white
          : R.color.textColorPrimary);
      } else {
        plateTextColor = 0;
        titleTextColor = 0;
        yearTextColor = 0;
      }
      placeholder = DrawableResolver.resolveDrawable(iconView.getContext(), darkTheme
        ? R.drawable.vehicle_placeholder_dark
        : R.drawable.vehicle_placeholder);
    } else {
      placeholder = null;
      plateTextColor = 0;
      titleTextColor = 0;
      yearTextColor = 0;
    }

    // Mode group, rebuilt only when mode (0x2) or full invalidation is dirty.
    final long modeFlags = dirtyFlags & 0x102L;
    int selectVisibility;
    int defaultVisibility;
    int textGravity;
    boolean isDefault;
    int editVisibility;
    int plateGravity;
    boolean isView;
    if (modeFlags != 0L) {
      boolean isEdit;
      boolean isSelect;
      // A null mode leaves all four flags false, so edit, default and select views become GONE and
      // the text gravity is START.
      if (mode != null) {
        isEdit = mode.equals("EDIT");
        isDefault = mode.equals("DEFAULT");
        isSelect = mode.equals("SELECT");
        isView = mode.equals("VIEW");
      } else {
        isSelect = false;
        isView = false;
        isEdit = false;
        isDefault = false;
      }
      if (modeFlags != 0L) {
        dirtyFlags |= isEdit ? 281474976710656L : 140737488355328L;
      }
      if ((dirtyFlags & 0x102L) != 0L) {
        dirtyFlags |= isDefault ? 0x400000000000L : 0x200000000000L;
      }
      if ((dirtyFlags & 0x102L) != 0L) {
        dirtyFlags |= isSelect ? 288230376151711744L : 144115188075855872L;
      }
      if ((dirtyFlags & 0x102L) != 0L) {
        dirtyFlags |= isView ? 0x1000L : 0x800L;
      }
      editVisibility = isEdit ? View.VISIBLE : View.GONE;
      defaultVisibility = isDefault ? View.VISIBLE : View.GONE;
      selectVisibility = isSelect ? View.VISIBLE : View.GONE;
      // For example, mode "VIEW" gives END for title and year, and END|CENTER_VERTICAL for the
      // plate.
      textGravity = isView
        ? Gravity.END
        : Gravity.START;
      plateGravity = textGravity | Gravity.CENTER_VERTICAL;
    } else {
      // These fallbacks are never written to views, because the 0x102 block at the end is skipped
      // when mode is not dirty.
      defaultVisibility = View.VISIBLE;
      textGravity = 0;
      selectVisibility = View.VISIBLE;
      plateGravity = 0;
      isView = false;
      editVisibility = View.VISIBLE;
      isDefault = false;
    }

    final long separatorFlags = dirtyFlags & 0x104L;
    int separatorVisibility;
    if (separatorFlags != 0L) {
      if (separatorFlags != 0L) {
        dirtyFlags |= hideSeparator ? 72057594037927936L : 36028797018963968L;
      }
      separatorVisibility = hideSeparator ? View.GONE : View.VISIBLE;
    } else {
      separatorVisibility = View.VISIBLE;
    }

    // Interactive (0x8): true clears both container backgrounds and uses
    // vehicle_header_image_margin. False puts list_default_selector on both and uses the
    // no-interaction margin.
    final long interactiveFlags = dirtyFlags & 0x108L;
    float headerPadding = 0.0F;
    Drawable contentBackground;
    Drawable itemBackground;
    float iconMarginStart;
    if (interactiveFlags != 0L) {
      if (interactiveFlags != 0L) {
        dirtyFlags |= interactive ? 18014402808643584L : 9007201404321792L;
      }
      iconMarginStart = iconView.getResources().getDimension(interactive
        ? R.dimen.vehicle_header_image_margin
        : R.dimen.vehicle_header_no_interaction_image_margin);
      itemBackground = interactive
        ? null
        : DrawableResolver.resolveDrawable(itemContainer.getContext(), R.drawable.list_default_selector);
      contentBackground = interactive
        ? null
        : DrawableResolver.resolveDrawable(contentLayout.getContext(), R.drawable.list_default_selector);
    } else {
      contentBackground = null;
      iconMarginStart = 0.0F;
      itemBackground = null;
    }

    // Starts true and is cleared below when no URL is found.
    boolean hasImageUrl = true;
    boolean hasVehicle;
    String vehicleName;
    // 0x163 covers every group that depends on whether a vehicle is set: image, mode/select,
    // selection and texts.
    if ((dirtyFlags & 0x163L) != 0L) {
      if ((dirtyFlags & 0x120L) != 0L) {
        vehicleName = CurrencyFormatter.formatVehicleName(vehicle);
      } else {
        vehicleName = null;
      }
      hasVehicle = vehicle != null;
      if ((dirtyFlags & 0x121L) != 0L) {
        // Setting 0x4000 when a vehicle exists asks the field-reading block below to fetch the
        // image URL.
        dirtyFlags |= hasVehicle ? 0x4000L : 0x2000L;
      }
      if ((dirtyFlags & 0x122L) != 0L) {
        // Setting 0x10000000 asks for VIEW to be re-read from mode, which the select-background
        // decision needs.
        dirtyFlags |= hasVehicle ? 0x10000000L : 0x8000000L;
      }
      if ((dirtyFlags & 0x160L) != 0L) {
        // Setting 0x40000000 asks for the vehicle id to be read for the selection check.
        dirtyFlags |= hasVehicle ? 0x40000000L : 0x20000000L;
      }
      if ((dirtyFlags & 0x120L) != 0L) {
        dirtyFlags |= hasVehicle ? 17660905521152L : 8830452760576L;
      }
    } else {
      vehicleName = null;
      hasVehicle = false;
    }

    boolean notCompact;
    float contentPadding;
    // Compact group: mask 0x1a2 is full invalidation, compact, vehicle or mode.
    if ((dirtyFlags & 0x1a2L) != 0L) {
      if ((dirtyFlags & 0x180L) != 0L) {
        dirtyFlags |= compact ? 1152921504606848000L : 576460752303424000L;
      }
      if ((dirtyFlags & 0x1a0L) != 0L) {
        // When compact, 0x10000 requests the empty-name check that controls title visibility.
        dirtyFlags |= compact ? 0x10000L : 0x8000L;
      }
      if ((dirtyFlags & 0x180L) != 0L) {
        // Both paddings use vehicle_header_big when not compact and vehicle_header_small when
        // compact; for example, compact=true gives small top and bottom padding on both layouts.
        headerPadding = headerLayout.getResources().getDimension(!compact
          ? R.dimen.vehicle_header_big
          : R.dimen.vehicle_header_small);
        contentPadding = contentLayout.getResources().getDimension(compact
          ? R.dimen.vehicle_header_small
          : R.dimen.vehicle_header_big);
      } else {
        contentPadding = 0.0F;
      }
      final long yearModeFlags = dirtyFlags & 0x182L;
      if (yearModeFlags != 0L) {
        notCompact = !compact;
        if (yearModeFlags != 0L) {
          // When not compact, a bit is set that makes the block below re-read DEFAULT for year
          // visibility.
          dirtyFlags |= !compact ? 0x10000000000L : 0x8000000000L;
        }
      } else {
        notCompact = false;
      }
    } else {
      notCompact = false;
      headerPadding = 0.0F;
      contentPadding = 0.0F;
    }

    boolean notView;
    // isDefault and isView were set above only when mode was dirty. For example, if only the
    // vehicle changed, the mode block was skipped, so VIEW is re-read here from the current mode.
    if ((dirtyFlags & 0x10010000000L) != 0L) {
      if ((dirtyFlags & 0x10000000000L) != 0L) {
        if (mode != null) {
          isDefault = mode.equals("DEFAULT");
        }
        if ((dirtyFlags & 0x102L) != 0L) {
          dirtyFlags |= isDefault ? 0x400000000000L : 0x200000000000L;
        }
      }
      if ((dirtyFlags & 0x10000000L) != 0L) {
        if (mode != null) {
          isView = mode.equals("VIEW");
        }
        if ((dirtyFlags & 0x102L) != 0L) {
          dirtyFlags |= isView ? 0x1000L : 0x800L;
        }
        notView = !isView;
      } else {
        notView = false;
      }
    } else {
      notView = false;
    }

    Integer year;
    boolean hasYear;
    boolean nameEmpty;
    String imageUrl;
    Long id;
    String registrationPlate;
    // Each vehicle field is read only if its bit was requested earlier in this pass.
    if ((dirtyFlags & 0x101040014000L) != 0L) {
      if ((dirtyFlags & 0x100000000000L) != 0L && vehicle != null) {
        registrationPlate = vehicle.getRegistrationPlate();
      } else {
        registrationPlate = null;
      }
      if ((dirtyFlags & 0x40000000L) != 0L && vehicle != null) {
        id = vehicle.getId();
      } else {
        id = null;
      }
      if ((dirtyFlags & 0x1000000000L) != 0L) {
        year = vehicle != null ? vehicle.getYear() : null;
        // safeUnbox turns a null year into 0, so a null, zero or negative year counts as no year.
        hasYear = ViewDataBinding.safeUnbox(year) > 0;
      } else {
        year = null;
        hasYear = false;
      }
      // The name is formatted again for the compact path; only a non-null empty name counts as
      // empty.
      if ((dirtyFlags & 0x10000L) != 0L && (vehicleName = CurrencyFormatter.formatVehicleName(vehicle)) != null) {
        nameEmpty = vehicleName.isEmpty();
      } else {
        nameEmpty = false;
      }
      if ((dirtyFlags & 0x4000L) != 0L) {
        imageUrl = vehicle != null ? vehicle.getImageUrl() : null;
        // Only a null URL clears hasImageUrl; an empty string leaves it true.
        if (imageUrl == null) {
          hasImageUrl = false;
        }
      } else {
        imageUrl = null;
        hasImageUrl = false;
      }
    } else {
      id = null;
      year = null;
      imageUrl = null;
      registrationPlate = null;
      hasYear = false;
      nameEmpty = false;
      hasImageUrl = false;
    }

    boolean selected;
    // Long.equals returns false when mVehicleId is null, so no row is selected then.
    if ((dirtyFlags & 0x40000000L) != 0L && id != null) {
      selected = id.equals(vehicleId);
    } else {
      selected = false;
    }

    final long imageFlags = dirtyFlags & 0x121L;
    if (imageFlags != 0L) {
      // Without a vehicle the icon is bound with "" and the theme placeholder instead of a URL.
      if (!hasVehicle) {
        hasImageUrl = false;
      }
      if (imageFlags != 0L) {
        dirtyFlags |= hasImageUrl ? 0x100000L : 0x80000L;
      }
    } else {
      hasImageUrl = false;
    }

    final long titleFlags = dirtyFlags & 0x1a0L;
    int titleVisibility;
    if (titleFlags != 0L) {
      // The title is hidden only when compact and the name is empty; for example, with
      // compact=false an empty name still leaves it VISIBLE.
      if (!compact) {
        nameEmpty = false;
      }
      if (titleFlags != 0L) {
        dirtyFlags |= nameEmpty ? 17179869184L : 8589934592L;
      }
      titleVisibility = nameEmpty ? View.GONE : View.VISIBLE;
    } else {
      titleVisibility = View.VISIBLE;
    }

    final long selectFlags = dirtyFlags & 0x122L;
    int viewContainerVisibility;
    int selectBackgroundVisibility;
    if (selectFlags != 0L) {
      // Without a vehicle, viewContainer is GONE and selectBackground VISIBLE. With a vehicle in
      // any mode other than VIEW, viewContainer is shown and selectBackground hidden.
      if (!hasVehicle) {
        notView = false;
      }
      if (selectFlags != 0L) {
        dirtyFlags |= notView ? 4503599644147712L : 2251799822073856L;
      }
      viewContainerVisibility = notView ? View.VISIBLE : View.GONE;
      selectBackgroundVisibility = notView ? View.GONE : View.VISIBLE;
    } else {
      viewContainerVisibility = View.VISIBLE;
      selectBackgroundVisibility = View.VISIBLE;
    }

    // Selection is only true when the vehicle, the vehicle id or full invalidation is dirty and a
    // vehicle is present.
    if ((dirtyFlags & 0x160L) == 0L || !hasVehicle) {
      selected = false;
    }

    final long vehicleFlags = dirtyFlags & 0x120L;
    if (vehicleFlags != 0L) {
      // With no vehicle, the plate shows "" and the year label is treated as absent.
      if (!hasVehicle) {
        hasYear = false;
      }
      if (!hasVehicle) {
        registrationPlate = "";
      }
      if (vehicleFlags != 0L) {
        dirtyFlags |= hasYear ? 0x40000L : 0x20000L;
      }
    } else {
      registrationPlate = null;
      hasYear = false;
    }

    // The year stays VISIBLE (its initial value) only when not compact and mode is DEFAULT; in
    // every other case it becomes GONE.
    final long yearModeFlags = dirtyFlags & 0x182L;
    if (yearModeFlags != 0L) {
      if (!notCompact) {
        isDefault = false;
      }
      if (yearModeFlags != 0L) {
        dirtyFlags |= isDefault ? 67108864L : 33554432L;
      }
      if (!isDefault) {
        yearVisibility = View.GONE;
      }
    }

    String yearString;
    // The year is converted to text only when the has-year bit was set above.
    if ((dirtyFlags & 0x40000L) != 0L) {
      if (vehicle != null) {
        year = vehicle.getYear();
      }
      yearString = year != null ? year.toString() : null;
    } else {
      yearString = null;
    }
    // The image URL is re-read from the vehicle when its bit was set; otherwise the value read
    // earlier is used.
    final String vehicleImageUrl = (dirtyFlags & 0x100000L) != 0L && vehicle != null
      ? vehicle.getImageUrl()
      : imageUrl;
    final long textFlags = dirtyFlags & 0x120L;
    // "" when there is no year. The null case occurs only when the text group will not be written.
    final String yearLabel = textFlags != 0L ? (hasYear ? yearString : "") : null;
    final long imageBindFlags = dirtyFlags & 0x121L;
    final String iconUrl = imageBindFlags != 0L ? (hasImageUrl ? vehicleImageUrl : "") : null;

    // From here each view group is written only when one of its source bits, or full invalidation,
    // is dirty.
    if ((dirtyFlags & 0x180L) != 0L) {
      ViewBindingAdapter.setPaddingTop(this.headerLayout, headerPadding);
      ViewBindingAdapter.setPaddingBottom(this.headerLayout, headerPadding);
      ViewBindingAdapter.setPaddingTop(this.contentLayout, contentPadding);
      ViewBindingAdapter.setPaddingBottom(this.contentLayout, contentPadding);
    }
    if ((dirtyFlags & 0x108L) != 0L) {
      ViewBindingAdapter.setBackground(this.contentLayout, contentBackground);
      // The interaction margin is applied as start padding of the icon.
      ViewBindingAdapter.setPaddingStart(this.iconView, iconMarginStart);
      ViewBindingAdapter.setBackground(this.itemContainer, itemBackground);
    }
    if (imageBindFlags != 0L) {
      ViewBindings.setImageViewSrc(this.iconView, iconUrl, placeholder);
    }
    if ((dirtyFlags & 0x102L) != 0L) {
      this.defaultIcon.setVisibility(defaultVisibility);
      this.editIcon.setVisibility(editVisibility);
      this.editIndicator.setVisibility(editVisibility);
      // The included radio button is visible only in SELECT mode.
      this.radioButtobinding.getRoot().setVisibility(selectVisibility);
      this.titleText.setGravity(textGravity);
      this.plateText.setGravity(plateGravity);
      this.yearText.setGravity(textGravity);
    }
    if ((dirtyFlags & 0x104L) != 0L) {
      this.separator.setVisibility(separatorVisibility);
    }
    if ((dirtyFlags & 0x122L) != 0L) {
      this.selectBackground.setVisibility(selectBackgroundVisibility);
      this.viewContainer.setVisibility(viewContainerVisibility);
    }
    if ((dirtyFlags & 0x160L) != 0L) {
      this.radioButtobinding.setSelected(selected);
    }
    if (textFlags != 0L) {
      TextViewBindingAdapter.setText(this.titleText, vehicleName);
      TextViewBindingAdapter.setText(this.plateText, registrationPlate);
      TextViewBindingAdapter.setText(this.yearText, yearLabel);
    }
    if ((dirtyFlags & 0x101L) != 0L) {
      this.titleText.setTextColor(titleTextColor);
      this.plateText.setTextColor(plateTextColor);
      this.yearText.setTextColor(yearTextColor);
    }
    if ((dirtyFlags & 0x1a0L) != 0L) {
      this.titleText.setVisibility(titleVisibility);
    }
    if ((dirtyFlags & 0x182L) != 0L) {
      this.yearText.setVisibility(yearVisibility);
    }
    // Runs the included binding's pending work after its selected state was set above.
    executeBindingsOn(radioButtobinding);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // Pending while this binding has dirty bits or the child still has work.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (radioButtobinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 256 is 0x100, the bit every mask in executeBindings includes, so the next pass recomputes
      // and writes all groups.
      mDirtyFlags = 256;
    }
    radioButtobinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included binding follows the same lifecycle.
    radioButtobinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean setVariable(int variableId, Object object) {
    boolean variableSet = true;
    if (74 == variableId) {
      setDarkTheme((Boolean) object);
    }
    else if (36 == variableId) {
      setMode((String) object);
    }
    else if (98 == variableId) {
      setHideSeparator((Boolean) object);
    }
    else if (242 == variableId) {
      setInteractive((Boolean) object);
    }
    else if (145 == variableId) {
      // the brand model variable is accepted but not bound to any view
      VehicleBrandModel vehicleBrandModel = (VehicleBrandModel) object;
    }
    else if (252 == variableId) {
      setVehicle((Vehicle) object);
    }
    else if (196 == variableId) {
      // The vehicle id has no setter. Bit 0x40 is part of mask 0x160, so only the selection state
      // is recomputed.
      this.mVehicleId = (Long) object;
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      notifyPropertyChanged(196);
      super.requestRebind();
    }
    else if (205 == variableId) {
      setCompact((Boolean) object);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Each setter follows the same order: store the value, set its bit under the lock, notify the
   * property id, request a rebind.
   */
  @Override
  public final void setMode(String Mode) {
    this.mMode = Mode;
    synchronized(this) {
      // Mode bit 0x2 feeds icons, gravity, radio visibility, the select containers and year
      // visibility.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }
  @Override
  public final void setCompact(boolean Compact) {
    this.mCompact = Compact;
    synchronized(this) {
      // Compact bit 0x80 feeds paddings, title visibility and year visibility.
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(205);
    super.requestRebind();
  }
  @Override
  public final void setInteractive(boolean Interactive) {
    this.mInteractive = Interactive;
    synchronized(this) {
      // Interactive bit 0x8 feeds container backgrounds and icon padding.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(242);
    super.requestRebind();
  }
  @Override
  public final void setDarkTheme(boolean DarkTheme) {
    this.mDarkTheme = DarkTheme;
    synchronized(this) {
      // Theme bit 0x1 feeds text colors and the icon placeholder.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(74);
    super.requestRebind();
  }
  @Override
  public final void setHideSeparator(boolean HideSeparator) {
    this.mHideSeparator = HideSeparator;
    synchronized(this) {
      // Bit 0x4 feeds only the separator visibility.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(98);
    super.requestRebind();
  }
  @Override
  public final void setVehicle(Vehicle Vehicle) {
    this.mVehicle = Vehicle;
    synchronized(this) {
      // Vehicle bit 0x20 feeds texts, the icon, the selection and the container visibilities.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(252);
    super.requestRebind();
  }
}
