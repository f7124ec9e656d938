/*
 * Builds the VIP center entries and the VIP privilege sentence from SpUserHelper's stored status.
 * buildVipCenters returns a list of six VipCenter items numbered 11 to 16, and getVipDescription
 * picks a label from the honor status, falls back to the plain VIP status, then formats the label
 * into one string resource.
 */
package com.calnevio.base.constants;

import com.calnevio.base.utils.UiUtil;
import com.dorlarix.basic.R;
import com.dorlarix.basic.bean.VipCenter;
import com.dorlarix.basic.utils.SpUserHelper;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ConstantVip {
    
    @NotNull
    public final static ConstantVip INSTANCE = new ConstantVip();
    
    private ConstantVip() {
        
    }
    
    @NotNull
    public final List<VipCenter> buildVipCenters() {
        // A new list is built on each call, so callers may change it without affecting later
        // calls.
        List<VipCenter> vipCenters = new ArrayList<>();
        vipCenters.add(new VipCenter(11, R.string.center_svip_tag));
        vipCenters.add(new VipCenter(12, R.string.center_vip_tag));
        // Entries 13 to 16 add a formatted third argument whose count doubles at each step (500,
        // 1000, 2000, 4000); entries 11 and 12 use the two-argument constructor.
        vipCenters.add(new VipCenter(
                13,
                R.string.vip_gold,
                UiUtil.INSTANCE.getFormattedString(R.string.consume_some_lottery_times_to_receive_format, 500)));
        vipCenters.add(new VipCenter(
                14,
                R.string.vip_plat,
                UiUtil.INSTANCE.getFormattedString(R.string.consume_some_lottery_times_to_receive_format, 1000)));
        vipCenters.add(new VipCenter(
                15,
                R.string.vip_diam,
                UiUtil.INSTANCE.getFormattedString(R.string.consume_some_lottery_times_to_receive_format, 2000)));
        vipCenters.add(new VipCenter(
                16,
                R.string.vip_gold_diamond,
                UiUtil.INSTANCE.getFormattedString(R.string.consume_some_lottery_times_to_receive_format, 4000)));
        return vipCenters;
    }
    
    @NotNull
    public final String getVipDescription() {
        String vip;
        // Honor status wins: any of the five honor levels decides the label, and the plain VIP
        // status is read only when none of them matches.
        switch (SpUserHelper.INSTANCE.getVipHonorStatus()) {
            case G_VIP:// VIP徽章等级
                vip = UiUtil.INSTANCE.getString2(R.string.vip_gold);
                break;
            case P_VIP:// VIP徽章等级
                vip = UiUtil.INSTANCE.getString2(R.string.vip_plat);
                break;
            case D_VIP:// VIP徽章等级
                vip = UiUtil.INSTANCE.getString2(R.string.vip_diam);
                break;
            case GD_VIP:// VIP徽章等级
                vip = UiUtil.INSTANCE.getString2(R.string.vip_gold_diamond);
                break;
            case BD_VIP:// VIP徽章等级
                vip = UiUtil.INSTANCE.getString2(R.string.vip_black_diamond);
                break;
            default:
                switch (SpUserHelper.INSTANCE.getVipStatus()) {
                    case SVIP:
                        // Adds one to the stored level, so level 0 shows as SVIP1 and level 2 as
                        // SVIP3.
                        vip = "SVIP" + (SpUserHelper.INSTANCE.getSvipLevel() + 1);
                        break;
                    default:
                        // Any status other than SVIP gets the bare label.
                        vip = "VIP";
                        break;
                }
                break;
        }
        // Every branch ends here, so the result is always the vip_enjoyment_permission_ string
        // filled with the chosen label.
        return UiUtil.INSTANCE.getFormattedString(R.string.vip_enjoyment_permission_, vip);
    }
}
