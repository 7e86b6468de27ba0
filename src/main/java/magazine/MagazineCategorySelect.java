/*
 * Click handler for a category that records the category's slug in shared Compose state and then,
 * when a listener was supplied, forwards the same slug to that listener.
 */
package magazine;

import androidx.compose.runtime.MutableState;

import br.com.dormerix.zonaazul.model.MagazineCategory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MagazineCategorySelect implements Function0 {
    public final MagazineCategory category;
    public final Function1 onSelected;
    public final MutableState selectedSlug;

    public MagazineCategorySelect(MagazineCategory magazineCategory, Function1 function1, MutableState mutableState) {
        this.category = magazineCategory;
        this.onSelected = function1;
        this.selectedSlug = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MagazineCategory magazineCategory = this.category;
        String slug = magazineCategory.getSlug();
        // State is written before the callback, so the selection updates even when onSelected is
        // null.
        this.selectedSlug.setValue(slug);
        Function1 function1 = this.onSelected;
        if (function1 != null) {
            function1.invoke(magazineCategory.getSlug());
        }
        return Unit.INSTANCE;
    }
}
