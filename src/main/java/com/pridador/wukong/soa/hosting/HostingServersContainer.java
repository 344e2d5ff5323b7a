package com.pridador.wukong.soa.hosting;

import com.pridador.wukong.soa.SOAConfiguration;

import java.util.ArrayList;
import java.util.List;

public class HostingServersContainer {
  private final SOAConfiguration configuration;

  public HostingServersContainer(SOAConfiguration configuration) {
    this.configuration = configuration;
  }

  public List<HostingServer> getHostingServers() {
    List<HostingServer> hostingServers = new ArrayList<>();
    for (Integer port : configuration.getEnabledProtocolPorts().values()) {
      hostingServers.add(new DefaultHostingServer(port));
    }

    return hostingServers;
  }
}
