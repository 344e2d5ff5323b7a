/*
 * Lifecycle of one listening server; both methods may throw any exception.
 */
package com.pridador.wukong.soa.hosting;

public interface HostingServer {
  void start() throws Exception;

  void stop() throws Exception;
}
