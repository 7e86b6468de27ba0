/*
 * Shows one form field as a list of choices and turns the user's picks into an answer. onCreate
 * binds the layout and hands its views to the base activity before that activity's onCreate runs.
 * It then builds the choice list, either from the field's properties or from a fixed true/false
 * pair, and gives it to BookingLocalAdapter, with clicks going to a ValtaNexOptionsClickHandler.
 * setupForm later reads selectedChoice or selectedChoices, builds the answer that matches the
 * field type, and shakes the list when validateAnswer rejects it.
 */
package br.com.dormerix.zonaazul.activity.valtanex

import android.os.Bundle

import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import br.com.jalravo.ftz.R
import br.com.jalravo.typeform.Answer
import br.com.jalravo.typeform.ChoiceAnswer
import br.com.jalravo.typeform.ChoiceAnswerOption
import br.com.jalravo.typeform.FieldPropertyChoice
import br.com.jalravo.typeform.FieldType
import br.com.jalravo.typeform.LegalAnswer
import br.com.jalravo.typeform.YesNoAnswer

import app.ui.components.BookingLocalAdapter
import app.binding.ActivityValtaNexOptionsBinding
import app.decoration.SpacingItemDecoration
import app.util2.AppUtils
import app.valtanex.BaseValtaNexActivity
import app.valtanex.ValtaNexOptionsClickHandler

class ValtaNexOptionsActivity : BaseValtaNexActivity() {

    lateinit var binding: ActivityValtaNexOptionsBinding
    lateinit var adapter: BookingLocalAdapter

    /**
     * Used by the YES_NO and LEGAL branches of setupForm; for the lists built in onCreate its id
     * is "true" or "false".
     */
    var selectedChoice: FieldPropertyChoice? = null
    var choiceItems: ArrayList<FieldPropertyChoice>? = null
    /**
     * Read only for MULTIPLE_CHOICE and SINGLE_CHOICE; an empty list leaves the answer null
     * instead of producing an empty ChoiceAnswer.
     */
    val selectedChoices = arrayListOf<ChoiceAnswerOption>()
    var maxSelection = 1
    var otherLabel = "Outra"

    override fun setupForm() {
        currentField?.let {
            var answer: Answer? = null
            when (it.type) {
                FieldType.MULTIPLE_CHOICE, FieldType.SINGLE_CHOICE -> {
                    if (selectedChoices.isNotEmpty()) answer = ChoiceAnswer(selectedChoices)
                }
                FieldType.YES_NO -> {
                    // String.toBoolean is true only for "true", ignoring case, so any other id
                    // gives a false answer.
                    selectedChoice?.id?.let { choiceId ->
                        val choiceValue = choiceId.toBoolean()
                        answer = YesNoAnswer(choiceValue)
                    }
                }
                FieldType.LEGAL -> {
                    selectedChoice?.id?.let { choiceId ->
                        val choiceValue = choiceId.toBoolean()
                        answer = LegalAnswer(choiceValue)
                    }
                }
                else -> {}
            }
            // The answer is still null here when nothing was picked or when the field type matches
            // no branch.
            if (!validateAnswer(answer, currentField)) {
                shakeView(binding.choicesList)
                return
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_zul_form_options)

        // These are set before super.onCreate, so the base class already holds them while its
        // onCreate runs.
        this.toolbarView = binding.toolbar
        this.contentView = binding.content
        this.loadingView = binding.loading
        this.animatedLayout = binding.animated

        super.onCreate(savedInstanceState)

        binding.setField(currentField)

        adapter = BookingLocalAdapter(this)

        val dividerItemDecoration = SpacingItemDecoration(0, 0, 0, AppUtils.dpToPx(15f).toInt(), true)

        binding.choicesList.apply {
            addItemDecoration(dividerItemDecoration)
            adapter = this@ValtaNexOptionsActivity.adapter
            layoutManager = LinearLayoutManager(this@ValtaNexOptionsActivity)
            isNestedScrollingEnabled = false
        }

        val navigationBarHeight = AppUtils.getNavigationBarHeight(this)
        // The bottom padding keeps the last items clear of the footer and navigation bar: a 48 px
        // bar plus a dpToPx(105f) of 210 gives 258 px.
        binding.choicesList.setPadding(0, 0, 0, navigationBarHeight + AppUtils.dpToPx(105f).toInt())

        // Falls back to 1 when the field, its validations or maxSelection is null.
        maxSelection = currentField?.validations?.maxSelection ?: 1
        // The minimum selection is read but not enforced here.
        currentField?.validations?.minSelection

        adapter.clickListener = ValtaNexOptionsClickHandler(this)

        // The choices are copied into a new ArrayList, so appending the "other" entry below leaves
        // the field's own list unchanged.
        choiceItems = if (currentField?.properties?.choices != null) {
            ArrayList(currentField?.properties!!.choices)
        } else null

        // Only one branch runs. With choices [a, b] and allowOtherChoice set, the list becomes [a,
        // b, other]. Otherwise a YES_NO or LEGAL field gets a fresh two-item list that replaces
        // any copied choices.
        if (choiceItems != null && currentField?.properties?.allowOtherChoice == true) {
            choiceItems!!.add(FieldPropertyChoice("other", null, otherLabel, null))
        } else if (currentField?.type == FieldType.YES_NO) {

            choiceItems = arrayListOf(
                FieldPropertyChoice("true", null, getString(R.string.global_yes), null),
                FieldPropertyChoice("false", null, getString(R.string.global_no), null),
            )
        } else if (currentField?.type == FieldType.LEGAL) {

            choiceItems = arrayListOf(
                FieldPropertyChoice("true", null, "Concordo", null),
                FieldPropertyChoice("false", null, "Não concordo", null),
            )
        }

        adapter.submitItems(choiceItems?.toList())

        // A separate handler instance, not the one held by the adapter, receives the footer's
        // window insets.
        ViewCompat.setOnApplyWindowInsetsListener(binding.footerView, ValtaNexOptionsClickHandler(this))
    }

    companion object {

        const val DEFAULT_CODE = 0
    }
}
