/*
 * Pairs the tapped row's text with the answer at the same position; answers must follow the row
 * order and be at least as long as the list, or get throws.
 */
package louis.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * 显示所点问题的答案
 */
final class AnswerItemClickListener implements AdapterView.OnItemClickListener {
    private final AnswerAct answerAct;

    AnswerItemClickListener(AnswerAct answerAct) {
        this.answerAct = answerAct;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        answerAct.showAlertDialog(String.valueOf(parent.getItemAtPosition(position)), answerAct.answers.get(position));
    }
}
