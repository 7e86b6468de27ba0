/*
 * Pager adapter where the layouts array fixes both the page count and each page's layout, while
 * subclasses fill pages in bindItem. The ViewPager calls instantiateItem to create a page and
 * destroyItem to drop it; the page's own view is the key object, which isViewFromObject compares
 * by identity.
 */
package bc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;

/**
 * ViewPager adapter with one page per given layout: each page is inflated through data binding and handed to
 * {@link #bindItem} with its position.
 */
public abstract class ItemAdapterBase extends PagerAdapter {

    public final Context context;

    public final int[] layouts;

    public final boolean first;

    public final boolean second;

    public ItemAdapterBase(Context context, int[] layouts, boolean first, boolean second) {
        this.context = context;
        this.layouts = layouts;
        this.first = first;
        this.second = second;
    }

    public abstract void bindItem(int position, @NonNull View view);

    @Override
    public int getCount() {
        return layouts.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layouts[position], container, false);
        // A layout without data binding makes inflate return null, so it is inflated plainly
        // instead.
        View view = binding != null ? binding.getRoot() : inflater.inflate(layouts[position], container, false);
        container.addView(view);
        // bindItem runs after addView, so it gets a view that already has the container as parent.
        bindItem(position, view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
