/*
 * Shows a dialog at the top of the screen, full width, with a three-column grid of chat-room
 * actions, and reports the chosen action to menuListener. showMenu picks one of four fixed lists
 * and gives it to the adapter. The choice depends on the caller's role value and, for one role, on
 * the channel type. Tapping a cell passes that entry's menuId to menuListener and then closes the
 * dialog. show and dismiss work as a pair: show tints the activity's status bar and dismiss sets
 * it back to 0.
 */
package com.calnevio.conversation.nearbychat.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Checkable
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.ext.setGridLayoutManager
import com.calnevio.base.ext.setRecyclerAdapter
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.dialog.BaseDialog
import com.calnevio.conversation.R
import com.calnevio.utils.expand.forbidAccessibility
import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 弹窗菜单
 */
class NcMenuDialog(
    val mContext: AppCompatActivity,
    var menuListener: ((menu: Int) -> Unit)? = null
): BaseDialog(mContext) {

    private lateinit var rvMenu: RecyclerView
    /**
     * Full list for role value 15 when the channel is not type three. It is built once on first
     * use and reused by every later showMenu call.
     */
    private val rootResIds by lazy {
        // Each menuId holds the enum ordinal, not its value field, so NC_BG reaches menuListener
        // as 1 rather than 2.
        mutableListOf(
            NcMenu(R.mipmap.icon_crm_edit, R.string.edit_chat_room, Menu.NC_ETROOM.ordinal),
            NcMenu(R.mipmap.icon_crm_sbg, R.string.chat_room_background, Menu.NC_BG.ordinal),
            NcMenu(R.mipmap.icon_crm_notice, R.string.chat_room_announcement, Menu.NC_ANNOUNCEMENT.ordinal),
            NcMenu(R.mipmap.icon_crm_admin, R.string.setting_manager, Menu.NC_ADMIN.ordinal),
            NcMenu(R.mipmap.icon_crm_remove, R.string.nc_remove_member, Menu.NC_MOVE.ordinal),
            NcMenu(R.mipmap.icon_crm_excha, R.string.director_of_transfer_office, Menu.NC_TURN.ordinal),
            NcMenu(R.mipmap.icon_crm_gui, R.string.director_s_note, Menu.NC_KNOW.ordinal),
            NcMenu(R.mipmap.icon_crm_close, R.string.close_chat_room, Menu.NC_CLOSE.ordinal)
        )
    }

    /**
     * Used for role value 15 with a type-three channel. It is rootResIds without the NC_ETROOM and
     * NC_TURN entries.
     */
    private val rootTopicResIds by lazy {
        mutableListOf(
            NcMenu(R.mipmap.icon_crm_sbg, R.string.chat_room_background, Menu.NC_BG.ordinal),
            NcMenu(R.mipmap.icon_crm_notice, R.string.chat_room_announcement, Menu.NC_ANNOUNCEMENT.ordinal),
            NcMenu(R.mipmap.icon_crm_admin, R.string.setting_manager, Menu.NC_ADMIN.ordinal),
            NcMenu(R.mipmap.icon_crm_remove, R.string.nc_remove_member, Menu.NC_MOVE.ordinal),
            NcMenu(R.mipmap.icon_crm_gui, R.string.director_s_note, Menu.NC_KNOW.ordinal),
            NcMenu(R.mipmap.icon_crm_close, R.string.close_chat_room, Menu.NC_CLOSE.ordinal)
        )
    }

    /**
     * List for role value 8.
     */
    private val adminResIds by lazy {
        mutableListOf(
            NcMenu(R.mipmap.icon_crm_remove, R.string.nc_remove_member, Menu.NC_MOVE.ordinal),
            NcMenu(R.mipmap.icon_crm_repo, R.string.nc_report_chat_room, Menu.NC_REPORT.ordinal),
            NcMenu(R.mipmap.icon_crm_close, R.string.nc_exit_the_chat_room, Menu.NC_LEAVE.ordinal)
        )
    }

    /**
     * Fallback list for any role value other than 8 or 15.
     */
    private val memResIds by lazy {
        mutableListOf(
            NcMenu(R.mipmap.icon_crm_repo, R.string.nc_report_chat_room, Menu.NC_REPORT.ordinal),
            NcMenu(R.mipmap.icon_crm_close, R.string.nc_exit_the_chat_room, Menu.NC_LEAVE.ordinal)
        )
    }

    private val mAdapter by lazy { NcMenuAdapter() }

    override fun getLayoutId() = R.layout.dialog_nc_menu

    override fun dismiss() {
        // Undoes the status bar colour set in show(). Item clicks close the dialog through this
        // method too, so they also reset the colour.
        BarUtils.setStatusBarColor(mContext, 0)
        super.dismiss()
    }

    override fun initView(savedInstanceState: Bundle?) {
        rvMenu = findViewById(R.id.rvMenu)
        rvMenu.setGridLayoutManager(3)
            .setRecyclerAdapter(mAdapter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The animation is set on the window before super.onCreate so that it applies from the
        // dialog's first appearance.
        window?.setWindowAnimations(R.style.PopDownMenuCenter)
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Each time the dialog starts, this replaces any dismiss listener set earlier with an
        // empty one.
        setOnDismissListener { }
        val dialogWindow: Window = window ?: return
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        val lp: WindowManager.LayoutParams = dialogWindow.attributes
        lp.dimAmount = 0.5f
        // Places the window at the top edge, centred horizontally, at full width and only as tall
        // as its content.
        lp.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP // 顶部
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialogWindow.setAttributes(lp)
    }

    /**
     * 显示菜单
     *
     * @param type 频道类型
     * @param meAdmin 身份轮廓
     */
    fun showMenu(type: Int, meAdmin: Int) {
        // show() runs first, and on the first call Android creates the dialog, so the dialog
        // exists before the list is set.
        show()

        // Example: meAdmin 15 with a type-three channel gives the six-entry rootTopicResIds, and
        // meAdmin 3 gives the two-entry memResIds.
        val menus = when (meAdmin) {
            8 -> adminResIds

            15 -> {
                if (SimpleUtils.isTypeThree(type)) {
                    rootTopicResIds
                } else {
                    rootResIds
                }
            }

            else -> memResIds
        }
        // Replaces the adapter's whole list, so a later call with a different role leaves no stale
        // entries.
        mAdapter.setList(menus)
    }

    override fun show() {
        super.show()

        BarUtils.setStatusBarColor(mContext, UiUtil.getColor(R.color.color_242425))
    }

    internal inner class NcMenuAdapter constructor(): BaseQuickAdapter<NcMenu, BaseViewHolder>(R.layout.item_nc_menu) {

        override fun convert(holder: BaseViewHolder, item: NcMenu) {
            val imgMenu: AppCompatImageView = holder.getView(R.id.imgMenu)
            val btnMenu: AppCompatTextView = holder.getView(R.id.btnMenu)

            imgMenu.setImageResource(item.icon)
            btnMenu.setText(item.res)


            val itemView = holder.itemView
            itemView.forbidAccessibility()
            itemView.setOnClickListener {
                // 800ms 内的重复点击忽略，上次点击时间存在 tag 中
                val currentTimeMillis = System.currentTimeMillis()
                val lastClickTime = itemView.getTag(1766613352) as? Long
                // The first click finds no tag, so lastClickTime counts as 0 and the click passes.
                // Example: clicks at 10000 and 10500 ms are 500 apart, so the second one is
                // ignored. Item views that implement Checkable skip the time check.
                if (currentTimeMillis - (lastClickTime ?: 0L) > 800L || itemView is Checkable) {
                    itemView.setTag(1766613352, currentTimeMillis)
                    // menuListener may be null; even then the click still closes the dialog.
                    menuListener?.invoke(item.menuId)
                    dismiss()
                }
            }
        }
    }

    /**
     * Only ordinal is read in this file; value is never used here.
     */
    internal enum class Menu(val value: Int) {
        NC_ETROOM(1),
        NC_BG(2),
        NC_ANNOUNCEMENT(3),
        NC_ADMIN(4),
        NC_MOVE(5),
        NC_TURN(6),
        NC_KNOW(7),
        NC_CLOSE(8),

        // Group Members
        NC_REPORT(9),
        NC_LEAVE(10),
    }

    /**
     * @param icon icon资源id
     * @param res 标题资源id
     * @param menuId 菜单id
     */
    internal data class NcMenu(
        var icon: Int = 0,
        var res: Int = 0,
        var menuId: Int = 0,
    )
}
