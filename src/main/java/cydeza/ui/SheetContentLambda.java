/*
 * A composable slot that renders one part of a CydeZaSheet, with kind choosing which part.
 */
package cydeza.ui;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.model.parking.onstreet.automatic.CydeZaSheet;

import kotlin.jvm.functions.Function2;

public final class SheetContentLambda implements Function2 {
    public final int kind;
    public final CydeZaSheet sheet;

    public SheetContentLambda(CydeZaSheet sheet, int kind) {
        this.kind = kind;
        this.sheet = sheet;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Kind 0 renders the header and 1 the body; any other value, including negatives, renders
        // the footer. All three receive the composer and the raw change flags.
        switch (i) {
            case 0:
                return CydeZaSheetUiKt.sheetHeader(this.sheet, composer, intValue);
            case 1:
                return CydeZaSheetUiKt.sheetBody(this.sheet, composer, intValue);
            default:
                return CydeZaSheetUiKt.sheetFooter(this.sheet, composer, intValue);
        }
    }
}
