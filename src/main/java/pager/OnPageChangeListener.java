/*
 * Callbacks for scroll state changes, scroll progress within a position, and a newly selected
 * position.
 */
package pager;

public interface OnPageChangeListener {

	void onPageScrollStateChanged(int state);

	void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels);

	void onPageSelected(int position);

}
