/*
 * Pairs an optional KClass with a block that takes and returns Any?.
 */
package app.reflect

import kotlin.reflect.KClass

class TypedCallback(val kClass: KClass<*>?, val block: (Any?) -> Any?)
