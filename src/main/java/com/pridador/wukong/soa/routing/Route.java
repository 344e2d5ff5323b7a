/*
 * Immutable holder of a route's name, template, default values and handler; only the name is
 * readable, and RouteContainer uses it as the key.
 */
package com.pridador.wukong.soa.routing;

import com.pridador.wukong.soa.handlers.MessageHandler;

public class Route {
  private final String name;
  private final String routeTemplate;
  private final RouteValueMap<Object> defaultValues;
  private final MessageHandler messageHandler;

  public Route(String name, String routeTemplate, RouteValueMap<Object> defaultValues, MessageHandler messageHandler) {
    this.name = name;
    this.routeTemplate = routeTemplate;
    this.defaultValues = defaultValues;
    this.messageHandler = messageHandler;
  }

  public String getName() {
    return name;
  }
}
