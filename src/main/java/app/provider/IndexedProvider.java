/*
 * Turns an integer selector into a Kotlin Function0 whose invoke calls one no-argument static
 * BuildConfig method picked by that selector and returns its result. Unlike the Application-based
 * providers, it carries no other state, so the selector alone decides the outcome. Each invoke
 * calls the method afresh.
 */
package app.provider;

import kotlin.jvm.functions.Function0;

public final class IndexedProvider implements Function0 {
    /**
     * This is the only state, set in the constructor and never changed. 0 to 28 pick the
     * indexedValue method with the same number; any other value picks indexedValue29.
     */
    public final int selector;
    public IndexedProvider(int sel) { selector = sel; }
    @Override
    public final Object invoke() {
        // For example, selector 7 returns indexedValue7(), while selector -1 or 30 matches nothing
        // and reaches the return after the switch.
        switch (selector) {
            case 0:
                return BuildConfig.indexedValue0();
            case 1:
                return BuildConfig.indexedValue1();
            case 2:
                return BuildConfig.indexedValue2();
            case 3:
                return BuildConfig.indexedValue3();
            case 4:
                return BuildConfig.indexedValue4();
            case 5:
                return BuildConfig.indexedValue5();
            case 6:
                return BuildConfig.indexedValue6();
            case 7:
                return BuildConfig.indexedValue7();
            case 8:
                return BuildConfig.indexedValue8();
            case 9:
                return BuildConfig.indexedValue9();
            case 10:
                return BuildConfig.indexedValue10();
            case 11:
                return BuildConfig.indexedValue11();
            case 12:
                return BuildConfig.indexedValue12();
            case 13:
                return BuildConfig.indexedValue13();
            case 14:
                return BuildConfig.indexedValue14();
            case 15:
                return BuildConfig.indexedValue15();
            case 16:
                return BuildConfig.indexedValue16();
            case 17:
                return BuildConfig.indexedValue17();
            case 18:
                return BuildConfig.indexedValue18();
            case 19:
                return BuildConfig.indexedValue19();
            case 20:
                return BuildConfig.indexedValue20();
            case 21:
                return BuildConfig.indexedValue21();
            case 22:
                return BuildConfig.indexedValue22();
            case 23:
                return BuildConfig.indexedValue23();
            case 24:
                return BuildConfig.indexedValue24();
            case 25:
                return BuildConfig.indexedValue25();
            case 26:
                return BuildConfig.indexedValue26();
            case 27:
                return BuildConfig.indexedValue27();
            case 28:
                return BuildConfig.indexedValue28();
        }
        // The fallback for selector 29 and every value the switch does not list. An out-of-range
        // selector therefore gives indexedValue29's result rather than an exception.
        return BuildConfig.indexedValue29();
    }
}
