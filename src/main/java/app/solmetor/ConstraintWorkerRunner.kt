/*
 * Suspends until the first value of a constraint flow built for the work spec arrives, and returns
 * that value's code as a ConstraintResult.
 */
package app.solmetor

import app.constraints.ConstraintResult
import app.constraints.ConstraintWorkerRequest
import app.flow.FlowSource
import app.flowops.ConstraintFlow
import app.flowops.awaitFirst
import app.work3.WorkSpec
import app.workcore.LogFactory
import parking.monthly.ui.MultiActionCoroutine

val TAG: String = LogFactory.tagWithPrefix("ConstraintTrkngWrkr")

suspend fun runConstrainedCount(
    request: ConstraintWorkerRequest,
    workSpec: WorkSpec
): Int {

    val result = request.createSource(workSpec)

    val coroutineContext = MultiActionCoroutine(workSpec, null, 6)

    val constraintFlow = ConstraintFlow(result, 3, coroutineContext)

    val source = FlowSource(constraintFlow, 2)

    // A first value of any other type throws ClassCastException.
    return (source.awaitFirst() as ConstraintResult).code
}
