/*
 * Helpers for the file picker. One lists a directory's children through a filter into FileData
 * entries, marks each against a list of selected absolute paths, and sorts them. The others find a
 * parent directory and test whether a file lies anywhere beneath a directory by walking up its
 * parent chain.
 */
package com.dorlarix.basic.filepicker.utils;

import androidx.annotation.Nullable;

import com.dorlarix.basic.filepicker.filter.FileFilter;
import com.dorlarix.basic.filepicker.ui.FileData;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 文件工具类
 */
public class FileUtils {
    /**
     * 列出特定路径下所有的文件夹和文件，并进行排序
     *
     * @param path 目录
     * @param filter 文件过滤规则
     * @param selected 所有已选文件
     * @return 文件列表
     */
    public static List<FileData> listSortedFiles(File path, FileFilter filter, List<String> selected){
        // A missing path or filter returns an immutable empty list, while a failed listing returns
        // a mutable one.
        if(path == null || filter == null){
            return Collections.emptyList();
        }

        // listFiles returns null when path is not a directory or cannot be read.
        File[] files = path.listFiles(filter::accept);

        if (files == null) {
            return new ArrayList<>();
        }else{
            List<FileData> fileDataList = new LinkedList<>();
            for (File file:files){
                FileData data = new FileData(file);
                // Selection matches the exact absolute path string, so selected must be non-null
                // and hold absolute paths.
                data.setSelected(selected.contains(file.getAbsolutePath()));
                fileDataList.add(data);
            }
            Collections.sort(fileDataList, new FileComparator());
            return fileDataList;
        }
    }

    /**
     *  获取父目录
     *
     * @param path 当前目录
     * @return 父目录
     */
    @Nullable
    public static File getParentOrNull(File path){
        if (path.getParent() == null){
            return null;
        }else{
            return path.getParentFile();
        }
    }

    /**
     * 判断目标文件file是否存在于当前目录directory之中（无论间隔多少层级）
     */
    public static boolean isInDirectory(File file, File directory) {
        if (!directory.exists() || !directory.isDirectory()) {
            return false;
        }

        File ff = file;
        // Checks the file itself first, then each ancestor up to the root. File.equals compares
        // path strings, so for /sdcard/a/b.txt against /sdcard the third check matches.
        while (ff != null) {
            if (ff.equals(directory)) {
                return true;
            }
            ff = ff.getParentFile();
        }

        return false;
    }
}
