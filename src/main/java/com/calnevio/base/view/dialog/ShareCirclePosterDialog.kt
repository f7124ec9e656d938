/*
 * Builds a full-screen poster preview from a CircleDynamicBean held in the fragment arguments.
 * onViewCreated reports true, fills the centre, background, name and avatar according to the
 * post's type and anonymity, wires the close and cancel actions, then hands the post to ShareView
 * for the poster itself. The binding is assigned in onCreateView and must not be read before that.
 */
package com.calnevio.base.view.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.base.databinding.DialogBottomShareCircleBinding
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.ShareView
import com.dorlarix.basic.R
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.isNullOrEmptyString
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.utils.UiUtil

/**
 * Full-screen poster preview of a circle post. The callback gets true once the view is created and
 * false whenever dismiss() runs or the dialog is cancelled. The post is kept in the arguments, so
 * the dialog the fragment manager recreates after a rotation or a process restart shows it again,
 * with no callback.
 */
class ShareCirclePosterDialog(
    circle: CircleDynamicBean? = null,
    private val callback: ((Boolean) -> Unit)? = null
) : DialogFragment() {

    init {
        // Arguments are set only when a post is passed; a no-argument instance relies on arguments
        // restored by the fragment manager, otherwise the circle getter fails.
        if (circle != null) arguments = bundleOf("circle" to circle)
    }

    /**
     * Read from the arguments on every access; the !! throws if nothing was stored under "circle".
     */
    private val circle: CircleDynamicBean get() = requireArguments().getParcelable("circle")!!

    private var _binding: DialogBottomShareCircleBinding? = null
    protected val binding get() = _binding!!

    private fun initEvent() {
        binding.shareView.setShareDetailData(object : ShareView.OnShareItemClickListener {
            // Share and poster clicks do nothing here; only onClose dismisses the dialog.
            override fun onShareClick() {
            }

            override fun onPosterClick() {
            }

            override fun onClose() {
                dismiss()
            }

        })
        binding.cancelButton.run {
            forbidAccessibility()
            // Ignore repeated taps within 800 ms
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // Cancel goes through the dismiss override, so it also reports false to the
                // callback.
                if (currentTimeMillis - getLastClickTime() > 800 || this is Checkable) {
                    setLastClickTime(currentTimeMillis)
                    dismiss()
                }
            }
        }
    }

    private fun bindContent() {
        // The post type picks the centre layout: 4 and the default case show child 0 with an
        // image, while 10 shows child 1 holding the text itself.
        when (circle.type) {
            4 -> {
                binding.centerAnimator.displayedChild = 0
                binding.contentText.isVisible = circle.text.isNotEmpty()
                // Type 4 always shows the play icon and loads videoThumbPath twice, sharp into
                // circleImage and blurred at radius 25 as the background.
                binding.playImage.isVisible = true
                binding.contentText.text = circle.text
                SimpleUtils.loadImage(
                    requireContext(),
                    circle.videoThumbPath,
                    binding.circleImage
                )
                SimpleUtils.loadImage(
                    requireContext(),
                    circle.videoThumbPath,
                    binding.backgroundImage,
                    blurRadius = 25
                )
            }

            10 -> {
                binding.centerAnimator.displayedChild = 1
                binding.circleContent.text = circle.text
                val user = circle.user
                binding.contentText.isVisible = false
                // Anonymous posts and users without an avatar get the bundled background; the !!
                // below is reached only when the avatar is present.
                if (user?.avatar.isNullOrEmptyString() || circle.isAnonymous) {
                    binding.backgroundImage.setImageResource(R.mipmap.shpi_bg_img)
                } else {
                    val avatar = user?.avatar!!
                    SimpleUtils.loadImage(
                        requireContext(),
                        avatar,
                        binding.backgroundImage,
                        blurRadius = 25
                    )
                }
            }

            else -> {
                // A null or empty picture list returns from the whole method, so the name and
                // avatar header below stays unbound as well.
                if (circle.pictures.isNullOrEmpty()) return
                val picture = circle.pictures.first().path
                binding.centerAnimator.displayedChild = 0
                binding.contentText.isVisible = circle.text.isNotEmpty()
                binding.contentText.text = circle.text
                SimpleUtils.loadImage(
                    requireContext(),
                    picture,
                    binding.circleImage
                )
                SimpleUtils.loadImage(
                    requireContext(),
                    picture,
                    binding.backgroundImage,
                    blurRadius = 25
                )
            }
        }
        // Anonymous posts show the nickname through getFuzzyText and the avatar blurred at 35 dp,
        // falling back to a bundled head image when there is none.
        if (circle.isAnonymous) {
            binding.nameText.text = UiUtil.instance.getFuzzyText(
                circle.user?.nickname ?: "",
                binding.nameText
            )
            val avatar = circle.user?.avatar
            if (avatar.isNullOrEmptyString()) {
                binding.headImage.setImageResource(R.mipmap.user_q_mos_img)
            } else {
                val dp35 = UiUtil.instance.dpIntToPx(35)
                SimpleUtils.loadImage(
                    binding.headImage.context,
                    circle.user!!.avatar,
                    binding.headImage,
                    blurRadius = 25,
                    width = dp35,
                    height = dp35
                )
            }
        } else {
            val user = circle.user
            binding.nameText.text = user?.showName ?: ""
            // Named posts use loadAvatar with showName and uid, passing empty strings and 0 when
            // the user is missing.
            SimpleUtils.loadAvatar(
                requireContext(),
                user?.avatar ?: "", user?.showName ?: "",
                binding.headImage,
                user?.uid ?: 0L,
            )
        }
    }

    override fun dismiss() {
        binding?.shareView?.releaseLoadDialog()
        callback?.invoke(false)
        super.dismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        // Cancelling by back press or outside touch lands here rather than in the dismiss
        // override, so the release and the false result happen here too.
        super.onCancel(dialog)
        _binding?.shareView?.releaseLoadDialog()
        callback?.invoke(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set before the dialog is created, which comes after onCreate.
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogBottomShareCircleBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // true is reported before any content is bound, and the post goes to ShareView last, after
        // the header and buttons are set up.
        callback?.invoke(true)
        bindContent()
        initEvent()
        binding.shareView.setShareCirclePosterData(circle)
    }

}
