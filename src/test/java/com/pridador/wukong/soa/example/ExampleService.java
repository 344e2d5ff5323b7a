/*
 * Runs a sample service on the port given as the first argument, or 8080, exposing the greeting
 * controllers. A JVM shutdown hook stops it.
 */
package com.pridador.wukong.soa.example;

import com.pridador.wukong.soa.server.SOABuilder;
import com.pridador.wukong.soa.server.SOAService;

public class ExampleService {
  public static void main(String[] args) {
    SOAService service = new SOABuilder()
        .httpPort(args.length > 0 ? Integer.parseInt(args[0]) : 8080)
        .includePackage("com.pridador.wukong.soa.example.controllers")
        .build();
    Runtime.getRuntime().addShutdownHook(new Thread(service::stop));
    service.start();
  }
}
