/*
 * Renders nothing until the shared flag turns true, then fills the screen with a spinner and a
 * caption that cycles through texts read from remote config. The texts are cached per message key.
 * A coroutine keyed on that list advances a shared index every three seconds, and the animated
 * caption changes with it. Setting the flag back to false removes the whole slide on the next
 * recomposition.
 */
package app.event.chat

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.json.JSONObject
import kotlinx.coroutines.delay

/**
 * Full-screen loading slide shown while [state] is true. The texts come from the remote config
 * entry [message] (a JSON object with a "messages" array, or a plain string) and change every 3 s.
 */
@Composable
fun LoadingSlide(message: String, state: MutableState<Boolean>) {
    // Returning early leaves the remembered texts, index and timer out of the composition, so
    // showing the slide again starts from the first text.
    if (!state.value) return
    val texts = remember(message) { loadingTexts(message) }
    val index = remember { mutableStateOf(0) }
    LaunchedEffect(texts) {
        // With zero or one text the loop never runs and the caption stays fixed; with three texts
        // the indices go 0, 1, 2, 0 at 0 s, 3 s, 6 s and 9 s.
        while (texts.size > 1) {
            delay(3000L)
            index.value = (index.value + 1) % texts.size
        }
    }
    Column(
        modifier = Modifier.fillMaxSize().background(Color.White).padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CircularProgressIndicator(color = AppTheme.colors.primary)
        if (texts.isNotEmpty()) {
            // The index is not reset when the key changes, so the modulo keeps it in range; for
            // example, index 2 with a new list of 2 shows item 0.
            AnimatedContent(targetState = texts[index.value % texts.size], label = "loadingSlide") { text ->
                Text(
                    text = text,
                    modifier = Modifier.padding(top = 16.dp),
                    color = AppTheme.colors.textColor,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

private fun loadingTexts(key: String): List<String> {
    // Any exception while reading remote config becomes an empty string, which gives an empty list
    // and no caption.
    val text = try { FirebaseRemoteConfig.getInstance().getString(key) } catch (e: Exception) { "" }
    // Text that is not a JSON object, or has no "messages" array, gives null here and falls
    // through to using the whole string as one caption.
    val array = try { JSONObject(text).optJSONArray("messages") } catch (e: Exception) { null }
    // Empty entries are skipped, so {"messages":["A","","B"]} yields [A, B]; an empty array gives
    // no caption at all rather than the raw JSON.
    if (array != null) return (0 until array.length()).mapNotNull { array.optString(it).takeIf { s -> s.isNotEmpty() } }
    return if (text.isNotEmpty()) listOf(text) else emptyList()
}
