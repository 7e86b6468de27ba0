/*
 * Decides whether the current process is the app's main process. It finds the running process name
 * and compares it with the process name in ApplicationInfo. On API 28 and above the name comes
 * from a_2.b(). Below that, it tries ActivityThread by reflection and then the ActivityManager.
 */
package app.process

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Process
import c9.b_2
import c9.y_2
import app.work.t_2
import app.process.a_2

object ProcessUtils {
    val TAG: String = y_2.g("ProcessUtils")

    /**
     * Returns true if this is the app's main process; returns false otherwise.
     */
    fun isMainProcess(context: Context, config: b_2): Boolean {
        val processName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            a_2.b()
        } else {
            var currentProcessName: String? = null
            try {
                // currentProcessName is a static method, so it is invoked with a null receiver. A
                // result that is not a String is ignored.
                val clazz = Class.forName("android.app.ActivityThread", false, t_2::class.java.classLoader)
                val method = clazz.getDeclaredMethod("currentProcessName")
                method.isAccessible = true
                val result = method.invoke(null)
                if (result is String) {
                    currentProcessName = result
                }
            } catch (th: Throwable) {
                // Any failure here, such as a missing class or method, is logged and not rethrown.
                // The lookup then falls back to ActivityManager.
                y_2.e().b(TAG, "Unable to check ActivityThread for processName", th)
            }

            if (currentProcessName == null) {
                // Obtain the app's process name as a last resort
                val pid = Process.myPid()
                val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // runningAppProcesses may be null or may not list this pid. The name is then null,
                // and the method returns false.
                activityManager.runningAppProcesses?.find { it.pid == pid }?.processName
            } else {
                currentProcessName
            }
        }

        return processName == context.applicationInfo.processName
    }
}
