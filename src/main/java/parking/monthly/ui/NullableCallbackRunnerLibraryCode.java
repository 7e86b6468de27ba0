/*
 * Holds a kind and a callback and, on invoke, passes the callback to one library function chosen
 * by kind, returning whatever that function returns. Both fields are final, so a given instance
 * always takes the same branch.
 */
package parking.monthly.ui;

import io.intercom.android.sdk.m5.components.ConversationItemKt;
import io.intercom.android.sdk.m5.components.HomeItemKt;
import io.intercom.android.sdk.m5.components.TopActionBarKt;
import io.intercom.android.sdk.m5.home.ui.header.HomeHeaderKt;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileUploadErrorComponentKt;
import io.intercom.android.sdk.ui.component.IntercomTopBarKt;

import kotlin.jvm.functions.Function0;

/**
 * Kept out of the build: kinds 21 to 26 of NullableCallbackRunner, library code merged into it by R8
 * (Intercom SDK composables' click lambdas, called by their R8 names); nothing in the app creates those kinds.
 */
public final class NullableCallbackRunnerLibraryCode {
    public final int kind;
    /**
     * Passed on unchanged as the single argument of the chosen call.
     */
    public final Function0 callback;

    public NullableCallbackRunnerLibraryCode(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 21:
                // Kinds 21 to 26 hand the callback to library functions, which decide the result
                // and how null is handled.
                return ConversationItemKt.d(this.callback);
            case 22:
                return HomeItemKt.f(this.callback);
            case 23:
                return TopActionBarKt.e(this.callback);
            case 24:
                return HomeHeaderKt.b(this.callback);
            case 25:
                return FileUploadErrorComponentKt.e(this.callback);
            case 26:
                return IntercomTopBarKt.f(this.callback);
            // Any kind outside 21 to 26 returns null without touching the callback.
            default:
                return null;
        }
    }
}
