/*
 * A search text field with an optional icon, hint, underline and text size exposed through the
 * data binding. The constructor attaches focus, text, clear-icon touch and editor-action listeners
 * that receive this view, and sets a default text size. setInputValue raises programmaticChange
 * around its setText so those listeners can tell set text from typed text. A handler and a task
 * object are held for helpers that work through this view.
 */
package br.com.dormerix.zonaazul.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;

import br.com.jalravo.ftz.R;

import app.util2.AppUtils;

import app.listeners2.TaskRunnable;
import app.listeners2.ListenerAction;

import app.ui.components.DrawableClearTouchListener;
import app.ui.components.SearchTextWatcher;
import app.ui.components.StatementCallbacks;
import app.ui.components.SearchEditorActionListener;
import app.ui.components.SearchFocusListener;

import app.binding.SearchTextBinding;

public class SearchTextView extends FrameLayout {
    public final Handler handler = new Handler();
    public final TextEditControl inputText;
    public final TaskRunnable task = new TaskRunnable(this, 10);
    public boolean programmaticChange = false;
    public SearchTextBinding binding;
    public StatementCallbacks listener;
    public Drawable rightIcon;

    public SearchTextView(@NonNull Context context) {
        this(context, null);

    }

    public SearchTextView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("ClickableViewAccessibility")
    public SearchTextView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (isInEditMode()) {
            LayoutInflater.from(context).inflate(R.layout.component_search_text_view, this, true);
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.component_search_text_view, this, true);
        }
        inputText = binding.textEdit;
        inputText.setListener(new ListenerAction(this, 4));
        // 16 sp is converted to pixels with the system display metrics before going to the
        // binding. For example, at density 2 and font scale 1 this is 32.
        float defaultTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, Resources.getSystem().getDisplayMetrics());
        binding.setTextSize(defaultTextSize);
        Drawable clearIcon = getContext().getDrawable(R.drawable.ic_cancel_gray);
        inputText.setOnFocusChangeListener(new SearchFocusListener(1));
        inputText.addTextChangedListener(new SearchTextWatcher(this, inputText, clearIcon));
        inputText.setOnTouchListener(new DrawableClearTouchListener(this, inputText, 1));
        inputText.setOnEditorActionListener(new SearchEditorActionListener(this, 1));
    }

    /**
     * setTextCursorDrawable exists only from API 29 (Q), so older devices keep their default
     * cursor.
     */
    public final void applyCursorDrawable() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Drawable cursorDrawable = getContext().getDrawable(R.drawable.text_cursor_drawable_secondary_brand);
            if (cursorDrawable != null) {
                binding.textEdit.setTextCursorDrawable(cursorDrawable);
            }
        }
    }

    /**
     * The flag is cleared right after setText returns, so it is true only while synchronous
     * watcher callbacks run.
     */
    public void setInputValue(CharSequence text) {
        programmaticChange = true;
        inputText.setText(text);

        programmaticChange = false;
    }


    public void setListener(StatementCallbacks listener1) {
        this.listener = listener1;
    }

    public void setIcon(Drawable drawable) {
        binding.setIcon(drawable);
    }

    public void setHint(String hint) {
        binding.setHint(hint);
    }

    public AppCompatEditText getInputText() {
        return binding.textEdit;
    }

    public void setIconListener(View.OnClickListener r) {
        binding.icon.setOnClickListener(r);
    }

    public void setLine(boolean show) {
        binding.setLine(show);
    }

    /**
     * The argument is taken as dp and converted to pixels, whereas the constructor's default is
     * computed from sp.
     */
    public void setTextSize(float textSize) {
        binding.setTextSize(AppUtils.dpToPx(textSize));
    }

    /**
     * Only stores the drawable; nothing here draws it.
     */
    public void setRightIcon(Drawable rightIcon2) {
        rightIcon = rightIcon2;
    }
}
