/*
 * Produces the list of action descriptions for a service.
 */
package com.pridador.wukong.soa.descriptions;

import java.util.List;

public interface ApiExplorer {
  List<ApiDescription> getApiDescriptions();
}
