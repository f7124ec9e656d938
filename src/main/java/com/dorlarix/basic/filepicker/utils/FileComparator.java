/*
 * Orders FileData for listing: the same entry or the same File object compares equal, directories
 * sort before regular files, and any other pair compares by name ignoring case, so a "Docs" folder
 * comes before "a.txt".
 */
package com.dorlarix.basic.filepicker.utils;

import com.dorlarix.basic.filepicker.ui.FileData;

import java.util.Comparator;

/**
 * 文件比较器
 */
public class FileComparator implements Comparator<FileData> {
    @Override
    public int compare(FileData lhs, FileData rhs){
        if(lhs == rhs || lhs.getFile() == rhs.getFile()){
            return 0;
        }else if (lhs.getFile().isDirectory() && rhs.getFile().isFile()){
            return -1;
        }else if (lhs.getFile().isFile() && rhs.getFile().isDirectory()){
            return 1;
        }else{
            return lhs.getFile().getName().compareToIgnoreCase(rhs.getFile().getName());
        }
    }
}
