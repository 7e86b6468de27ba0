/*
 * Packages an Application and an integer selector into a Kotlin Function0, letting code pass
 * around a no-argument call that is evaluated only when invoked. On each invoke the selector picks
 * one static BuildConfig method, which receives the stored Application, and its return value is
 * passed straight back. Results are not remembered between calls.
 */
package app.provider;

import android.app.Application;

import kotlin.jvm.functions.Function0;

public final class ApplicationProviderC implements Function0 {
    /**
     * Final, so one instance always routes to the same method. Cases cover 0 to 28, and any other
     * number uses providerCValue29.
     */
    public final int selector;
    /**
     * The same Application object goes to whichever method the selector picks. It is stored
     * without validation.
     */
    public final android.app.Application application;
    /**
     * The constructor takes the Application first and the selector second.
     */
    public ApplicationProviderC(android.app.Application app, int sel) { application = app; selector = sel; }
    @Override
    public final Object invoke() {
        // For example, selector 12 returns providerCValue12(application), and selector 29 or 100
        // finds no case and is handled by the return below the switch.
        switch (selector) {
            case 0:
                return BuildConfig.providerCValue0(application);
            case 1:
                return BuildConfig.providerCValue1(application);
            case 2:
                return BuildConfig.providerCValue2(application);
            case 3:
                return BuildConfig.providerCValue3(application);
            case 4:
                return BuildConfig.providerCValue4(application);
            case 5:
                return BuildConfig.providerCValue5(application);
            case 6:
                return BuildConfig.providerCValue6(application);
            case 7:
                return BuildConfig.providerCValue7(application);
            case 8:
                return BuildConfig.providerCValue8(application);
            case 9:
                return BuildConfig.providerCValue9(application);
            case 10:
                return BuildConfig.providerCValue10(application);
            case 11:
                return BuildConfig.providerCValue11(application);
            case 12:
                return BuildConfig.providerCValue12(application);
            case 13:
                return BuildConfig.providerCValue13(application);
            case 14:
                return BuildConfig.providerCValue14(application);
            case 15:
                return BuildConfig.providerCValue15(application);
            case 16:
                return BuildConfig.providerCValue16(application);
            case 17:
                return BuildConfig.providerCValue17(application);
            case 18:
                return BuildConfig.providerCValue18(application);
            case 19:
                return BuildConfig.providerCValue19(application);
            case 20:
                return BuildConfig.providerCValue20(application);
            case 21:
                return BuildConfig.providerCValue21(application);
            case 22:
                return BuildConfig.providerCValue22(application);
            case 23:
                return BuildConfig.providerCValue23(application);
            case 24:
                return BuildConfig.providerCValue24(application);
            case 25:
                return BuildConfig.providerCValue25(application);
            case 26:
                return BuildConfig.providerCValue26(application);
            case 27:
                return BuildConfig.providerCValue27(application);
            case 28:
                return BuildConfig.providerCValue28(application);
        }
        // This is the catch-all after the switch. Because unmatched selectors land here silently,
        // a wrong selector yields providerCValue29's result rather than an error.
        return BuildConfig.providerCValue29(application);
    }
}
