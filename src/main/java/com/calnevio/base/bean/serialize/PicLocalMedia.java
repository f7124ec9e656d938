/*
 * Parcelable record of a locally chosen picture or video, with its path, name, type, compressed
 * and thumbnail paths, dimensions, duration, size and selection flags. The Parcel constructor and
 * writeToParcel form one round trip, so both must handle the same fields in the same order, and
 * CREATOR rebuilds instances through that constructor.
 */
package com.calnevio.base.bean.serialize;

import android.os.Parcel;
import android.os.Parcelable;

public class PicLocalMedia implements Parcelable {

    private int id;
    private String path;
    private String name;
    private boolean isChecked;
    private boolean isShade;
    private String type;
    /**
     * Starts as the empty string, but a Parcel read replaces it with whatever was written, which
     * can be null.
     */
    private String pathCompress = "";// 压缩图片路径或视频路径
    private String thumbImage;// 缩略图路径
    public static final String Image = "picture";
    public static final String Video = "video";
    public static final String Album = "camera";
    private String pictureType;
    private long duration;// 时长
    private int width;
    private int height;
    private long size;// 文件大小


    /**
     * Leaves every other field at its default: zero, false or null, and pathCompress as the empty
     * string.
     */
    public PicLocalMedia(int id, String name, String path) {
        this.id = id;
        this.path = path;
        this.name = name;
    }

    public PicLocalMedia() {

    }

    /**
     * Reads in exactly the order writeToParcel writes: id, path, name, isChecked, pictureType,
     * width, height, duration, size, thumbImage, type, pathCompress, isShade; changing one side
     * without the other mis-assigns every later field.
     */
    protected PicLocalMedia(Parcel in) {
        id = in.readInt();
        path = in.readString();
        name = in.readString();
        // Booleans travel as one byte, and any non-zero byte reads back as true.
        isChecked = in.readByte() != 0;
        pictureType = in.readString();
        width = in.readInt();
        height = in.readInt();
        duration = in.readLong();
        size = in.readLong();
        thumbImage = in.readString();
        type = in.readString();
        pathCompress = in.readString();
        isShade = in.readByte() != 0;
    }

    /**
     * Parcelable requires this creator for unmarshalling; newArray returns an array of nulls for
     * the framework to fill.
     */
    public static final Creator<PicLocalMedia> CREATOR = new Creator<PicLocalMedia>() {
        @Override
        public PicLocalMedia createFromParcel(Parcel in) {
            return new PicLocalMedia(in);
        }

        @Override
        public PicLocalMedia[] newArray(int size) {
            return new PicLocalMedia[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getThumbImage() {
        return thumbImage;
    }

    public void setThumbImage(String thumbImage) {
        this.thumbImage = thumbImage;
    }

    public String getPathCompress() {
        return pathCompress;
    }

    public void setPathCompress(String pathCompress) {
        this.pathCompress = pathCompress;
    }

    public String getPictureType() {
        return pictureType;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isShade() {
        return isShade;
    }

    public void setShade(boolean shade) {
        isShade = shade;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.path);
        dest.writeString(this.name);
        // Writes 1 or 0 so the constructor's non-zero test restores the flag.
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

    @Override
    public int describeContents() {
        // Zero because the parcel carries no file descriptors.
        return 0;
    }

}
