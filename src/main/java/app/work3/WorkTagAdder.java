/*
 * Attaches one tag to many work specs. For each id in the set it builds a WorkSpecTag from that id
 * and the tag, then makes a separate SuspendBridge.call. Three ids therefore mean three calls, and
 * an empty set makes none. A null tag or set throws before any call is made.
 */
package app.work3;

import java.util.Iterator;
import java.util.Set;

import app.codec.SuspendBridge;

import fuel.ui.ComposeLambdaDispatcher;

import app.debits.coroutines.SessionRepository;

public final class WorkTagAdder {
    public final SessionRepository database;
    public final ButtonLambdas batchQueue;
    {
        ButtonLambdas buttonLambdas = new ButtonLambdas(5);
        this.batchQueue = buttonLambdas;
    }

    public WorkTagAdder(SessionRepository sessionRepository) {
        this.database = sessionRepository;
    }

    public final void addTagsToWorkSpecs(String str, Set<String> workSpecIds) {
        str.getClass();
        workSpecIds.getClass();
        Iterator workSpecId = workSpecIds.iterator();
        while (workSpecId.hasNext()) {
            String value = (String) workSpecId.next();
            WorkSpecTag workSpecTag = new WorkSpecTag(value, str);
            SuspendBridge.call(database, false, true, new ComposeLambdaDispatcher(18, this, workSpecTag));
        }
    }
}
