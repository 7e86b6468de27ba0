/*
 * FrameLayout that reports touches to the map fragment's callback before normal dispatch. Only
 * action codes 0 and 1, MotionEvent down and up, reach onMapTouch. Moves, other actions, and every
 * event when no callback is set go straight to the FrameLayout dispatch.
 */
package app.ui.components;

import android.view.MotionEvent;
import android.widget.FrameLayout;

import br.com.dormerix.zonaazul.view.CustomMapFragment;

public final class MapTouchLayout extends FrameLayout
{
    public final CustomMapFragment fragment;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event)
    {
        if(this.fragment.mapCallback != null)
        {
            // getAction is used unmasked, so pointer-indexed actions never equal 0 or 1 and fall
            // to the default branch.
            switch(event.getAction())
            {
                case 0:
                    break;
                case 1:
                    break;

                default:
                    return super.dispatchTouchEvent(event);
            }

            // The callback sees the event first; the return value is always the superclass's.
            this.fragment.mapCallback.onMapTouch(event);
            return super.dispatchTouchEvent(event);
        }
        else
        {
            return super.dispatchTouchEvent(event);
        }
    }

    public MapTouchLayout(CustomMapFragment fragment, androidx.fragment.app.FragmentActivity c)
    {
        super(c);
        this.fragment =fragment;
    }
}
