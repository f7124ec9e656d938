package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnevio.moment.act.CreateMomentActivity;
import com.calnevio.moment.act.CreateMomentSetActivity;
import com.calnevio.moment.act.CustomMomentTagActivity;
import com.calnevio.moment.act.MomentHotTopicActivity;
import com.calnevio.moment.act.MomentIndenActivity;
import com.calnevio.moment.act.MomentIntroduceActivity;
import com.calnevio.moment.act.MomentDetailActivity;
import com.calnevio.moment.act.MomentLikeListActivity;
import com.calnevio.moment.act.MomentMainActivity;
import com.calnevio.moment.act.MomentMineActivity;
import com.calnevio.moment.act.MomentMineDetailActivity;
import com.calnevio.moment.act.MomentPicVideoActivity;
import com.calnevio.moment.act.MomentSayHiListActivity;
import com.calnevio.moment.act.MomentSearchActivity;
import com.calnevio.moment.act.MyCommentActivity;
import com.calnevio.moment.act.SayHiActivity;
import com.calnevio.moment.act.SayHiMomentInfoActivity;
import com.calnevio.moment.act.msgmanager.MessageAtMineActivity;
import com.calnevio.moment.act.msgmanager.MessageCommentActivity;
import com.calnevio.moment.act.msgmanager.MessageStarActivity;
import com.calnevio.moment.act.nearby.NearbySayHiActivity;
import com.calnevio.moment.act.nearby.PeopleNearbyActivity;
import com.calnevio.moment.act.topic.MomHotTopicActivity;

import java.util.Map;

/**
 * Routes of group "moment". Every key starts with "/moment/" and every entry passes "moment" as its
 * group, so a new route here must keep both.
 */
public class ARouter$$Group$$moment implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Keys keep their case, while the stored path is lowercased: "/moment/SayHiActivity" is stored
    // as "/moment/sayhiactivity". "/moment/SayHiListActivity" and "/moment/MessageManagerActivity"
    // open MomentSayHiListActivity and NearbySayHiActivity.
    atlas.put("/moment/CreateMomentActivity", RouteMeta.build(RouteType.ACTIVITY, CreateMomentActivity.class, "/moment/createmomentactivity", "moment", null, -1, -2147483648));
    atlas.put("/moment/CreateMomentSetActivity", RouteMeta.build(RouteType.ACTIVITY, CreateMomentSetActivity.class, "/moment/createmomentsetactivity", "moment", null, -1, -2147483648));
    atlas.put("/moment/CustomMomentTagActivity", RouteMeta.build(RouteType.ACTIVITY, CustomMomentTagActivity.class, "/moment/custommomenttagactivity", "moment", null, -1, -2147483648));
    atlas.put("/moment/MessageAtMineActivity", RouteMeta.build(RouteType.ACTIVITY, MessageAtMineActivity.class, "/moment/messageatmineactivity", "moment", null, -1, -2147483648));
    atlas.put("/moment/MessageCommentActivity", RouteMeta.build(RouteType.ACTIVITY, MessageCommentActivity.class, "/moment/messagecommentactivity", "moment", null, -1, -2147483648));
    atlas.put("/moment/MessageManagerActivity", RouteMeta.build(RouteType.ACTIVITY, NearbySayHiActivity.class, "/moment/messagemanageractivity", "moment", null, -1, -2147483648));
    atlas.put("/moment/MessageStarActivity", RouteMeta.build(RouteType.ACTIVITY, MessageStarActivity.class, "/moment/messagestaractivity", "moment", null, -1, -2147483648));
    atlas.put("/moment/MomHotTopicActivity", RouteMeta.build(RouteType.ACTIVITY, MomHotTopicActivity.class, "/moment/momhottopicactivity", "moment", null, -1, -2147483648));
    atlas.put("/moment/MomentHotTopicActivity", RouteMeta.build(RouteType.ACTIVITY, MomentHotTopicActivity.class, "/moment/momenthottopicactivity", "moment", null, -1, -2147483648));
    atlas.put("/moment/MomentIndenActivity", RouteMeta.build(RouteType.ACTIVITY, MomentIndenActivity.class, "/moment/momentindenactivity", "moment", null, -1, -2147483648));
    atlas.put("/moment/MomentIntroduceActivity", RouteMeta.build(RouteType.ACTIVITY, MomentIntroduceActivity.class, "/moment/momentintroduceactivity", "moment", null, -1, -2147483648));
    atlas.put("/moment/MomentDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MomentDetailActivity.class, "/moment/momentdetailactivity", "moment", null, -1, -2147483648));
    atlas.put("/moment/MomentLikeListActivity", RouteMeta.build(RouteType.ACTIVITY, MomentLikeListActivity.class, "/moment/momentlikelistactivity", "moment", null, -1, -2147483648));
    atlas.put("/moment/MomentMainActivity", RouteMeta.build(RouteType.ACTIVITY, MomentMainActivity.class, "/moment/momentmainactivity", "moment", null, -1, -2147483648));
    atlas.put("/moment/MomentMineActivity", RouteMeta.build(RouteType.ACTIVITY, MomentMineActivity.class, "/moment/momentmineactivity", "moment", null, -1, -2147483648));
    atlas.put("/moment/MomentMineDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MomentMineDetailActivity.class, "/moment/momentminedetailactivity", "moment", null, -1, -2147483648));
    atlas.put("/moment/MomentPicVideoActivity", RouteMeta.build(RouteType.ACTIVITY, MomentPicVideoActivity.class, "/moment/momentpicvideoactivity", "moment", null, -1, -2147483648));
    atlas.put("/moment/MomentSearchActivity", RouteMeta.build(RouteType.ACTIVITY, MomentSearchActivity.class, "/moment/momentsearchactivity", "moment", null, -1, -2147483648));
    atlas.put("/moment/MyCommentActivity", RouteMeta.build(RouteType.ACTIVITY, MyCommentActivity.class, "/moment/mycommentactivity", "moment", null, -1, -2147483648));
    atlas.put("/moment/PeopleNearbyActivity", RouteMeta.build(RouteType.ACTIVITY, PeopleNearbyActivity.class, "/moment/peoplenearbyactivity", "moment", null, -1, -2147483648));
    atlas.put("/moment/SayHiActivity", RouteMeta.build(RouteType.ACTIVITY, SayHiActivity.class, "/moment/sayhiactivity", "moment", null, -1, -2147483648));
    atlas.put("/moment/SayHiListActivity", RouteMeta.build(RouteType.ACTIVITY, MomentSayHiListActivity.class, "/moment/sayhilistactivity", "moment", null, -1, -2147483648));
    atlas.put("/moment/SayHiMomentInfoActivity", RouteMeta.build(RouteType.ACTIVITY, SayHiMomentInfoActivity.class, "/moment/sayhimomentinfoactivity", "moment", null, -1, -2147483648));
  }
}
