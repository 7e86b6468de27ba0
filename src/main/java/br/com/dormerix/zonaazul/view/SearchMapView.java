/*
 * An address search field for a map. The constructor wires focus, text, touch (the clear icon) and
 * editor-action listeners onto the inner edit control, each of which receives this view.
 * setAddressValue brackets its setText with the programmaticChange flag. The side image button is
 * shown only when the activation type requires an address.
 */
package br.com.dormerix.zonaazul.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;

import br.com.jalravo.ftz.R;

import app.dispatch3.ButtonClickListener;
import app.callbacks.TypedDelegate;

import app.ui.components.SearchMapTextWatcher;
import app.ui.components.DrawableClearTouchListener;
import app.ui.components.SearchMapListener;
import app.ui.components.SearchEditorActionListener;
import app.ui.components.SearchFocusListener;

import app.binding.TextEditBinding;

import app.cache.ActivationMessages;

import app.intercom.AddressZoneOption;

public class SearchMapView extends FrameLayout {
    public boolean programmaticChange = false;
    public final TextEditControl inputText;
    public SearchMapListener listener;
    public TextEditBinding binding;


    public SearchMapView(@NonNull Context context) {
        this(context, null);

    }

    public SearchMapView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchMapView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (isInEditMode()) {
            LayoutInflater.from(context).inflate(R.layout.component_search_map_view, this, true);
        } else {
            binding = (TextEditBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.component_search_map_view, this, true);
        }
        // inputText and getInputText both refer to the same binding.textEdit control.
        inputText = binding.textEdit;
        inputText.setListener(new TypedDelegate(this, 27));

        Drawable clearIcon = getContext().getDrawable(R.drawable.ic_cancel_gray);
        inputText.setOnFocusChangeListener(new SearchFocusListener(0));
        inputText.addTextChangedListener(new SearchMapTextWatcher(this, inputText, clearIcon));
        inputText.setOnTouchListener(new DrawableClearTouchListener(this, inputText, 0));
        inputText.setOnEditorActionListener(new SearchEditorActionListener(this, 0));

        binding.imageButton.setOnClickListener(new ButtonClickListener(this, 9));
        // When an address is required, the button is shown and focus is not requested. Otherwise
        // the button is removed from layout and the field takes focus right away.
        boolean required = ActivationMessages.getActivationType() == AddressZoneOption.AddressRequired;
        binding.imageButton.setVisibility(required ? VISIBLE : GONE);
        if (!required)inputText.requestFocus();
    }




    /**
     * programmaticChange is true only for the duration of this setText, so the text watcher and
     * other listeners holding this view can tell a set value apart from typing.
     */
    public void setAddressValue(CharSequence address) {
        programmaticChange = true;
        inputText.setText(address);

        programmaticChange = false;
    }

    public void setListener(SearchMapListener listener1) {
        this.listener = listener1;
    }

    public AppCompatEditText getInputText() {
        return binding.textEdit;
    }
}
