/*
 * Binds rows for two different lists, chosen by the constructor that built the adapter and
 * recorded in kind. Kind 0 serves the vehicle market value screen: each row gets a
 * VehicleBrandModel taken from the list in reverse order, and the first row that has an
 * item_content layout registers one BoundLayoutCallback on its binding. Kind 1 builds a three-row
 * tag sheet: rows 0 and 1 show option lists with a listener tied to the TagCancelSheet, and row 2
 * configures the cancel-tag and update-plate views from the sheet and the vehicle. Fields hold
 * different types per kind, so every cast depends on kind.
 */
package app.listeners2;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.OnRebindCallback;
import androidx.databinding.ViewDataBinding;

import analytics.ListenerSetup;
import bc.ItemAdapterBase;
import app.binding.ItemComboOptionsBinding;
import app.binding.ItemComboTagBinding;
import app.listeners.ItemAdapter;
import app.zalsalor.TagCancelAction;
import app.zalsalor.TagCancelSheet;

import br.com.dormerix.zonaazul.activity.VehicleMarketValueActivity;
import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.dormerix.zonaazul.model.VehicleBrandModel;
import br.com.dormerix.zonaazul.view.SlideConfirmView;
import br.com.dormerix.zonaazul.view.combo.ItemComboCancelTag;
import br.com.dormerix.zonaazul.view.combo.ItemComboOptions;
import br.com.dormerix.zonaazul.view.combo.ItemComboUpdateRegistrationPlate;
import br.com.jalravo.ftz.R;

import java.util.ArrayList;

public final class ComboItemAdapter extends ItemAdapterBase {
    /**
     * 0 for the market value constructor, 1 for the tag sheet constructor; bindItem branches on
     * this value.
     */
    public final int kind;
    /**
     * Holds the activity for kind 0 and the Vehicle for kind 1.
     */
    public final Object owner;
    public final ArrayList items;
    /**
     * Holds the second int array for kind 0 and the TagCancelSheet read by the row bindings for
     * kind 1.
     */
    public final Object state;
    /**
     * For kind 0, holds the single BoundLayoutCallback, set on the first bind that finds
     * item_content. For kind 1, holds the option list shown in row 1.
     */
    public Object rebindCallback;

    public ComboItemAdapter(VehicleMarketValueActivity vehicleMarketValueActivity, VehicleMarketValueActivity context, int[] iArr, ArrayList arrayList, int[] iArr2) {
        // Kind 0 passes true for both base flags, while kind 1 passes false then true.
        super(context, iArr, true, true);
        this.kind = 0;
        this.owner = vehicleMarketValueActivity;
        this.items = arrayList;
        this.state = iArr2;
    }

    public ComboItemAdapter(int[] iArr, ArrayList arrayList, ArrayList arrayList2, TagCancelSheet tagCancelSheet, Vehicle vehicle, Context context) {
        super(context, iArr, false, true);
        this.kind = 1;
        this.items = arrayList;
        this.rebindCallback = arrayList2;
        this.state = tagCancelSheet;
        this.owner = vehicle;
    }

