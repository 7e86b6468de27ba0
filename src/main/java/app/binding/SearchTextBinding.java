/*
 * Configures a search field's hint, icon, underline and text size. Each setter stores its value
 * and calls executeBindings, which rewrites all four views from the stored fields. The setters may
 * therefore come in any order, and each call reapplies the earlier ones.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import br.com.dormerix.zonaazul.view.TextEditControl;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/component_search_text_view: finds its views by id.
 */
public class SearchTextBinding extends RowBinding {

    public final ImageView icon;
    public final TextEditControl textEdit;
    public final View line;

    public SearchTextBinding(DataBindingComponent component, View root) {
        super(component, root);
        icon = root.findViewById(R.id.icon);
        textEdit = root.findViewById(R.id.text_edit);
        line = root.findViewById(R.id.line);
    }

    public String hint;
    public android.graphics.drawable.Drawable iconDrawable;
    public boolean showLine;
    public float textSize;

    public void setHint(String hint) {
        this.hint = hint;
        executeBindings();
    }

    public void setIcon(android.graphics.drawable.Drawable icon) {
        this.iconDrawable = icon;
        executeBindings();
    }

    public void setLine(boolean showLine) {
        this.showLine = showLine;
        executeBindings();
    }

    /** Text size in pixels. */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
        executeBindings();
    }

    @Override
    protected void executeBindings() {
        textEdit.setHint(hint);
        // A null drawable keeps whatever icon the layout already shows instead of clearing it.
        if (iconDrawable != null) icon.setImageDrawable(iconDrawable);
        // showLine starts false, so the underline stays hidden until setLine(true).
        line.setVisibility(showLine ? View.VISIBLE : View.GONE);
        // Zero, the field's default, means no size was set, so the layout's own size stays. A set
        // size is applied in raw pixels: 42f is 42 px on any screen density.
        if (textSize > 0) textEdit.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, textSize);
    }
}
