/*
 * Parcelable record of one picker entry: the file, its absolute path, a label, its size and
 * formatted size, and whether it is selected. Size fields are filled only for regular files, so
 * directories keep size 0 and no size text.
 */
package com.dorlarix.basic.filepicker.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorlarix.basic.utils.FileApiUtil;

import java.io.File;

public class FileData implements Parcelable {
	private File file;

	private String path;
	private String label;
	private long size;
	private String sizeText;
	private boolean selected;

	public FileData(File file) {
		this.file = file;
		this.path = file.getAbsolutePath();
		if (file.isFile()) {
			this.size = file.length();
			this.sizeText = FileApiUtil.instance.getFormatSize(size, false);
		}
	}

	public String getPath() {
		return path;
	}

	/**
	 * Changes only the stored path; the wrapped File stays as it was.
	 */
	public void setPath(String path) {
		this.path = path;
	}

	public File getFile() {
		return file;
	}

	public long getSize() {
		return size;
	}

	public String getSizeText() {
		return sizeText;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Fields must be written in the same order the Parcel constructor reads them, or values
		// land in the wrong fields.
		dest.writeSerializable(file);
		dest.writeString(this.path);
		dest.writeString(this.label);
		dest.writeLong(this.size);
		dest.writeString(this.sizeText);
		// The flag is stored as a byte, 1 for selected and 0 otherwise, and any nonzero byte reads
		// back as selected.
		dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
	}

	protected FileData(Parcel in) {
		this.file = (File) in.readSerializable();
		this.path = in.readString();
		this.label = in.readString();
		this.size = in.readLong();
		this.sizeText = in.readString();
		this.selected = in.readByte() != 0;
	}

	public static final Parcelable.Creator<FileData> CREATOR = new Parcelable.Creator<FileData>() {
		@Override
		public FileData createFromParcel(Parcel source) {
			return new FileData(source);
		}

		@Override
		public FileData[] newArray(int size) {
			return new FileData[size];
		}
	};

	public boolean isSelected() {
		return this.selected;
	}

	public void setSelected(boolean newSelected) {
		this.selected = newSelected;
	}
}
