package app.util

/** Small list helpers that R8 outlined from the Kotlin collection calls of their callers. */
object ListHelpers {

    /** The first element of [list] (throws NoSuchElementException when it is empty). */
    @JvmStatic
    fun <T> pick(list: List<T>): T = list.first()

    /** An immutable one-element list. */
    @JvmStatic
    fun <T> listOf(element: T): List<T> = java.util.Collections.singletonList(element)
}
