/*
 * Wraps an Application and an integer selector as a Kotlin Function0, so a caller can hold a
 * no-argument callback and run it later. Each invoke passes the stored Application to one static
 * BuildConfig method chosen by the selector and returns that method's result as it is. Nothing is
 * cached, so every call runs the chosen method again.
 */
package app.provider;

import android.app.Application;

import kotlin.jvm.functions.Function0;

public final class ApplicationProviderA implements Function0 {
    /**
     * Set once in the constructor. Only 0 to 28 reach a method with the same number; every other
     * value, negatives and 29 or more alike, ends at providerAValue29.
     */
    public final int selector;
    /**
     * This is the sole argument handed on by invoke. The constructor stores it as given, with no
     * null check.
     */
    public final android.app.Application application;
    /**
     * The Application comes first and the selector second, the reverse of the order in which the
     * fields are declared.
     */
    public ApplicationProviderA(android.app.Application app, int sel) { application = app; selector = sel; }
    @Override
    public final Object invoke() {
        // For example, selector 5 matches case 5 and returns providerAValue5(application), while
        // selector 40 matches no case and falls through to the return after the switch.
        switch (selector) {
            case 0:
                return BuildConfig.providerAValue0(application);
            case 1:
                return BuildConfig.providerAValue1(application);
            case 2:
                return BuildConfig.providerAValue2(application);
            case 3:
                return BuildConfig.providerAValue3(application);
            case 4:
                return BuildConfig.providerAValue4(application);
            case 5:
                return BuildConfig.providerAValue5(application);
            case 6:
                return BuildConfig.providerAValue6(application);
            case 7:
                return BuildConfig.providerAValue7(application);
            case 8:
                return BuildConfig.providerAValue8(application);
            case 9:
                return BuildConfig.providerAValue9(application);
            case 10:
                return BuildConfig.providerAValue10(application);
            case 11:
                return BuildConfig.providerAValue11(application);
            case 12:
                return BuildConfig.providerAValue12(application);
            case 13:
                return BuildConfig.providerAValue13(application);
            case 14:
                return BuildConfig.providerAValue14(application);
            case 15:
                return BuildConfig.providerAValue15(application);
            case 16:
                return BuildConfig.providerAValue16(application);
            case 17:
                return BuildConfig.providerAValue17(application);
            case 18:
                return BuildConfig.providerAValue18(application);
            case 19:
                return BuildConfig.providerAValue19(application);
            case 20:
                return BuildConfig.providerAValue20(application);
            case 21:
                return BuildConfig.providerAValue21(application);
            case 22:
                return BuildConfig.providerAValue22(application);
            case 23:
                return BuildConfig.providerAValue23(application);
            case 24:
                return BuildConfig.providerAValue24(application);
            case 25:
                return BuildConfig.providerAValue25(application);
            case 26:
                return BuildConfig.providerAValue26(application);
            case 27:
                return BuildConfig.providerAValue27(application);
            case 28:
                return BuildConfig.providerAValue28(application);
        }
        // Selector 29 and every unmatched selector end here. A new numbered case has to go inside
        // the switch to be reached.
        return BuildConfig.providerAValue29(application);
    }
}
