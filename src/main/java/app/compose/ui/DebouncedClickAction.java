/*
 * Debounces an action through a RememberHolder whose lastClickTime is read and written on every
 * call. Instances built on the same holder share that timestamp, so they throttle each other.
 */
package app.compose.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.state.RememberHolder;

public final class DebouncedClickAction implements Function0 {
    public final int kind;
    public final RememberHolder holder;
    public final Function0 action;

    public DebouncedClickAction(RememberHolder holder, Function0 action, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.action = action;
    }

    // Runs the action only if at least 300 ms passed since the previous click
    @Override
    public final Object invoke() {
        // All three kinds run identical logic, so kind does not change behaviour.
        switch (this.kind) {
            case 0:
                RememberHolder rememberHolder = this.holder;
                rememberHolder.getClass();
                // For example, with the last tap at 10,000 ms and now at 10,250 ms, the gap is
                // 250, which is below 300, so the action is skipped. A gap of exactly 300 passes.
                if (System.currentTimeMillis() - rememberHolder.lastClickTime >= 300) {
                    this.action.invoke();
                }
                // The time is stamped even when the action was skipped. A steady stream of taps
                // less than 300 ms apart therefore keeps the action blocked until a 300 ms gap
                // occurs.
                rememberHolder.lastClickTime = System.currentTimeMillis();
                break;
            case 1:
                RememberHolder rememberHolder2 = this.holder;
                rememberHolder2.getClass();
                if (System.currentTimeMillis() - rememberHolder2.lastClickTime >= 300) {
                    this.action.invoke();
                }
                // Same stamping rule as kind 0.
                rememberHolder2.lastClickTime = System.currentTimeMillis();
                break;
            default:
                RememberHolder rememberHolder3 = this.holder;
                rememberHolder3.getClass();
                if (System.currentTimeMillis() - rememberHolder3.lastClickTime >= 300) {
                    this.action.invoke();
                }
                // Same stamping rule as kind 0.
                rememberHolder3.lastClickTime = System.currentTimeMillis();
                break;
        }
        return Unit.INSTANCE;
    }
}
