/*
 * Runs the built server. start checks every enabled protocol port, then starts the hosting
 * servers, the health keeper and API registration, in that order. stop tears the started parts
 * down again. A lock plus double-checked isRunning tests turn repeated or concurrent start and
 * stop calls into no-ops once the state already matches. A failure during startup ends the process
 * with exit status 1.
 */
package com.pridador.wukong.soa.server.internel;

import com.pridador.bdk.logging.LogInfo;
import com.pridador.bdk.logging.spi.Logger;
import com.pridador.wukong.soa.SOAConfiguration;
import com.pridador.wukong.soa.descriptions.ApiDescription;
import com.pridador.wukong.soa.health.HealthKeeper;
import com.pridador.wukong.soa.hosting.HostingServer;
import com.pridador.wukong.soa.hosting.InvalidPortException;
import com.pridador.wukong.soa.registry.SchemaRegistry;
import com.pridador.wukong.soa.server.SOAService;

import java.util.List;
import java.util.Map;

public class DefaultSOAService implements SOAService {
  private final SOAConfiguration configuration;
  private final List<ApiDescription> apiDescriptions;
  /**
   * Guards the isRunning transitions in start and stop, and both methods test the flag again
   * inside it.
   */
  private final Object runningLock = new Object();
  private final Logger logger = LogInfo.getLogger(DefaultSOAService.class);

  private List<HostingServer> hostingServers;
  private HealthKeeper healthKeeper;

  /**
   * True only while stop is inside onStop; subclasses read it through isStopPending().
   */
  private boolean isStopPending;

  private boolean isRunning;

  public DefaultSOAService(SOAConfiguration configuration, List<ApiDescription> apiDescriptions) {
    this.configuration = configuration;
    this.apiDescriptions = apiDescriptions;
  }

  protected boolean isStopPending() {
    return this.isStopPending;
  }

  /**
   * Servers and the health keeper are started before the APIs are registered with the schema
   * registry, and each is kept in a field so onStop can reach it.
   */
  protected void onStart() throws Exception {
    System.out.println("Starting HostingServers...");
    List<HostingServer> hostingServers = configuration.getHostingServersContainer().getHostingServers();
    for (HostingServer hostingServer : hostingServers) {
      hostingServer.start();
    }
    this.hostingServers = hostingServers;

    System.out.println("Starting HealthKeeper...");
    HealthKeeper healthKeeper = configuration.getServiceContainer().getSingleServiceOrThrow(HealthKeeper.class);
    healthKeeper.start();
    this.healthKeeper = healthKeeper;

    System.out.println("Registering Apis...");
    SchemaRegistry schemaRegistry = configuration.getServiceContainer().getSingleServiceOrThrow(SchemaRegistry.class);
    schemaRegistry.registerApis(apiDescriptions);

    System.out.println("SOAService is started");
  }

  private void checkPorts() {
    Map<String, Integer> protocolPorts = configuration.getEnabledProtocolPorts();
    for (Map.Entry<String, Integer> protocolPort : protocolPorts.entrySet()) {
      // A missing port counts as -1, so an enabled protocol with no port, or with 0, fails. For
      // example, key "tcp" holding null throws InvalidPortException("tcp", -1).
      int port = protocolPort.getValue() == null ? -1 : protocolPort.getValue();
      if (port <= 0) {
        throw new InvalidPortException(protocolPort.getKey(), port);
      }
    }
  }

  /**
   * Stops in reverse of start order, health keeper first. Each exception is swallowed so one
   * failing server does not keep the rest from being stopped, and nulling the fields makes a
   * second call do nothing.
   */
  protected void onStop() {
    if (healthKeeper != null) {
      try {
        healthKeeper.stop();
      } catch (Exception ignored) {
        // ignored
      }

      healthKeeper = null;
    }

    if (hostingServers != null) {
      for (HostingServer hostingServer : hostingServers) {
        try {
          hostingServer.stop();
        } catch (Exception ignored) {
          // ignored
        }
      }

      hostingServers.clear();
      hostingServers = null;
    }
  }

  @Override
  public void start() {
    if (isRunning) {
      return;
    }

    synchronized (runningLock) {
      if (isRunning) {
        return;
      }

      try {
        checkPorts();
        logger.info("SOA service start running...");

        onStart();

        isRunning = true;
        logger.info("SOA service is running");
      } catch (Exception e) {
        // isRunning stays false and System.exit(1) ends the JVM, so callers never see the
        // exception.
        isRunning = false;
        logger.error("failed to start SOA service", e);
        System.exit(1);
      }
    }
  }

  @Override
  public void stop() {
    if (!isRunning) {
      return;
    }

    synchronized (runningLock) {
      if (!isRunning) {
        return;
      }

      try {
        logger.info("SOA service stop running...");
        isStopPending = true;

        onStop();
      } catch (Exception e) {
        logger.warnFormat("Stop SOA service error: %s", e.getMessage());
      } finally {
        // Runs even if onStop throws, so the service always ends marked stopped and start can run
        // again.
        isRunning = false;
        isStopPending = false;

        logger.info("SOA service is stopped");
      }
    }
  }
}
