/*
 * Renders a delivery address either as column content or as a lazy list item. It hands the stored
 * address, with the composer and flags, to the TagUiKt function chosen by the variant and returns
 * that function's result.
 */
package app.tag.ui;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.model.UserAddress;

import kotlin.jvm.functions.Function3;

public final class UserAddressContent implements Function3 {
    public final UserAddress address;
    // 0: column content, otherwise lazy list item.
    public final int variant;

    public UserAddressContent(UserAddress userAddress, int i) {
        this.variant = i;
        this.address = userAddress;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        UserAddress userAddress = this.address;
        // The first argument is cast only inside each branch, so it must be a ColumnScope for
        // variant 0 and a LazyItemScope otherwise.
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        switch (i) {
            case 0:
                return TagUiKt.deliveryAddressColumn(userAddress, (ColumnScope) obj, composer, intValue);
            default:
                return TagUiKt.deliveryAddressItem(userAddress, (LazyItemScope) obj, composer, intValue);
        }
    }
}
