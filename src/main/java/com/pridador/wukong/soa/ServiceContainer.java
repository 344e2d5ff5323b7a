/*
 * Maps a class to an array of instances and hands back exactly one, cast to that class.
 */
package com.pridador.wukong.soa;

import java.util.HashMap;
import java.util.Map;

public class ServiceContainer {
  private final Map<Class<?>, Object[]> services = new HashMap<>();

  public <T> void setSingleService(Class<T> type, T service) {
    services.put(type, new Object[]{service});
  }

  public <T> void setMultipleServices(Class<T> type, T[] services) {
    this.services.put(type, services);
  }

  /**
   * Throws when the class is absent, or is registered with zero or several instances, such as two
   * given to setMultipleServices.
   */
  public <T> T getSingleServiceOrThrow(Class<T> type) {
    Object[] found = services.get(type);
    if (found == null || found.length != 1) {
      throw new IllegalStateException("exactly one service is required for " + type.getName());
    }

    return type.cast(found[0]);
  }
}
