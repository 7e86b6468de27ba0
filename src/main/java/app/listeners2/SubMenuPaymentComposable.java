/*
 * Renders the payment sub-menu items through one two-argument function: invoke passes the
 * activity, the list given at construction, the Composer and the unboxed Integer to
 * composeItemList for kind 0, or to composeItems for any other kind.
 */
package app.listeners2;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.SubMenuPaymentActivity;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class SubMenuPaymentComposable implements Function2 {

    public final int kind;
    public final SubMenuPaymentActivity activity;
    /**
     * The same list object stored at construction is handed to the renderer on every invoke.
     */
    public final List items;

    public SubMenuPaymentComposable(SubMenuPaymentActivity subMenuPaymentActivity, List list, int kind) {
        this.kind = kind;
        this.activity = subMenuPaymentActivity;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                return SubMenuPaymentActivity.composeItemList(this.activity, this.items, composer, intValue);
            default:
                return SubMenuPaymentActivity.composeItems(this.activity, this.items, composer, intValue);
        }
    }
}
