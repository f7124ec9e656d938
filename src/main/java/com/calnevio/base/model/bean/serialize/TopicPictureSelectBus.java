/*
 * Pairs a PicLocalMedia with a checked flag, both set in the constructor and replaceable through
 * setters. The flag is a boxed Boolean, so it can be null, and callers that unbox it must handle
 * that case.
 */
package com.calnevio.base.model.bean.serialize;

public class TopicPictureSelectBus {

    private PicLocalMedia pic;

    private Boolean isChecked;

    public TopicPictureSelectBus(PicLocalMedia pic, Boolean isChecked) {
        this.pic = pic;
        this.isChecked = isChecked;
    }

    public Boolean getChecked() {
        return isChecked;
    }

    public PicLocalMedia getPic() {
        return pic;
    }

    public void setChecked(Boolean checked) {
        isChecked = checked;
    }

    public void setPic(PicLocalMedia pic) {
        this.pic = pic;
    }
}
