package com.dorlarix.basic.filepicker.utils;

import com.dorlarix.basic.R;
import com.dorlarix.basic.utils.FileFormat;
import com.dorlarix.basic.utils.FileFormatUtils;
import com.dorlarix.basic.utils.FileApiUtil;

import java.io.File;

/**
 * The kinds of entries the file picker lists, each with its icon and description.
 */
public class FileTypeUtils {

    public enum FileType {
        DIRECTORY(R.drawable.file_folder, R.string.file_type_directory),
        IMAGE(R.mipmap.file_pic, R.string.file_type_image),
        VIDEO(R.mipmap.file_video, R.string.file_type_video),
        AUDIO(R.mipmap.file_audio, R.string.file_type_audio),
        DOCUMENT(R.mipmap.file_unkonwn, R.string.file_type_document);

        private final int icon;
        private final int description;

        FileType(int icon, int description) {
            this.icon = icon;
            this.description = description;
        }

        public int getIcon() {
            return icon;
        }

        public int getDescription() {
            return description;
        }
    }

    /**
     * Directories by themselves; files by the FileFormat of their extension, anything that is no
     * image, video or audio being a document.
     */
    public static FileType getFileType(File file) {
        if (file.isDirectory()) {
            return FileType.DIRECTORY;
        }
        FileFormat format = FileFormatUtils.INSTANCE.matchFormat(FileApiUtil.INSTANCE.getFileExtension(file.getAbsolutePath()));
        switch (format) {
            case IMAGE:
                return FileType.IMAGE;
            case VIDEO:
                return FileType.VIDEO;
            case AUDIO:
                return FileType.AUDIO;
            default:
                return FileType.DOCUMENT;
        }
    }
}
