/*
 * Maps the fully qualified DownloadTransmit interface name to the DownloadService provider, so a
 * lookup by that interface type resolves to the service registered in the "base" group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.calnevio.base.service.DownloadService;

import java.util.Map;

public class ARouter$$Providers$$base implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key is a plain string, so moving or renaming the interface requires editing this entry,
    // or lookups by type will not match it.
    providers.put("com.calnevio.base.utils.download.DownloadTransmit", RouteMeta.build(RouteType.PROVIDER, DownloadService.class, "/base/DownloadService", "base", null, -1, -2147483648));
  }
}
