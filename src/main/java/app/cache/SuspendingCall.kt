/*
 * Runs the session's suspended work through SuspendRunner and returns PacketCodec's read of the
 * result as a Serializable, or null.
 */
package app.cache

import app.codec.PacketCodec
import java.io.Serializable
import runner.SuspendRunner
import session.SessionHolder

object SuspendingCall {
  @JvmStatic
  suspend fun awaitResult(session: SessionHolder): Serializable? {
    val result = SuspendRunner.runSuspended(session)
    return PacketCodec.readAllBytes(result)
  }
}
