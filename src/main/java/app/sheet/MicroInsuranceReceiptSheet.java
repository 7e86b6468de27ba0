/*
 * Bottom sheet that shows the Ticket of a MicroInsurance as a receipt. Callers set the
 * MicroInsurance and a ReceiptListener, then call show(), which binds the ticket before the base
 * class displays the sheet. The constructor wires the layout's block, dialog and inner
 * bottom-sheet view to the base class. It also sets up a Material BottomSheetBehavior that starts
 * collapsed and routes the action button through a DispatchClickListener.
 */
package app.sheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.dormerix.zonaazul.model.MicroInsurance;
import br.com.dormerix.zonaazul.model.Ticket;
import br.com.jalravo.ftz.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.JvmOverloads;

import bindings.MicroInsuranceReceiptBinding;
import app.ui.components.BottomSheetCallback;

public final class MicroInsuranceReceiptSheet extends BottomSheetView {

    public static final int DEFAULT_FLAG = 0;

    public final MicroInsuranceReceiptBinding binding;
    public MicroInsurance microInsurance;
    /**
     * Set through setListener; this class does not call it itself.
     */
    public ReceiptListener listener;

    public MicroInsurance getMicroInsurance() {
        return microInsurance;
    }

    public void setMicroInsurance(MicroInsurance microInsurance) {
        this.microInsurance = microInsurance;
    }

    public void setListener(@NonNull ReceiptListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {

        // With no MicroInsurance, the binding keeps the ticket from an earlier show. For example,
        // after showing A, then setMicroInsurance(null) and show again, A's ticket is still
        // displayed.
        if (microInsurance != null) {
            Ticket ticket = microInsurance != null ? microInsurance.getTicket() : null;
            binding.setTicket(ticket);
        }

        super.show();
    }

    @JvmOverloads
    public MicroInsuranceReceiptSheet(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);

        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_micro_insurance_receipt, this, true);
        this.binding = (MicroInsuranceReceiptBinding) binding;

        setBlock(this.binding.block);
        setDialog(this.binding.dialog);

        setBottomSheetBehavior(BottomSheetBehavior.from(this.binding.bottomSheet));
        // The callback is registered once here with selector 14 and receives the behavior's state
        // changes.
        getBottomSheetBehavior().addBottomSheetCallback(new BottomSheetCallback(this, 14));
        getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);

        // The action button goes through DispatchClickListener with selector 4 and this sheet.
        this.binding.actionButton.setOnClickListener(new DispatchClickListener(this, 4));
    }

    @JvmOverloads
    public MicroInsuranceReceiptSheet(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @JvmOverloads
    public MicroInsuranceReceiptSheet(@NonNull Context context) {
        this(context, null, 0);
    }
}
