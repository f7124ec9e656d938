/*
 * Hands out two lazily created ComposeWordsFilter singletons, one for group conversations and one
 * for every other type, each with its own database name. Double-checked locking on volatile fields
 * constructs each filter once. The returned filter stays empty until one of its init methods has
 * run.
 */
package com.calnevio.base.utils.wordsfilter;

import com.calnevio.base.utils.ConversationHelper;

public class ComposeWordsFilterFactory {

    private static volatile ComposeWordsFilter singleFilter;
    private static volatile ComposeWordsFilter groupFilter;


    public static ComposeWordsFilter getInstance(int conversationType) {
        if (ConversationHelper.instance.isGroupChat(conversationType)) {
            if (groupFilter == null) {
                synchronized (ComposeWordsFilter.class) {
                    if (groupFilter == null)
                        groupFilter = new ComposeWordsFilter("group_compose_words.db");
                }
            }
            return groupFilter;
        } else {
            if (singleFilter == null) {
                synchronized (ComposeWordsFilter.class) {
                    if (singleFilter == null)
                        singleFilter = new ComposeWordsFilter("single_compose_words.db");
                }
            }
            return singleFilter;
        }
    }
}
