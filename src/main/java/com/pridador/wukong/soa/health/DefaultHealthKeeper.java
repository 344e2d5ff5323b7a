/*
 * Logs an alive line at once and then every 30 seconds on one scheduler thread, from start until
 * stop.
 */
package com.pridador.wukong.soa.health;

import com.pridador.bdk.logging.LogInfo;
import com.pridador.bdk.logging.spi.Logger;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class DefaultHealthKeeper implements HealthKeeper {
  private final Logger logger = LogInfo.getLogger(DefaultHealthKeeper.class);

  private ScheduledExecutorService executor;

  @Override
  public void start() {
    executor = Executors.newSingleThreadScheduledExecutor();
    executor.scheduleAtFixedRate(() -> logger.info("SOA service is alive"), 0, 30, TimeUnit.SECONDS);
  }

  @Override
  public void stop() {
    // start must have run first, since the executor is only created there.
    executor.shutdown();
  }
}
