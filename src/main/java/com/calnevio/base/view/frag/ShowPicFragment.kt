/*
 * Shows one picture whose data comes from a PictureBean placed in the fragment's arguments by
 * setPictureBean. Pictures much taller than they are wide go to a plain long-image view. Other
 * pictures go to a photo view hosted in a DragScrollView, which is given the window and the
 * picture's source geometry, and which closes the activity once it reports dismissal. In both
 * cases a long press opens a one-item bottom dialog that saves the visible view's drawable to the
 * album after storage permission is granted. handleBack chooses between the drag view's return
 * animation and finishing the activity.
 */
package com.calnevio.base.view.frag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.calnevio.base.bean.serialize.PictureBean
import com.calnevio.base.databinding.FragmentPicShowBinding
import com.calnevio.base.utils.SimpleUtils
import com.blankj.utilcode.util.ImageUtils
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.BottomPushDialogBean
import com.dorlarix.basic.ext.isEmptyString
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.PermissionHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.components.DragScrollView
import com.dorlarix.basic.view.dialog.BottomPushDialog
import com.dorlarix.basic.view.frag.BaseMvvmFragment

class ShowPicFragment : BaseMvvmFragment<FragmentPicShowBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPicShowBinding {
        return FragmentPicShowBinding.inflate(inflater, container, false)
    }

    override fun initListener() {
        // setPictureBean must run before this; without a bean, no image is loaded and no listener
        // is attached.
        val bean = arguments?.getParcelable<PictureBean>("bean") ?: return
        
        val path = bean.path
        val w = bean.w
        val h = bean.h

        // The split is strict: with w=1000, h=4001 takes the long-image path, but h=4000 stays on
        // the normal path. Hiding the drag view here makes handleBack finish the activity
        // directly.
        if (h > w * 4) {
            // 长图
            binding.ivLongP.visibility = View.VISIBLE
            binding.dragScrollView.visibility = View.GONE
            SimpleUtils.loadImageWithSpinner(requireContext(), path, binding.ivLongP, w, h)
            binding.ivLongP.setOnLongClickListener { showBottomDialog(); true }
        } else {
            // 普通图片
            binding.ivPhoto.visibility = View.VISIBLE
            bindBean(bean)
            SimpleUtils.loadImage(requireContext(), path, binding.ivPhoto)
            
            binding.ivPhoto.setOnLongClickListener { showBottomDialog(); true }
            binding.ivPhoto.setOnClickListener {
                // 点击不做处理
            }

            // Without a host window, the method returns before the drag view is attached, so it
            // gets no origin and no dismiss listener, though the photo is already loading.
            val window = activity?.window ?: return
            binding.dragScrollView.attach(window, binding.ivPhoto)
            // Passes the source view's x, y, width and height, followed by the picture's own w and
            // h.
            binding.dragScrollView.setAnimationOrigin(
                bean.x, bean.y, bean.viewW, bean.viewH,
                bean.w, bean.h
            )
            binding.dragScrollView.setOnStateListener(object : DragScrollView.OnStateListener {
                override fun onDismissStart() {}
                // Dismissal from the drag view ends the screen through the same exit used by
                // handleBack.
                override fun onDismissed() {
                    closeActivity()
                }
                override fun onBackgroundColorChanged(color: Int) {}
            })
        }
    }

    private fun showBottomDialog(){
        val context = requireContext()
        val bottomPushDialog =  BottomPushDialog(context,
            arrayListOf(BottomPushDialogBean(UiUtil.getString2(R.string.save_in_album))),
            object : BottomPushDialog.OnDialogItemClickListener{
                // The dialog has one item, so position is ignored and any click starts the save.
                override fun onItemClick(itemView: View, position: Int, dialog: BottomPushDialog) {
                    dialog.dismiss()
                    PermissionHelper.requestStoragePermission(
                        onGranted = {
                            val bitmap = if(binding.ivLongP.isVisible){
                                ImageUtils.drawable2Bitmap(binding.ivLongP.drawable)
                            } else {
                                ImageUtils.drawable2Bitmap(binding.ivPhoto.drawable)
                            }
                            if(bitmap == null){
                                showToast(R.string.save_pic_fail)
                                return@requestStoragePermission
                            }
                            val path = FileApiUtil.saveBitmapToAlbum(
                                requireContext(),
                                "FenneNex${System.currentTimeMillis()}",
                                bitmap
                            )
                            showToast(if(path.isEmptyString()) R.string.save_pic_fail 
                            else R.string.save_album_suc_please_look_by_self)
                        }
                    )
                }
            })
        bottomPushDialog.show()
    }

    private fun bindBean(bean: PictureBean) {
        // Handle additional bean data if needed
    }

    fun setPictureBean(bean: PictureBean) {
        // Replaces the whole arguments bundle, so any earlier arguments are dropped.
        arguments = Bundle().apply {
            putParcelable("bean", bean)
        }
    }

    fun handleBack() {
        // The drag view is visible only on the normal path; there, back runs its return animation
        // instead of closing at once.
        if (binding.dragScrollView?.visibility == View.VISIBLE) {
            binding.dragScrollView?.animateBack()
            return
        }
        closeActivity()
    }

    private fun closeActivity() {
        activity?.let {
            it.finish()
            // Called right after finish with zero animations, so the activity closes without a
            // transition.
            it.overridePendingTransition(0, 0)
        }
    }
}
