package app.debits.ui;
// Library code that R8 merged into app.debits.ui.ScreenActionLambda: kotlinx.coroutines' Mutex and Semaphore release
// callbacks (cases 7 and 8, with the constructor that fixes case 7). Moved here unchanged; nothing in the app creates those
// kinds, and the file stays out of the build (README).

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import app.dispatch2.ParkingAccessDashboardKt;
import app.help.ui.HelpCenterComposables;
import app.insurer.BaseInsurerQuoteActivity;
import app.parking.access.ParkingAccessStatementState;
import app.parking.viewmodel.ParkingAccessViewModel;
import app.sync.CoroutineLock;
import app.sync.LockWaiter;
import app.sync.PermitPool;
import cydeza.ui.CydeZaUi;
import fuel.ui.FuelingUiKt;
import parking.monthly.ui.CredentialComposables;
import parking.monthly.ui.ParkingMonthlyComposables;
import parking.monthly.ui.ParkingMonthlySelectCarKt;

import br.com.dormerix.zonaazul.activity.insurer.InsurerInformLandingActivity;
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteActivity;
import br.com.dormerix.zonaazul.activity.parking.access.ParkingAccessCheckoutActivity;
import br.com.dormerix.zonaazul.activity.parking.access.ParkingAccessDashboardActivity;
import br.com.dormerix.zonaazul.activity.parking.access.ParkingAccessStatementActivity;
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyBillingDayActivity;
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyCancellationActivity;
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyCredentialDetailsActivity;
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyDashboardActivity;
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyMigrationSuccessActivity;
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyOnboardingActivity;
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyPaymentSuccessActivity;
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlySelectCarActivity;
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlySelectPlanActivity;
import br.com.dormerix.zonaazul.model.FuelingHome;
import br.com.dormerix.zonaazul.model.TaxDebitOrder;
import br.com.dormerix.zonaazul.model.TaxesDetails;
import br.com.dormerix.zonaazul.model.Terms;
import br.com.dormerix.zonaazul.model.VehicleTaxesCheckout;
import br.com.dormerix.zonaazul.model.help.center.HelpCategoryItem;
import br.com.dormerix.zonaazul.model.parking.monthly.Credential;
import br.com.dormerix.zonaazul.model.parking.monthly.MigrateSummaryResponse;
import br.com.dormerix.zonaazul.model.parking.monthly.ParkingMonthlyMigration;
import br.com.dormerix.zonaazul.model.parking.onstreet.automatic.CydeZaLanding;
import br.com.dormerix.zonaazul.model.parking.onstreet.automatic.DetailHighlights;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

/**
 * Three-argument lambda whose selector fixes both how the arguments are cast and what the captured
 * target must be. A mismatch between selector and target type throws ClassCastException on the
 * first call.
 */
public final class ScreenActionLambdaLibraryCode implements Function3 {

    /**
     * The type depends on the selector: an activity, a view model, a model object, a lock, a
     * permit pool or an Integer. It is cast on every invocation.
     */
    public final Object target;

    public final int selector;

    /**
     * This constructor always gives selector 7, so the target is a CoroutineLock and the call runs
     * the lock-release branch.
     */
    public ScreenActionLambdaLibraryCode(CoroutineLock lock, LockWaiter waiter) {
        selector = 7;
        this.target = lock;
    }

    /**
     * General constructor. The caller is responsible for pairing the selector with a target of the
     * type its case casts to.
     */
    public ScreenActionLambdaLibraryCode(Object ref, int selector) {
        this.selector = selector;
        target = ref;
    }

    /**
     * In the composable cases, obj is a layout or list scope, obj2 the Composer and obj3 a Number
     * with changed flags. Cases 7 and 8 and the default branch read the three arguments as
     * different types.
     */
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;

        switch (selector) {
            case 7: {
                // Cancellation-style callback: cause, value and context are cast but not used.
                // Releasing happens whether or not a cause is present.
                Throwable cause = (Throwable) obj;
                Unit value = (Unit) obj2;
                CoroutineContext context = (CoroutineContext) obj3;
                CoroutineLock lock = (CoroutineLock) this.target;
                // The holder is cleared before release. If the order were reversed, a coroutine
                // that takes the lock right after release could have its holder entry wiped out by
                // this late write.
                CoroutineLock.holderUpdater.set(lock, null);
                // release is passed null, matching the cleared holder, so the release is not tied
                // to a specific owner.
                lock.release(null);
                return unit;
            }

            case 8: {
                Throwable cause = (Throwable) obj;
                Unit value = (Unit) obj2;
                CoroutineContext context = (CoroutineContext) obj3;
                // Each invocation gives back exactly one permit. Running this lambda twice for one
                // acquire would return an extra permit to the pool.
                PermitPool permitPool = (PermitPool) this.target;
                permitPool.release();
                return unit;
            }

            default:
                return Unit.INSTANCE;
        }
    }

}
