package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** Stands in for MagicIndicator's IPagerIndicator (not served): the line under the tabs. */
public interface IPagerIndicator {
    /** Moves the indicator under the tab at position, offset towards the next one. */
    void onPageScrolled(int position, float positionOffset, int left, int right);
}
