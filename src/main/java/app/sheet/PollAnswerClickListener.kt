/*
 * Records one poll answer on click and moves the owning sheet's pager on. The answer value is
 * stored in the sheet's pollAnswers under the question id, replacing any earlier answer for it.
 * The pager then goes to the next page, or on the last page the sheet is dismissed.
 */
package app.sheet

import android.view.View

import br.com.dormerix.zonaazul.model.Answer
import br.com.dormerix.zonaazul.model.PollQuestions

class PollAnswerClickListener(
    val sheet: PollBottomSheet,
    val question: PollQuestions,
    val answer: Answer,
    val position: Int,
    val options: IntArray,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Both branches run the same steps, so mode does not change the result.
        when (mode) {
            0 -> {
                val sheet = this.sheet
                val answers = sheet.pollAnswers
                answers[question.id] = answer.value
                // options.size serves as the page count: with 3 options, positions 0 and 1 advance
                // and position 2 dismisses. pollAnswers is lateinit and set only by the sheet's
                // show, so a click before show throws.
                if (position < options.size - 1) {
                    sheet.pager.setCurrentItem(position + 1)
                } else {
                    sheet.dismiss()
                }
            }
            else -> {
                val sheet = this.sheet
                val answers = sheet.pollAnswers
                answers[question.id] = answer.value
                if (position < options.size - 1) {
                    sheet.pager.setCurrentItem(position + 1)
                } else {
                    sheet.dismiss()
                }
            }
        }
    }
}
