/*
 * Pairs a scanned class with one of its methods; toString gives the fully qualified class name, a
 * dot and the method name.
 */
package com.pridador.wukong.soa.descriptions;

import java.lang.reflect.Method;

public class ApiDescription {
  private final Class<?> controllerType;
  private final Method action;

  public ApiDescription(Class<?> controllerType, Method action) {
    this.controllerType = controllerType;
    this.action = action;
  }

  @Override
  public String toString() {
    return controllerType.getName() + "." + action.getName();
  }
}
