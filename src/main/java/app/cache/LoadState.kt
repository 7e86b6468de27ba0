/*
 * The three singleton states form a closed set, so a when over LoadState needs no else branch.
 */
@file:JvmName("LoadStateKt")

package app.cache

/** Loading phase of a screen's UI state: not started, loading, or showing its content. */
sealed interface LoadState

data object InitialState : LoadState

data object LoadingState : LoadState

data object ContentState : LoadState
