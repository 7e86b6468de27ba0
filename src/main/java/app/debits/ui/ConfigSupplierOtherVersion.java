/*
 * Answers a numeric kind with a configuration value. Kinds 23 to 28, and every kind without its
 * own case, read a getter of app.provider.BuildConfig, while kind 3 returns Unit. The instance
 * keeps only its kind, so every call asks the getter again.
 */
package app.debits.ui;
// Kept out of the build: kinds of ConfigSupplier that no file of this version creates: 3 (a
// ParkingAccessStatementComposables singleton, which stands nowhere) and 23-28/default (getters of an
// app.provider.BuildConfig of another version). Moved here unchanged (see out-tagfuel.md).

import androidx.compose.runtime.internal.ComposableLambda;

import app.provider.BuildConfig;
import app.dispatch2.ParkingAccessStatementComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class ConfigSupplierOtherVersion implements Function0 {
    public final int kind;

    ConfigSupplierOtherVersion(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 2 and 4 to 22 have no case either, so for example kind 5 returns
        // getDefaultValue().
        switch (this.kind) {
            case 3:
                ComposableLambda lambda4 = ParkingAccessStatementComposables.composableLambda;
                return Unit.INSTANCE;
            // Cases 23 to 28 return BuildConfig values as they are. The result type varies by
            // case, so callers must cast to what the matching getter returns.
            case 23:
                return BuildConfig.getBaseUrl();
            case 24:
                return BuildConfig.getApiKey();
            case 25:
                return BuildConfig.getVersionName();
            case 26:
                return BuildConfig.getEnvironment();
            case 27:
                return BuildConfig.getTimeout();
            case 28:
                return BuildConfig.getClientId();
            // The default branch also catches negative or out-of-range kinds, so a bad kind is
            // never reported as an error.
            default:
                return BuildConfig.getDefaultValue();
        }
    }
}
