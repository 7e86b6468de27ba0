/*
 * A processing overlay that shows a message from the component_loading_processing layout. All
 * three constructors route through init. Outside the layout editor, init binds the layout and sets
 * a TouchConsumer as the view's own touch listener. setText writes into the bound message view.
 */
package br.com.dormerix.zonaazul.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import bindings.LoadingProcessingBinding;
import listeners.TouchConsumer;

import br.com.jalravo.ftz.R;

public class LoadingProcessingView extends FrameLayout
{
    public LoadingProcessingBinding binding;

    public LoadingProcessingView(final Context context)
    {
        super(context);
        init(context);
    }

    public LoadingProcessingView(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public LoadingProcessingView(final Context context, final AttributeSet attrs, final int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(final Context context)
    {
        // The editor preview uses the plain inflater, leaving binding unassigned and installing no
        // touch listener.
        if (isInEditMode())
        {
            LayoutInflater.from(context).inflate(R.layout.component_loading_processing, this, true);
        }
        else
        {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.component_loading_processing, this, true);
            setOnTouchListener(new TouchConsumer(3));
        }
    }

    /**
     * Needs the data-binding path of init, since it reads binding.
     */
    public void setText(final String text)
    {
        binding.message.setText(text);
    }
}
