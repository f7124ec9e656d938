/*
 * Lists the titles defined in a cached title.json in a bottom dialog and marks which ones the
 * current user owns and which one is shown. initUI wires up the header and the list, then
 * loadTitles parses the file into rows. refreshData then fetches the user and the owned titles
 * from the server, sets each row's flags and moves owned titles to the top. Tapping a row opens
 * DesignationDetailsDialog, and a successful change there calls refreshData again so the flags
 * follow the server.
 */
package com.fennenex.lib_ganghood.ui.dialog.dialogActivity.designation

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.jh.Hall
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.UserConfig
import com.fennenex.lib_ganghood.adapter.BaseAdapter
import com.fennenex.lib_ganghood.adapter.SpaceLineDecoration
import com.fennenex.lib_ganghood.baseDialog.BaseBindingBottomDialog
import com.fennenex.lib_ganghood.bindingExtendsTools.loadImage
import com.fennenex.lib_ganghood.databinding.DialogDesignationLayoutBinding
import com.fennenex.lib_ganghood.databinding.ItemDesignationListLayoutBinding
import com.fennenex.lib_ganghood.dpToPx
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.singleClick
import com.fennenex.lib_ganghood.model.TitleModel
import com.fennenex.lib_ganghood.net.game.MsgResCallBack
import com.fennenex.lib_ganghood.net.game.NetApiGame
import com.fennenex.lib_ganghood.resolveColor
import com.fennenex.lib_ganghood.tools.DownloadUtil
import com.fennenex.lib_ganghood.ui.dialog.model.DesignationModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import java.io.FileInputStream
import java.io.InputStream
import java.util.Scanner

/**
 * The default argument is evaluated on each construction, taking whichever activity is on top at
 * that moment.
 */
class DesignationDialog(context: Context = ActivityUtils.getTopActivity()) :
    BaseBindingBottomDialog<DialogDesignationLayoutBinding>(context) {
    /**
     * Parsed content of title.json, kept after loadTitles; only its data list is read here.
     */
    private var titleModel: TitleModel? = null
    private val designationAdapter by lazy {
        BaseAdapter<DesignationModel, ItemDesignationListLayoutBinding>(
            R.layout.item_designation_list_layout, ArrayList()
        ).apply {
            // Each row's click passes the row's isHaven as show, so the details dialog offers the
            // toggle only for titles the user owns.
            setOnBindFunction { itemBingding, position, d ->
                itemBingding.root.apply {
                    forbidAccessibility()
                    singleClick {
                        onItemClick(d.isHaven, itemBingding, position, d)
                    }
                }
            }
        }
    }

    // reads the whole stream at once ("\\A" matches only the start of input), then closes it
    private fun InputStream.readStream(): String? {
        val scanner = Scanner(this, "UTF-8").useDelimiter("\\A")
        val result = if (scanner.hasNext()) scanner.next() else null
        close()
        return result
    }


    override fun getLayoutId(): Any = R.layout.dialog_designation_layout

    @SuppressLint("NotifyDataSetChanged")
    private fun onItemClick(
        show: Boolean,
        itemBingding: ItemDesignationListLayoutBinding,
        position: Int,
        mdata: DesignationModel
    ) {
        // The update callback re-runs refreshData, so after a title is set or cleared the rows'
        // flags and order come from the server again.
        DesignationDetailsDialog(show,mdata) {
            refreshData()
        }.apply {
            show()
        }
    }


    @SuppressLint("SetTextI18n")
    override fun initUI() {
        binding?.apply {
            binding?.let {
                binding?.root?.apply {
                    // Header views are looked up by id on the root rather than through the
                    // binding; the ?. calls skip any view the layout lacks.
                    findViewById<ImageView>(R.id.dialog_title_left_image)?.apply {
                        loadImage(R.mipmap.gh_btn_p_close)
                        forbidAccessibility()
                        singleClick {
                            dismiss()
                        }
                    }
                    findViewById<TextView>(R.id.dialog_title_tv)?.text =
                        context.getString(R.string.my_designation)
                }
                it.list?.apply {
                    adapter = designationAdapter
                    layoutManager = LinearLayoutManager(context)
                    // Rows are separated by a 1dp line in the bg_interval color with no margin.
                    addItemDecoration(
                        SpaceLineDecoration().apply {
                            setCorners(SpaceLineDecoration.CORNERS_LAST)
                            setOrientation(RecyclerView.HORIZONTAL)
                            setMargin(dpToPx(0))
                            setLine(
                                context.resolveColor(R.color.bg_interval),
                                dpToPx(1)
                            )
                        }
                    )
                }
            }
        }
        // Loading runs after the adapter is attached, so the later notifyDataSetChanged call
        // reaches the list.
        loadTitles()
    }

    /**
     * Builds the list from the cached title.json. Any failure, such as a missing file or bad JSON,
     * is shown to the user as a toast. When reading or parsing fails, clearData has not run yet, so
     * the old rows stay and refreshData is skipped.
     */
    private fun loadTitles() {
        try {
            titleModel = GsonUtils.fromJson(readTitleJson(), TitleModel::class.java)
            designationAdapter.clearData()
            // Each title becomes a row with both flags false; refreshData resets and sets them on
            // every row anyway.
            titleModel?.data?.forEach {
                designationAdapter.addData(
                    DesignationModel(false, false, it)
                )
            }
            refreshData()
        } catch (e: Exception) {
            ToastUtils.showShort(e.message ?: "")
        }
    }

    private fun refreshData() {
        // The titles request is made only after getUser succeeds, because matching needs both
        // results. UserConfig.getUser() is updated as a side effect.
        NetApiGame.getInstance().getUser(object : MsgResCallBack {
            override fun requestSuccess(result: Hall.msgRes) {
                UserConfig.setUser(result.getuser?.user)
                NetApiGame.getInstance()
                    .titles(object : MsgResCallBack {
                        override fun requestSuccess(msgRes: Hall.msgRes) {
                            // Flags are recomputed from scratch, so a title that lost its shown or
                            // owned state is cleared; for example, a user title of 5 becomes "5"
                            // and marks the row whose ID is "5" as shown.
                            designationAdapter.datas.forEach {
                                it.isShow = false
                                it.isHaven = false
                                if (result.getuser?.user?.title.toString() == it.content.ID
                                ) {
                                    it.isShow = true
                                }
                                // Each owned title number is compared as a string with the row ID,
                                // so an owned 7 sets isHaven on the row with ID "7".
                                msgRes.titles.titlesList.forEach { bl ->
                                    if (it.content.ID == bl.toString()) {
                                        it.isHaven = true
                                    }
                                }
                            }
                            designationAdapter.datas.apply {
                                if (this.size > 1) {
                                    // Owned rows move ahead of the others; sortByDescending is
                                    // stable, so each group keeps its file order.
                                    sortByDescending { b -> b.isHaven }
                                }
                            }
                            // A full refresh is needed because the sort can move any row.
                            designationAdapter.notifyDataSetChanged()
                        }

                        override fun requestFailed(message: String) {
                        }
                    })

            }

            override fun requestFailed(message: String) {
            }
        })


    }

    /**
     * The path is joined without a separator, so cacheDirPath must end with one; any failure to
     * open or read becomes an Exception carrying a localized tip, which loadTitles shows as a
     * toast.
     */
    fun readTitleJson(): String? {
        try {
            return FileInputStream(
                "${DownloadUtil.cacheDirPath}jh/jh/title.json"
            ).readStream()
        } catch (e: Exception) {
            throw Exception(StringUtils.getString(R.string.tips_resource_map_loading))
        }
    }


}
