/*
 * Builds the text of a notification about a change to a group's settings, choosing one of five
 * renderings by type. toNotificationString and toNotificationSpannable each dispatch on type to a
 * private builder. The plain builders fill a formatted resource string with the actor name and,
 * where used, info or the location name. The span builders append into a SpannableStringBuilder
 * and collect a clickable span for the actor. Both paths show the you string instead of a manager
 * name when isSelf(user.uid) is true, and then no click span is made.
 */
package com.calnevio.base.bean.serialize

import android.text.SpannableStringBuilder

import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.R
import com.dorlarix.basic.ext.isBlankText

/**
 * type selects the rendering. info supplies the trailing text for the name and intro cases, and
 * location supplies the place name for the location case. leveName and user are always passed
 * together to getManagerName or managerNameSpan.
 */
data class ChangedGroupInfoMeta(
    val user: NotificationUser,
    val leveName: String,
    val type: Int,
    val info: String = "",
    val labels: List<String>? = null,
    val location: NotificationLocation? = null
): NotificationConvert {


    /**
     * Fills notify_changed_group_name with two arguments, the actor name first and info second.
     * With the default empty info, the second slot is filled with an empty string.
     */
    private fun serializeName(): String {

        // All five plain builders derive the actor name this way: the you string when isSelf
        // matches user.uid, otherwise getManagerName(leveName, user).
        val managerName = if (isSelf(user.uid)) {
            UiUtil.instance.getString2(R.string.you_str)
        } else {
            getManagerName(leveName, user)
        }


        return UiUtil.instance.getFormattedString(R.string.notify_changed_group_name, managerName, info)

    }



    /**
     * Only the actor name is passed here; info is not part of the avatar text.
     */
    private fun serializeAvatar(): String {

        val managerName = if (isSelf(user.uid)) {
            UiUtil.instance.getString2(R.string.you_str)
        } else {
            getManagerName(leveName, user)
        }


        return UiUtil.instance.getFormattedString(R.string.notify_changed_group_avatar, managerName)

    }


    private fun serializeIntro(): String {

        val managerName = if (isSelf(user.uid)) {
            UiUtil.instance.getString2(R.string.you_str)
        } else {
            getManagerName(leveName, user)
        }


        return UiUtil.instance.getFormattedString(R.string.notify_changed_group_intro, managerName, info)

    }


    /**
     * As in the avatar case, only the actor is named; neither info nor labels is inserted.
     */
    private fun serializeLabel(): String {

        val managerName = if (isSelf(user.uid)) {
            UiUtil.instance.getString2(R.string.you_str)
        } else {
            getManagerName(leveName, user)
        }


        return UiUtil.instance.getFormattedString(R.string.notify_changed_group_tag, managerName)

    }


    private fun serializeLocation(): String {

        val managerName = if (isSelf(user.uid)) {
            UiUtil.instance.getString2(R.string.you_str)
        } else {
            getManagerName(leveName, user)
        }

        // A null location, or one whose name isBlankText treats as blank, falls back to the
        // template without a place. Example: location = null gives notify_changed_group_location
        // filled with the actor name only.
        return if(location == null || isBlankText(location.name)) {
            UiUtil.instance.getFormattedString(R.string.notify_changed_group_location, managerName)
        } else {
            UiUtil.instance.getFormattedString(R.string.notify_changed_group_location_name, managerName, location.name)

        }


    }

    /**
     * builder is handed to managerNameSpan before any other text is appended, so whatever it adds
     * comes first. It is followed by the fixed label, a space and info. In the self case the click
     * array is null; otherwise it holds the single span returned for the actor.
     */
    private fun serializeNameSpan(): NotificationSpan {
        val builder = SpannableStringBuilder()
        val clickSpans = if (isSelf(user.uid)) {
            builder.append(UiUtil.instance.getString2(R.string.you_str))
            null
        } else {
            arrayListOf(
                managerNameSpan(leveName, user, builder)
            )
        }

        builder.append(UiUtil.instance.getString2(R.string.notify_changed_group_name_for_manager_span))
        builder.append(" ").append(info)

        // toTypedArray turns the one-item list into an array, while the self case stays null.
        return NotificationSpan(builder, clickSpans?.toTypedArray())

    }



    /**
     * Same layout as the name span, with no trailing info.
     */
    private fun serializeAvatarSpan(): NotificationSpan {
        val builder = SpannableStringBuilder()
        val clickSpans = if (isSelf(user.uid)) {
            builder.append(UiUtil.instance.getString2(R.string.you_str))
            null
        } else {
            arrayListOf(
                managerNameSpan(leveName, user, builder)
            )
        }

        builder.append(UiUtil.instance.getString2(R.string.notify_changed_group_avatar_for_manager_span))

        return NotificationSpan(builder, clickSpans?.toTypedArray())

    }


    /**
     * Identical to serializeNameSpan except for the label resource.
     */
    private fun serializeIntroSpan(): NotificationSpan {
        val builder = SpannableStringBuilder()
        val clickSpans = if (isSelf(user.uid)) {
            builder.append(UiUtil.instance.getString2(R.string.you_str))
            null
        } else {
            arrayListOf(
                managerNameSpan(leveName, user, builder)
            )
        }

        builder.append(UiUtil.instance.getString2(R.string.notify_changed_group_intro_span))
        builder.append(" ").append(info)

        return NotificationSpan(builder, clickSpans?.toTypedArray())

    }


    private fun serializeLabelSpan(): NotificationSpan {
        val builder = SpannableStringBuilder()
        val clickSpans = if (isSelf(user.uid)) {
            builder.append(UiUtil.instance.getString2(R.string.you_str))
            null
        } else {
            arrayListOf(
                managerNameSpan(leveName, user, builder)
            )
        }

        builder.append(UiUtil.instance.getString2(R.string.notify_changed_group_tag_span))

        return NotificationSpan(builder, clickSpans?.toTypedArray())

    }


    /**
     * Mirrors the choice in serializeLocation, but appends pieces instead of formatting them.
     */
    private fun serializeLocationSpan(): NotificationSpan {
        val builder = SpannableStringBuilder()
        val clickSpans = if (isSelf(user.uid)) {
            builder.append(UiUtil.instance.getString2(R.string.you_str))
            null
        } else {
            arrayListOf(
                managerNameSpan(leveName, user, builder)
            )
        }

        // A null location or a blank name appends the place-free label. Otherwise the named label
        // is followed by a space and location.name.
        if(location == null || isBlankText(location.name)) {
            builder.append(UiUtil.instance.getString2(R.string.notify_changed_group_location_span))
        } else {
            builder.append(UiUtil.instance.getString2(R.string.notify_changed_group_location_name_span))
            builder.append(" ").append(location.name)

        }

        return NotificationSpan(builder, clickSpans?.toTypedArray())

    }



    // type: 1 名称, 2 头像, 3 简介, 4 标签, 5 位置
    override fun toNotificationString(): String {

        // An unrecognised type yields an empty string here, whereas toNotificationSpannable
        // returns null for it, so callers of the span path must handle null.
        return when(type) {
            GMIValue.NAME -> {
                serializeName()
            }
            GMIValue.AVATAR -> {
                serializeAvatar()
            }
            GMIValue.INTRO -> {
                serializeIntro()
            }
            GMIValue.LABEL -> {
                serializeLabel()
            }
            GMIValue.LOCATION -> {
                serializeLocation()
            }

            else -> ""
        }

    }

    override fun toNotificationSpannable(): NotificationSpan? {

        return when(type) {
            GMIValue.NAME -> {
                serializeNameSpan()
            }
            GMIValue.AVATAR -> {
                serializeAvatarSpan()
            }
            GMIValue.INTRO -> {
                serializeIntroSpan()

            }
            GMIValue.LABEL -> {
                serializeLabelSpan()

            }

            GMIValue.LOCATION -> {
                serializeLocationSpan()

            }

            else -> null
        }
    }

    /**
     * create pairs this object with the CHANGED_GROUP_INFO flag.
     */
    override fun convertMeta(): NotificationMeta {
        return create(MetaFlag.CHANGED_GROUP_INFO, this)
    }

}
