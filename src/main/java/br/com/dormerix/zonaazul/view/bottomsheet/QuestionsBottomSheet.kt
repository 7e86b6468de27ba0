/*
 * Bottom sheet that pages through poll questions in a LockableViewPager. init fills the base
 * fields and sets the pager's scroll duration. Callers set poll before show. show starts a fresh
 * answers map, builds a QuestionsPagerAdapter with one item_question layout per poll entry,
 * rewinds the pager to the first page and then calls the base show.
 */
package br.com.dormerix.zonaazul.view.bottomsheet

import callbacks.BottomSheetStateCallback
import sheets.BaseBottomSheet
import sheets.QuestionsListener
import sheets.QuestionsPagerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import br.com.jalravo.ftz.R
import br.com.dormerix.zonaazul.adapter.LockableViewPager
import br.com.dormerix.zonaazul.model.PollQuestions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import bindings.QuestionsBottomSheetBinding

class QuestionsBottomSheet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBottomSheet(context, attrs, defStyleAttr) {

    private val binding: QuestionsBottomSheetBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), 2131624169, this, true)

    lateinit var listener: QuestionsListener

    var poll: List<PollQuestions>? = null

    /**
     * A new empty map replaces this on every show, so answers gathered during an earlier display
     * are dropped.
     */
    var answers: HashMap<Any, Any>? = null

    private val pager: LockableViewPager

    init {
        block = binding.block
        bottomSheetBehavior = BottomSheetBehavior.from(binding.sheet)
        bottomSheetBehavior.addBottomSheetCallback(BottomSheetStateCallback(this, 20))
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
        pager = binding.pager
        pager.setScrollDuration(400)
    }

    override fun show() {
        answers = HashMap()
        val count = poll?.size ?: 0
        // If poll is null or empty, count is 0 and the pager keeps its previous adapter. A poll of
        // 3 entries gives an array of three item_question ids, one page each.
        if (count > 0) {
            val layoutIds = IntArray(count) { R.layout.item_question }
            val adapter = QuestionsPagerAdapter(layoutIds, this, context)
            pager.adapter = adapter
            // This jumps back to page 0 so a reopened sheet starts at the first question.
            pager.setCurrentItem(0, false)
        }
        super.show()
    }

}
