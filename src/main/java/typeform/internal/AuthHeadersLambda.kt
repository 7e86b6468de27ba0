/*
 * Adds request headers using an Auth token passed in, not a stored one. Kind 0 takes a
 * HeadersBuilder and appends User-Agent, a Bearer Authorization and each optional app value that
 * is non-null. Any other kind takes an HttpRequestBuilder and builds a kind-0 instance over the
 * same Typeform and Auth to fill that request's headers.
 */
package typeform.internal

import br.com.jalravo.typeform.Auth
import br.com.jalravo.typeform.Typeform
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HeadersBuilder

/**
 * Appends the common request headers with an explicit [Auth] token; the default variant
 * applies them to a request's headers.
 */
internal class AuthHeadersLambda(
  private val typeform: Typeform,
  private val delegate: Auth,
  private val kind: Int,
  ) : Function1<Any?, Unit> {
  public override fun invoke(p1: Any?): Unit {
    val h: Typeform = typeform
    val auth: Auth = delegate
    when (kind) {
      0 -> {
        val `$this$addHeaders`: HeadersBuilder = p1 as HeadersBuilder
        `$this$addHeaders`.append("User-Agent", h.appInfo.httpUserAgent)
        // This branch always sends the header, unlike HeadersLambda, which skips it when no token
        // is stored; with token abc the value is Bearer abc.
        `$this$addHeaders`.append("Authorization", "Bearer " + auth.authToken)
        val udid: String? = h.appInfo.udid
        if (udid != null) {
          `$this$addHeaders`.append("X-UDID", udid)
        }
        val city: String? = h.appInfo.city
        if (city != null) {
          `$this$addHeaders`.append("X-City", city)
        }
        val cityId: String? = h.appInfo.cityId
        if (cityId != null) {
          `$this$addHeaders`.append("X-City-ID", cityId)
        }
        val bundleId: String? = h.appInfo.bundleId
        if (bundleId != null) {
          `$this$addHeaders`.append("X-Bundle-ID", bundleId)
        }
      }

      else -> {
        val `request`: HttpRequestBuilder = p1 as HttpRequestBuilder
        val `block`: (HeadersBuilder) -> Unit =
            AuthHeadersLambda(h, auth, 0)
        `block`.invoke(`request`.headers)
      }
    }


    return Unit
  }
}
