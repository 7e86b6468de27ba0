package app.insurer.views;

import androidx.compose.runtime.internal.ComposableLambda;
import br.com.dormerix.zonaazul.model.Dashboard;
import br.com.dormerix.zonaazul.view.compose.dashboard.DashboardJetpack;
import club.ui.composables.ClubeDashboardSingletons;
import app.dashboard.stack.LoginToolbarSingletons;
import app.forgotpassword.ForgotPasswordSingletons;
import app.labs.LabsJetpackComposeScreen;
import app.otp.OtpInputSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A Function0 whose behavior is chosen by index. Many cases only read a static field to trigger
 * class initialization and then return Unit.
 */
public final class DeferredInvoker implements Function0 {
    public final int index;

    public DeferredInvoker(int i) {
        this.index = i;
    }

    /**
     * This overload ignores both arguments and always selects case 27.
     */
    public DeferredInvoker(DashboardJetpack jetpack, Dashboard dashboard) {
        this.index = 27;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 2:
                Object composableLambda3 = ForgotPasswordSingletons.INSTANCE.getSubtitleLambda();
                return unit;
            case 5:
                // Only initialises the singletons object (its lambdas are internal to the Kotlin module).
                Object composableLambda4 = ClubeDashboardSingletons.INSTANCE;
                return unit;
            case 18:
                throw null;
            case 19:
                int i3 = LabsJetpackComposeScreen.DEFAULT_INDEX;
                return unit;
            case 22:
                throw null;
            case 24:
                ComposableLambda composableLambda5 = OtpInputSingletons.OtpTitleLambda;
                return unit;
            case 26:
                ComposableLambda composableLambda7 = LoginToolbarSingletons.loginToolbarLambda;
                return unit;
            case 27:
                int i5 = DashboardJetpack.initialValue;
                return unit;
            // The other indexes (class-init reads of singletons this version doesn't have, Intercom, maps-compose and
            // R8's throwing stubs) are in DeferredInvokerOtherVersion.java; the app creates the indexes above.
            default:
                return unit;
        }
    }
}
