/*
 * A null value is written as "null", because string templates print null that way.
 */
package text

/**
 * Outlined string concatenation (the values are joined in the order given).
 */
object Strings {
    @JvmStatic
    fun concatThree(first: Any?, second: Any?, third: Any?): String = "$first$second$third"
}
