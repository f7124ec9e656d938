/*
 * Single-layout RecyclerView adapter that fills each row through data binding and applies drag
 * moves and dismissals to its list. convert sets the item, presenter and position variables when
 * standard is on, then runs the OnBind listener, then flushes pending bindings. onItemDismiss and
 * onItemMove change the list, notify RecyclerView, then call the remove or move listener.
 */
package com.fennenex.lib_ganghood.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.lib_ganghood.BR
import java.util.Collections

/**
 * 封装Adapter实现通用的 数据绑定 删除 移动等功能 <br/><br/>
 */

open class BaseAdapter<T, BD : ViewDataBinding>(
    @LayoutRes private var layoutId: Int,
    dataList: List<T>,
    isStandard: Boolean = true
) : BaseRecyclerAdapter<T, BaseAdapter.Holder>(), ItemTouchHelperAdapter {

    /**
     * When false, convert sets no variables itself and leaves all binding to the OnBind listener.
     */
    private var standard = isStandard

    private var removeListener: ((Int) -> Unit?)? = null
    private var moveListener: ((formPosition: Int, toPosition: Int) -> Unit?)? = null

    fun getRemoveListener(): ((Int) -> Unit?)? {
        return removeListener
    }

    fun getMoveListener(): ((formPosition: Int, toPosition: Int) -> Unit?)? {
        return moveListener
    }

    private var onBindListener: OnBind<T, BD>? = null

    init {
        setDatas(dataList)
    }

    /**
     * 处理数据绑定
     */
    override fun convert(viewHolder: Holder, realPosition: Int, data: T) {
        if (standard) {
            (viewHolder.binding as BD).apply {
                setVariable(BR.item, data)
                setVariable(BR.presenter, getPresenter())
                setVariable(BR.position, realPosition)
            }
        }

        // Runs after the standard variables are set, so the listener's setVariable calls for the
        // same names take effect.
        onBindListener?.bind(viewHolder.binding as BD, realPosition, data)

        // Applies bindings now instead of on the next frame, so a recycled row does not briefly
        // show the previous item's values.
        viewHolder.binding?.executePendingBindings()
    }

    //设置数据绑定回调
    fun setOnBindFunction(l: (BD, Int, T) -> Unit): Unit = setOnBindListener(OnBind<T, BD> { itemBingding, position, data -> l(itemBingding, position, data) })


    /**
     * itemView绑定viewHolder
     */
    override fun createItemViewHolder(parent: ViewGroup?, viewType: Int): Holder {
        val view = LayoutInflater.from(parent?.context).inflate(layoutId, parent, false)
        return Holder(view)
    }


    class Holder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Created on first access and then cached, so each holder binds its view once and reuses
         * that binding on later binds.
         */
        private val bindingLazy = lazy {
            DataBindingUtil.bind<ViewDataBinding>(itemView)
        }

        private fun resolveBinding() = bindingLazy.value

        val binding: ViewDataBinding?
            get() = resolveBinding()
    }

    /**
     * 将数据绑定封装为 OnBind
     */
    fun interface OnBind<in T, BD> {
        fun bind(itemBingding: BD, position: Int, data: T)
    }

    fun setOnBindListener(if_onBind: OnBind<T, BD>) {
        onBindListener = if_onBind
    }

    fun setRemoveListener(function: ((Int) -> Unit)?) {
        this.removeListener = function
    }

    fun setMoveListener(listener: ((formPosition: Int, toPosition: Int) -> Unit)?) {
        this.moveListener = listener
    }

    /**
     * 业务逻辑处理的地方
     */
    private var presenter: Presenter? = null

    protected fun getPresenter(): Presenter? {
        return presenter
    }

    interface Presenter


    /**
     * convert reads the presenter at bind time, so rows already shown keep the old presenter until
     * they are bound again.
     */
    fun setPresenter(presenter: Presenter) {
        this.presenter = presenter
    }


    /**
     * 删除Item回调
     */
    override fun onItemDismiss(position: Int) {
        // Removed before notifying so RecyclerView sees the new size. For example, dismissing row
        // 2 of 5 leaves 4 rows and passes 2 to the remove listener.
        data.removeAt(position)

        notifyItemRemoved(position)

        removeListener?.invoke(position)
    }

    /**
     * item移动回调
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // Swaps the two entries in place. For example, moving from 1 to 2 on [a, b, c] gives [a,
        // c, b].
        Collections.swap(data, fromPosition, toPosition)

        notifyItemMoved(fromPosition, toPosition)

        moveListener?.invoke(fromPosition, toPosition)
    }
}
