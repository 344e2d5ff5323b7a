/*
 * Holds the mutable settings of one service and the containers built from them. Ports and enabled
 * protocols are kept apart, and getEnabledProtocolPorts joins the two. HostingServersContainer
 * calls back into that join to create the servers. The service container starts with default
 * implementations of ApiExplorer, HealthKeeper and SchemaRegistry. A later setSingleService for
 * the same class overwrites a default. The interceptor and search-package lists are handed out
 * live for callers to fill.
 */
package com.pridador.wukong.soa;

import com.pridador.wukong.soa.controllers.ActionInterceptor;
import com.pridador.wukong.soa.dependencies.DependencyResolver;
import com.pridador.wukong.soa.descriptions.ApiExplorer;
import com.pridador.wukong.soa.descriptions.DefaultApiExplorer;
import com.pridador.wukong.soa.health.DefaultHealthKeeper;
import com.pridador.wukong.soa.health.HealthKeeper;
import com.pridador.wukong.soa.hosting.HostingServersContainer;
import com.pridador.wukong.soa.registry.DefaultSchemaRegistry;
import com.pridador.wukong.soa.registry.SchemaRegistry;
import com.pridador.wukong.soa.routing.RouteContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SOAConfiguration {
  /**
   * A port stored for a disabled protocol is ignored until that protocol is enabled.
   */
  private final Map<String, Integer> protocolPorts = new HashMap<>();
  private final Set<String> enabledProtocols = new HashSet<>();
  private final ServiceContainer serviceContainer = new ServiceContainer();
  private final RouteContainer routeContainer = new RouteContainer();
  /**
   * Passes this before construction ends; the container only keeps the reference and reads ports
   * when getHostingServers is called.
   */
  private final HostingServersContainer hostingServersContainer = new HostingServersContainer(this);
  private final List<ActionInterceptor> interceptors = new ArrayList<>();
  private final List<String> searchPackages = new ArrayList<>();

  private boolean isActionOverloadingAllowed;
  private DependencyResolver dependencyResolver;

  public SOAConfiguration() {
    // http starts enabled with no port, so asking for hosting servers fails with
    // InvalidPortException unless setHttpPort or setHttpEnabled(false) is called first.
    enabledProtocols.add("http");
    // The explorer keeps this configuration and reads the search packages and the overloading flag
    // when it scans, not now.
    serviceContainer.setSingleService(ApiExplorer.class, new DefaultApiExplorer(this));
    serviceContainer.setSingleService(HealthKeeper.class, new DefaultHealthKeeper());
    serviceContainer.setSingleService(SchemaRegistry.class, new DefaultSchemaRegistry());
  }

  /**
   * No range check is made here; a later call for the same protocol overwrites the earlier port.
   */
  public void setProtocolPort(String protocol, int port) {
    protocolPorts.put(protocol, port);
  }

  public void setHttpPort(int port) {
    setProtocolPort("http", port);
  }

  public void setTcpPort(int port) {
    setProtocolPort("tcp", port);
  }

  public void setProtocolEnabled(String protocol, boolean enabled) {
    if (enabled) {
      enabledProtocols.add(protocol);
    } else {
      enabledProtocols.remove(protocol);
    }
  }

  public void setHttpEnabled(boolean enabled) {
    setProtocolEnabled("http", enabled);
  }

  public void setTcpEnabled(boolean enabled) {
    setProtocolEnabled("tcp", enabled);
  }

  /**
   * Returns a new map with one entry per enabled protocol. A protocol with no port maps to null,
   * so the defaults alone give {http=null}. Ports of disabled protocols are left out.
   */
  public Map<String, Integer> getEnabledProtocolPorts() {
    Map<String, Integer> enabledProtocolPorts = new HashMap<>();
    for (String protocol : enabledProtocols) {
      enabledProtocolPorts.put(protocol, protocolPorts.get(protocol));
    }

    return enabledProtocolPorts;
  }

  public boolean isActionOverloadingAllowed() {
    return isActionOverloadingAllowed;
  }

  public void setActionOverloadingAllowed(boolean allowed) {
    this.isActionOverloadingAllowed = allowed;
  }

  public void setDependencyResolver(DependencyResolver dependencyResolver) {
    this.dependencyResolver = dependencyResolver;
  }

  public ServiceContainer getServiceContainer() {
    return serviceContainer;
  }

  public RouteContainer getRouteContainer() {
    return routeContainer;
  }

  public HostingServersContainer getHostingServersContainer() {
    return hostingServersContainer;
  }

  /**
   * Returns the live list, so interceptors are added by changing it directly.
   */
  public List<ActionInterceptor> getInterceptors() {
    return interceptors;
  }

  /**
   * Live list; DefaultApiExplorer scans each entry as a package name.
   */
  public List<String> getSearchPackages() {
    return searchPackages;
  }
}
