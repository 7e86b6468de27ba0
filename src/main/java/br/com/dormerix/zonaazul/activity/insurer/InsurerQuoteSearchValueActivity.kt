/*
 * Offers a list of form options passed in the starting intent and narrows it by the search text.
 * onCreate reads the prefilled text, the title and the options. It then wires the back button, the
 * text listener and row clicks, and attaches an empty adapter; filterOptions is what fills that
 * adapter. No request is made, so the options in the intent are all this screen has.
 */
package br.com.dormerix.zonaazul.activity.insurer

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.listeners2.BaseActivity
import br.com.dormerix.zonaazul.model.form.FormOption
import br.com.jalravo.ftz.R
import databinding.ActivityInsurerQuoteSearchValueBinding
import itemclick.ItemClickHandler
import app.productbuy.listeners.ActionClickListener
import textwatch.TextChangeListener as QueryChangeListener
import app.fuel.ui.MultiTypeRecyclerAdapter as SearchOptionAdapter
import tasks.DelayedAction
import app.util2.DelayedTasks

class InsurerQuoteSearchValueActivity : BaseActivity() {

    lateinit var binding: ActivityInsurerQuoteSearchValueBinding

    var adapter: SearchOptionAdapter? = null

    var options: ArrayList<FormOption>? = null

    companion object {
        const val DEFAULT_INT     = 0
    }

    override fun onBackPressed() {
        hideKeyboard()
        // Back does not call super; it asks the keyboard to hide and posts a DelayedAction to run
        // 300 ms later.
        DelayedTasks.postDelayed(this, DelayedAction(this, 16), 300L, false)
    }

    override fun onCreate(bundle: Bundle?) {

        super.onCreate(bundle)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_insurer_quote_search_value)

        registered = true

        val query = intent.getStringExtra("BRAND_QUERY"); query?.let(binding.searchField.inputText::setText)
        setTitle(intent.getStringExtra("title"))

        // Null when the extra is absent; filterOptions then gives the adapter null.
        options = intent.getParcelableArrayListExtra("options")

        intent.getStringExtra("comboValue"); with(binding) {
            setHint(title?.toString().orEmpty()); backButton.setOnClickListener(ActionClickListener(this@InsurerQuoteSearchValueActivity, 19)); searchField.setListener(QueryChangeListener(this@InsurerQuoteSearchValueActivity, 3))
        }

        adapter = SearchOptionAdapter(this)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter       = adapter

        adapter?.contentClickListener = ItemClickHandler(this, 18)
    }

    override fun onStart() {
        super.onStart()
        if (!binding.searchField.hasFocus()) {
            binding.searchField.inputText.requestFocus()
        }
        val inputText = binding.searchField.inputText
        showKeyboard(inputText)
    }

    fun showKeyboard(view: View) {
        if (view.requestFocus()) {
            (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    fun hideKeyboard() {
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    fun filterOptions(query: String?) {

        val filtered = if (!query.isNullOrEmpty()) {
            // Same case-insensitive substring test as the insurer search, applied to each option's
            // text. Options with null text are dropped, unless the query is null or empty, which
            // keeps every option.
            ArrayList<FormOption>().apply { options?.forEach {
                if (it.text?.contains(query, true) == true) add(it)
            }}
        } else options

        // The empty view only shows once loading has finished and nothing matched
        binding.emptyView.visibility = if (filtered.isNullOrEmpty() && !binding.progress.isVisible()) View.VISIBLE else View.GONE

        // toList hands the adapter a new list rather than options itself.
        adapter?.setContentItems(filtered?.toList())

    }

    /**
     * Calls super.onBackPressed directly, so the overridden onBackPressed above is bypassed, along
     * with its keyboard hide and delayed action.
     */
    fun closeActivity() { finish(); animateFadeIn(); super.onBackPressed() }

}
