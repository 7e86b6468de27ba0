// Kinds 0-2 of app.regularize.RegularizeCallback: R8's copies of RegularizeActivity's main, header and footer
// content lambdas, calling static composables the Kotlin activity doesn't have (it composes them inline); nothing in
// this version creates these kinds (the activity creates kind 3). Moved here unchanged; the file stays out of the build.
package app.regularize;

/**
 * Dispatches on kind to one of three RegularizeActivity static methods, each given the activity,
 * the composer and the int in the same order.
 */
final class RegularizeCallbackOtherVersion {
    Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                // obj must be a Composer and obj2 an Integer; a wrong type throws
                // ClassCastException, and a null obj2 throws NullPointerException on unboxing.
                return RegularizeActivity.mainContent(regularizeActivity, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return RegularizeActivity.headerContent(regularizeActivity, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return RegularizeActivity.footerContent(regularizeActivity, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
