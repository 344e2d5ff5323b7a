/*
 * Collects server settings through chained calls into one SOAConfiguration and turns it into an
 * SOAService. Each setter checks what it can, writes straight into the configuration and returns
 * the same builder, so calls can be chained in any order. build() asks the configured service
 * container for its ApiExplorer and takes the API descriptions from it. It then hands the
 * configuration and those descriptions to DefaultSOAService. Ports of enabled protocols are not
 * checked here; that waits until the service starts.
 */
package com.pridador.wukong.soa.server;

import com.pridador.bdk.logging.LogInfo;
import com.pridador.bdk.logging.spi.Logger;
import com.pridador.wukong.soa.ArgumentNullException;
import com.pridador.wukong.soa.ArgumentOutOfRangeException;
import com.pridador.wukong.soa.SOAConfiguration;
import com.pridador.wukong.soa.controllers.ActionInterceptor;
import com.pridador.wukong.soa.dependencies.DependencyResolver;
import com.pridador.wukong.soa.descriptions.ApiDescription;
import com.pridador.wukong.soa.descriptions.ApiExplorer;
import com.pridador.wukong.soa.handlers.MessageHandler;
import com.pridador.wukong.soa.routing.Route;
import com.pridador.wukong.soa.routing.RouteValueMap;
import com.pridador.wukong.soa.server.internel.DefaultSOAService;

import java.util.List;

public class SOABuilder {
  /**
   * Created with the builder and passed by reference to DefaultSOAService in build(), so builder
   * calls made after build() still change the configuration the built service reads.
   */
  private final SOAConfiguration configuration = new SOAConfiguration();
  private final Logger logger = LogInfo.getLogger(SOABuilder.class);

  //region Builder methods

  public SOABuilder httpPort(int port) {
    // Only positive ports are accepted. A value of 0 or -8080 throws before the configuration is
    // touched, so a rejected call leaves the previous port in place.
    if (port <= 0) {
      throw new ArgumentOutOfRangeException("port <= 0");
    }

    configuration.setHttpPort(port);

    return this;
  }

  public SOABuilder tcpPort(int port) {
    if (port <= 0) {
      throw new ArgumentOutOfRangeException("port <= 0");
    }

    configuration.setTcpPort(port);

    return this;
  }

  public SOABuilder port(String protocol, int port) {
    if (port <= 0) {
      throw new ArgumentOutOfRangeException("port <= 0");
    }

    configuration.setProtocolPort(protocol, port);

    return this;
  }

  public SOABuilder enableHttp(boolean enabled) {
    configuration.setHttpEnabled(enabled);

    return this;
  }

  public SOABuilder enableTcp(boolean enabled) {
    configuration.setTcpEnabled(enabled);

    return this;
  }

  public SOABuilder enableProtocol(String protocol, boolean enabled) {
    configuration.setProtocolEnabled(protocol, enabled);

    return this;
  }

  public SOABuilder allowActionOverloading(boolean allowed) {
    configuration.setActionOverloadingAllowed(allowed);

    return this;
  }

  public <T> SOABuilder replaceServices(Class<T> type, T[] services) {
    configuration.getServiceContainer().setMultipleServices(type, services);

    return this;
  }

  public <T> SOABuilder replaceService(Class<T> type, T service) {
    configuration.getServiceContainer().setSingleService(type, service);

    return this;
  }

  public SOABuilder dependencyResolver(DependencyResolver dependencyResolver) {
    // A null resolver throws ArgumentNullException naming the parameter, and the previously set
    // resolver stays in place.
    if (dependencyResolver == null) {
      throw new ArgumentNullException("dependencyResolver");
    }

    configuration.setDependencyResolver(dependencyResolver);

    return this;
  }

  /**
   * The most general overload. The three shorter ones delegate here with null for whichever of
   * defaultValues and messageHandler they omit, so every route is built the same way.
   */
  public SOABuilder addRoute(String name, String routeTemplate, RouteValueMap<Object> defaultValues, MessageHandler messageHandler) {
    Route route = new Route(name, routeTemplate, defaultValues, messageHandler);
    configuration.getRouteContainer().addRoute(route);

    return this;
  }

  public SOABuilder addRoute(String name, String routeTemplate, MessageHandler messageHandler) {
    return addRoute(name, routeTemplate, null, messageHandler);
  }

  public SOABuilder addRoute(String name, String routeTemplate, RouteValueMap<Object> defaultValues) {
    return addRoute(name, routeTemplate, defaultValues, null);
  }

  public SOABuilder addRoute(String name, String routeTemplate) {
    return addRoute(name, routeTemplate, null, null);
  }

  /**
   * Routes are removed by the name given when they were added.
   */
  public SOABuilder removeRoute(String name) {
    configuration.getRouteContainer().removeRoute(name);

    return this;
  }

  public SOABuilder clearRoutes() {
    configuration.getRouteContainer().clearRoutes();

    return this;
  }

  public SOABuilder addInterceptor(ActionInterceptor interceptor) {
    configuration.getInterceptors().add(interceptor);

    return this;
  }

  public SOABuilder removeInterceptor(ActionInterceptor interceptor) {
    configuration.getInterceptors().remove(interceptor);

    return this;
  }

  public SOABuilder clearInterceptors() {
    configuration.getInterceptors().clear();

    return this;
  }

  /**
   * Empties the package list, so only packages added afterwards with includePackage remain. Call
   * it before includePackage, not after.
   */
  public SOABuilder clearIncludedPackages() {
    configuration.getSearchPackages().clear();

    return this;
  }

  public SOABuilder includePackage(String packageName) {
    configuration.getSearchPackages().add(packageName);

    return this;
  }
  //endregion

  public SOAService build() {
    // The API descriptions are read once here, so routes, packages or services changed after
    // build() are not reflected in the list that the service registers.
    ApiExplorer apiExplorer = configuration.getServiceContainer().getSingleServiceOrThrow(ApiExplorer.class);
    List<ApiDescription> apiDescriptions = apiExplorer.getApiDescriptions();

    return new DefaultSOAService(configuration, apiDescriptions);
  }
}
