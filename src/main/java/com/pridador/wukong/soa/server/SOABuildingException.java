/*
 * An unchecked exception, since it extends RuntimeException, offering the four usual message and
 * cause constructor forms.
 */
package com.pridador.wukong.soa.server;

public class SOABuildingException extends RuntimeException {
  public SOABuildingException() {
  }

  public SOABuildingException(String message) {
    super(message);
  }

  public SOABuildingException(String message, Throwable cause) {
    super(message, cause);
  }

  public SOABuildingException(Throwable cause) {
    super(cause);
  }
}
