/*
 * Sample controller whose two public methods become the actions hello and goodbye.
 */
package com.pridador.wukong.soa.example.controllers;

public class GreetingController {
  public String hello(String name) {
    return "Hello, " + name;
  }

  public String goodbye(String name) {
    return "Goodbye, " + name;
  }
}
