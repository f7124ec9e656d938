/*
 * Observer of friend labels that receives the full list on load, a bare change signal, and one
 * label updated at a list position.
 */
package com.calnevio.base.proxycontact;

import com.calnevio.base.database.entity.FriendLabelsTable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface FriendsLabelsObserver {

    void onLabelsLoaded(@NotNull List<FriendLabelsTable> labels);

    void onLabelsChanged();

    void onLabelUpdated(int pos,@NotNull FriendLabelsTable label);

}
