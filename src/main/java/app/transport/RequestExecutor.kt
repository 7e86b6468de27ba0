/*
 * Builds a call from the request's type info, waits for the session's event, parses that event
 * with the given charset and decodes it through the codec.
 */
package app.transport

import java.nio.charset.Charset

import app.channel.EventSource
import errors.ApiError
import app.format.StringCodec
import app.helpers.ResponseParser
import app.holder.SessionHolder
import app.serial.CallFactory
import app.listeners2.ListenerAction
import app.types.KotlinTypeInfo

class RequestExecutor(val client: StringCodec) {
    val flow = ListenerAction(this, client)

    suspend fun execute(
        charset: Charset,
        request: KotlinTypeInfo,
        session: SessionHolder
    ): Any? {
        val httpRequest = CallFactory.create(request, client.typeRegistry)
        val event = EventSource.await(session)
        // Any throwable from parsing or decoding becomes an ApiError with the cause attached,
        // while failures in CallFactory.create or EventSource.await pass through unwrapped.
        return try {
            client.decode(
                httpRequest,
                ResponseParser.parse(event, charset)
            )
        } catch (t: Throwable) {
            throw ApiError("Illegal input", t)
        }
    }
}
