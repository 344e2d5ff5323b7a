/*
 * Receives the action descriptions to register; a lambda can implement it.
 */
package com.pridador.wukong.soa.registry;

import com.pridador.wukong.soa.descriptions.ApiDescription;

import java.util.List;

public interface SchemaRegistry {
  void registerApis(List<ApiDescription> apiDescriptions);
}
