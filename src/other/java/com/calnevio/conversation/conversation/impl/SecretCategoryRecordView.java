/*
 * Combines SecretCategoryView with RecordObserver; its DefaultImpls holder is empty and adds no
 * defaults.
 */
package com.calnevio.conversation.conversation.impl;

import com.calnevio.base.ifeatures.RecordObserver;

public interface SecretCategoryRecordView extends SecretCategoryView, RecordObserver {

    final class DefaultImpls {
    }
}
