/*
 * Renders fuel chips from a captured item list and a SnapshotStateList selection, in one of two
 * receivers. Tag 0 expects a FlowRowScope and calls fuelChipsContent; any other tag expects a
 * LazyItemScope and calls fuelChipsSection. The receiver passed to invoke must match the tag, or
 * the cast fails.
 */
package app.vehicle.ui;

import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class VehicleSectionLambda implements Function3 {
    public final List $items;
    public final SnapshotStateList $selection;
    public final int fileHomeFirstTab;

    /**
     * The int tag comes last; both branches share the same list and selection.
     */
    public VehicleSectionLambda(List list, SnapshotStateList snapshotStateList, int i) {
        this.fileHomeFirstTab = i;
        this.$items = list;
        this.$selection = snapshotStateList;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.fileHomeFirstTab) {
            case 0:
                FlowRowScope flowRowScope = (FlowRowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                return VehicleBottomSheetViewKt.fuelChipsContent(this.$items, this.$selection, flowRowScope, composer, intValue);
            default:
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                return VehicleBottomSheetViewKt.fuelChipsSection(this.$items, this.$selection, lazyItemScope, composer2, intValue2);
        }
    }
}
