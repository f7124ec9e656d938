/*
 * Supplies one shared WordsFilter, using the application as Context and dirtywords.txt as its
 * asset dictionary. getInstance creates it lazily under the WordsFilter class lock and starts
 * loading. reload swaps in a fresh instance and loads again. Until that load ends, the new
 * instance calls every text sensitive and returns texts unmasked.
 */
package com.calnevio.base.utils.wordsfilter;

import android.content.Context;

import com.dorlarix.basic.BatApplication;

import org.jetbrains.annotations.NotNull;

public class SensitiveWordsFilter extends WordsFilter {

    private static volatile WordsFilter instance;

    public static WordsFilter getInstance() {
        if (instance == null) {
            synchronized (WordsFilter.class) {
                if (instance == null) SensitiveWordsFilter.instance = new SensitiveWordsFilter();
                instance.loadDictionary();
            }
        }
        return instance;
    }

    /** Builds the filter again from the current word list (the cached download, else the assets). */
    public static void reload() {
        synchronized (WordsFilter.class) {
            instance = new SensitiveWordsFilter();
            instance.loadDictionary();
        }
    }

    private SensitiveWordsFilter() {
    }

    @NotNull
    @Override
    public String getDictionaryFileName() {
        return "dirtywords.txt";
    }

    @NotNull
    @Override
    public Context getContext() {
        return BatApplication.Companion.getApp();
    }
}
