/*
 * Empty interface that SecretCategoryRecordView extends alongside RecordObserver; it declares no
 * methods.
 */
package com.calnevio.conversation.conversation.impl;

public interface SecretCategoryView {
}
