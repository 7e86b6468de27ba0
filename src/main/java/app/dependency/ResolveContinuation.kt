/*
 * Holds the suspended state of DependencyResolver.resolve between resumptions. Each nullable field
 * keeps a value the resolver still needs after a suspension point: the map being walked, its
 * iterator, the lock and the partial results. invokeSuspend saves the resumed result, marks the
 * label and re-enters resolve with this same object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dependency

import app.concurrent.Mutex
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of the resolver's suspending lookup; ContinuationImpl is internal to the standard library.
internal class ResolveContinuation : ContinuationImpl {
  public val resolver: DependencyResolver

  public var label: Int = 0

  public var result: Any? = null

  public var state: ResolveState? = null

  public var map: Map<*, *>? = null

  public var iterator: Iterator<*>? = null

  public var mutex: Mutex? = null

  public var results: Map<*, *>? = null

  public var value: Any? = null

  public constructor(resolver: DependencyResolver, completion: ContinuationImpl?) : super(completion)
  
  {
    this.resolver = resolver
  }

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // Setting the sign bit of label lets resolve tell a resumption apart from a fresh first call.
    label = label or Int.MIN_VALUE
    return resolver.resolve(this)
  }
}
