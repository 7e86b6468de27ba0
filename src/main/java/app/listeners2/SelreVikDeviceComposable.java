/*
 * Replays a call to one of two device composables with the modifier, DeviceSummary and flags saved
 * at construction. Kind 0 calls ElectricRechargingPointsDetailScreen.SelreVikDeviceDetailItem and
 * any other kind calls SelreVikListViewKt.SelreVikDeviceItem, both with the same arguments. The
 * Integer passed to invoke is ignored.
 */
package app.listeners2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import br.com.dormerix.zonaazul.model.DeviceSummary;
import app.selrevik.ui.SelreVikListViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelreVikDeviceComposable implements Function2<Composer, Integer, Unit> {

	public final int extraFlags;

	public final DeviceSummary summary;

	public final int flags;

	public final Modifier modifier;

	@Override public final Unit invoke(final Composer composer, final Integer ignoreMe) {
		switch (kind) {
			case 0: {
				final Modifier modifier = this.modifier;
				final DeviceSummary summary = this.summary;
				// Bit 0 is set on the saved flags before updateChangedFlags, the form Compose uses
				// when it re-runs a restartable composable call; extraFlags passes through
				// unchanged.
				final int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
				final int extra = this.extraFlags;
				ElectricRechargingPointsDetailScreen.SelreVikDeviceDetailItem(modifier, summary, composer, flags, extra);
				break;
			}
			default: {
				final Modifier modifier = this.modifier;
				final DeviceSummary summary = this.summary;
				final int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
				final int extra = this.extraFlags;
				SelreVikListViewKt.SelreVikDeviceItem(modifier, summary, composer, flags, extra);
				break;
			}
		}

		return Unit.INSTANCE;
	}

	public final int kind;

	public SelreVikDeviceComposable(final Modifier modifier, final DeviceSummary summary, final int flags, final int extraFlags, final int kind) {
		this.kind = kind;
		this.modifier = modifier;
		this.summary = summary;
		this.flags = flags;
		this.extraFlags = extraFlags;
	}
}
