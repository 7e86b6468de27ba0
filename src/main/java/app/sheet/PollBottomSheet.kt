/*
 * Presents poll questions one per page in a bottom sheet pager. setPoll supplies the questions
 * before show. show then creates a fresh answer map and, when there is at least one question, a
 * PollQuestionAdapter with one question layout per page, starting at page 0.
 * PollAnswerClickListener writes the answers into pollAnswers.
 */
package app.sheet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import br.com.dormerix.zonaazul.adapter.LockableViewPager
import br.com.dormerix.zonaazul.model.PollQuestions
import br.com.jalravo.ftz.R

import com.google.android.material.bottomsheet.BottomSheetBehavior

import binding.BottomSheetBinding
import app.ui.components.BottomSheetCallback
import app.util2.AppUtils

class PollBottomSheet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BottomSheetView(context, attrs, defStyleAttr) {

    fun getPoll(): List<PollQuestions>? {
        return poll
    }

    /**
     * Because it is declared above the init block, this initializer runs first, and init reads
     * binding.
     */
    val binding: BottomSheetBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.bottom_sheet_questions,
        this,
        true
    )

    @JvmField
    var listener: SheetCallback? = null
    val pager: LockableViewPager

    lateinit var pollAnswers: HashMap<String, String>
    private var poll: List<PollQuestions>? = null

    fun setListener(listener: SheetCallback) {
        this.listener = listener
    }

    fun setPoll(poll: List<PollQuestions>?) {
        this.poll = poll
    }

    init {
        block = binding.block
        dialog = binding.dialog
        activity = AppUtils.getActivity(context)
        // The pager's bottom margin is set to the navigation bar height, so the pages sit above
        // that bar.
        val bottomMargin = AppUtils.getNavigationBarHeight(activity)
        val pagerView = binding.pager
        val params = pagerView.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = bottomMargin
        pagerView.layoutParams = params
        bottomSheetBehavior = BottomSheetBehavior.from(binding.sheet)
        // State changes go to BottomSheetCallback mode 16, and the sheet starts collapsed.
        bottomSheetBehavior.addBottomSheetCallback(BottomSheetCallback(this, 16))
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        pager = pagerView
        pager.setScrollDuration(400)
    }

    override fun show() {
        // Answers from an earlier showing are dropped each time.
        pollAnswers = HashMap()
        val size = poll?.size ?: 0
        // With a null or empty poll no adapter is set, and the pager keeps whatever adapter it
        // already had.
        if (size > 0) {
            val layouts = IntArray(size) { R.layout.component_item_question }
            pager.adapter = PollQuestionAdapter(layouts, this, context)
            pager.setCurrentItem(0, false)
        }
        // The pager is filled before the sheet opens.
        super.show()
    }
}
