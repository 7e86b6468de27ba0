/*
 * Plugin hooks whose defaults do nothing. SpannableRenderer calls processMarkdown before parsing
 * and configureVisitor after visiting. It calls beforeSetText and afterSetText around the TextView
 * update. Subclasses override only the hooks they need.
 */
package text.spans;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

import app.delegate.TaggedDelegate;

import com.google.firebase.messaging.r_2;

import components.BottomSheetComponents;

public abstract class RenderPlugin {
  public void afterSetText(TextView textView) {}

  public void beforeSetText(TextView textView, SpannableStringBuilder out) {}

  public void configure() {}

  public void configureVisitor(r_2 visitor) {}

  /**
   * Returning the input unchanged keeps the plugin chain in render neutral.
   */
  public String processMarkdown(String markdown) {
    return markdown;
  }

  public void visitBlock(BottomSheetComponents node) {}

  public void visitText(TaggedDelegate content) {}
}
