/*
 * Receives an ActivityResult and ignores it: onActivityResult is empty, so every kind behaves the
 * same and kind is stored but never read here.
 */
package app.results

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * Activity-result callback picked by kind. Kind 9 is the tag recharge that ZalreLorActivateActivity launches after
 * a 402: it is built with no target, so the result is not read and the screen stays as the 402 left it.
 */
class ResultCallbacks(@JvmField val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {}
}
