// Stand-in for the maker's bdk logging library, which can't be had.
package com.pridador.bdk.logging.spi;

public class Logger {
  private final String name;

  public Logger(String name) {
    this.name = name;
  }

  private void log(String level, String message) {
    System.err.println(level + " " + name + ": " + message);
  }

  public void info(String message) {
    log("INFO", message);
  }

  public void error(String message, Throwable throwable) {
    log("ERROR", message);
    throwable.printStackTrace();
  }

  public void warnFormat(String format, Object... args) {
    log("WARN", String.format(format, args));
  }
}
