/*
 * Keeps routes by name: adding a name that is already present replaces that route, and removing an
 * unknown name does nothing.
 */
package com.pridador.wukong.soa.routing;

import java.util.HashMap;
import java.util.Map;

public class RouteContainer {
  private final Map<String, Route> routes = new HashMap<>();

  public void addRoute(Route route) {
    routes.put(route.getName(), route);
  }

  public void removeRoute(String name) {
    routes.remove(name);
  }

  public void clearRoutes() {
    routes.clear();
  }
}
