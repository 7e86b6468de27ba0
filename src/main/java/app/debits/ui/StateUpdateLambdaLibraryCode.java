// Library code that R8 merged into app.debits.ui.StateUpdateLambda: Compose foundation's text context-menu provider (case 5)
// and Intercom's wrap-reporting text and home header state setters (22-24). Moved here unchanged; nothing in the app creates those
// kinds, and the file stays out of the build (README).
package app.debits.ui;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.IntSize;

import app.compose.util.ComposeHelpers;
import widget.ContextStateView;

import io.intercom.android.sdk.m5.home.ui.components.WrapReportingTextKt;
import io.intercom.android.sdk.m5.home.ui.header.HomeHeaderKt;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Function1 holding one MutableState; variant chooses whether the argument is stored as a size, as
 * text, as a view, or handed to a library helper.
 */
public final class StateUpdateLambdaLibraryCode implements Function1 {
    // Selects how invoke() updates the state.
    public final int variant;
    public final MutableState state;

    public StateUpdateLambdaLibraryCode(MutableState mutableState, int variant) {
        this.variant = variant;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        // Most variants only store an IntSize through storeIntSize; they are kept distinct so each
        // call site keeps its own variant number, and the default case also expects an IntSize.
        switch (this.variant) {
            case 5:
                return BasicTextContextMenuProviderKt.b(this.state, (LayoutCoordinates) arg);
            case 22:
                return WrapReportingTextKt.d(this.state, (ContentDrawScope) arg);
            case 23:
                return HomeHeaderKt.g(this.state, ((Boolean) arg).booleanValue());
            case 24:
                return HomeHeaderKt.e(this.state, ((Boolean) arg).booleanValue());
            default:
                ComposeHelpers.storeIntSize((IntSize) arg, this.state);
                return Unit.INSTANCE;
        }
    }
}
