/*
 * Keeps process-wide device state in a singleton and returns a random install id that is created
 * on first request and kept in memory. Once the crash reporter's failed-class set contains this
 * class, the getter returns null without reading or writing the field.
 */
package app.device

import android.hardware.SensorManager
import safety.CrashReporter
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

object DeviceIdentity {
    @JvmField val lock = SyncLock()
    @JvmField val enabled = AtomicBoolean(true)
    @JvmField var appState: DeviceState? = null
    @Volatile @JvmField var initialized = false
    @JvmField val pending = AtomicBoolean(false)
    @JvmField var sensorManager: SensorManager? = null
    @JvmField var installId: String? = null

    /** Returns a random id created on first use, or null once this class has been disabled after a crash. */
    @JvmStatic
    fun getOrCreateInstallId(): String? {
        if (CrashReporter.failedClasses.contains(DeviceIdentity::class.java)) {
            return null
        }
        return try {
            if (installId == null) {
                installId = UUID.randomUUID().toString()
            }
            installId as String
        } catch (e: Throwable) {
            // Any throwable goes to the crash reporter tagged with this class, and the caller gets
            // null.
            CrashReporter.handle(e, DeviceIdentity::class.java)
            null
        }
    }
}
