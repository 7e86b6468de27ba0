/*
 * Bottom-sheet view for showing an existing maintenance review ("revisão") or adding a new one,
 * with its parts list. The caller sets maintenanceItem, and optionally the listener and
 * fragmentManager, then calls refreshView. refreshView derives hasItem from the item's id, fills
 * the title, date, odometer and parts, switches between add and edit controls, shows the sheet and
 * pads it for the navigation bar. The constructor creates a nested ServiceEverySheet and a
 * BookingLocalAdapter. It also wires every control to listener classes that call back into this
 * sheet by code.
 */
package app.sheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;

import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.touch.PinTextWatcher;
import app.touch.TouchDispatcher;

import br.com.dormerix.zonaazul.model.CarPartReview;
import br.com.dormerix.zonaazul.model.MaintenanceItem;
import br.com.jalravo.ftz.R;

import app.listeners.ActionClickListener;
import app.listeners.ItemAdapter;

import app.decoration.SpacingItemDecoration;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.databinding.BrazilStates;

import app.util2.AppUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.listeners2.EditorActionHandler;
import app.listeners2.ListenerAction;

import app.ui.components.BookingLocalAdapter;
import app.ui.components.PaymentFieldFocusListener;

import app.binding.MaintenanceDetailBinding;

public final class MaintenanceSelectPartsSheet extends BottomSheetView2 {

    public static final int DEFAULT_TAG = 0;

    @NotNull
    public final MaintenanceDetailBinding binding;

    public boolean pending;

    /**
     * True only when the current item has a non-null id. It is recomputed on every refreshView.
     */
    public boolean hasItem;

    public boolean expanded;

    @Nullable
    public MaintenanceDetailListener listener;

    @Nullable
    public FragmentManager fragmentManager;

    @Nullable
    public MaintenanceItem maintenanceItem;

    /**
     * Set by refreshView to the same reference as maintenanceItem for an existing item, or to null
     * otherwise. No copy is made here.
     */
    @Nullable
    public MaintenanceItem originalItem;

    @Nullable
    public CarPartReview carPartReview;

    /**
     * Holds the item's parts for any item. itemList below holds them only when hasItem is true.
     */
    @Nullable
    public List<CarPartReview> items;

    @NotNull
    public final BookingLocalAdapter partsAdapter;

    @Nullable
    public List<CarPartReview> itemList;

    /**
     * Created once in the constructor and reused for every part.
     */
    @NotNull
    public final ServiceEverySheet serviceSheet;

    /**
     * Stays null for a new item, even when that item carries an odometer value.
     */
    @Nullable
    public Long odometer;

    @Nullable
    public Date date;

