/*
 * Reads and updates work records by handing a small operation object to SuspendBridge.call
 * together with the session repository. Queries pass true then false as the two flags and cast the
 * returned object to the expected type; updates pass false then true. Every method first calls
 * getClass() on its reference arguments, so a null id or state throws NullPointerException before
 * any call is made.
 */
package app.work3;

import app.embed.EmbedUrlUpdate;

import app.work.model.WorkState;

import app.codec.SuspendBridge;

import fuel.ui.ComposeLambdaDispatcher;

import app.debits.coroutines.SessionRepository;

import java.util.List;

public final class WorkStore {
    public final SessionRepository database;
    public final ButtonLambdas batchQueue;
    public final TaxFooterLambda listeners;
    {
        ButtonLambdas buttonLambdas = new ButtonLambdas(4);
        this.batchQueue = buttonLambdas;
        TaxFooterLambda taxFooterLambda = new TaxFooterLambda();
        this.listeners = taxFooterLambda;
    }

    public WorkStore(SessionRepository sessionRepository) {
        this.database = sessionRepository;
    }

    public final void cancelByTag(String str) {
        str.getClass();
        SuspendBridge.call(this.database, false, true, new EmbedUrlUpdate(str, 17));
    }

    public final WorkState getWorkState(String string) {
        string.getClass();
        // The same EmbedUrlUpdate type serves four methods, told apart only by the number passed
        // with the string: 17, 10, 9 and 18.
        return (WorkState) SuspendBridge.call(this.database, true, false, new EmbedUrlUpdate(string, 10));
    }

    public final WorkSpec getWorkSpec(String string) {
        string.getClass();
        return (WorkSpec) SuspendBridge.call(this.database, true, false, new EmbedUrlUpdate(string, 9));
    }

    public final List getWorkSpecIds(String string) {
        string.getClass();
        return (List) SuspendBridge.call(this.database, true, false, new EmbedUrlUpdate(string, 18));
    }

    /**
     * The result of this update is cast to Number, unboxed and then dropped, so the call must
     * return a Number; setWorkState does the same.
     */
    public final void setWorkPeriodStart(long str, String string) {
        string.getClass();
        ((Number) SuspendBridge.call(this.database, false, true, new MagazineComposables(0, str, string))).intValue();
    }

    /**
     * The setters take the value first and the id string last.
     */
    public final void setWorkStopReason(int i, String string) {
        string.getClass();
        SuspendBridge.call(this.database, false, true, new FormButtonCallback(string, i, 1));
    }

    public final void setLastEnqueueTime(long j, String string) {
        string.getClass();
        SuspendBridge.call(this.database, false, true, new MagazineComposables(1, j, string));
    }

    public final void setWorkState(WorkState workState, String string) {
        workState.getClass();
        string.getClass();
        ((Number) SuspendBridge.call(this.database, false, true, new ComposeLambdaDispatcher(16, workState, string))).intValue();
    }

    public final void setRunAttemptCount(int i, String string) {
        string.getClass();
        SuspendBridge.call(this.database, false, true, new FormButtonCallback(i, string));
    }
}
