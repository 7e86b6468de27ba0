/*
 * Finds a poll question row's two answer text views by id and keeps the PollQuestions value it
 * belongs to.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import br.com.dormerix.zonaazul.model.PollQuestions;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/component_item_question (PollQuestionAdapter): finds its views by id and holds its variables.
 */
public class EmailEntry extends RowBinding {

    public final TextView firstAnswerText;
    public final TextView secondAnswerText;

    public PollQuestions question;

    public EmailEntry(DataBindingComponent component, View root) {
        super(component, root);
        firstAnswerText = root.findViewById(R.id.first_answer_text);
        secondAnswerText = root.findViewById(R.id.second_answer_text);
    }

    /**
     * Only stores the question; neither answer text is written here.
     */
    public void setQuestion(PollQuestions question) {
        this.question = question;
    }
}
