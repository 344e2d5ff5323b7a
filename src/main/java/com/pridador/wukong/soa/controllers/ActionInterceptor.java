/*
 * Declares no methods; instances are collected in the configuration's interceptor list.
 */
package com.pridador.wukong.soa.controllers;

public interface ActionInterceptor {
}
