package content

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/**
 * Sets an activity's Compose content (androidx.activity.compose.setContent), for Kotlin callers
 * with a composable lambda and for Java callers holding a composable lambda object.
 */
object ActivityContentSetter {

    @JvmStatic
    @JvmName("setComposableContent")
    fun setContent(activity: ComponentActivity, content: @Composable () -> Unit) =
        activity.setContent(content = content)

    @JvmStatic
    fun setComposeContent(activity: ComponentActivity, content: @Composable () -> Unit) =
        activity.setContent(content = content)

    @JvmStatic
    fun setContent(activity: ComponentActivity, content: Function2<Composer, Int, Any?>) =
        activity.setContent { content.invoke(currentComposer, 0) }
}
