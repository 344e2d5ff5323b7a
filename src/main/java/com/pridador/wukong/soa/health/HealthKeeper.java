/*
 * Start and stop lifecycle; both may throw any exception.
 */
package com.pridador.wukong.soa.health;

public interface HealthKeeper {
  void start() throws Exception;

  void stop() throws Exception;
}
