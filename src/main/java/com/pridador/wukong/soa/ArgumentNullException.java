/*
 * Unchecked exception whose message is the given parameter name followed by "is null".
 */
package com.pridador.wukong.soa;

public class ArgumentNullException extends RuntimeException {
  public ArgumentNullException(String paramName) {
    super(paramName + " is null");
  }
}
