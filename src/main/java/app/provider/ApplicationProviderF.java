/*
 * Combines an Application with an integer selector in a Kotlin Function0, whose invoke forwards
 * the Application to one static BuildConfig method chosen by the selector and returns its result
 * unchanged. Its range is shorter than its sibling classes': numbered cases stop at 22 and the
 * fallback is providerFValue23. No result is cached.
 */
package app.provider;

import android.app.Application;

import kotlin.jvm.functions.Function0;

public final class ApplicationProviderF implements Function0 {
    /**
     * Fixed per instance. Values 0 to 22 map to the method with the same number, and 23 or any
     * other value maps to providerFValue23.
     */
    public final int selector;
    /**
     * Handed unchanged to the selected method on every invoke. The constructor performs no null
     * check.
     */
    public final android.app.Application application;
    public ApplicationProviderF(android.app.Application app, int sel) { application = app; selector = sel; }
    @Override
    public final Object invoke() {
        // For example, selector 22 returns providerFValue22(application), and selector 25, which
        // would be a numbered case in the other providers, falls to providerFValue23 here.
        switch (selector) {
            case 0:
                return BuildConfig.providerFValue0(application);
            case 1:
                return BuildConfig.providerFValue1(application);
            case 2:
                return BuildConfig.providerFValue2(application);
            case 3:
                return BuildConfig.providerFValue3(application);
            case 4:
                return BuildConfig.providerFValue4(application);
            case 5:
                return BuildConfig.providerFValue5(application);
            case 6:
                return BuildConfig.providerFValue6(application);
            case 7:
                return BuildConfig.providerFValue7(application);
            case 8:
                return BuildConfig.providerFValue8(application);
            case 9:
                return BuildConfig.providerFValue9(application);
            case 10:
                return BuildConfig.providerFValue10(application);
            case 11:
                return BuildConfig.providerFValue11(application);
            case 12:
                return BuildConfig.providerFValue12(application);
            case 13:
                return BuildConfig.providerFValue13(application);
            case 14:
                return BuildConfig.providerFValue14(application);
            case 15:
                return BuildConfig.providerFValue15(application);
            case 16:
                return BuildConfig.providerFValue16(application);
            case 17:
                return BuildConfig.providerFValue17(application);
            case 18:
                return BuildConfig.providerFValue18(application);
            case 19:
                return BuildConfig.providerFValue19(application);
            case 20:
                return BuildConfig.providerFValue20(application);
            case 21:
                return BuildConfig.providerFValue21(application);
            case 22:
                return BuildConfig.providerFValue22(application);
        }
        // This is the default branch, covering 23 and any selector the switch does not list.
        return BuildConfig.providerFValue23(application);
    }
}
