/*
 * Shows one fine from a history entry as two text lines: a detail line built from the fine's year
 * plus an optional installment suffix, and the fine's value. setVariable stores the HistoryFine
 * and sets dirty bit 1, and invalidateAll sets bit 2. executeBindings rebuilds both lines when
 * either bit is present, using an internal bit to decide whether to build the installment suffix.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import br.com.dormerix.zonaazul.model.HistoryFine;
import br.com.jalravo.ftz.R;

public final class HistoryFineBindingImpl extends HistoryFineBaseBinding {

    /**
     * Bit 1 marks a new historyFine and bit 2 a full rebind; every write in executeBindings
     * depends on one of them.
     */
    public long dirtyFlags = -1L;

    public final TextView detailText;

    public final TextView valueText;

    public HistoryFineBindingImpl(View view, DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, null));
    }

    private HistoryFineBindingImpl(View view, DataBindingComponent dataBindingComponent, Object[] objArr) {
        super(dataBindingComponent, view, 0);
        ((LinearLayout) objArr[0]).setTag(null);
        TextView textView = (TextView) objArr[1];
        this.detailText = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) objArr[2];
        this.valueText = textView2;
        textView2.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HistoryFine historyFine = this.historyFine;
        long j2 = j & 3L;
        boolean hasInstallment = false;
        String str = null;
        String installment;
        String value;
        String str2;
        if (j2 != 0L) {
            Integer num;
            if (historyFine != null) {
                installment = historyFine.getInstallment();
                num = historyFine.getYear();
                value = historyFine.getValue();
            } else {
                value = null;
                installment = null;
                num = null;
            }
            // Any non-null installment counts as present.
            if (installment != null) {
                hasInstallment = true;
            }
            StringBuilder sb = new StringBuilder();
            sb.append("");
            sb.append(num);
            str2 = sb.toString();
            if (j2 != 0L) {
                // Bit 8 requests the installment suffix and bit 4 records that there is none; only
                // bit 8 is read later.
                if (hasInstallment) {
                    j |= 8L;
                } else {
                    j |= 4L;
                }
            }
        } else {
            value = null;
            installment = null;
            str2 = null;
        }
        // Example: for year N and installment "3", the suffix is a space, the localized
        // installment label, a space, "3" and ")", so the detail reads "N <label> 3)". Without an
        // installment the suffix is never built and the detail is just the year text.
        String installmentText = (j & 8L) != 0L
                ? (" " + this.detailText.getResources().getString(R.string.history_detail_fields_ipva_installment_value) + " "
                + installment).concat(")") : null;
        long j4 = j & 3L;
        if (j4 != 0L) {
            // The year text followed by either nothing or the installment suffix.
            str = str2 + (!hasInstallment ? "" : installmentText);
        }
        if (j4 != 0L) {
            TextViewBindingAdapter.setText(this.detailText, str);
            TextViewBindingAdapter.setText(this.valueText, value);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {

        // 125 is the generated id of historyFine; any other id returns false.
        if (125 == i) {
            this.historyFine = (HistoryFine) obj;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(125);
            super.requestRebind();
            return true;
        }
        return false;
    }

}
