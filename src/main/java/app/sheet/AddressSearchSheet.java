/*
 * Shows the choices of the typeform field held in TypeformState.currentField in a bottom sheet,
 * and narrows them by label as the user types. The constructor inflates the layout and sets up the
 * bottom-sheet behavior and the search callbacks. It then builds the adapter and loads a copy of
 * the field's choices into it. The search callbacks and the tap handler share the choices,
 * adapter, searching and selectedChoice fields. A tapped row is stored, and pendingTask is posted
 * on the main-thread handler, which is how the sheet's result leaves it.
 */
package app.sheet;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.AddressSearchSheetBinding;
import app.listeners.BalanceGroupAdapter;
import app.ui.components.BottomSheetCallback;
import app.decoration.SpacingItemDecoration;
import app.ui.dispatch.DispatchRunnable;
import app.util2.TypeformState;
import br.com.jalravo.ftz.R;
import br.com.jalravo.typeform.Field;
import br.com.jalravo.typeform.FieldProperties;
import br.com.jalravo.typeform.FieldPropertyChoice;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;

public final class AddressSearchSheet extends BottomSheetView {
  
  /**
   * Always 0, assigned in the static block.
   */
  public static final int DEFAULT_VALUE;
  
  public final BalanceGroupAdapter adapter;
  
  public final AddressSearchSheetBinding binding;
  
  /**
   * Snapshot of the field's choices, taken once in the constructor. It is null when there was no
   * field, no properties or no choice list. Filtering never changes it; it only builds new lists
   * from it.
   */
  public final ArrayList<FieldPropertyChoice> choices;
  
  /**
   * Set to true when a row is tapped.
   */
  public boolean dismissed;
  
  public final Handler handler;
  
  public SheetTagListener listener;
  
  public final DispatchRunnable pendingTask;
  
  public FieldPropertyChoice selectedChoice;
  
  /**
   * True while the search text is non-empty; the clear callback resets it to false.
   */
  public boolean searching;
  
  public AddressSearchSheet(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
    super(paramContext, paramAttributeSet, paramInt);
    AddressSearchSheetBinding addressSearchSheetBinding = (AddressSearchSheetBinding)DataBindingUtil.inflate(LayoutInflater.from(paramContext), R.layout.bottom_sheet_search_address, this, true);
    this.binding = addressSearchSheetBinding;
    this.handler = new Handler(Looper.getMainLooper());
    this.pendingTask = new DispatchRunnable(this, 9);
    setDialog(this.binding.dialog);
    this.binding.setHint("Buscar...");
    this.binding.setEmptyText("Nenhum resultado\nencontrado!");
    setBottomSheetBehavior(BottomSheetBehavior.from(this.binding.bottomSheet));
    getBottomSheetBehavior().addBottomSheetCallback(new BottomSheetCallback(this, 18));
    getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);
    this.binding.closeButton.setOnClickListener(new DispatchClickListener(this, 6));
    // Typing filters the choices by label; the clear icon shows them all again; IME done hides the keyboard.
    this.binding.searchInput.setListener(new app.ui.components.StatementCallbacks() {
      @Override
      public void setSearchText(String query) {
        // A null or empty query counts as not searching, so deleting the last character restores
        // the full list.
        searching = query != null && !query.isEmpty();
        if (choices == null || !searching) {
          adapter.setItems(choices);
          return;
        }
        ArrayList<FieldPropertyChoice> found = new ArrayList<>();
        for (FieldPropertyChoice choice : choices) {
          String label = choice.getLabel();
          // Case-insensitive substring match on the label: the query "ave" keeps "Main Ave" but
          // not "Main St". Choices with a null label never match.
          if (label != null && label.toLowerCase().contains(query.toLowerCase())) {
            found.add(choice);
          }
        }
        adapter.setItems(found);
      }

      @Override
      public void focusInput() {
        searching = false;
        adapter.setItems(choices);
      }

      @Override
      public void hideKeyboard() {
        clearSearchFocus();
      }
    });
    this.adapter = new BalanceGroupAdapter(paramContext, R.layout.item_typeform_dropdown, 151, null);
    // A tapped choice is kept and the sheet's pending task (DispatchRunnable 9) hands it to the screen and hides
    // the sheet.
    this.adapter.contentClickListener = (view, item, position) -> {
      selectedChoice = (FieldPropertyChoice) item;
      dismissed = true;
      // Any post still waiting is removed before posting again, so two quick taps run pendingTask
      // once, with the last tapped choice.
      handler.removeCallbacks(pendingTask);
      handler.post(pendingTask);
    };
    RecyclerView recyclerView = this.binding.recyclerView;
    recyclerView.setLayoutManager(new LinearLayoutManager(paramContext));
    recyclerView.addItemDecoration(new SpacingItemDecoration(0, 0, 0, (int)getResources().getDimension(R.dimen.search_map_item_spacing), true));
    recyclerView.setAdapter(this.adapter);
    recyclerView.setNestedScrollingEnabled(false);
    // Choices come from the typeform field currently being answered, if any
    ArrayList<FieldPropertyChoice> arrayList2 = null;
    Field field = TypeformState.currentField;
    if (field != null) {
      FieldProperties fieldProperties = field.getProperties();
      if (fieldProperties != null) {
        List<FieldPropertyChoice> list = fieldProperties.getChoices();
        // The copy means later changes to the field's own list do not reach this sheet.
        if (list != null)
          arrayList2 = new ArrayList<>(list); 
      } 
    } 
    this.choices = arrayList2;
    this.adapter.setItems(this.choices);
  }
  
  static  {
    DEFAULT_VALUE = 0;
  }
  
  /**
   * Drops focus from the search box and hides the soft keyboard through the root view's window
   * token; the IME done callback calls it.
   */
  public final void clearSearchFocus() {
    this.binding.searchInput.clearFocus();
    Object object = getContext().getSystemService("input_method");
    ((InputMethodManager)object).hideSoftInputFromWindow((this.binding.getRoot()).getWindowToken(), 0);
  }
  
  public final void setListener(SheetTagListener paramSheetTagListener) {
    this.listener = paramSheetTagListener;
  }
  
  public AddressSearchSheet(Context paramContext, AttributeSet paramAttributeSet) {
    this(paramContext, paramAttributeSet, 0);
  }
  
  public AddressSearchSheet(Context paramContext) {
    this(paramContext, null);
  }
}
