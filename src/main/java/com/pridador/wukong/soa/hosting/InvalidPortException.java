/*
 * Unchecked exception that names the rejected port and its protocol in its message.
 */
package com.pridador.wukong.soa.hosting;

public class InvalidPortException extends RuntimeException {
  public InvalidPortException(String protocol, int port) {
    super("invalid port " + port + " for protocol " + protocol);
  }
}
