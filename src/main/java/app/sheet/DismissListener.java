package app.sheet;

/**
 * Called each time the image sheet is told to hide.
 */
public interface DismissListener {

  void dismiss();
}//interface end
