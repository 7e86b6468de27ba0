/*
 * Callback that takes three string codes when a selection is made.
 */
package app.ui.components;

public interface SelectionListener {
    void onSelected(String manufacturerCode, String modelCode, String versionCode);

}
