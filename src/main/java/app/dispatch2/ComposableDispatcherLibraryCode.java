// Library code R8 merged into app.dispatch2.ComposableDispatcher (kinds 1 and 2: Compose foundation's lazy layout and
// text-field cursor bodies, under R8 names); nothing in the app creates them. Moved here unchanged; the file stays out
// of the build.
package app.dispatch2;

import android.content.Context;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.TextFieldCursorKt;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.unit.Density;

import br.com.dormerix.zonaazul.activity.fuel.FuelingErrorActivity;
import br.com.dormerix.zonaazul.activity.tag.TagCheckoutActivity;
import br.com.dormerix.zonaazul.activity.tag.TagRequestActivity;
import br.com.dormerix.zonaazul.activity.user.AccountUserActivity;
import br.com.dormerix.zonaazul.activity.user.OTPValidateCodeActivity;
import br.com.dormerix.zonaazul.activity.vehicle.VehicleEditRegisterActivity;
import br.com.dormerix.zonaazul.model.FaqConfig;
import br.com.dormerix.zonaazul.model.InsurerDashboardAssistances;
import br.com.dormerix.zonaazul.model.PaymentMethod;
import br.com.dormerix.zonaazul.model.ZalreLorDashboard;
import br.com.dormerix.zonaazul.model.form.FormField;
import br.com.dormerix.zonaazul.model.parking.monthly.MigrateSummaryResponse;
import br.com.dormerix.zonaazul.model.parking.monthly.MonthlyParkingOrder;
import br.com.dormerix.zonaazul.model.parking.onstreet.automatic.DetailHighlights;

import cydeza.ui.CydeZaUi;
import app.listeners2.BaseActivity;
import booking.ui.BookingFeatureKt;
import app.booking.ui.BookingUiKt;
import app.parking.viewmodel.CheckoutModel;
import app.ui.form.FormState;
import fuel.ui.FuelingUiKt;
import app.insurer.InsurerQuoteDirectDebitKt;
import app.insurer.ui.InsurerDashboardUiKt;
import parking.monthly.ui.ParkingMonthlyComposables;
import app.tag.ui.TagUiKt;
import app.compose.ui.BannerStyle;
import app.compose.ui.FaqUIKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Holds four captured values and a variant; invoke adds the three values supplied per call and
 * passes all seven to one composable body. With no constructor declared, an instance starts at
 * variant 0 with null fields until code in the package sets them.
 */
final class ComposableDispatcherLibraryCode {
    /**
     * Only 1 and 2 have a case; 0 and every other value fall through to return null.
     */
    int variant;
    /**
     * The names imply no order of meaning. Each case decides which field it casts to which
     * parameter, so every field must hold the type its variant casts it to.
     */
    Object fourth, first, second, third;

    /**
     * p1 is the slot's own value (a SaveableStateHolder for variant 1, a Modifier for variant 2),
     * p2 is the Composer and p3 is the boxed Integer passed last.
     */
    Object invoke(Object p1, Object p2, Object p3) {
        switch (this.variant) {
            case 1:
                // Variant 1 reads the fields from first to fourth in order, and the fourth must
                // hold a State.
                return LazyLayoutKt.a((LazyLayoutPrefetchState) this.first, (Modifier) this.second, (LazyLayoutMeasurePolicy) this.third, (State) this.fourth, (SaveableStateHolder) p1, (Composer) p2, (Integer) p3);
            case 2:
                return TextFieldCursorKt.b((Brush) this.first, (LegacyTextFieldState) this.second, (TextFieldValue) this.third, (OffsetMapping) this.fourth, (Modifier) p1, (Composer) p2, (Integer) p3);
        }
        // An unmatched variant yields null instead of throwing, so the caller gets null with no
        // sign of the mismatch.
        return null;
    }
}
