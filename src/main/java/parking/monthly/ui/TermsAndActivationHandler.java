/*
 * One-argument handler bound to a Context and a MutableState, serving a terms checkbox, a
 * layout-observer effect and an activation toggle. kind 0 logs the "agree_with_terms" analytics
 * event and then stores the received Boolean. kind 2 (set by the two-argument constructor), and
 * any value other than 0 and 1, stores the Boolean and then logs "start_activation_cad_auto". kind
 * 1 runs as a DisposableEffect body: it finds the window's root view, registers a global layout
 * listener that shares the state, and returns a ViewObserverHolder instead of Unit.
 */
package parking.monthly.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

import app.analytics.AnalyticsTracker;

import effects.ViewObserverHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TermsAndActivationHandler implements Function1 {
    public final int kind;
    public final MutableState state;
    public final Context context;

    public TermsAndActivationHandler(Context context, MutableState mutableState) {
        this.kind = 2;
        this.state = mutableState;
        this.context = context;
    }

    public TermsAndActivationHandler(Context context, MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Boolean bool = (Boolean) obj;
                // Unboxing makes a null Boolean throw before the event is logged or the state
                // changes.
                bool.booleanValue();
                AnalyticsTracker.from(this.context).logEvent("agree_with_terms");
                this.state.setValue(bool);
                break;
            case 1:
                ((DisposableEffectScope) obj).getClass();
                Context context = this.context;
                // Only an Activity context yields a window; any other context leaves rootView
                // null.
                Activity activity = context instanceof Activity ? (Activity) context : null;
                View rootView = null;
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        View decorView = window.getDecorView();
                        if (decorView != null) {
                            rootView = decorView.getRootView();
                        }
                    }
                }
                // The listener is built even when rootView is null, but it is registered only when
                // both a root view and its ViewTreeObserver exist.
                com.google.firebase.perf.util.c_2 layoutListener = new com.google.firebase.perf.util.c_2(rootView, this.state);
                if (rootView != null) {
                    ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
                    if (viewTreeObserver != null) {
                        viewTreeObserver.addOnGlobalLayoutListener(layoutListener);
                    }
                }
                // The holder carries the root view and the listener together to whoever receives
                // this result; the root view may be null.
                return new ViewObserverHolder(3, rootView, layoutListener);
            default:
                Boolean checked = (Boolean) obj;
                checked.booleanValue();
                // The order is the reverse of kind 0: the state is updated before the event is
                // logged.
                this.state.setValue(checked);
                AnalyticsTracker.from(this.context).logEvent("start_activation_cad_auto");
                break;
        }
        return Unit.INSTANCE;
    }
}
