/*
 * Singleton holder for the Option enum, in which each menu action pairs a string resource for its
 * label with an icon resource. The values are fixed at compile time and read through getMenuId and
 * getIconId.
 */
package com.calnevio.conversation.conversation.menu;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.calnevio.conversation.R;

import org.jetbrains.annotations.NotNull;

public final class ConversationMenu {

    @NotNull
    public static final ConversationMenu instance;

    public enum Option {
        /**
         * NONE uses 0 for both, which Android never assigns as a resource ID, so it has no label
         * or icon to load.
         */
        NONE(0, 0),
        SPEAKER(R.string.use_speaker_play, R.mipmap.icon_bub_orators),
        EARPIECE(R.string.use_earpiece_play, R.mipmap.icon_bub_earp),
        COPY(R.string.copy, R.mipmap.icon_bub_copy),
        MUTE_PLAY(R.string.mute_play, R.mipmap.icon_bub_uplay),
        REPLY(R.string.reply, R.mipmap.icon_bub_reply),
        FORWARD(R.string.forward, R.mipmap.icon_bub_forw),
        FAVORITE(R.string.favorite, R.mipmap.icon_bub_adde),
        RECALL(R.string.recall, R.mipmap.icon_bub_revoke),
        DELETE(R.string.delete, R.mipmap.icon_bub_del),
        REPORT(R.string.accuse, R.mipmap.icon_bub_report),
        CHOICE(R.string.multiple_choice, R.mipmap.icon_bub_mucho),
        STICKY(R.string.message_sticky, R.mipmap.icon_bub_top),
        COLLECTION(R.string.collection, R.mipmap.icon_bub_fav),
        REMIND(R.string.audio_notice2, R.drawable.ic_remind);

        private final int iconId;
        private final int menuId;

        /**
         * The label comes first and the icon second; swapping them in a constant would still
         * compile, since both are ints.
         */
        Option(@StringRes int menuId, @DrawableRes int iconId) {
            this.menuId = menuId;
            this.iconId = iconId;
        }

        public final int getIconId() {
            return iconId;
        }

        public final int getMenuId() {
            return menuId;
        }
    }

    private ConversationMenu() {

    }

    static {
        instance = new ConversationMenu();
    }
}
