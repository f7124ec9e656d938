/*
 * Callback interface for events on a group conversation: mute changes, removal, member addition,
 * dissolution, vote queries, kicks, online state, sync, reset and renaming. Its nested
 * DefaultImpls class is empty.
 */
package com.calnevio.base.ifeatures;

import com.dorlarix.im.PbRepost;

import org.jetbrains.annotations.NotNull;

public interface GroupConversationEventListener {
    void onMuteChanged(boolean isMuteWorld);

    void onGroupRemoved(long gid);

    void onGroupMemberAdded(long gid);

    void onGroupDissolved();

    void onGroupVoteQuery(@NotNull final PbRepost.GroupVoteQueryEvent event);

    void onGroupKicked(long me);

    void onGroupStateChanged(boolean online);

    void onGroupSync();

    void onGroupReset();

    void onGroupNameChanged(@NotNull String newName);

    final class DefaultImpls {
    }
}
