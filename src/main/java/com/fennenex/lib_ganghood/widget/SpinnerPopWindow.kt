/*
 * Shows a popup list of the current battle's enemies and highlights the one whose id matches the
 * battle target. Construction inflates the layout, creates the adapter and subscribes to
 * UserConfig's battle live data, so each emission rebuilds the list from
 * UserConfig.getBattleEntity(). replaceData and clearData overwrite the list directly, but only
 * until the next emission. toggleDropDown shows the popup below the anchor, stretched to the
 * screen bottom on API 24 and later. toggleAtLocation places it above the anchor.
 */
package com.fennenex.lib_ganghood.widget

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.jh.Hall
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.UserConfig
import com.fennenex.lib_ganghood.findAppCompatActivity
import com.fennenex.lib_ganghood.ui.dialog.model.FightListInfoModel
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lihang.ShadowLayout

class SpinnerPopWindow(val context: Context) : PopupWindow() {

  private val inflater: LayoutInflater = LayoutInflater.from(context)
  var adapter: SpinnerAdapter? = null
    private set
  private var recyclerView: RecyclerView? = null
  private val popupContext: Context = context


  init {
    setupView()
  }


  private fun setupView() {


    // findAppCompatActivity must resolve or !! throws. The list is rebuilt from
    // UserConfig.getBattleEntity(), not from the emitted value. If the observer fires during observe(),
    // the adapter is still null, so the list is filled again once the adapter is set.
    UserConfig.getBatterLiveData().observe(context.findAppCompatActivity()!!) {
      updateData(UserConfig.getBattleEntity())
    }

    val menuView = inflater.inflate(R.layout.spinner_window_layout, null)
    setContentView(menuView)

    width = ViewGroup.LayoutParams.WRAP_CONTENT
    height = ViewGroup.LayoutParams.WRAP_CONTENT
    // Together with the non-null background set next, this lets a touch outside the popup dismiss
    // it.
    isOutsideTouchable = true
    setBackgroundDrawable(ColorDrawable(ColorUtils.getColor(R.color.transparent)))

    adapter = SpinnerAdapter(popupContext, R.layout.item_popuwindow_spinner)

    recyclerView = menuView.findViewById(R.id.recycler_view)
    recyclerView?.layoutManager =
      androidx.recyclerview.widget.LinearLayoutManager(popupContext)
    recyclerView?.adapter = adapter
    updateData(UserConfig.getBattleEntity())
  }

  private fun buildItems(
      battleInfo: Hall.BattleEntityDataModel,
      datas: MutableList<Hall.EntityDataModel>
  ): List<FightListInfoModel> {
    val items = mutableListOf<FightListInfoModel>()
    datas.forEach {
      // An item is marked selected when its id equals the target's id, in list order. For example,
      // enemy ids 3, 7 and 9 with target 7 give the flags false, true, false.
      if (battleInfo.targetEntity.id == it.id) {

        items.add(FightListInfoModel(true, value = it))
      } else {

        items.add(FightListInfoModel(false, value = it))
      }
    }
    return items
  }

  /**
   * 刷新数据，标记当前目标
   */
  private fun updateData(battleInfo: Hall.BattleEntityDataModel?) {
    // With no battle entity, the current list is left unchanged.
    battleInfo ?: return

    // 刷新button数据
    adapter?.let { adapter ->
      adapter.data.clear()
      // A null enemies list yields an empty list.
      adapter.data.addAll(buildItems(battleInfo, battleInfo.enemiesList ?: mutableListOf()))
      adapter.notifyDataSetChanged()
    }

  }

  fun clearData() {
    adapter?.let {
      it.data.clear()
      it.notifyDataSetChanged()
    }
  }

  /**
   * 替换数据
   */
  fun replaceData(mList: List<FightListInfoModel>) {

    // 刷新button数据
    adapter?.let { adapter ->
      adapter.data.clear()
      // Only mList's elements are added to the adapter's own list, not mList itself; the next
      // battle live-data emission replaces them.
      adapter.data.addAll(mList)
      adapter.notifyDataSetChanged()
    }

  }

  fun updateItem(position: Int) {
    // This only rebinds the row; it does not change the select flag stored in the item.
    adapter?.notifyItemChanged(position)
  }

  inner class SpinnerAdapter(context: Context, layout: Int) :
    BaseQuickAdapter<FightListInfoModel, BaseViewHolder>(layout) {

    init {
      // Registers tv_name so that taps on it are delivered through the adapter's child click
      // listener.
      addChildClickViewIds(R.id.tv_name)
    }


    override fun convert(holder: BaseViewHolder, item: FightListInfoModel) {
      // Both branches set the background, text colour and scale, because a recycled holder may
      // still carry the other state.
      if (item.select) {
        holder.getView<TextView>(R.id.tv_name)
          .setBackgroundResource(R.drawable.bnt_bg_radius_8_007eff)
        holder.getView<TextView>(R.id.tv_name).setTextColor(ColorUtils.getColor(R.color.white))
        holder.getView<ShadowLayout>(R.id.mShadowLayout).scaleX = 1.2f
        holder.getView<ShadowLayout>(R.id.mShadowLayout).scaleY = 1.2f
      } else {
        holder.getView<TextView>(R.id.tv_name)
          .setBackgroundResource(R.drawable.bnt_bg_radius_8_white)
        holder.getView<TextView>(R.id.tv_name).setTextColor(ColorUtils.getColor(R.color.color_007EFF))
        holder.getView<ShadowLayout>(R.id.mShadowLayout).scaleX = 1f
        holder.getView<ShadowLayout>(R.id.mShadowLayout).scaleY = 1f
      }

      // 加载名字
      holder.getView<TextView>(R.id.tv_name).text = item.value.nickname


    }


  }

  fun toggleDropDown(parent: View) {

    if (!isShowing) {
      showAsDropDown(parent, 0, 0)
    } else {
      dismiss()
    }
  }

  fun toggleAtLocation(parent: View) {

    if (!isShowing) {
      val location = IntArray(2)
      parent.getLocationOnScreen(location)

      // The popup's top-left is placed at the anchor's screen position minus the list height, so
      // the list sits above the anchor: anchor y 1500 and list height 400 give y 1100. On a first
      // show the height is still 0, so the popup starts at the anchor's top.
      showAtLocation(parent, 0, location[0], location[1] - (recyclerView?.height ?: 0))
      // 测量出列表高度后重新定位
      recyclerView?.post {
        dismiss()
        showAtLocation(parent, 0, location[0], location[1] - (recyclerView?.height ?: 0))
      }

    } else {
      dismiss()
    }
  }


  override fun showAsDropDown(anchor: View) {

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      val appMetrics = anchor.resources.displayMetrics
      val visibleFrame = Rect()
      anchor.getGlobalVisibleRect(visibleFrame)
      // Stretches the popup from the anchor's visible bottom to the screen bottom; for example,
      // screen height 2000 and bottom 600 give 1400. The value replaces the WRAP_CONTENT height
      // for this show and for later ones.
      height = appMetrics.heightPixels - visibleFrame.bottom

    }
    super.showAsDropDown(anchor)
  }

  override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int) {

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      val appMetrics = anchor.resources.displayMetrics
      val visibleFrame = Rect()
      anchor.getGlobalVisibleRect(visibleFrame)
      // Uses the same height rule as the one-argument overload; toggleDropDown goes through this
      // overload.
      height = appMetrics.heightPixels - visibleFrame.bottom

    }
    super.showAsDropDown(anchor, xoff, yoff)
  }

}
