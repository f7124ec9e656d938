/*
 * Holds one local media entry, with its id, path, name, dimensions, duration, size, thumbnail and
 * type strings, together with a checked flag, a shade flag and the path of a compressed copy. It
 * passes between Android components as a Parcelable: writeToParcel and the Parcel constructor move
 * the fields in one shared order. The rest of the class is plain getters and setters with no
 * checks.
 */
package com.calnevio.base.model.bean.serialize;

import android.os.Parcel;
import android.os.Parcelable;

public class PicLocalMedia implements Parcelable {
    public static final String Image = "picture";
    public static final String Video = "video";
    public static final String Album = "camera";
    private int id;
    private String path;
    private String name;
    private boolean isChecked;
    private String pictureType;
    private int width;
    private int height;
    private long duration;// 视频时长
    private long size;
    private String thumbImage;
    private String type;

    /**
     * Every constructor starts it as an empty string rather than null; the Parcel constructor then
     * replaces it with the parceled value, which may be null.
     */
    private String pathCompress = "";//压缩图片地址

    private boolean isShade;//半透明遮罩

    public long getDuration() {
        return duration;
    }

    public int getHeight() {
        return height;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getPathCompress() {
        return pathCompress;
    }

    public String getPictureType() {
        return pictureType;
    }

    public long getSize() {
        return size;
    }

    public String getThumbImage() {
        return thumbImage;
    }

    public String getType() {
        return type;
    }

    public int getWidth() {
        return width;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isShade() {
        return isShade;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPathCompress(String pathCompress) {
        this.pathCompress = pathCompress;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }

    public void setShade(boolean shade) {
        isShade = shade;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setThumbImage(String thumbImage) {
        this.thumbImage = thumbImage;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public PicLocalMedia() {
        this.pathCompress = "";
    }

    /**
     * Arguments come in the order id, name, path; every other field keeps the Java default of 0,
     * false or null.
     */
    public PicLocalMedia(int id, String name, String path) {
        this.pathCompress = "";
        this.id = id;
        this.path = path;
        this.name = name;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.path);
        dest.writeString(this.name);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeString(this.pictureType);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeLong(this.duration);
        dest.writeLong(this.size);
        dest.writeString(this.thumbImage);
        dest.writeString(this.type);
        dest.writeString(this.pathCompress);
        dest.writeByte(this.isShade ? (byte) 1 : (byte) 0);
    }

    protected PicLocalMedia(Parcel in) {
        // This empty default is replaced further down by the value read from the Parcel.
        this.pathCompress = "";
        this.id = in.readInt();
        this.path = in.readString();
        this.name = in.readString();
        this.isChecked = in.readByte() != 0;
        this.pictureType = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.duration = in.readLong();
        this.size = in.readLong();
        this.thumbImage = in.readString();
        this.type = in.readString();
        this.pathCompress = in.readString();
        this.isShade = in.readByte() != 0;
    }

    /**
     * Android uses this to rebuild a PicLocalMedia, or an array of them, from a Parcel.
     */
    public static final Creator<PicLocalMedia> CREATOR = new Creator<PicLocalMedia>() {
        @Override
        public PicLocalMedia createFromParcel(Parcel source) {
            return new PicLocalMedia(source);
        }

        @Override
        public PicLocalMedia[] newArray(int size) {
            return new PicLocalMedia[size];
        }
    };

}
