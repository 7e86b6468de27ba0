/*
 * Adapts four composable item bodies to the three-argument function shape (receiver scope,
 * Composer, boxed change flags) that lazy list and grid item builders call, with kind choosing the
 * target. The constructor stores a spacing value and three untyped slots. invoke unboxes the
 * flags, casts the receiver and Composer, then casts each slot to the type the chosen target
 * expects. Because the slots are Object, a mismatch between kind and the stored values only
 * surfaces as a ClassCastException when invoke runs.
 */
package app.tag.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import br.com.dormerix.zonaazul.model.form.InsuranceQuote;
import app.checkout.model.TagOrderViewModel;
import app.insurer.views.PlateItems;
import magazine.MagazineHomeComposables;
import app.vehicle.ui.VehicleViewKt;
import app.vehicle.viewmodel.VehicleFormViewModel;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ItemContentLambda implements Function3 {
    /**
     * Chooses the target in invoke: 0, 1 and 2 name specific bodies, and every other value falls
     * through to the vehicle insurance switch item.
     */
    public final int kind;
    public final float spacing;
    /**
     * Untyped slot whose type depends on kind; for kind 1, for example, items holds an
     * InsuranceQuote, handler a Modifier and state a Function0.
     */
    public final Object items;
    public final Object handler;
    public final Object state;

    public ItemContentLambda(float spacing, Object items, Object handler, Object state, int kind) {
        this.kind = kind;
        this.spacing = spacing;
        this.items = items;
        this.handler = handler;
        this.state = state;
    }

    /**
     * Fixes kind at 2, the grid-item case, so callers need not pass a kind; these parameter types
     * match the casts that case makes.
     */
    public ItemContentLambda(List items, Function1 handler, String state, float spacing) {
        this.kind = 2;
        this.items = items;
        this.handler = handler;
        this.state = state;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Unboxing before the switch means a null or non-Integer third argument fails for every
        // kind alike.
        int intValue = ((Integer) p3).intValue();
        switch (this.kind) {
            case 0: {
                LazyItemScope $this$item = (LazyItemScope) p1;
                Composer $composer = (Composer) p2;
                return TagFormUiKt.formRegisterPhoneField(this.spacing, (List) this.items, (TagOrderViewModel) this.handler, (State) this.state, $this$item, $composer, intValue);
            }
            case 1: {
                LazyItemScope $this$item = (LazyItemScope) p1;
                Composer $composer = (Composer) p2;
                return PlateItems.insuranceQuoteItem(this.spacing, (InsuranceQuote) this.items, (Modifier) this.handler, (Function0) this.state, $this$item, $composer, intValue);
            }
            case 2: {
                // Only this case runs inside a lazy grid, so its receiver is cast to
                // LazyGridItemScope; a list-item scope here would throw.
                LazyGridItemScope $this$item = (LazyGridItemScope) p1;
                Composer $composer = (Composer) p2;
                // Unlike the other cases, spacing is passed after the three slots rather than
                // first.
                return MagazineHomeComposables.magazineCategoryTagsItem((List) this.items, (Function1) this.handler, (String) this.state, this.spacing, $this$item, $composer, intValue);
            }
            default: {
                LazyItemScope $this$item = (LazyItemScope) p1;
                Composer $composer = (Composer) p2;
                return VehicleViewKt.insuranceSwitchItem(this.spacing, (Function1) this.items, (VehicleFormViewModel) this.handler, (State) this.state, $this$item, $composer, intValue);
            }
        }
    }
}
