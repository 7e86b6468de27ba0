/*
 * Fills a HeadersBuilder with the common request headers, taking the token from the Typeform's
 * stored _auth instead of a passed one. Kinds 0 and 1 append the same headers in the same order.
 * Any other kind first appends Content-Type application/json. Each optional value, Authorization
 * included, is appended only when it is non-null, so a Typeform with no _auth sends no
 * Authorization header.
 */
package typeform.internal

import br.com.jalravo.typeform.Auth
import br.com.jalravo.typeform.Typeform
import io.ktor.http.HeadersBuilder

/**
 * Appends the common request headers; the default variant also declares a JSON body.
 */
internal class HeadersLambda(
  private val typeform: Typeform,
  private val kind: Int,
) : Function1<Any?, Unit> {
  public override fun invoke(p1: Any?): Unit {
    // The cast runs before the kind check, so every kind fails when given anything but a
    // HeadersBuilder.
    val `$this$addHeaders`: HeadersBuilder = p1 as HeadersBuilder
    val h: Typeform = typeform
    when (kind) {
      0 -> {
        `$this$addHeaders`.append("User-Agent", h.appInfo.httpUserAgent)
        // _auth is read each time the lambda runs, so a token stored after the lambda was built is
        // still picked up.
        val auth: Auth? = h._auth
        if (auth != null) {
          `$this$addHeaders`.append("Authorization", "Bearer " + auth.authToken)
        }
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

      // This branch matches kind 0 line for line, so a change to the header rules has to be made
      // in all three branches.
      1 -> {
        `$this$addHeaders`.append("User-Agent", h.appInfo.httpUserAgent)
        val auth: Auth? = h._auth
        if (auth != null) {
          `$this$addHeaders`.append("Authorization", "Bearer " + auth.authToken)
        }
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
        // Only this branch declares a JSON body; with no _auth and all app values null, it adds
        // just Content-Type and User-Agent.
        `$this$addHeaders`.append("Content-Type", "application/json")
        `$this$addHeaders`.append("User-Agent", h.appInfo.httpUserAgent)
        val auth: Auth? = h._auth
        if (auth != null) {
          `$this$addHeaders`.append("Authorization", "Bearer " + auth.authToken)
        }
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
    }


    return Unit
  }
}
