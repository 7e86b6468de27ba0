/*
 * Runs the shared DailyCheckerService check from WorkManager, creating that singleton on first
 * use.
 */
package br.com.dormerix.zonaazul.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.ralvotor.DailyCheckerService

/**
 * The daily job of traffic-restriction users (scheduled by BaseMainActivity): it runs the
 * restriction check, which fetches the suspensions of the next days and sets the alarms.
 */
class DailyWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        if (DailyCheckerService.instance == null) DailyCheckerService.instance = DailyCheckerService()
        DailyCheckerService.instance!!.startDailyCheck(applicationContext)
        // Success is reported once the check has been started, so WorkManager does not retry based
        // on the check's own outcome.
        return Result.success()
    }
}
