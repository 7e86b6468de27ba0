package app.insurer.views;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

// Shared two-argument function; index selects which target is invoked
public final class FunctionDispatcher implements Function2 {
    /**
     * index picks the target; values above 28 all fall through to the default branch.
     */
    public final int index;

    public FunctionDispatcher(int i) {
        index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (index) {
            case 5:
                return app.ui.previews.ComposableSingletonsSearchZipCodeBottomSheet.SearchZipCodeBottomSheetContent$lambda$1((Composer) obj, (Integer) obj2);
            case 19:
                return app.labs.LabsPaymentContent.toolBarContent((Composer) obj, (Integer) obj2);
            case 21:
                return app.otp.OtpInputSingletons.otpTitleContent((Composer) obj, (Integer) obj2);
            // The kinds nothing in this version creates are in FunctionDispatcherOtherVersion.java (1 and 2 only the
            // kept-out QuoteProcessingComposables).
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
