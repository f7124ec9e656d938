/*
 * Fills the "base" group table with eighteen routes, keyed by "/base/..." paths: sixteen
 * activities, one fragment and one provider. Navigating to any of these paths resolves its class
 * from this map. Typed lookup of the provider comes from the separate providers table, which maps
 * an interface name to the same service class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnevio.base.service.DownloadService;
import com.calnevio.base.view.act.BatGameActivity;
import com.calnevio.base.view.act.BatGameListActivity;
import com.calnevio.base.view.act.Camera1Activity;
import com.calnevio.base.view.act.CircleLotteryActivity;
import com.calnevio.base.view.act.ColorSelectActivity;
import com.calnevio.base.view.act.IntegralActivity;
import com.calnevio.base.view.act.PayCouponActivity;
import com.calnevio.base.view.act.RaffleBenefitsActivity;
import com.calnevio.base.view.act.ReceivedRaffleBenefitsActivity;
import com.calnevio.base.view.act.SelectCouponActivity;
import com.calnevio.base.view.act.ShowPicMoreActivity;
import com.calnevio.base.view.act.ShowPicVideoSingleActivity;
import com.calnevio.base.view.act.WebActivity;
import com.calnevio.base.view.act.WebPrivacyProtocolActivity;
import com.calnevio.base.view.frag.DiscoverFragment;
import com.calnevio.base.work.ui.AnimationGuideActivity;

import java.util.Map;

/**
 * All keys are distinct, so no put overwrites another, but two keys share BatGameActivity and
 * therefore open the same screen.
 */
public class ARouter$$Group$$base implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteMeta.build takes, in order, the route type, the destination class, the path, the group,
    // the parameter-type map, the priority and the extra value. Here null means no injected
    // parameters are declared, -1 is the priority and -2147483648, which is Integer.MIN_VALUE, is
    // the extra.
    atlas.put("/base/AnimationGuideActivity", RouteMeta.build(RouteType.ACTIVITY, AnimationGuideActivity.class, "/base/animationguideactivity", "base", null, -1, -2147483648));
    atlas.put("/base/BatGameActivity", RouteMeta.build(RouteType.ACTIVITY, BatGameActivity.class, "/base/batgameactivity", "base", null, -1, -2147483648));
    atlas.put("/base/BatGameListActivity", RouteMeta.build(RouteType.ACTIVITY, BatGameListActivity.class, "/base/batgamelistactivity", "base", null, -1, -2147483648));
    atlas.put("/base/Camera1Activity", RouteMeta.build(RouteType.ACTIVITY, Camera1Activity.class, "/base/camera1activity", "base", null, -1, -2147483648));
    atlas.put("/base/CircleLotteryActivity", RouteMeta.build(RouteType.ACTIVITY, CircleLotteryActivity.class, "/base/circlelotteryactivity", "base", null, -1, -2147483648));
    atlas.put("/base/ColorSelectActivity", RouteMeta.build(RouteType.ACTIVITY, ColorSelectActivity.class, "/base/colorselectactivity", "base", null, -1, -2147483648));
    // A FRAGMENT route is not started like an activity: navigating to this path returns a
    // DiscoverFragment instance for the caller to attach.
    atlas.put("/base/DiscoverFragment", RouteMeta.build(RouteType.FRAGMENT, DiscoverFragment.class, "/base/discoverfragment", "base", null, -1, -2147483648));
    // As a PROVIDER, navigating here returns the service object instead of opening a screen. The
    // same class can also be reached by interface name through the base providers table.
    atlas.put("/base/DownloadService", RouteMeta.build(RouteType.PROVIDER, DownloadService.class, "/base/downloadservice", "base", null, -1, -2147483648));
    // No class of that name is in the tree; the game web page is BatGameActivity (activity_bat_game_web).
    atlas.put("/base/GameWebActivity", RouteMeta.build(RouteType.ACTIVITY, BatGameActivity.class, "/base/gamewebactivity", "base", null, -1, -2147483648));
    // A key need not match its class name: this upper-case key opens IntegralActivity, and callers
    // must pass the key exactly, since lookup is by the string.
    atlas.put("/base/INTEGRAL_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, IntegralActivity.class, "/base/integral_activity", "base", null, -1, -2147483648));
    atlas.put("/base/PayCouponActivity", RouteMeta.build(RouteType.ACTIVITY, PayCouponActivity.class, "/base/paycouponactivity", "base", null, -1, -2147483648));
    atlas.put("/base/RaffleBenefitsActivity", RouteMeta.build(RouteType.ACTIVITY, RaffleBenefitsActivity.class, "/base/rafflebenefitsactivity", "base", null, -1, -2147483648));
    // Here too the key differs from the class name; the key's spelling, not the class name, is
    // what callers must pass.
    atlas.put("/base/ReceivedBenifitsActivity", RouteMeta.build(RouteType.ACTIVITY, ReceivedRaffleBenefitsActivity.class, "/base/receivedbenifitsactivity", "base", null, -1, -2147483648));
    atlas.put("/base/SelectCouponActivity", RouteMeta.build(RouteType.ACTIVITY, SelectCouponActivity.class, "/base/selectcouponactivity", "base", null, -1, -2147483648));
    atlas.put("/base/ShowPicMoreActivity", RouteMeta.build(RouteType.ACTIVITY, ShowPicMoreActivity.class, "/base/showpicmoreactivity", "base", null, -1, -2147483648));
    atlas.put("/base/ShowPicVideoSingleActivity", RouteMeta.build(RouteType.ACTIVITY, ShowPicVideoSingleActivity.class, "/base/showpicvideosingleactivity", "base", null, -1, -2147483648));
    atlas.put("/base/WebActivity", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/base/webactivity", "base", null, -1, -2147483648));
    // The key says Private while the class says Privacy, so the string must be copied exactly when
    // routing to this page.
    atlas.put("/base/WebPrivateProtocolActivity", RouteMeta.build(RouteType.ACTIVITY, WebPrivacyProtocolActivity.class, "/base/webprivateprotocolactivity", "base", null, -1, -2147483648));
  }
}
