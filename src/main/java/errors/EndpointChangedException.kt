package errors

import java.io.IOException

/** A request failed because the server moved the account to another endpoint ([endpoint]). */
class EndpointChangedException(val endpoint: String?) : IOException("endpoint changed: $endpoint")
