// Stand-in for the maker's bdk logging library, which can't be had.
package com.pridador.bdk.logging;

import com.pridador.bdk.logging.spi.Logger;

public class LogInfo {
  public static Logger getLogger(Class<?> type) {
    return new Logger(type.getName());
  }
}
