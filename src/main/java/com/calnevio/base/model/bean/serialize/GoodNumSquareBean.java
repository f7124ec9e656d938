/*
 * Mutable holder for one group of pretty numbers: a grade, a type name, the list of items, an Xchs
 * value and a flag for showing prices. It has only getters and setters and no logic of its own.
 */
package com.calnevio.base.model.bean.serialize;

import com.calnevio.base.bean.PrettyNumSquareItemBean;

import java.util.List;

public class GoodNumSquareBean {
    private int grade;
    private List<PrettyNumSquareItemBean> listId;
    private String typeName;
    private PrettyNumConfigBean.Xchs xchs;
    /**
     * Price display is off unless setShowPrice(true) is called; the getter is named isShowPrice.
     */
    private boolean isShowPrice = false;

    public int getGrade() {
        return grade;
    }

    public List<PrettyNumSquareItemBean> getListId() {
        return listId;
    }

    public String getTypeName() {
        return typeName;
    }

    public PrettyNumConfigBean.Xchs getXchs() {
        return xchs;
    }

    public boolean isShowPrice() {
        return isShowPrice;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setListId(List<PrettyNumSquareItemBean> listId) {
        this.listId = listId;
    }

    public void setShowPrice(boolean showPrice) {
        isShowPrice = showPrice;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setXchs(PrettyNumConfigBean.Xchs xchs) {
        this.xchs = xchs;
    }
}
