/*
 * Binds each CouponList to a coupon row in one of two modes fixed at construction: used rows get
 * grey styling and hidden action buttons, while other rows get their use, send and cancel buttons
 * wired to throttled listeners. Those listeners read the CouponEventListener back through the
 * static getListener and call onUse, onSend or onCancel with the row's item. The time line shows
 * either a validity range parsed from the coupon's JSON detail or a formatted time, depending on
 * the coupon genre.
 */
package com.calnevio.base.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.calnevio.base.R;
import com.calnevio.base.bean.serialize.CouponDetail;
import com.calnevio.base.bean.serialize.CouponList;
import com.calnevio.base.ext.ViewClickUtils;
import com.calnevio.base.utils.ResourceUtils;
import com.calnevio.socket.client.kit.ServerSync;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorlarix.im.PbPayment;

/**
 * 用 户 卡 券
 * 构造参数 used = true 已使用  false 我的卡券
 */
public final class MyCouponAdapter extends BaseQuickAdapter<CouponList, BaseViewHolder> {
    /**
     * Set once in the constructor; convert branches on it for every row, so one adapter never
     * mixes used and unused styling.
     */
    private final boolean used;

    private final CouponEventListener listener;

    public interface CouponEventListener {
        void onSend(CouponList list);

        void onCancel(CouponList list);

        void onUse(CouponList list);
    }

    /**
     * Static accessor that the click listener classes use to reach the private listener field at
     * click time.
     */
    public static final CouponEventListener getListener(MyCouponAdapter adapter) {
        return adapter.listener;
    }

    /**
     * Every row uses the item_mycounpon layout, and the adapter starts with null data.
     */
    public MyCouponAdapter(boolean used, @NonNull CouponEventListener onEvent) {
        super(R.layout.item_mycounpon, null);
        this.used = used;
        this.listener = onEvent;
    }


    /**
     * Builds "start-end" with both dates as yyyy.MM.dd: the start comes from ctm, the end from the
     * etm field of uvm parsed as CouponDetail JSON. If parsing or formatting throws, the partly
     * built text is discarded and the empty string is returned, so the row shows no range.
     */
    private final String formatValidity(String uvm, long ctm) {
        String result = "";
        StringBuilder toTimes = new StringBuilder("").append(TimeUtils.millis2String(ctm, "yyyy.MM.dd")).append("-");
        try {
            CouponDetail couponDetail = GsonUtils.fromJson(uvm, CouponDetail.class);
            toTimes.append(TimeUtils.millis2String(couponDetail.getEtm(), "yyyy.MM.dd"));
            result = toTimes.toString();
        } catch (Exception ex) {

        }
        return result;
    }

