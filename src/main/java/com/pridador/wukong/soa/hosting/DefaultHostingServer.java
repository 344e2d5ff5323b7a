/*
 * Binds a listening socket to the port in start and closes it in stop, which needs start first;
 * accept is never called.
 */
package com.pridador.wukong.soa.hosting;

import java.io.IOException;
import java.net.ServerSocket;

public class DefaultHostingServer implements HostingServer {
  private final int port;

  private ServerSocket serverSocket;

  public DefaultHostingServer(int port) {
    this.port = port;
  }

  @Override
  public void start() throws IOException {
    serverSocket = new ServerSocket(port);
  }

  @Override
  public void stop() throws IOException {
    serverSocket.close();
  }
}
