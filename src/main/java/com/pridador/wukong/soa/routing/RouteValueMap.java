/*
 * HashMap from string keys to values, used for a route's defaults.
 */
package com.pridador.wukong.soa.routing;

import java.util.HashMap;

public class RouteValueMap<T> extends HashMap<String, T> {
}
