// Indexes of app.insurer.views.DeferredInvoker that nothing in this version creates: class-init reads of singletons
// this version doesn't have (ContentSingletons, ItemSingletons, AccountUserViewComposables.welcomeTitleLambda),
// library lambdas (Intercom HomeReducer, u4, maps-compose saver and GoogleMapOptions) and R8's throwing stubs
// (Defaults/Checks); index 25 (OtpRequestCodeSingletons, a class nowhere) has no creator. The app creates indexes
// 2, 5, 18, 19, 22, 24, 26 and 27. Moved here unchanged; the file
// stays out of the build.
package app.insurer.views;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.saveable.Saver;
import br.com.dormerix.zonaazul.model.Dashboard;
import br.com.dormerix.zonaazul.view.compose.dashboard.DashboardJetpack;
import com.google.android.gms.maps.GoogleMapOptions;
import io.intercom.android.sdk.m5.home.reducers.HomeReducer;
import checks.Checks;
import club.ui.composables.ClubeDashboardSingletons;
import app.dashboard.stack.LoginToolbarSingletons;
import defaults.Defaults;
import app.forgotpassword.ForgotPasswordSingletons;
import app.labs.LabsJetpackComposeScreen;
import app.otp.AccountUserViewComposables;
import app.otp.OtpInputSingletons;
import app.otp.OtpRequestCodeSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class DeferredInvokerOtherVersion {
    final int index;

    DeferredInvokerOtherVersion(int i) {
        this.index = i;
    }

    final Object invoke() {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 25:
                ComposableLambda composableLambda6 = OtpRequestCodeSingletons.spacerLazyItem;
                return unit;
            case 0:
                ComposableLambda composableLambda = ContentSingletons.content;
                return unit;
            case 1:
                ComposableLambda composableLambda2 = ItemSingletons.content;
                return unit;
            case 3:
                // Cases 3, 28 and default return a value from their own call instead of Unit.
                return HomeReducer.a();
            case 4:
                u4.a_2 owner = u4.a_2.a;
                // Case 4 returns null, not Unit.
                return null;
            case 6:
                // Cases that throw null always end in a NullPointerException when invoked.
                throw null;
            case 7:
                throw null;
            case 8: {
                int defaultIndex = Defaults.defaultIndex;
                // The Checks call runs before the throw, so any failure it raises takes priority
                // over the NullPointerException.
                Checks.checkArguments(null, null);
                throw null;
            }
            case 9: {
                int defaultIndex = Defaults.defaultIndex;
                Checks.checkArguments(null, null);
                throw null;
            }
            case 10: {
                int defaultIndex = Defaults.defaultIndex;
                Checks.checkArguments(null, null);
                throw null;
            }
            case 11: {
                int defaultIndex = Defaults.defaultIndex;
                Checks.checkArguments(null, null);
                throw null;
            }
            case 12:
                throw null;
            case 13:
                throw null;
            case 14:
                throw null;
            case 15: {
                int defaultIndex = Defaults.defaultIndex;
                Checks.checkArguments(null, null);
                throw null;
            }
            case 16: {
                int defaultIndex = Defaults.defaultIndex;
                Checks.checkArguments(null, null);
                throw null;
            }
            case 17: {
                int defaultIndex = Defaults.defaultIndex;
                Checks.checkArguments(null, null);
                throw null;
            }
            case 20:
                throw null;
            case 21:
                throw null;
            case 23:
                ComposableLambda welcomeTitleLambda = AccountUserViewComposables.welcomeTitleLambda;
                return unit;
            case 28:
                // The Saver is read only so that its class is initialized before vp.c_2.a is
                // called.
                Saver saver = vp.d_2.h;
                return vp.c_2.a();
            default:
                // Any index outside 0 to 28 creates a new GoogleMapOptions on every call.
                return new GoogleMapOptions();
        }
    }
}
