// App code of another version that R8 merged into app.dispatch3.EventRouter: the search-field callbacks (focus, query,
// clear) of a components.SearchFieldView and an action-button hook through actions.ActionDispatcher; neither class
// exists in this version and nothing creates an EventRouter for them. Moved here unchanged; the file stays out of the
// build.
package app.dispatch3

import android.view.inputmethod.InputMethodManager
import actions.ActionDispatcher
import components.SearchFieldView

class EventRouterOtherVersion(
    @JvmField var target: Any?,
    @JvmField val kind: Int
) {

    fun onSearchFocusRequested() {
        val searchField = target as SearchFieldView
        val binding = searchField.binding
        val adapter = searchField.adapter
        if (adapter != null) {
            // Clears the current suggestions before focus moves to the input.
            adapter.setItems(null)
        }
        if (!binding.inputField.hasFocus()) {
            binding.inputField.getInputText().requestFocus()
        }
        val inputText = binding.inputField.getInputText()
        // The keyboard opens only when the field does not suppress it. Flag 1 is SHOW_IMPLICIT.
        if (!searchField.keyboardSuppressed) {
            val inputMethodManager =
                searchField.context.getSystemService("input_method") as InputMethodManager?
            if (inputMethodManager != null) {
                inputMethodManager.showSoftInput(inputText, 1)
            }
        }
    }

    fun onQueryChanged(query: String?) {
        SearchFieldView.applyQuery(target as SearchFieldView, query)
    }

    fun onSearchCleared() {
        val searchField = target as SearchFieldView
        searchField.hideSuggestions()
        searchField.binding.inputField.clearFocus()
    }

    fun onActionClicked() {
        ActionDispatcher.dispatch()
    }
}
