/*
 * Wraps one PicLocalMedia, set in the constructor and replaceable later through setPic.
 */
package com.calnevio.base.model.bean.serialize;

public class RemovePictureBus {

    private PicLocalMedia pic;

    public RemovePictureBus(PicLocalMedia pic) {
        this.pic = pic;
    }

    public PicLocalMedia getPic() {
        return pic;
    }

    public void setPic(PicLocalMedia pic) {
        this.pic = pic;
    }
}
