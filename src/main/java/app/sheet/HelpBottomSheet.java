/*
 * Bottom sheet that shows a title, a list of help items and an optional footer button. The
 * constructor inflates the layout into this view, passes its block and dialog views to the base
 * sheet, sets a BottomSheetBehavior on the sheet view to collapsed and sets up the list. show()
 * then copies the current title, button text and help list into the binding and adapter before
 * calling the base show. Callers must set the help list before show(), or nothing is displayed.
 */
package app.sheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BlockDialogBindingBase;
import app.decoration.SpacingItemDecoration;
import app.listeners.BalanceGroupAdapter;
import app.listeners.ItemAdapter;
import app.ui.components.BottomSheetCallback;

import br.com.dormerix.zonaazul.model.HelpItem;
import br.com.jalravo.ftz.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.List;

public final class HelpBottomSheet extends BottomSheetView {

  public final BlockDialogBindingBase binding;
  public final BalanceGroupAdapter adapter;
  public String title;
  public List helpList;
  public boolean buttonVisible;
  public String button;
  public FooterButtonKt listener;

  public HelpBottomSheet(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.bottom_sheet_help_list,
            this, true);
    viewDataBinding.getClass();
    binding = (BlockDialogBindingBase) viewDataBinding;
    this.setBlock(binding.block);
    this.setDialog(binding.dialog);
    setBottomSheetBehavior(BottomSheetBehavior.from(binding.sheet));
    getBottomSheetBehavior().addBottomSheetCallback(new BottomSheetCallback(this, 10));
    getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);
    binding.button.setOnClickListener(new DispatchClickListener(this, 2));
    final BalanceGroupAdapter balanceGroupAdapter
            = new BalanceGroupAdapter(context, R.layout.item_help, 97, null);
    RecyclerView recyclerView = binding.list;
    adapter = balanceGroupAdapter;
    recyclerView.setAdapter(balanceGroupAdapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    recyclerView.addItemDecoration(new SpacingItemDecoration(0, 0, 0, 0, true));
    // With nested scrolling off, the RecyclerView does not send nested scroll events to its
    // parents, such as the sheet's BottomSheetBehavior.
    recyclerView.setNestedScrollingEnabled(false);
  }

  public HelpBottomSheet(Context context, AttributeSet attrs) {
    this(context, attrs, 4, 0);
  }

  public HelpBottomSheet(Context context) {
    this(context, null, 6, 0);
  }

  // the third argument is a mask of the arguments left to their defaults
  public HelpBottomSheet(Context context, AttributeSet attrs, int defaultMask, int marker) {
    this(context, (defaultMask & 2) != 0 ? null : attrs, 0);
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String value) {
    title = value;
  }

  public List<HelpItem> getHelpList() {
    return helpList;
  }

  public void setHelpList(List<HelpItem> value) {
    helpList = value;
  }

  public String getButton() {
    return button;
  }

  public void setButton(String value) {
    button = value;
  }

  public void setListener(FooterButtonKt value) {
    // getClass() on a null value throws NullPointerException, so a null listener is rejected here.
    value.getClass();
    listener = value;
  }

  @Override
  public void show() {
    // Without a help list the call returns before anything is bound, and the sheet stays hidden.
    if (helpList == null) {
      return;
    }
    binding.setTitle(title);
    String string = button;
    // The button shows only for non-empty text. Null or empty text sets it to GONE, so it takes no
    // space.
    buttonVisible = string != null && string.length() != 0;
    binding.button.setText(button);
    binding.button.setVisibility(buttonVisible ? android.view.View.VISIBLE : android.view.View.GONE);
    ItemAdapter itemAdapter
            = adapter;
    if (itemAdapter != null) {
      // Each show binds the current list again, so a list given through setHelpList appears on the
      // next show.
      itemAdapter.setContentItems(helpList);
    }
    super.show();
  }
}//class end
