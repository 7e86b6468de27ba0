/*
 * Holds a top-level Compose boolean state that starts as false.
 */
package app.compose.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

val visibilityState: MutableState<Boolean> = mutableStateOf(false)