    @Override
    protected void convert(BaseViewHolder holder, CouponList item) {
        View viewBg = holder.getView(R.id.viewBg);
        // The description falls back to an empty string when the detail or its des is missing,
        // while the title is set to null in the same case.
        holder.setText(R.id.conDescribe, item.getDetail() == null || item.getDetail().getDes() == null ? "" : item.getDetail().getDes());
        holder.setText(R.id.tvTitle, item.getDetail() == null ? null : item.getDetail().getName());
        if (used) {
            viewBg.setBackgroundResource(R.mipmap.img_umkbg);
            if (item.getCoupon() != null) {
                PbPayment.CouponGenre buyState = item.getCoupon().getGenre();
                if (buyState != null) {
                    // With no coupon or a null genre, neither the icon nor the time text is set
                    // for this row.
                    holder.setImageResource(R.id.imgMk, buyState == PbPayment.CouponGenre.CG_None ? R.mipmap.icon_mk_cou : R.mipmap.icon_mk_udhm);
                    // CG_None shows a validity range starting at ctm; other genres show the time
                    // of use.
                    String buyTips = buyState == PbPayment.CouponGenre.CG_None ? formatValidity(item.getCoupon().getDetail() == null ? "" : item.getCoupon().getDetail(), item.getCoupon() == null ? 0 : item.getCoupon().getCtm()) : String.format(ResourceUtils.INSTANCE.getString(R.string.used_time), TimeUtils.millis2String(item.getCoupon().getEtm(), "yyyy.MM.dd HH:mm"));
                    holder.setText(R.id.tvTimes, buyTips);
                }
            }
            holder.setTextColor(R.id.tvTitle, ResourceUtils.INSTANCE.getColor(getContext(), R.attr.subtitle_color));
            // Used rows disable and hide all three buttons and attach no click listeners to them.
            holder.setEnabled(R.id.goUser, false);
            holder.setBackgroundResource(R.id.goUser, R.drawable.btn_join_gray);
            holder.setBackgroundResource(R.id.tagNew, R.mipmap.img_mk_ubag);

            holder.setVisible(R.id.goUser, false);
            holder.setVisible(R.id.goSend, false);
            holder.setVisible(R.id.goCancel, false);
        } else {
            viewBg.setBackgroundResource(R.mipmap.img_mkbg);

            if (item.getCoupon() != null) {
                PbPayment.CouponGenre buyState = item.getCoupon().getGenre();
                if (buyState != null) {
                    holder.setImageResource(R.id.imgMk, buyState == PbPayment.CouponGenre.CG_None ? R.mipmap.icon_mk_coul : R.mipmap.icon_mk_dhm);
                    // For genres other than CG_None, unused rows show ctm under the buy_time
                    // string, whereas used rows show etm under used_time.
                    String buyTips = buyState == PbPayment.CouponGenre.CG_None ? formatValidity(item.getCoupon().getDetail() == null ? "" : item.getCoupon().getDetail(), item.getCoupon() == null ? 0 : item.getCoupon().getCtm()) : String.format(ResourceUtils.INSTANCE.getString(R.string.buy_time), TimeUtils.millis2String(item.getCoupon().getCtm(), "yyyy.MM.dd HH:mm"));
                    holder.setText(R.id.tvTimes, buyTips);
                }
            }
            holder.setTextColor(R.id.tvTitle, ResourceUtils.INSTANCE.getColor(getContext(), R.attr.title_color));
            holder.setEnabled(R.id.goUser, true);
            if (item.getCoupon() != null) {
                // A gtm later than the server clock shows only the cancel button; otherwise use
                // and send are shown instead. With no coupon, this block is skipped.
                if (item.getCoupon().getGtm() > ServerSync.instance.getServerTime()) {
                    holder.setVisible(R.id.goUser, false);
                    holder.setVisible(R.id.goSend, false);
                    holder.setVisible(R.id.goCancel, true);
                } else {
                    holder.setVisible(R.id.goUser, true);
                    holder.setVisible(R.id.goSend, true);
                    holder.setVisible(R.id.goCancel, false);
                }
            }
            {
                // Listeners are recreated on each bind so they capture the current item, and each
                // one throttles its own button at 800 ms.
                View goUser = holder.getView(R.id.goUser);
                ViewClickUtils.forbidAccessibility(goUser);
                goUser.setOnClickListener(new GoUserClickListener(goUser, 800L, this, item));
            }

            {
                View goSend = holder.getView(R.id.goSend);
                ViewClickUtils.forbidAccessibility(goSend);
                goSend.setOnClickListener(new SendClickListener(goSend, 800L, this, item));
            }

            {
                View goCancel = holder.getView(R.id.goCancel);
                ViewClickUtils.forbidAccessibility(goCancel);
                goCancel.setOnClickListener(new CancelClickListener(goCancel, 800L, this, item));
            }

            holder.setBackgroundResource(R.id.goUser, R.drawable.corners_blue_32dp);
            holder.setBackgroundResource(R.id.tagNew, R.mipmap.img_mk_bag);

        }
    }

    // Intentionally does nothing.
    public final void onStateChanged(boolean state) {
    }
}
