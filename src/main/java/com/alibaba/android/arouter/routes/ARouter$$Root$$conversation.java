package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root of module "conversation": maps group "conversation" to its route table, which the router loads on the first
 * lookup of a path in that group.
 */
public class ARouter$$Root$$conversation implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("conversation", ARouter$$Group$$conversation.class);
  }
}
