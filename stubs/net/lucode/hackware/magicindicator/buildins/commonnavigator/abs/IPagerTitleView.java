package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** Stands in for MagicIndicator's IPagerTitleView (not served): one tab. */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
