/*
 * Tests building, starting and stopping a service, the overloading rule and argument checks. The
 * first test takes two free ports, enables tcp next to http, and swaps in a schema registry that
 * records names. It then checks that both ports accept connections after start and can be bound
 * again after stop.
 */
package com.pridador.wukong.soa.server;

import com.pridador.wukong.soa.ArgumentNullException;
import com.pridador.wukong.soa.ArgumentOutOfRangeException;
import com.pridador.wukong.soa.SOAConfiguration;
import com.pridador.wukong.soa.example.controllers.GreetingController;
import com.pridador.wukong.soa.hosting.InvalidPortException;
import com.pridador.wukong.soa.registry.SchemaRegistry;
import org.junit.Test;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class SOABuilderTest {
  /**
   * Port 0 makes the OS pick a free port, which is released at once; another process could take it
   * before the service binds.
   */
  private static int freePort() throws IOException {
    try (ServerSocket socket = new ServerSocket(0)) {
      return socket.getLocalPort();
    }
  }

  @Test
  public void buildsStartsAndStops() throws Exception {
    int httpPort = freePort();
    int tcpPort = freePort();
    List<String> registered = new ArrayList<>();
    SOAService service = new SOABuilder().httpPort(httpPort).tcpPort(tcpPort).enableTcp(true)
        .includePackage("com.pridador.wukong.soa.example.controllers")
        .replaceService(SchemaRegistry.class, apis -> apis.forEach(api -> registered.add(api.toString())))
        .build();

    service.start();
    // The connect succeeds through the socket's backlog even though the server never accepts.
    new Socket("localhost", httpPort).close();
    new Socket("localhost", tcpPort).close();
    // Sorted because the scan and getDeclaredMethods give no fixed order.
    Collections.sort(registered);
    String controller = GreetingController.class.getName();
    assertEquals(Arrays.asList(controller + ".goodbye", controller + ".hello"), registered);

    service.stop();
    // Binding again succeeds only if stop closed both sockets.
    new ServerSocket(httpPort).close();
    new ServerSocket(tcpPort).close();
  }

  @Test
  public void overloadedActionsNeedAllowing() {
    // SOABuilder, in this package, has four public addRoute methods
    SOABuildingException e = assertThrows(SOABuildingException.class,
        () -> new SOABuilder().includePackage("com.pridador.wukong.soa.server").build());
    // The message comes from ApiDescription.toString, so it contains the class and method name.
    assertTrue(e.getMessage().contains("SOABuilder.addRoute"));

    // The same scan passes once overloading is allowed; finishing without an exception is the
    // check.
    new SOABuilder().includePackage("com.pridador.wukong.soa.server").allowActionOverloading(true).build();
  }

  @Test
  public void rejectsBadArguments() {
    // SOABuilder rejects port 0 itself, before any configuration is built.
    assertThrows(ArgumentOutOfRangeException.class, () -> new SOABuilder().httpPort(0));
    assertThrows(ArgumentNullException.class, () -> new SOABuilder().dependencyResolver(null));
    // http is enabled by default but has no port
    assertThrows(InvalidPortException.class,
        () -> new SOAConfiguration().getHostingServersContainer().getHostingServers());
  }
}
