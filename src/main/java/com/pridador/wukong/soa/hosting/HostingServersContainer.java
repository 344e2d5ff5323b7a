/*
 * Creates a new, unstarted server for each enabled protocol on every call, using the
 * configuration's ports; nothing is cached.
 */
package com.pridador.wukong.soa.hosting;

import com.pridador.wukong.soa.SOAConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HostingServersContainer {
  private final SOAConfiguration configuration;

  public HostingServersContainer(SOAConfiguration configuration) {
    this.configuration = configuration;
  }

  public List<HostingServer> getHostingServers() {
    List<HostingServer> hostingServers = new ArrayList<>();
    for (Map.Entry<String, Integer> protocolPort : configuration.getEnabledProtocolPorts().entrySet()) {
      // A missing port arrives as null and is reported as -1. The defaults alone give "invalid
      // port -1 for protocol http".
      if (protocolPort.getValue() == null) {
        throw new InvalidPortException(protocolPort.getKey(), -1);
      }

      hostingServers.add(new DefaultHostingServer(protocolPort.getValue()));
    }

    return hostingServers;
  }
}
