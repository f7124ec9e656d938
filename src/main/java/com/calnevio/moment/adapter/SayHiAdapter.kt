/*
 * Binds say-hi request rows: avatar, nickname, relative time and message, plus a status area.
 * Status 3 shows rejected text and status 2 shows accepted text. Any other status shows the ignore
 * and agree group, but only within 24 hours of createAt; after that it shows expired text. Payload
 * 101 redraws only the status area, so a status change appears without rebinding the whole row.
 */
package com.calnevio.moment.adapter

import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import com.calnevio.base.model.bean.serialize.SayHiBean
import com.blankj.utilcode.constant.TimeConstants
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.ResourceUtils
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.ConversationAvatarView
import com.calnevio.moment.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SayHiAdapter : BaseQuickAdapter<SayHiBean, BaseViewHolder>(R.layout.item_say_hi) {

    init {
        // Registers the two action buttons so their taps reach the adapter's child click listener.
        addChildClickViewIds(R.id.tvIgnore, R.id.tvAgree)
    }

    override fun convert(holder: BaseViewHolder, item: SayHiBean) {
        // Rows whose dbUser is null are not bound at all.
        item.dbUser?.let {
            val avatarView = holder.getView<ConversationAvatarView>(R.id.ivIcon)
            val tvHave = holder.getView<TextView>(R.id.tvDisposeHave)
            val groupDispose = holder.getView<Group>(R.id.disposeGroup)

            avatarView.loadUserAvatar(it, holder.absoluteAdapterPosition)
            holder.setText(R.id.tvName, item.dbUser?.nickname.orEmpty())
            holder.setText(
                R.id.tvTimes,
                UiUtil.getFormattedString(R.string.str_my_id_contacts, SimpleUtils.formatTimeAgo(item.createAt))
            )
            holder.setText(R.id.tvContent, item.content)

            // Statuses 3 and 2 are final; any other value counts as pending.
            when (item.status) {
                3 -> {
                    tvHave.isVisible = true
                    groupDispose.isVisible = false
                    tvHave.text = ResourceUtils.getString(R.string.rejected)
                }

                2 -> {
                    tvHave.isVisible = true
                    groupDispose.isVisible = false
                    tvHave.text = ResourceUtils.getString(R.string.have_accept)
                }

                else -> {
                    // A pending request can be acted on only while it is less than 24 hours old.
                    if (!SimpleUtils.isExpired(item.createAt, 24, TimeConstants.HOUR)) {
                        tvHave.isVisible = false
                        groupDispose.isVisible = true
                    } else {
                        tvHave.isVisible = true
                        groupDispose.isVisible = false
                        tvHave.text = ResourceUtils.getString(R.string.expired)
                    }
                }
            }
        }
    }

    /**
     * Payloads are cast to Int. A non-Int payload throws ClassCastException, which the catch
     * absorbs, and the remaining payloads are not processed. Numbers other than 101 do nothing.
     */
    override fun convert(holder: BaseViewHolder, item: SayHiBean, payloads: List<Any>) {
        try {
            payloads.forEach {
                when (it as Int) {
                    101 -> {
                        val tvHave = holder.getView<TextView>(R.id.tvDisposeHave)
                        val groupDispose = holder.getView<Group>(R.id.disposeGroup)
                        // This block must stay in step with the status block in the full convert.
                        when (item.status) {
                            3 -> {
                                tvHave.isVisible = true
                                groupDispose.isVisible = false
                                tvHave.text = ResourceUtils.getString(R.string.rejected)
                            }

                            2 -> {
                                tvHave.isVisible = true
                                groupDispose.isVisible = false
                                tvHave.text = ResourceUtils.getString(R.string.have_accept)
                            }

                            else -> {
                                if (!SimpleUtils.isExpired(item.createAt, 24, TimeConstants.HOUR)) {
                                    tvHave.isVisible = false
                                    groupDispose.isVisible = true
                                } else {
                                    tvHave.isVisible = true
                                    groupDispose.isVisible = false
                                    tvHave.text = ResourceUtils.getString(R.string.expired)
                                }
                            }
                        }
                    }

                    else -> {
                        // nothing
                    }
                }
            }
        } catch (e: Exception) {
            // skip
        }
    }
}
