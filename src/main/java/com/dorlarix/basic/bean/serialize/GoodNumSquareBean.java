/*
 * Plain get/set holder for one grade's square listing: a grade, a list of item beans, a type name,
 * one PrettyNumConfigBean.Xchs entry and a price-visibility flag.
 */
package com.dorlarix.basic.bean.serialize;

import com.dorlarix.basic.bean.PrettyNumSquareItemBean;

import java.util.List;

public class GoodNumSquareBean {

    /**
     * Starts at 0, and isShowPrice starts false until a setter runs; listId, typeName and xchs
     * start null.
     */
    private int grade=0;

    private List<PrettyNumSquareItemBean> listId;

    private String typeName;

    /**
     * Xchs is a static nested class, so an instance needs no enclosing
     * PrettyNumConfigBean.
     */
    private PrettyNumConfigBean.Xchs xchs;

    private boolean isShowPrice = false;


    public int getGrade() {
        return grade;
    }

    /**
     * Returns the stored list reference itself, so the caller's edits change this bean.
     */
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
