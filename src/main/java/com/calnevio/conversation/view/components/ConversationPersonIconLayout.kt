/*
 * Lays out small badge icons in a horizontal row, each badge a child view identified by a string
 * tag. Each setter looks up its badge with findChildByTag. If the badge exists, the setter only
 * toggles its visibility (or updates it); otherwise it creates the view and inserts it. The batId
 * badge goes in at index 0, the manager badge right after it, and the rest are appended, so their
 * order follows the order in which they were first created.
 */
package com.calnevio.conversation.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.AdminIconView
import com.calnevio.conversation.R
import com.dorlarix.basic.bean.VipStatus
import com.dorlarix.basic.utils.UiUtil

/**
 * 这是一个集合 各种ICON的布局TOPdata
 * 当有展示时，需要按顺序展示，防止覆盖
 * */
class ConversationPersonIconLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
	/**
	 * These strings are stored as each child's tag and compared by findChildByTag to find that
	 * badge again.
	 */
	private val prettyTag = "pretty"
	private val vipTag = "vip"
	private val managerTag = "manager"
	private val officialTag = "official"
	private val uniTag = "uni"
	private val vefTag = "vef"
	private val batIdTag = "batid"
	/**
	 * Each size is converted from dp to px once, on first use. The admin badges use shortIconWidth
	 * as their minimum width, most badges use iconHeight, and the verification icon uses iconH2.
	 */
	private val longIconWidth by lazy {
		UiUtil.dp2px(34f)
	}
	private val shortIconWidth by lazy {
		UiUtil.dp2px(25f)
	}
	private val iconHeight by lazy {
		UiUtil.dp2px(13f)
	}
	private val iconH2 by lazy {
		UiUtil.dp2px(15f)
	}
	private val margin by lazy {
		UiUtil.dp2px(2f)
	}

	init {
		orientation = HORIZONTAL
		gravity = Gravity.CENTER_VERTICAL
	}


	/**
	 * Scans the children in order and returns the first one whose tag equals the given tag, or
	 * null. The scan stops at the first child with a null tag, so tagged children placed after it
	 * are not found.
	 */
	private fun findChildByTag(tag: String): View? {
		val count = childCount
		for (i in 0 until count) {
			val child = getChildAt(i)
			val childTag = child.tag
			if (childTag == null) {
				break
			}
			if (childTag as String == tag) {
				return child
			}
		}
		return null
	}

	/**
	 * The badge counts as shown only when batId is non-empty. An existing view is updated even
	 * while hidden, but a new one is created only when shown, and it goes in at index 0.
	 */
	fun bind(batId: String, mine: Boolean, vipStatus: VipStatus, typeNameColor: Int, adminRole: Int) {
		var show = false
		if (batId.isNotEmpty()) {
			show = true
		}

		val view = findChildByTag(batIdTag) as? AdminIconView
		if (view != null) {
			view.visibility = if (show) VISIBLE else GONE
			view.setIdInfo(batId, mine, vipStatus, typeNameColor, adminRole)
		} else if (show) {
			val it = AdminIconView(context)
			it.setIdInfo(batId, mine, vipStatus, typeNameColor, adminRole)
			it.tag = batIdTag
			val iconLp = LayoutParams(LayoutParams.WRAP_CONTENT, iconHeight)
			it.setPadding(margin, 0, margin, 0)
			it.minWidth = shortIconWidth
			iconLp.marginEnd = margin
			it.layoutParams = iconLp
			addView(it, 0)
		}
	}

    fun setRange(vipId: Long, vipLevel: Long) {
	    val view = findChildByTag(vipTag) as? AppCompatImageView
	    if (view != null) {
		    // SimpleUtils.showVipBadge sets up the image and returns whether it should show; false
		    // makes the view GONE.
		    val hidden = !SimpleUtils.showVipBadge(vipId, vipLevel, view)
		    view.visibility = if (hidden) GONE else VISIBLE
	    } else {
		    // Unlike the boolean setters, the vip view is created and appended even when it ends
		    // up hidden.
		    val child = AppCompatImageView(context).also {
			    it.adjustViewBounds = true
		    }
		    child.tag = vipTag
		    val iconLp = LayoutParams(LayoutParams.WRAP_CONTENT, iconHeight)
		    child.layoutParams = iconLp
		    addView(child, childCount)
		    val hidden = !SimpleUtils.showVipBadge(vipId, vipLevel, child)
		    child.visibility = if (hidden) GONE else VISIBLE
	    }
    }

	fun setManager(role: Int) {
		// If a child carries the manager tag but is not an AdminIconView, nothing is changed.
		findChildByTag(managerTag)?.run {
			(this as? AdminIconView)?.let {
				val show = it.applyAdminRole(role)
				it.visibility = if (show) VISIBLE else GONE
			}
		} ?: let {
			AdminIconView(context).let {
				// applyAdminRole decides visibility, and the view is added even when the role
				// hides it.
				val show = it.applyAdminRole(role)
				it.tag = managerTag
				val iconLp = LayoutParams(LayoutParams.WRAP_CONTENT, iconHeight)
				it.setPadding(margin, 0, margin, 0)
				it.minWidth = shortIconWidth
				// The end margin is added only when another child already exists to sit after it.
				if (childCount > 0) {
					iconLp.marginEnd = margin
				}
				it.layoutParams = iconLp
				// The manager badge goes directly after the batId badge when that exists;
				// otherwise it goes first.
				addView(it, if (findChildByTag(batIdTag) == null) 0 else 1)
				it.visibility = if (show) VISIBLE else GONE
			}
		}

	}


	fun setOfficial(show: Boolean) {
		findChildByTag(officialTag)?.run {
			visibility = if (show) VISIBLE else GONE
		} ?: let {
			// When show is false and no badge exists yet, no view is created; the same holds for
			// the pretty, uni and vef setters.
			if (show) {
				val child = AppCompatImageView(context).apply {
					setImageResource(R.mipmap.img_official)
				}
				child.tag = officialTag
				// The badge is a square of iconHeight on each side, with a margin before the next
				// badge.
				val iconLp = LayoutParams(iconHeight, iconHeight)
				iconLp.marginEnd = margin
				child.layoutParams = iconLp
				addView(child, childCount)
			}
		}
	}

	fun setPrettyId(show: Boolean) {
		findChildByTag(prettyTag)?.run {
			visibility = if (show) VISIBLE else GONE
		} ?: let {
			if (show) {
				val child = AppCompatImageView(context).apply {
					setImageResource(R.mipmap.img_liang)
				}
				child.tag = prettyTag
				val iconLp = LayoutParams(iconHeight, iconHeight)
				iconLp.marginEnd = margin
				child.layoutParams = iconLp
				addView(child, childCount)
			}
		}
	}

	fun setUni(show: Boolean) {
		findChildByTag(uniTag)?.run {
			visibility = if (show) VISIBLE else GONE
		} ?: let {
			if (show) {
				val child = AppCompatImageView(context).apply {
					setImageResource(R.mipmap.icon_only)
				}
				child.tag = uniTag
				val iconLp = LayoutParams(iconHeight, iconHeight)
				iconLp.marginEnd = margin
				child.layoutParams = iconLp
				addView(child, childCount)
			}
		}
	}

	fun setVef(show: Boolean) {
		findChildByTag(vefTag)?.run {
			visibility = if (show) VISIBLE else GONE
		} ?: let {
			if (show) {
				val child = AppCompatImageView(context).apply {
					setImageResource(R.mipmap.icon_name_aut)
				}
				child.tag = vefTag
				// The verification icon uses the larger iconH2 square instead of iconHeight.
				val iconLp = LayoutParams(iconH2, iconH2)
				iconLp.marginEnd = margin
				child.layoutParams = iconLp
				addView(child, childCount)
			}
		}
	}

	fun reset() {
	}
}
