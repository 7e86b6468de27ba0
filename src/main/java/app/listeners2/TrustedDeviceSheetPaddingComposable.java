/*
 * Supplies padded content for a stored TrustedDeviceSheet. invoke receives PaddingValues, the
 * Composer and an Integer and passes them with the sheet to
 * ValidateAccountEmailScreens.previewScaffoldContent for kind 0, or to
 * BottomSheets.sheetPaddedContent for any other kind.
 */
package app.listeners2;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.model.TrustedDeviceSheet;

import kotlin.jvm.functions.Function3;

public final class TrustedDeviceSheetPaddingComposable implements Function3<PaddingValues, Composer, Integer, Object> {

	public final TrustedDeviceSheet sheet;

	@Override public final Object invoke(final PaddingValues padding, final Composer composer, final Integer value) {
		switch (kind) {
			case 0: return ValidateAccountEmailScreens.previewScaffoldContent(sheet, padding, composer, value);
			default: return BottomSheets.sheetPaddedContent(sheet, padding, composer, value);
		}
	}

	public final int kind;

	public TrustedDeviceSheetPaddingComposable(final TrustedDeviceSheet sheet, final int type) {
		kind = type;
		this.sheet = sheet;
	}
}