    @Override
    public final void bindItem(int i, View view) {
        int i2 = this.kind;
        ArrayList arrayList = this.items;
        switch (i2) {
            case 0:
                ViewDataBinding viewDataBinding = DataBindingUtil.getBinding(view);
                // Items are read from the end: with 5 items, position 0 shows index 4 and position
                // 4 shows index 0. The view must already carry a binding, because nothing guards
                // setVariable against null.
                viewDataBinding.setVariable(253, (VehicleBrandModel) arrayList.get((arrayList.size() - 1) - i));
                RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.item_content);
                // The null check on rebindCallback means only the first binding with item_content
                // gets the callback; later rows are bound without one.
                if (relativeLayout != null && this.rebindCallback == null) {
                    this.rebindCallback = new BoundLayoutCallback(this, relativeLayout);
                    viewDataBinding.addOnRebindCallback((OnRebindCallback) this.rebindCallback);
                }
                break;
            default:
                // Kind 1 acts only on positions 0, 1 and 2; any other position is left as it was.
                if (i == 0 || i == 1) {
                    ItemComboOptionsBinding ybVar = (ItemComboOptionsBinding) DataBindingUtil.getBinding(view);
                    // Row 0 keeps the adapter's items, and row 1 switches to the list stored in
                    // rebindCallback.
                    if (i != 0) {
                        if (i != 1) {
                            arrayList = new ArrayList();
                        } else {
                            arrayList = (ArrayList) this.rebindCallback;
                        }
                    }
                    if (ybVar != null) {
                        ItemComboOptions itemComboOptions = ybVar.comboOptions;
                        if (itemComboOptions != null) {
                            ItemAdapter itemAdapter = itemComboOptions.adapter;
                            if (itemAdapter != null) {
                                itemAdapter.setItems(arrayList);
                            }
                        }
                    }
                    if (ybVar != null) {
                        ItemComboOptions itemComboOptions5 = ybVar.comboOptions;
                        if (itemComboOptions5 != null) {
                            // Both option rows get a listener wrapping the same TagCancelSheet.
                            itemComboOptions5.setEventListener(new ListenerSetup((TagCancelSheet) this.state));
                        }
                    }
                } else if (i == 2) {
                    ItemComboTagBinding acVar = (ItemComboTagBinding) DataBindingUtil.getBinding(view);
                    if (acVar != null) {
                        ItemComboCancelTag view3 = acVar.cancelTag;
                        if (view3 != null) {
                            // The cancel tag shows when the sheet offers a problem or cancel
                            // option. The update-plate view uses the opposite test, so when both
                            // views exist exactly one is visible.
                            view3.setVisibility(((TagCancelSheet) this.state).hasProblemOption || ((TagCancelSheet) this.state).hasCancelOption ? View.VISIBLE : View.GONE);
                        }
                    }
                    if (acVar != null) {
                        ItemComboCancelTag view2 = acVar.cancelTag;
                        if (view2 != null) {
                            view2.setVehicle((Vehicle) this.owner);
                        }
                    }
                    String serialNumber = ((TagCancelSheet) this.state).productCode;
                    // A null productCode leaves the view's serial number unchanged.
                    if (serialNumber != null && acVar != null) {
                        ItemComboCancelTag cancelTag = acVar.cancelTag;
                        if (cancelTag != null) {
                            cancelTag.setSerialNumber(serialNumber);
                        }
                    }
                    if (acVar != null) {
                        ItemComboCancelTag cancelTag2 = acVar.cancelTag;
                        if (cancelTag2 != null) {
                            SlideConfirmView slideConfirm2 = cancelTag2.getSlideConfirm();
                            if (slideConfirm2 != null) {
                                // Both slide confirmations use TagCancelAction and differ only in
                                // the last argument: 0 here for the cancel tag, 1 below for the
                                // plate update.
                                slideConfirm2.setConfirmListener(new TagCancelAction(acVar, (TagCancelSheet) this.state, (Vehicle) this.owner, 0));
                            }
                        }
                    }
                    if (acVar != null) {
                        ItemComboUpdateRegistrationPlate updatePlate = acVar.updatePlate;
                        if (updatePlate != null) {
                            updatePlate.setVisibility(((TagCancelSheet) this.state).hasProblemOption || ((TagCancelSheet) this.state).hasCancelOption ? View.GONE : View.VISIBLE);
                        }
                    }
                    if (acVar != null) {
                        ItemComboUpdateRegistrationPlate updatePlate2 = acVar.updatePlate;
                        if (updatePlate2 != null) {
                            updatePlate2.setVehicle((Vehicle) this.owner);
                        }
                    }
                    if (acVar != null) {
                        ItemComboUpdateRegistrationPlate updatePlate3 = acVar.updatePlate;
                        if (updatePlate3 != null) {
                            SlideConfirmView slideConfirm = updatePlate3.getSlideConfirm();
                            if (slideConfirm != null) {
                                slideConfirm.setConfirmListener(new TagCancelAction(acVar, (TagCancelSheet) this.state, (Vehicle) this.owner, 1));
                            }
                        }
                    }
                }
        }
    }
}
