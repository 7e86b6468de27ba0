/*
 * Callback that receives the answers a sheet collected, keyed by question field.
 */
package app.sheet;

import java.util.HashMap;

public interface AnswerListener {

  void onAnswer(HashMap<String, Object> answers);
}//interface end
