// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.abs): what a navigator set on a
// MagicIndicator gets. A navigator that is a View is shown as the indicator's child; the pager's
// page changes reach it through ViewPagerHelper.bind.
package net.lucode.hackware.magicindicator.abs;

/**
 * Lacks MagicIndicator's attach, detach and notifyDataSetChanged calls.
 */
public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
