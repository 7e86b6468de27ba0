/*
 * ViewPager listener that keeps a PageIndicatorView in step with the pager by passing each newly
 * selected page index to setCurrentPage; scroll offsets and scroll-state changes are ignored.
 */
package app.ui.components;

import br.com.dormerix.zonaazul.view.PageIndicatorView;

import androidx.viewpager.widget.ViewPager;

public final class PageChangeListener implements ViewPager.OnPageChangeListener
{
    public final PageIndicatorView indicator;

    @Override
    public void onPageScrolled(int i, float v, int i1)
    {
    }

    @Override
    public void onPageSelected(int i)
    {
        this.indicator.setCurrentPage(i);
    }

    @Override
    public void onPageScrollStateChanged(int i)
    {
    }

    public PageChangeListener(PageIndicatorView indicator)
    {
        this.indicator = indicator;
    }
}
