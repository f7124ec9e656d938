/*
 * Callback pair for a contact being selected or deselected; both methods receive a non-null
 * Contacts.
 */
package com.calnevio.conversation.conversation.adapter;

import com.calnevio.base.bean.Contacts;

import org.jetbrains.annotations.NotNull;

public interface OnFriendSelectListener {
    void onFriendSelected(@NotNull Contacts contacts);

    void onFriendDeselected(@NotNull Contacts contacts);
}