    public MaintenanceSelectPartsSheet(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, DEFAULT_TAG);
    }

    public MaintenanceSelectPartsSheet(@NotNull Context context) {
        this(context, null);
    }

    public MaintenanceSelectPartsSheet(
            @NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(context),
                        R.layout.bottom_sheet_maintenance_select_parts,
                        this,
                        true);
        setBlock(binding.blockView);
        setDialog(binding.dialogLayout);
        // The outer layout and the window-insets listener both route back into this sheet through
        // listener objects built with it.
        binding.sheetLayout.setOnTouchListener(new TouchDispatcher(this, 12));
        serviceSheet = new ServiceEverySheet(context);
        serviceSheet.setListener(new ListenerAction(this, 11));
        partsAdapter = new BookingLocalAdapter(context, this, new int[] {R.id.detail});
        binding.partsList.setAdapter(partsAdapter);
        binding.partsList.setLayoutManager(new LinearLayoutManager(context));
        // The fourth spacing argument is 10 dp converted to pixels.
        binding.partsList.addItemDecoration(new SpacingItemDecoration(0, 0, 0, (int) AppUtils.dpToPx(10f), true));
        // Nested scrolling is turned off so the list does not consume scroll gestures itself,
        // leaving them to the enclosing scroll container.
        binding.partsList.setNestedScrollingEnabled(false);
        partsAdapter.itemListener = new ReviewItemTouchListener(this);
        binding.odometerInput.addTextChangedListener(new PinTextWatcher(this, 3));
        binding.odometerInput.setOnFocusChangeListener(new PaymentFieldFocusListener(this, context, 1));
        binding.odometerInput.setOnEditorActionListener(new EditorActionHandler(this, 3));
        binding.addButton.setOnClickListener(new MaintenanceDetailClickListener(this, 2));
        binding.blockView.setOnClickListener(new MaintenanceDetailClickListener(this, 3));
        binding.closeButton.setOnClickListener(new MaintenanceDetailClickListener(this, 4));
        binding.editButton.setOnClickListener(new MaintenanceDetailClickListener(this, 5));
        binding.secondaryButton.setOnClickListener(new MaintenanceDetailClickListener(this, 0));
        binding.dateButton.setOnClickListener(new ActionClickListener(11, this, context));
        binding.confirmButton.setOnClickListener(new MaintenanceDetailClickListener(this, 1));
        ViewCompat.setOnApplyWindowInsetsListener(binding.sheetLayout, new ReviewItemTouchListener(this));
    }

    public final void refreshView() {
        carPartReview = null;
        // For example, an item whose id is 42 gives hasItem true and the title "Detalhes da
        // revisão". A null item, or a null id, gives "Adicionar revisão".
        hasItem = (getMaintenanceItem() != null ? getMaintenanceItem().getId() : null) != null;
        binding.titleText.setText(hasItem ? "Detalhes da revis\u00e3o" : "Adicionar revis\u00e3o");
        // These are reset before the hasItem branch so values from a previously shown item do not
        // survive a refresh.
        originalItem = null;
        itemList = null;
        odometer = null;
        if (hasItem) {
            MaintenanceItem maintenanceItem = getMaintenanceItem();
            originalItem = maintenanceItem;
            itemList = maintenanceItem != null ? maintenanceItem.getItems() : null;
            MaintenanceItem maintenanceItem2 = getMaintenanceItem();
            odometer = maintenanceItem2 != null ? maintenanceItem2.getOdometer() : null;
        }
        MaintenanceItem maintenanceItem3 = getMaintenanceItem();
        date = maintenanceItem3 != null ? maintenanceItem3.getDate() : null;
        // The empty-date view and the date layout are never both visible.
        binding.dateEmptyView.setVisibility(date != null ? GONE : VISIBLE);
        binding.dateLayout.setVisibility(date != null ? VISIBLE : GONE);
        if (date != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH);
            // Calendar.MONTH is zero-based (0 for January) and is used directly as the index into
            // BrazilStates.months. The year follows a "/".
            binding.dateText.setText(BrazilStates.months[month] + "/" + year);
        }
        MaintenanceItem maintenanceItem4 = getMaintenanceItem();
        Long itemOdometer;
        String odometerText;
        // The field shows the item's odometer even for a new item. For example, 15000 becomes
        // "15000". A null item or null odometer clears the field.
        if (maintenanceItem4 != null && (itemOdometer = maintenanceItem4.getOdometer()) != null) {
            odometerText = String.valueOf(itemOdometer.longValue());
        } else {
            odometerText = null;
        }
        binding.odometerInput.setText(odometerText);
        // The odometer can be typed in only when adding a new review.
        binding.odometerInput.setEnabled(!hasItem);
        MaintenanceItem maintenanceItem5 = getMaintenanceItem();
        items = maintenanceItem5 != null ? maintenanceItem5.getItems() : null;
        ItemAdapter itemAdapter = partsAdapter;
        if (itemAdapter != null) {
            // A null item list is passed on as null.
            itemAdapter.setItems(items);
        }
        // The secondary button is hidden on every refresh. The add and edit buttons, and the edit
        // layout, follow hasItem.
        binding.secondaryButton.setVisibility(GONE);
        binding.editButton.setVisibility(hasItem ? VISIBLE : GONE);
        binding.addButton.setVisibility(hasItem ? GONE : VISIBLE);
        binding.editModeLayout.setVisibility(hasItem ? VISIBLE : GONE);
        // The sheet is shown before the paddings below are applied.
        show();
        int navigationBarHeight = AppUtils.getNavigationBarHeight(getActivity());
        binding.contentLayout.setPadding(0, 0, 0, navigationBarHeight);
        // For example, a 48 px navigation bar on a density-2 screen gives 48 + 200 = 248 px of
        // bottom padding for the list.
        binding.partsList.setPadding(
                0, 0, 0, navigationBarHeight + (int) AppUtils.dpToPx(100f));
    }

    public final void hideKeyboard() {
        // Focus is cleared before the keyboard is hidden, using the root view's window token.
        binding.odometerInput.clearFocus();
        Object systemService = getContext().getSystemService("input_method");
        ((InputMethodManager) systemService).hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);
    }

    @Nullable
    public final FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    @Nullable
    public final MaintenanceItem getMaintenanceItem() {
        return maintenanceItem;
    }

    public final void setFragmentManager(@Nullable FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public final void setListener(@NotNull MaintenanceDetailListener maintenanceDetailListener) {
        listener = maintenanceDetailListener;
    }

    public final void setMaintenanceItem(@Nullable MaintenanceItem maintenanceItem) {
        // Does not refresh the view. Call refreshView afterwards.
        this.maintenanceItem = maintenanceItem;
    }
}
