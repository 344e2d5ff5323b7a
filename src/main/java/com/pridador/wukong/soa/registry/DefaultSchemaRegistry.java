/*
 * Registers APIs only by logging one info line per description, in its class.method form; an empty
 * list logs nothing.
 */
package com.pridador.wukong.soa.registry;

import com.pridador.bdk.logging.LogInfo;
import com.pridador.bdk.logging.spi.Logger;
import com.pridador.wukong.soa.descriptions.ApiDescription;

import java.util.List;

public class DefaultSchemaRegistry implements SchemaRegistry {
  private final Logger logger = LogInfo.getLogger(DefaultSchemaRegistry.class);

  @Override
  public void registerApis(List<ApiDescription> apiDescriptions) {
    for (ApiDescription apiDescription : apiDescriptions) {
      logger.info("registered api " + apiDescription);
    }
  }
}
