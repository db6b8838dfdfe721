// Stand-in for MagicIndicator (net.lucode.hackware), which no registry serves:
// a title view of a CommonNavigator (a View). Enter/leave percents follow the pager's scroll.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onEnter(int index, int totalCount, float enterPercent);

    void onLeave(int index, int totalCount, float leavePercent);
}
