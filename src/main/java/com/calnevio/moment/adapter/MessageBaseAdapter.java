package com.calnevio.moment.adapter;

import com.calnevio.base.bean.ManagerBean;
import com.calnevio.base.database.entity.UserTable;
import com.calnevio.utils.thread.ThreadUtils;
import com.calnevio.base.utils.SimpleUtils;
import com.calnevio.base.utils.ResourceUtils;
import com.calnevio.base.utils.UiUtil;
import com.calnevio.base.view.text.TagTextView;
import com.calnevio.base.view.wight.ConversationAvatarView;
import com.calnevio.base.view.wight.PrettyVipNameView;
import com.calnevio.moment.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorlarix.im.PbMoment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binds each ManagerBean into item_message_base: the sender, whether the author tag shows, the
 * tagged content, the time line and an optional moment image.
 */
public final class MessageBaseAdapter extends BaseQuickAdapter<ManagerBean, BaseViewHolder> {
    public MessageBaseAdapter() {
        // The null and mask 2 leave the data list at its default, so rows come only from later
        // setList/addData calls.
        super(R.layout.item_message_base);
    }

    @Override
    protected void convert(BaseViewHolder holder, ManagerBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // Rows without a user are not bound at all, so everything below may treat getUserDb() as
        // non-null.
        if(item.getUserDb()==null){
            return;
        }
        ConversationAvatarView iv_avatar = holder.getView(R.id.imgHead);
        UserTable user = item.getUserDb();
        Intrinsics.checkNotNull(user);
        iv_avatar.setAvatarByUser(user, holder.getAbsoluteAdapterPosition());

        PrettyVipNameView tvName = holder.getView(R.id.tvName);
        tvName.bindUser(user, false, false, false, false, "", user.isUni(), user.isVefSfz());

        holder.setGone(R.id.tvAuthor,!item.getMsg().isAuthor());

        ((TagTextView)holder.getView(R.id.tvContent)).bindMessage(item.getMsg(), item.getTextContent());
        // For FromCom messages, the time line is a fixed prefix followed by the formatted time.
        // Every other source shows the bare time.
        if(item.getMsg().getType()== PbMoment.MomentMyMsgSource.FromCom){
            String html = ResourceUtils.INSTANCE.getString(R.string.moment_have_comment_you) +
                    UiUtil.INSTANCE.getString(R.string.str_my_id_contacts,item.getTimes());
            holder.setText(R.id.tvTimes,html);
        }else{
            holder.setText(R.id.tvTimes, item.getTimes());
        }

        // An empty URL hides the image view. This call expects getImgUrl() to be non-null.
        if (item.getImgUrl().length() > 0) {
            holder.setGone(R.id.imgMoment, false);
            SimpleUtils.INSTANCE.loadImage(getContext(), item.getImgUrl(), holder.getView(R.id.imgMoment), false, false, 6, null, -1, 0, 0);
        } else {
            holder.setGone(R.id.imgMoment, true);
        }
    }

    /**
     * Removes only the first message whose moment has this mid. If nothing matches, the list is
     * unchanged. The work is posted to the UI thread rather than run directly in the caller.
     */
    public final void removeByMid(long mid) {
        ThreadUtils.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // remove the first message that belongs to the given moment
                ManagerBean item=null;
                for (ManagerBean i : getData()) {
                    if (i.getMsg().getMid() == mid) {
                        item = i;
                        break;
                    }
                }
                if (item != null) {
                    removeAt(getData().indexOf(item));
                }
            }
        });
    }
}
