// Stand-in for the mask edit text (com.github.santalu:mask-edittext). No layout or call here sets a
// mask, so it is a plain EditText whose raw text (the text without mask characters) is its text.
package com.santalu.maskedittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MaskEditText extends AppCompatEditText {
    public MaskEditText(Context context) {
        super(context);
    }

    public MaskEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaskEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getRawText() {
        return getText() == null ? null : getText().toString();
    }
}
