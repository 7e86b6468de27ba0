/*
 * Builds four int tables once, when the class loads, that turn an enum constant's ordinal into a
 * small case number starting at 1. Code can then switch on table[value.ordinal()] instead of on
 * the enum itself. Each table is sized to the enum's constant count at run time, and any ordinal
 * not assigned keeps Java's default of 0.
 */
package app.work3;

import app.work.model.BackoffPolicy;
import app.work.model.NetworkType;
import app.work.model.OutOfQuotaPolicy;
import app.work.model.WorkState;

// Ordinal-to-case tables used by switches over the work enums.
public abstract class SwitchMaps {
    /**
     * Indexed by WorkState.ordinal(): ENQUEUED gives 1, RUNNING gives 2, and so on through
     * CANCELLED at 6.
     */
    public static final int[] $SwitchMap$app$work$model$WorkState;
    public static final int[] $SwitchMap$app$work$model$BackoffPolicy;
    public static final int[] $SwitchMap$app$work$model$NetworkType;
    public static final int[] $SwitchMap$app$work$model$OutOfQuotaPolicy;

    static {
        int[] workStates = new int[WorkState.values().length];
        // Each assignment sits in its own try, so a constant missing at run time raises
        // NoSuchFieldError for that line only. Its slot then stays 0, and the later assignments
        // still run.
        try {
            workStates[WorkState.ENQUEUED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            workStates[WorkState.RUNNING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            workStates[WorkState.SUCCEEDED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            workStates[WorkState.FAILED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            workStates[WorkState.BLOCKED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            workStates[WorkState.CANCELLED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$work$model$WorkState = workStates;
        // Two entries: EXPONENTIAL maps to 1 and LINEAR maps to 2.
        int[] backoffPolicies = new int[BackoffPolicy.values().length];
        try {
            backoffPolicies[BackoffPolicy.EXPONENTIAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            backoffPolicies[BackoffPolicy.LINEAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$work$model$BackoffPolicy = backoffPolicies;
        // NOT_REQUIRED through METERED map to 1 to 5 in the listed order; a constant not named
        // here, if the enum has one, reads 0.
        int[] networkTypes = new int[NetworkType.values().length];
        try {
            networkTypes[NetworkType.NOT_REQUIRED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            networkTypes[NetworkType.CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            networkTypes[NetworkType.UNMETERED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            networkTypes[NetworkType.NOT_ROAMING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            networkTypes[NetworkType.METERED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$work$model$NetworkType = networkTypes;
        int[] outOfQuotaPolicies = new int[OutOfQuotaPolicy.values().length];
        try {
            outOfQuotaPolicies[OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            outOfQuotaPolicies[OutOfQuotaPolicy.DROP_WORK_REQUEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$work$model$OutOfQuotaPolicy = outOfQuotaPolicies;
    }
}
