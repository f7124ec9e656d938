/*
 * Lets callers obtain the call service by the CallTransmitInterface type: the interface's fully
 * qualified name is the key, and SingleCallService in the "conversation" group is the value.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.calnevio.conversation.service.SingleCallService;

import java.util.Map;

public class ARouter$$Providers$$conversation implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // As in the base providers table, the key must track the interface's full name, and the path
    // and group arguments tie the entry to "/conversation/SingleCallService".
    providers.put("com.calnevio.conversation.manager.CallTransmitInterface", RouteMeta.build(RouteType.PROVIDER, SingleCallService.class, "/conversation/SingleCallService", "conversation", null, -1, -2147483648));
  }
}
