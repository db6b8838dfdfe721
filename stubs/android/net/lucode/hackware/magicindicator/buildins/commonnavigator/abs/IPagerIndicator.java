// Stand-in for MagicIndicator (net.lucode.hackware), which no registry serves:
// the indicator of a CommonNavigator (a View drawn over the titles).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {
    /** The pager shows page position shifted by positionOffset toward the next; titles are laid out. */
    void onPageScrolled(List<View> titles, int position, float positionOffset);
}
