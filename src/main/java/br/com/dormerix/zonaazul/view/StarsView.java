/*
 * Hosts a row of five star views inflated from a data-binding layout, all wired to one shared
 * ActionClickListener2 built from this view and the value 24. The selected count is a plain public
 * field that getStars and setStars read and write, and an OnStarSelectedListener can be registered
 * next to it. setSmall shrinks every star to a fixed compact size.
 */
package br.com.dormerix.zonaazul.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import br.com.jalravo.ftz.R;

import app.binding.StarsBinding;
import app.listeners2.ActionClickListener2;
import app.ui.components.OnStarSelectedListener;
import app.util2.AppUtils;

public class StarsView extends FrameLayout {

    public final StarsBinding binding;

    public StarsView(@NonNull Context context) {
        this(context, null);
    }

    public StarsView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarsView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Passing this with true attaches the inflated layout as a child of this FrameLayout, and
        // binding then exposes star1 to star5 for the wiring below.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.component_stars, this, true);

        // One listener instance serves all five stars, so it must tell them apart by the clicked
        // View it receives.
        final ActionClickListener2 clickListener = new ActionClickListener2(this, 24);

        binding.star1.setOnClickListener(clickListener);
        binding.star2.setOnClickListener(clickListener);
        binding.star3.setOnClickListener(clickListener);
        binding.star4.setOnClickListener(clickListener);
        binding.star5.setOnClickListener(clickListener);
    }

    public static final int defaultStars = 0;
    /**
     * Starts at defaultStars (0); setStars overwrites it with any int and does no range check
     * against the five stars.
     */
    public int stars = defaultStars;
    public int getStars() {
        return stars;
    }

    public OnStarSelectedListener starSelectedListener;
    public void setOnStarSelectedListener(OnStarSelectedListener listener) {
        starSelectedListener = listener;
    }

    /**
     * Only true has an effect: each star becomes 39 dp square with 7 dp padding on every side,
     * converted to pixels by AppUtils.dpToPx; false leaves the current sizes as they are.
     */
    public void setSmall(boolean value) {
        if (value) { // to all stars
            for (final View star : new View[]{ binding.star1, binding.star2, binding.star3, binding.star4, binding.star5 }) {
                star.getLayoutParams().width = (int) AppUtils.dpToPx(39);
                star.getLayoutParams().height = (int) AppUtils.dpToPx(39);

                final int padding = (int) AppUtils.dpToPx(7);
                star.setPadding(padding, padding, padding, padding);
            }
        }
    }

    public void setStars(int stars) {
        this.stars = stars;
    }
}
