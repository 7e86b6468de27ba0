/*
 * Provides eight shared function objects, one per kind, and each casts its argument to the type
 * that its kind expects. Kinds 0, 1 and 7 register Typeform.json on a ContentNegotiationConfig.
 * Kind 2 sets JsonBuilder flags. Kinds 3 to 6 return the first capture group of a MatchResult. The
 * constructor is private, so the companion instances are the only ones.
 */
package typeform.internal

import br.com.jalravo.typeform.Typeform
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.JsonBuilder

/**
 * Shared single-argument lambdas; [kind] selects the body.
 */
internal class SelectorLambda private constructor(
  private val kind: Int,
) : Function1<Any?, Any?> {
  /**
   * A wrong argument type fails at the cast with ClassCastException; it never falls through to
   * another kind.
   */
  public override fun invoke(p1: Any?): Any? = when (kind) {
    0 -> {
      val `event`: ContentNegotiationConfig = p1 as ContentNegotiationConfig
      `event`.json(Typeform.json)
      Unit
    }

    1 -> {
      val `event`: ContentNegotiationConfig = p1 as ContentNegotiationConfig
      `event`.json(Typeform.json)
      Unit
    }

    2 -> {
      val `builder`: JsonBuilder = p1 as JsonBuilder
      // Ignores unknown keys, leaves nulls out of the output and reads lenient JSON; returns Unit.
      `builder`.ignoreUnknownKeys = true
      `builder`.explicitNulls = false
      `builder`.isLenient = true
      Unit
    }

    3 -> {
      val `it`: MatchResult = p1 as MatchResult
      // For the regex ([0-9]+)x matching 12x, this returns 12. A group that took no part in the
      // match yields an empty string.
      it.groupValues.get(1)
    }

    4 -> {
      val `it`: MatchResult = p1 as MatchResult
      it.groupValues.get(1)
    }

    5 -> {
      val `it`: MatchResult = p1 as MatchResult
      it.groupValues.get(1)
    }

    6 -> {
      val `it`: MatchResult = p1 as MatchResult
      it.groupValues.get(1)
    }

    else -> {
      val `event`: ContentNegotiationConfig = p1 as ContentNegotiationConfig
      `event`.json(Typeform.json)
      Unit
    }
  }

  public companion object {
    public val DISMISS_A: SelectorLambda = SelectorLambda(0)

    public val DISMISS_B: SelectorLambda = SelectorLambda(1)

    public val MARK_FLAGS: SelectorLambda = SelectorLambda(2)

    public val GROUP_ONE_A: SelectorLambda = SelectorLambda(3)

    public val GROUP_ONE_B: SelectorLambda = SelectorLambda(4)

    public val GROUP_ONE_C: SelectorLambda = SelectorLambda(5)

    public val GROUP_ONE_D: SelectorLambda = SelectorLambda(6)

    public val DISMISS_C: SelectorLambda = SelectorLambda(7)
  }
}
