/*
 * Listener contract for changes to named categories that hold items identified by Qid: adding a
 * category, changing its items, removing, reordering, renaming, and moving one item between
 * categories. Every callback is marked @MainThread, so callers must dispatch on the main thread.
 * Categories are identified by name, so a rename reports both the old and the new name, and a
 * reorder passes the full new list of names.
 */
package com.calnevio.base.ifeatures;

import androidx.annotation.MainThread;

import com.dorlarix.basic.utils.Qid;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface OnCategoryChangedListener {
    
    /**
     * category added callback
     */
    @MainThread
    void onCategoryAdded(@NotNull final String name, boolean isSmartCategory, @NotNull final List<Qid> targetIds);
    
    /**
     * category item changed callback
     */
    @MainThread
    void onCategoryItemsChanged(@NotNull final String category, @NotNull final List<Qid> targetIds);
    
    /**
     * category remove callback
     */
    @MainThread
    void onCategoryRemoved(@NotNull final String name);
    
    /**
     * category reorder callback
     */
    @MainThread
    void onCategoriesReordered(@NotNull final List<String> newOrder);
    
    /**
     * category rename callback
     */
    @MainThread
    void onCategoryRenamed(@NotNull final String oldName, @NotNull final String newName);
    
    /**
     * category item moved callback
     */
    @MainThread
    void onItemMoved(@NotNull final Qid targetId, @NotNull final String fromCategory, @NotNull final String toCategory);
    
}
