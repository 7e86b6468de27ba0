/*
 * Routes a stored TrustedDeviceSheet to one of three composables by kind. Kind 0 renders
 * ValidateAccountEmailScreens.previewScaffold, kind 1 its previewToolBar, and any other kind
 * BottomSheets.sheetContent, with the Composer and Integer passed through.
 */
package app.listeners2;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.model.TrustedDeviceSheet;

import kotlin.jvm.functions.Function2;

public final class TrustedDeviceSheetComposable implements Function2<Composer, Integer, Object> {

	public final TrustedDeviceSheet sheet;

	@Override public final Object invoke(final Composer composer, final Integer version) {
		switch (kind) {
			case 0:
				return ValidateAccountEmailScreens.previewScaffold(sheet, composer, version);
			case 1:
				return ValidateAccountEmailScreens.previewToolBar(sheet, composer, version);
			default:
				return BottomSheets.sheetContent(sheet, composer, version);
		}
	}

	public final int kind;

	public TrustedDeviceSheetComposable(final TrustedDeviceSheet sheet, final int type) {
		kind = type;
		this.sheet = sheet;
	}
}
