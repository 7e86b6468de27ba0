/*
 * Binds order or tax-debit data to one of three composable bodies and exposes them as a
 * three-argument function taking a receiver, a Composer and boxed change flags. Each of the three
 * constructors fixes kind and writes its values into shared fields, and invoke casts those fields
 * back according to kind. The same field holds different types per kind: for kind 2, code carries
 * a VehicleTaxesCheckout, order a TaxDebitOrder and entries a DebitMessage.
 */
package app.tag.ui;

import android.os.Parcelable;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.model.TagOrder;
import br.com.dormerix.zonaazul.model.TaxDebitOrder;
import br.com.dormerix.zonaazul.model.VehicleTaxesCheckout;
import app.debits.model.DebitMessage;
import app.debits.ui.IpvaComponents;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class ItemScopeLambda implements Function3 {
    /**
     * Typed as Object because kinds 0 and 1 store a String here while kind 2 stores the selected
     * vehicle.
     */
    public final Object code;
    public final Object entries;
    public final boolean enabled;
    public final String label;
    public final Parcelable order;
    public final int kind;

    /**
     * Differs from the kind-0 constructor only in parameter order (order before label), which is
     * what lets overload resolution select kind 1.
     */
    public ItemScopeLambda(TagOrder order, String label, String code, List entries, boolean enabled) {
        this.kind = 1;
        this.order = order;
        this.label = label;
        this.code = code;
        this.entries = entries;
        this.enabled = enabled;
    }

    public ItemScopeLambda(boolean isCponEnabled, VehicleTaxesCheckout selectedVehicle, TaxDebitOrder taxOrder, String orderCode, DebitMessage debitMessage) {
        this.kind = 2;
        this.enabled = isCponEnabled;
        this.code = selectedVehicle;
        this.order = taxOrder;
        this.label = orderCode;
        this.entries = debitMessage;
    }

    public ItemScopeLambda(String label, TagOrder order, String code, List entries, boolean enabled) {
        this.kind = 0;
        this.label = label;
        this.order = order;
        this.code = code;
        this.entries = entries;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Unboxed once before the switch, so a bad flags argument fails whichever kind is set.
        int $changed = ((Integer) p3).intValue();
        switch (this.kind) {
            case 0:
                // Kind 0 runs inside a column, so p1 is cast to ColumnScope; kind 1 below runs as
                // a lazy list item instead.
                return TagUiKt.orderDetailsColumn(this.label, (TagOrder) this.order, (String) this.code, (List) this.entries, this.enabled, (ColumnScope) p1, (Composer) p2, $changed);
            case 1:
                return TagUiKt.orderDetailsItem((TagOrder) this.order, this.label, (String) this.code, (List) this.entries, this.enabled, (LazyItemScope) p1, (Composer) p2, $changed);
            default:
                // Every kind other than 0 and 1 lands here, and its receiver must be PaddingValues
                // rather than an item or column scope.
                return IpvaComponents.ipvaVehicleContent(this.enabled, (VehicleTaxesCheckout) this.code, (TaxDebitOrder) this.order, this.label, (DebitMessage) this.entries, (PaddingValues) p1, (Composer) p2, $changed);
        }
    }
}
