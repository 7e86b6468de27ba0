/*
 * Handles taps on the option rows of ValtaNexOptionsActivity and the window inset changes of that
 * screen. onItemClick records the tapped FieldPropertyChoice in activity.selectedChoice and edits
 * activity.selectedChoices. With multiple selection on, it toggles one ChoiceAnswerOption and
 * refreshes only that row. Otherwise it replaces the list with a single answer, refreshes every
 * row and posts setupForm after 300 ms. onApplyWindowInsets publishes keyboard visibility to
 * KeyboardState and moves the bottom bar's margin to match.
 */
package app.valtanex

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import app.listeners.ItemClickListener
import app.binding.ValtaNexOptionsBinding
import state.KeyboardState
import app.util2.DelayedTasks
import app.util2.TypeformState
import br.com.dormerix.zonaazul.activity.valtanex.ValtaNexOptionsActivity
import br.com.jalravo.typeform.ChoiceAnswerOption
import br.com.jalravo.typeform.FieldPropertyChoice

class ValtaNexOptionsClickHandler(
    val activity: ValtaNexOptionsActivity
): ItemClickListener, OnApplyWindowInsetsListener {

    override fun onItemClick(v: View, o: Any?, position: Int) {
        // A null item gives a null option, and each later use of it is null-safe. An item of any
        // other type throws ClassCastException.
        val option = o as FieldPropertyChoice?
        val binding: ValtaNexOptionsBinding? = DataBindingUtil.getBinding(v)
        activity.selectedChoice = option
        val options = activity.selectedChoices
        if (activity.currentField?.properties?.allowMultipleSelection == true) {
            when (activity.currentField?.properties?.buttonVisibilityMode) {
                else -> {}
            }
            TypeformState.isLoading.value = true
            // The tapped option is matched by id in activity.choiceItems. With no match, or a null
            // list, nothing is added or removed, and only the row is refreshed.
            val choice = activity.choiceItems?.firstOrNull { it.id == option?.id }
            // This is cleared first and set again only when the answer is added, so it stays null
            // after a removal.
            activity.selectedChoice = null
            choice?.let {
                // The label is kept only when the option has no ref, so an answer carries either
                // its ref or its label.
                val label = if (option?.ref == null) option?.label else null
                val optAnswer = ChoiceAnswerOption(option?.ref, label, null)
                // An option is added only while the count is below activity.maxSelections and it
                // is not already chosen. With a limit of 3 and 3 already chosen, a tap on a new
                // option is not added. That tap, or a tap on a chosen option, instead removes any
                // stored answer with the same ref.
                if (binding?.otherInput == null && options.size < activity.maxSelection &&
                    optAnswer !in options) {
                    activity.selectedChoice = choice
                    options.add(optAnswer)
                } else {
                    // The match is on ref alone, so for an option with a null ref this takes the
                    // first stored answer that also has a null ref.
                    val exOption = options.firstOrNull { it.ref == option?.ref }
                    exOption?.let { options.remove(exOption) }
                }
            }
            activity.adapter.notifyItemChanged(position)
        } else {
            // In single-selection mode every tap replaces the list, so it always holds exactly one
            // answer.
            options.clear()
            val label = if (option?.ref == null) option?.label else null
            options.add(ChoiceAnswerOption(option?.ref, label, null))
            activity.adapter.notifyDataSetChanged()
            DelayedTasks.postDelayed(activity, Runnable { activity.setupForm() }, 300L, false)
        }
        // The keyboard stays open only when the option id is exactly "other". A null option or id
        // hides it.
        if (!option?.id.equals("other", false)) {
            activity.hideKeyboard(activity.binding.root)
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val keyboardVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
        val keyboardHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        val barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        KeyboardState.visible.value = keyboardVisible
        if (keyboardVisible) {
            activity.binding.scrollView.fullScroll(View.FOCUS_DOWN)
        }
        // Mantém a barra inferior acima do teclado quando ele está aberto
        val bottomBar = activity.binding.bottomBar
        val params = bottomBar.layoutParams as ViewGroup.MarginLayoutParams
        // With the keyboard open, the margin equals the keyboard height (an 800 px IME inset gives
        // 800). Closed, it equals the bottom system-bar inset.
        params.bottomMargin = if (!keyboardVisible) barInsets.bottom else keyboardHeight
        bottomBar.layoutParams = params
        // The insets are returned unchanged, so none are consumed here.
        return insets
    }

}
