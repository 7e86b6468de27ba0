/*
 * Routes one Function3 shape to sixteen composable bodies from several screens, chosen by the
 * index given at construction. invoke casts its first argument to LazyItemScope or PaddingValues
 * to match the chosen body, the second to Composer and the third to Integer flags. It then returns
 * whatever that body returns. MagazineSearchResultComposables builds an instance with index 2 for
 * its preview lambda.
 */
package magazine;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import dashboard2.Dashboard2Items;

import app.debits.ui2.IpvaDocumentsSentComposables;
import app.debits.ui2.VehicleIpvaReceiptSingletons;

import edit.VehicleEditItems;

import kotlin.jvm.functions.Function3;

import app.vehicle.ui.VehicleBottomSheetSingletonsKt;
import app.vehicle.ui.VehicleViewComposableSingletons;

public final class ComposableDispatcher implements Function3 {
    /**
     * Final and set once. Values 0 to 14 each have their own case, and every other value,
     * negatives included, falls to the default branch.
     */
    public final int index;

    public ComposableDispatcher(int index) {
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int index = this.index;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        switch (index) {
            case 0:
                LazyItemScope lazyItemScope = (LazyItemScope) scopeArg;
                return MagazineHomeComposableSingletons.trailingSpacerItem(lazyItemScope, composer, intValue);
            // Indexes 1, 2 and 12 take PaddingValues, the form a Scaffold passes to its content;
            // the rest take LazyItemScope, the receiver of lazy list items.
            case 1:
                PaddingValues paddingValues = (PaddingValues) scopeArg;
                return MagazineHomeComposableSingletons.feedPreviewItem(paddingValues, composer, intValue);
            // Reached from MagazineSearchResultComposables.previewContentLambda, which leads on to
            // its preview body.
            case 2:
                PaddingValues paddingValues2 = (PaddingValues) scopeArg;
                return MagazineSearchResultComposables.previewContent(paddingValues2, composer, intValue);
            case 3:
                LazyItemScope lazyItemScope2 = (LazyItemScope) scopeArg;
                return VehicleEditItems.editItem(lazyItemScope2, composer, intValue);
            case 4:
                LazyItemScope lazyItemScope3 = (LazyItemScope) scopeArg;
                return Dashboard2Items.headerItem(lazyItemScope3, composer, intValue);
            case 5:
                LazyItemScope lazyItemScope4 = (LazyItemScope) scopeArg;
                return Dashboard2Items.titleItem(lazyItemScope4, composer, intValue);
            case 6:
                LazyItemScope lazyItemScope5 = (LazyItemScope) scopeArg;
                return Dashboard2Items.footerItem(lazyItemScope5, composer, intValue);
            case 7:
                LazyItemScope lazyItemScope6 = (LazyItemScope) scopeArg;
                return Dashboard2Items.bodyItem(lazyItemScope6, composer, intValue);
            case 8:
                LazyItemScope lazyItemScope7 = (LazyItemScope) scopeArg;
                return VehicleBottomSheetSingletonsKt.invokeYearSheetTitle(lazyItemScope7, composer, intValue);
            case 9:
                LazyItemScope lazyItemScope8 = (LazyItemScope) scopeArg;
                return VehicleBottomSheetSingletonsKt.invokeVersionSheetTitle3(lazyItemScope8, composer, intValue);
            case 10:
                LazyItemScope lazyItemScope9 = (LazyItemScope) scopeArg;
                return VehicleBottomSheetSingletonsKt.invokeVersionSheetTitle(lazyItemScope9, composer, intValue);
            case 11:
                LazyItemScope lazyItemScope10 = (LazyItemScope) scopeArg;
                return VehicleBottomSheetSingletonsKt.invokeFuelSheetHeader(lazyItemScope10, composer, intValue);
            case 12:
                PaddingValues paddingValues3 = (PaddingValues) scopeArg;
                return VehicleBottomSheetSingletonsKt.invokeSheetBody(paddingValues3, composer, intValue);
            case 13:
                LazyItemScope lazyItemScope11 = (LazyItemScope) scopeArg;
                return VehicleViewComposableSingletons.ItemContent(lazyItemScope11, composer, intValue);
            case 14:
                LazyItemScope lazyItemScope12 = (LazyItemScope) scopeArg;
                return VehicleIpvaReceiptSingletons.renderReceiptItem(lazyItemScope12, composer, intValue);
            // Catch-all: any index outside 0 to 14 lands here, so an out-of-range index renders
            // this content rather than throwing.
            default:
                LazyItemScope lazyItemScope13 = (LazyItemScope) scopeArg;
                return IpvaDocumentsSentComposables.content(lazyItemScope13, composer, intValue);
        }
    }
}
