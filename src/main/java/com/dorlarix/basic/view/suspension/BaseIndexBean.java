package com.dorlarix.basic.view.suspension;

/**
 * A list item grouped under an index letter: indexTag is that letter, or "#" for the rest, and
 * barTopIndexTag, when set, is the tag the index bar lists instead.
 */
public abstract class BaseIndexBean {
    private String indexTag;
    private String barTopIndexTag;

    public String getIndexTag() {
        return indexTag;
    }

    public void setIndexTag(String indexTag) {
        this.indexTag = indexTag;
    }

    public String getBarTopIndexTag() {
        return barTopIndexTag;
    }

    public void setBarTopIndexTag(String barTopIndexTag) {
        this.barTopIndexTag = barTopIndexTag;
    }

    /**
     * The text of the header that stays at the top while the item's group scrolls past.
     */
    public String getSuspensionTag() {
        return indexTag;
    }

    public boolean isShowSuspension() {
        return true;
    }
}
