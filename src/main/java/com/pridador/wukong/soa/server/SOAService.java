/*
 * Lifecycle contract; SOABuilder.build returns DefaultSOAService as its implementation.
 */
package com.pridador.wukong.soa.server;

public interface SOAService {
  void start();

  void stop();
}
