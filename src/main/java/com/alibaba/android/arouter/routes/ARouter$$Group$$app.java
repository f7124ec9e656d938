/*
 * Registers the four activity routes of the "app" group in the map ARouter hands to this loader,
 * so a path string such as "/app/MainActivity" resolves to its activity class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dorlarix.fennenex.act.GuideActivity;
import com.dorlarix.fennenex.act.MainActivity;
import com.dorlarix.fennenex.act.OpenScreenAdActivity;
import com.dorlarix.fennenex.act.SplashActivity;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each key keeps the path as written, while the path stored in RouteMeta is lowercased; the
    // trailing arguments are no parameter map, priority -1 and extra Integer.MIN_VALUE.
    atlas.put("/app/GuideActivity", RouteMeta.build(RouteType.ACTIVITY, GuideActivity.class, "/app/guideactivity", "app", null, -1, -2147483648));
    atlas.put("/app/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/mainactivity", "app", null, -1, -2147483648));
    atlas.put("/app/OpenScreenAdAdActivity", RouteMeta.build(RouteType.ACTIVITY, OpenScreenAdActivity.class, "/app/openscreenadadactivity", "app", null, -1, -2147483648));
    atlas.put("/app/SplashActivity", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/app/splashactivity", "app", null, -1, -2147483648));
  }
}
