/*
 * Binds poll questions from a PollBottomSheet to list rows through their EmailEntry binding. Each
 * row shows its question and up to two answers as tappable texts. Each answer is wired to a
 * PollAnswerClickListener carrying the question, the answer, the row position, the ids array and
 * the answer index (0 or 1). Questions are read from sheet.getPoll() on every bind, so the sheet's
 * list is the data source.
 */
package app.sheet;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import bc.ItemAdapterBase;

import br.com.dormerix.zonaazul.model.Answer;
import br.com.dormerix.zonaazul.model.PollQuestions;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.binding.EmailEntry;

public final class PollQuestionAdapter extends ItemAdapterBase {

    @NotNull
    public final int[] ids;

    @NotNull
    public final PollBottomSheet sheet;

    public PollQuestionAdapter(@NotNull int[] ids, @NotNull PollBottomSheet sheet, @NotNull Context context) {
        super(context, ids, false, true);
        this.ids = ids;
        this.sheet = sheet;
    }

    @Override
    public final void bindItem(int position, @NotNull View view) {
        // DataBindingUtil.getBinding returns null for a view with no binding, so every later use
        // is null-checked.
        EmailEntry emailEntry = (EmailEntry) DataBindingUtil.getBinding(view);
        List<PollQuestions> poll = sheet.getPoll();
        // With a non-null list, a position past its end throws on get.
        PollQuestions question = poll != null ? poll.get(position) : null;
        if (emailEntry != null) {
            emailEntry.setQuestion(question);
        }
        List<Answer> answers = question != null ? question.getAnswers() : null;
        // False for a null or empty answer list.
        boolean hasAnswers = answers != null && !question.getAnswers().isEmpty();
        if (emailEntry != null && emailEntry.firstAnswerText != null) {
            emailEntry.firstAnswerText.setVisibility(hasAnswers ? View.VISIBLE : View.GONE);
        }
        if (emailEntry != null && emailEntry.secondAnswerText != null) {
            // The second answer starts hidden on every bind. It is shown again below only when a
            // second answer exists.
            emailEntry.secondAnswerText.setVisibility(View.GONE);
        }
        if (question != null && hasAnswers) {
            Answer firstAnswer = question.getAnswers().get(0);
            if (emailEntry != null && emailEntry.firstAnswerText != null) {
                emailEntry.firstAnswerText.setText(firstAnswer.getText());
            }
            int[] ids2 = ids;
            if (emailEntry != null && emailEntry.firstAnswerText != null) {
                emailEntry.firstAnswerText.setOnClickListener(
                        new PollAnswerClickListener(sheet, question, firstAnswer, position, ids2, 0));
            }
            // Only the first two answers are used. A question with three answers shows answers 0
            // and 1.
            Answer secondAnswer = question.getAnswers().size() > 1 ? question.getAnswers().get(1) : null;
            if (emailEntry != null && emailEntry.secondAnswerText != null) {
                emailEntry.secondAnswerText.setVisibility(secondAnswer == null ? View.GONE : View.VISIBLE);
            }
            if (secondAnswer != null) {
                if (emailEntry != null && emailEntry.secondAnswerText != null) {
                    emailEntry.secondAnswerText.setText(secondAnswer.getText());
                }
                if (emailEntry != null && emailEntry.secondAnswerText != null) {
                    emailEntry.secondAnswerText.setOnClickListener(
                            new PollAnswerClickListener(sheet, question, secondAnswer, position, ids2, 1));
                }
            }
        }
    }
}
