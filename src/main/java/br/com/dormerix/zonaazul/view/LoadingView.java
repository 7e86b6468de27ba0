/*
 * A loading overlay built from the component_loading layout. All three constructors route through
 * init, which binds the layout and sets a TouchBlocker as the view's touch listener. setAvoidBlock
 * later swaps that listener or removes it. setTransparentBackground and setWhite can drop the
 * container background, and show and hide change visibility only when it actually differs.
 */
package br.com.dormerix.zonaazul.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import bindings.LoadingBinding;
import touch.TouchBlocker;
import app.util2.AppUtils;

import br.com.jalravo.ftz.R;

public class LoadingView extends FrameLayout
{
    public LoadingBinding binding;

    @SuppressWarnings("unused")
    public LoadingView(final Context context)
    {
        super(context);
        init(context);
    }

    @SuppressWarnings("unused")
    public LoadingView(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    @SuppressWarnings("unused")
    public LoadingView(final Context context, final AttributeSet attrs, final int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Field initializers run before the constructor body, so this is always false inside init and
     * init always sets a TouchBlocker; only setAvoidBlock changes that afterwards.
     */
    public boolean avoidBlock = false;

    public final void init(Context context)
    {
        if (isInEditMode())
        {
            LayoutInflater.from(context).inflate(R.layout.component_loading, this, true);
        }
        else
        {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.component_loading, this, true);
        }

        if (!avoidBlock) setOnTouchListener(new TouchBlocker(2));
    }

    /**
     * False leaves the background as it is; the background is never restored here.
     */
    public void setTransparentBackground(boolean transparentBackground)
    {
        if (transparentBackground) binding.container.setBackground(null);
    }

    /**
     * The container background is cleared whatever the value passed.
     */
    @SuppressWarnings("unused")
    public void setWhite(boolean white)
    {
        binding.setWhite(white);
        binding.container.setBackground(null);
    }

    /**
     * The value goes through AppUtils.dpToPx and is cut to an int before being written straight
     * into the spacer's layout height.
     */
    public void setTopPosition(int dimen)
    {
        binding.topSpace.getLayoutParams().height = (int) AppUtils.dpToPx(dimen);
    }

    @SuppressWarnings("unused")
    public final boolean isVisible()
    {
        return getVisibility() == VISIBLE;
    }

    /**
     * Visibility is set only when it differs; hide uses GONE, so the view takes no layout space
     * while hidden.
     */
    @SuppressWarnings("unused")
    public final void show()
    {
        if (getVisibility() != VISIBLE) setVisibility(VISIBLE);
    }

    @SuppressWarnings("unused")
    public final void hide()
    {
        if (getVisibility() != GONE) setVisibility(GONE);
    }

    @Override
    public void setVisibility(int visibility)
    {
        super.setVisibility(visibility);
    }

    /**
     * Installs a touch blocker unless avoidBlock is true, in which case touches pass through.
     */
    public void setAvoidBlock(boolean avoidBlock)
    {
        this.avoidBlock = avoidBlock;
        // Replaces the TouchBlocker set in init or removes it with null.
        setOnTouchListener(avoidBlock ? null : new TouchBlocker(1));
    }
}
