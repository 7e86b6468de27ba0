/*
 * Holds an Application and an integer selector as a Kotlin Function0, whose no-argument invoke
 * hands the Application to one static BuildConfig method named by the selector. The result is
 * returned without change. The method is called again on each invoke, because no value is kept
 * between calls.
 */
package app.provider;

import android.app.Application;

import kotlin.jvm.functions.Function0;

public final class ApplicationProviderB implements Function0 {
    /**
     * Cannot change after construction. Values 0 to 28 each pick the providerBValue method with
     * the same number, and any other value picks providerBValue29.
     */
    public final int selector;
    /**
     * Given to the chosen method on every call and stored exactly as received, so a null here
     * reaches that method unchanged.
     */
    public final android.app.Application application;
    /**
     * Note the parameter order: the Application, then the selector.
     */
    public ApplicationProviderB(android.app.Application app, int sel) { application = app; selector = sel; }
    @Override
    public final Object invoke() {
        // For example, selector 0 returns providerBValue0(application), selector 28 returns
        // providerBValue28(application), and selector -3 skips every case and reaches the final
        // return.
        switch (selector) {
            case 0:
                return BuildConfig.providerBValue0(application);
            case 1:
                return BuildConfig.providerBValue1(application);
            case 2:
                return BuildConfig.providerBValue2(application);
            case 3:
                return BuildConfig.providerBValue3(application);
            case 4:
                return BuildConfig.providerBValue4(application);
            case 5:
                return BuildConfig.providerBValue5(application);
            case 6:
                return BuildConfig.providerBValue6(application);
            case 7:
                return BuildConfig.providerBValue7(application);
            case 8:
                return BuildConfig.providerBValue8(application);
            case 9:
                return BuildConfig.providerBValue9(application);
            case 10:
                return BuildConfig.providerBValue10(application);
            case 11:
                return BuildConfig.providerBValue11(application);
            case 12:
                return BuildConfig.providerBValue12(application);
            case 13:
                return BuildConfig.providerBValue13(application);
            case 14:
                return BuildConfig.providerBValue14(application);
            case 15:
                return BuildConfig.providerBValue15(application);
            case 16:
                return BuildConfig.providerBValue16(application);
            case 17:
                return BuildConfig.providerBValue17(application);
            case 18:
                return BuildConfig.providerBValue18(application);
            case 19:
                return BuildConfig.providerBValue19(application);
            case 20:
                return BuildConfig.providerBValue20(application);
            case 21:
                return BuildConfig.providerBValue21(application);
            case 22:
                return BuildConfig.providerBValue22(application);
            case 23:
                return BuildConfig.providerBValue23(application);
            case 24:
                return BuildConfig.providerBValue24(application);
            case 25:
                return BuildConfig.providerBValue25(application);
            case 26:
                return BuildConfig.providerBValue26(application);
            case 27:
                return BuildConfig.providerBValue27(application);
            case 28:
                return BuildConfig.providerBValue28(application);
        }
        // This is the default. It serves selector 29 and any value outside 0 to 28, so an
        // out-of-range selector is never rejected.
        return BuildConfig.providerBValue29(application);
    }
}
