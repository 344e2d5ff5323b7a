/*
 * Unchecked exception that keeps the caller's message unchanged as its detail message.
 */
package com.pridador.wukong.soa;

public class ArgumentOutOfRangeException extends RuntimeException {
  public ArgumentOutOfRangeException(String message) {
    super(message);
  }
}
