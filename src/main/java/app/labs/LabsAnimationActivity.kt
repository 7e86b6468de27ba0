/*
 * Hosts a single Compose scaffold whose body is a shared lambda held by LabsAnimationSingletons.
 * The activity itself keeps no state.
 */
package app.labs

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material.Scaffold
import app.listeners2.BaseActivity

/** Labs screen (menu_labs_animation) that shows the insurer loading animation on a scaffold. */
class LabsAnimationActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Scaffold(content = LabsAnimationSingletons.insurerLoadingLambda)
        }
    }
}
