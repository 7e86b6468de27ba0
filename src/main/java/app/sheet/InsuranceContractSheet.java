/*
 * Bottom sheet that presents an insurance quote for contract confirmation. showQuote stores the
 * quote, its index, the confirm label and the flag, binds the QuoteSheet to the layout and shows
 * the sheet. A tap on the block or dialog only hides it. The confirm button hides it and, 200 ms
 * later, runs a DispatchRunnable for the sheet. Nothing here clears the stored quote fields on
 * hide, so code that runs after the sheet closes still sees them.
 */
package app.sheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.dormerix.zonaazul.model.form.InsuranceQuote;
import br.com.dormerix.zonaazul.model.form.QuoteSheet;
import br.com.jalravo.ftz.R;

import kotlin.jvm.JvmOverloads;

import bindings.InsurerContractBinding;
import app.clicks.ClickListenerWrapper;
import app.util2.AppUtils;

public final class InsuranceContractSheet extends BottomSheetView2 {

    public final static int DEFAULT_FLAG = 0;

    public final InsurerContractBinding binding;

    public InsuranceQuote quote;
    public Integer quoteIndex;
    public boolean hasConfirm;
    public String confirmLabel;

    public InsuranceQuoteListener listener;

    /**
     * Each call overwrites the quote state from the previous call, and null values are stored
     * unchecked.
     */
    public void showQuote(QuoteSheet banner, InsuranceQuote quote, Integer index, String confirmLabel, boolean hasConfirm) {

        this.quote = quote;
        this.quoteIndex = index;
        this.hasConfirm = hasConfirm;

        InsurerContractBinding binding = this.binding;

        // Block and dialog are handed to the base class on every call, before show() below, rather
        // than in the constructor.
        setBlock(binding.block);
        setDialog(binding.dialog);

        this.confirmLabel = confirmLabel;

        binding.setSheet(banner);
        show();
    }

    /**
     * Stores the InsuranceQuoteListener; no code in this class calls it.
     */
    public void setDismissEventListener(InsuranceQuoteListener listener) {
        this.listener = listener;
    }

    @JvmOverloads
    public InsuranceContractSheet(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);

        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.custom_bottom_sheet_insurer_confirmation_contract, this, true);
        this.binding = (InsurerContractBinding) binding;

        this.binding.block.setOnClickListener(new ContractButtonListener(this, 0));
        this.binding.dialog.setOnClickListener(new ContractButtonListener(this, 1));

        // Must come before the padding below, which reads getActivity() for the navigation bar
        // height.
        setActivity(AppUtils.getActivity(context));

        // The sides get 30dp, and the bottom gets the navigation bar height plus 30dp. At density
        // 2 and with a 96px bar, that gives 60px sides and a 156px bottom.
        int padding = (int) AppUtils.dpToPx(30);
        this.binding.dialog.setPadding(padding, 0,
                padding, AppUtils.getNavigationBarHeight(getActivity()) + padding);

        // Type 2 reaches ContractButtonListener's default branch: hide, then the delayed dispatch.
        this.binding.confirmButton.setOnClickListener(new ClickListenerWrapper(new ContractButtonListener(this, 2)));
    }

    @JvmOverloads
    public InsuranceContractSheet(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @JvmOverloads
    public InsuranceContractSheet(@NonNull Context context) {
        this(context, null, 0);
    }
}
