package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root of module "moment": maps group "moment" to its route table, which the router loads on the first
 * lookup of a path in that group.
 */
public class ARouter$$Root$$moment implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("moment", ARouter$$Group$$moment.class);
  }
}
