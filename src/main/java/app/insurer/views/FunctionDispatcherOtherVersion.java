// Indexes of app.insurer.views.FunctionDispatcher that nothing in this version creates (composable slots of other
// files' compiled Compose code); the app's singletons create indexes 1, 2, 5, 19 and 21.
// Moved here unchanged; the file stays out of the build.
package app.insurer.views;

import androidx.compose.runtime.Composer;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Routes a two-argument call to one of many static targets, chosen by the index field. Most
 * targets are composable bodies that take a Composer and boxed changed flags. Cases 9 to 11
 * instead check or combine coroutine context values. The caller sets index before calling invoke,
 * and every call with the same index takes the same path. Indexes with no case of their own,
 * namely 5, 19, 21 and anything below 0 or above 28, fall to the default.
 */
final class FunctionDispatcherOtherVersion {
    /**
     * Neither final nor set in a constructor, so it starts at 0 and can be changed between calls.
     * invoke reads it afresh on each call.
     */
    int index;

    /**
     * Both arguments arrive untyped and are cast separately in each case. The returned object is
     * whatever the chosen target returns.
     */
    Object invoke(Object obj, Object obj2) {
        switch (index) {
            case 1:
                return BooleanParcelWriter.content((Composer) obj, (Integer) obj2);
            case 2:
                return BooleanParcelWriter.secondaryContent((Composer) obj, (Integer) obj2);
            case 0:
                // Composable targets receive the composer and changed flags as boxed arguments; a
                // wrong argument type throws ClassCastException.
                return ParcelFloatWriter.content((Composer) obj, (Integer) obj2);
            case 3:
                return FormButtonCallback.content((Composer) obj, (Integer) obj2);
            case 4:
                return FormButtonCallback.secondaryContent((Composer) obj, (Integer) obj2);
            case 6:
                return app.forgotpassword.ForgotPasswordSingletons.content((Composer) obj, (Integer) obj2);
            case 7:
                return app.forgotpassword.ForgotPasswordSingletons.toolBarContent((Composer) obj, (Integer) obj2);
            case 8:
                return app.forgotpassword.ForgotPasswordSingletons.footerContent((Composer) obj, (Integer) obj2);
            case 9:
                // Case 9 only type-checks both arguments and returns the Boolean unchanged. A
                // wrong argument type throws ClassCastException.
                Boolean bool = (Boolean) obj;
                // booleanValue() throws NullPointerException when obj is null, so a null first
                // argument fails here instead of being returned.
                bool.booleanValue();
                // A null obj2 passes this cast, so only the first argument has to be non-null.
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                return bool;
            case 10:
                // Cases 10 and 11 are identical and combine a coroutine context with one element.
                // If the element's key is already present, the new element replaces the old one.
                return ((CoroutineContext) obj).plus((CoroutineContext.Element) obj2);
            case 11:
                return ((CoroutineContext) obj).plus((CoroutineContext.Element) obj2);
            case 12:
                // From here on, the targets are named with full package paths but follow the same
                // Composer and Integer calling pattern as cases 0 to 8.
                return club.ui.composables.ClubeDashboardSingletons.content((Composer) obj, (Integer) obj2);
            case 13:
                return app.labs.LabsComposables.content((Composer) obj, (Integer) obj2);
            case 14:
                return app.labs.LabsComposables.secondaryContent((Composer) obj, (Integer) obj2);
            case 15:
                return app.labs.LabsSectionComposables.content((Composer) obj, (Integer) obj2);
            case 16:
                return app.labs.LabsApiUrlSessionContent.content((Composer) obj, (Integer) obj2);
            case 17:
                return app.labs.LabsConfigurationsScreen.content((Composer) obj, (Integer) obj2);
            case 18:
                return app.labs.LabsJetpackComposeScreen.content((Composer) obj, (Integer) obj2);
            case 20:
                return app.otp.AccountUserViewComposables.content((Composer) obj, (Integer) obj2);
            case 22:
                return app.otp.OtpRequestCodeSingletons.titleContent((Composer) obj, (Integer) obj2);
            case 23:
                return app.otp.OtpRequestCodeSingletons.subtitleContent((Composer) obj, (Integer) obj2);
            case 24:
                return app.otp.OtpRequestCodeSingletons.codeContent((Composer) obj, (Integer) obj2);
            case 25:
                return app.otp.OtpRequestCodeSingletons.resendContent((Composer) obj, (Integer) obj2);
            case 26:
                return app.otp.OtpRequestCodeSingletons.buttonContent((Composer) obj, (Integer) obj2);
            case 27:
                return app.otp.OtpRequestCodeSingletons.toolBarContent((Composer) obj, (Integer) obj2);
            case 28:
                return app.selrevik.ui.ComposeListItemContent.content((Composer) obj, (Integer) obj2);
            // Default covers every index without its own case, for example 5, 19, 21 or 40. Such
            // an index draws the secondary list item content instead of failing.
            default:
                return app.selrevik.ui.ComposeListItemContent.secondaryContent((Composer) obj, (Integer) obj2);
        }
    }
}
