/*
 * Lets the user pick a chat background from the album or camera, or reset it, either for one
 * conversation or for the shared default background. The intent extras read in initObservers
 * decide which of these is the target. Picker results arrive in onActivityResult, which stores the
 * selection and calls applyBackground. That method copies the first picked file on a background
 * task, records the new path in preferences or in the user or group row, and then shows a toast
 * and broadcasts the change on the foreground. Resetting follows the same
 * background-then-foreground pattern but clears the stored path.
 */
package com.calnevio.conversation.ui.activity

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.broadcast.setting.ConversationSettingBroadcaster
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ActivityChatBackgroundBinding
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.utils.concurrent.SimpleAsyncTask
import com.blankj.utilcode.util.FileUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.isEmptyString
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.MediaSelectorUtil
import com.dorlarix.basic.utils.SpHoldHelper
import java.io.File

@Route(path = "/conversation/ChatBackgroundActivity")
class ChatBackgroundActivity : BaseMvvmActivity<ActivityChatBackgroundBinding>() {
  /**
   * Defaults to 1 when the extra is absent; ConversationHelper.isGroupChat on this value decides
   * whether user or group storage is used.
   */
  private var conversationType = 1
  /**
   * -1 marks a missing id; only the common-background entry type may run without one.
   */
  private var conversationId = -1L
  private var enterType = ""
  private var selectedMedia = mutableListOf<LocalMedia>()

  override fun createBinding(): ActivityChatBackgroundBinding =
      ActivityChatBackgroundBinding.inflate(layoutInflater)

  override fun initObservers() {
    super.initObservers()
    // A missing extra becomes the empty string, so any enterType other than
    // "enter_type_common_chat_bg" targets a single conversation.
    intent.getStringExtra("enterType").orEmpty().let {
      enterType = it
    }
    conversationType = intent.getIntExtra("conversation_type", 1)
    conversationId = intent.getLongExtra("conversation_id", -1)
    // finish() does not stop the rest of this method; the activity closes when it has neither a
    // conversation id nor the common-background entry type.
    if (conversationId == -1L &&
            enterType != "enter_type_common_chat_bg"
    ) {
      finish()
    }
  }

  override fun initListeners() {
    super.initListeners()
    binding.albumItem.forbidAccessibility().singleClick {
      // 相册
      ArouterUtils.jumpToAlbum(this, false)
    }
    binding.takePhotoItem.forbidAccessibility().singleClick {
      // 相机
      ArouterUtils.openCameraScan(this, false)
    }
    binding.resumeBgText.forbidAccessibility().singleClick {
      // The background task returns SpHoldHelper.tagUserBg as the broadcast path; after a common
      // reset that value is the empty string just written, while a conversation reset passes
      // whatever the preference currently holds.
      SimpleAsyncTask.runWithLifecycle(this, backgroundTask = {
        if (enterType == "enter_type_common_chat_bg") {
          SpHoldHelper.tagUserBg = ""
        } else {
          if (!ConversationHelper.isGroupChat(conversationType)) {
            // The user or group record is read from the database, its background is cleared, and
            // the changed object is put into the cache.
            Dao.getUserDao()?.getUserById(conversationId)?.let { user ->
              user.background = ""
              UserCache.putUser(user.uid, user)
            }
          } else {
            Dao.getGroupInfoDao()?.getGroupInfo(conversationId)?.let { groupInfo ->
              groupInfo.background = ""
              GroupCache.putGroup(groupInfo.gid, groupInfo)
            }
          }
        }
        SpHoldHelper.tagUserBg
      }, foregroundTask = {
        showToast(R.string.conversation_background_reset_success)
        ConversationSettingBroadcaster.notifyBackgroundSettingChanged(
                conversationType,
                conversationId,
                it
        )
      })
    }
    initTitleBar(binding.titleBar)
  }

  private fun applyBackground() {
    // Only the first selected item is used; an empty selection does nothing.
    if (selectedMedia.isEmpty()) return
    selectedMedia.first().let { localMedia ->
      val path = MediaSelectorUtil.getMediaPath(localMedia)
      SimpleAsyncTask.runWithLifecycle(this, backgroundTask = {
        val toPath =
                FileApiUtil.getPictureDirPath(this) +
                        "BG_" +
                        ServerSync.getServerTime() +
                        "." +
                        FileApiUtil.getFileExtension(path)
        if (FileUtils.copy(File(path), File(toPath))) {
          if (enterType == "enter_type_common_chat_bg") {
            SpHoldHelper.tagUserBg = toPath
          } else {
            if (!ConversationHelper.isGroupChat(conversationType)) {
              Dao.getUserDao()?.getUserById(conversationId)?.let { user ->
                user.background = toPath
                Dao.getUserDao()?.update(user)
              }
            } else {
              Dao.getGroupInfoDao()?.getGroupInfo(conversationId)?.let { groupInfo ->
                groupInfo.background = toPath
                Dao.getGroupInfoDao()?.update(groupInfo)
              }
            }
          }
          // Returning the new path signals success; a failed copy returns "", which the foreground
          // step reports as a failure without broadcasting.
          toPath
        } else ""
      }, foregroundTask = {
        if (it.isEmptyString()) {
          showToast(R.string.setting_failed)
        } else {
          showToast(R.string.setting_success)
          ConversationSettingBroadcaster.notifyBackgroundSettingChanged(
                  conversationType,
                  conversationId,
                  it
          )
        }
      })
    }
  }

  override fun initData() {}

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // A null intent or a result other than OK leaves the current background untouched.
    if (data == null) return
    if (Activity.RESULT_OK == resultCode) {
      // Both request codes are handled the same way: the returned selection replaces selectedMedia
      // and is applied at once.
      if (188 == requestCode) {
        selectedMedia = PictureSelector.obtainSelectorList(data)
        applyBackground()
      }
      if (909 == requestCode) {
        selectedMedia = PictureSelector.obtainSelectorList(data)
        applyBackground()
      }
    }
  }
}
