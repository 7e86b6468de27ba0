/*
 * Adds fixed pixel gaps around each list item. getItemOffsets computes them per item from the four
 * offsets and the includeLast switch set at construction.
 */
package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives every item of a list the same space (in pixels) on each side. When includeLast is false
 * the last item gets no bottom space, so the list ends flush.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;
    private final boolean includeLast;

    public SpacingItemDecoration(int left, int top, int right, int bottom, boolean includeLast) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.includeLast = includeLast;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view being removed or not yet bound reports NO_POSITION and is never treated as last.
        // For example, with 5 items position 4 is last and, when includeLast is false, gets a
        // bottom of 0.
        boolean last = position != RecyclerView.NO_POSITION && position == state.getItemCount() - 1;
        outRect.set(left, top, right, last && !includeLast ? 0 : bottom);
    }
}
