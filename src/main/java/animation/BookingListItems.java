/*
 * Forwards each frame of a ValueAnimator to the search map. The animated value becomes the search
 * bar's vertical translation, so the bar slides as the animator runs.
 */
package animation;

import android.animation.ValueAnimator;

import br.com.dormerix.zonaazul.activity.SearchMapActivity;

/**
 * Animation steps of the search map (kind 9, SearchMapActivity.animateSearchBarOffset): each frame moves the
 * search bar to the animated vertical offset.
 */
public final class BookingListItems implements ValueAnimator.AnimatorUpdateListener {
    public final SearchMapActivity activity;
    public final int kind;

    public BookingListItems(SearchMapActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values. Any other boxed type makes this cast throw on
        // the first frame.
        activity.binding.searchBar.setTranslationY((Float) animation.getAnimatedValue());
    }
}
