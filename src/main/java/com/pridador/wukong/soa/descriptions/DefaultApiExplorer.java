/*
 * Builds the list by running a ClassGraph scan of every package in the configuration's search
 * list, on each call. Each standard class found is loaded. Each public, non-static method the
 * class declares itself becomes one description. Method names are tracked per class. A repeated
 * name aborts the whole scan with SOABuildingException, unless the configuration allows
 * overloading.
 */
package com.pridador.wukong.soa.descriptions;

import com.pridador.wukong.soa.SOAConfiguration;
import com.pridador.wukong.soa.server.SOABuildingException;
import io.github.classgraph.ClassGraph;
import io.github.classgraph.ScanResult;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DefaultApiExplorer implements ApiExplorer {
  private final SOAConfiguration configuration;

  public DefaultApiExplorer(SOAConfiguration configuration) {
    this.configuration = configuration;
  }

  @Override
  public List<ApiDescription> getApiDescriptions() {
    List<ApiDescription> apiDescriptions = new ArrayList<>();
    for (String searchPackage : configuration.getSearchPackages()) {
      // try-with-resources closes each package's scan result; acceptPackages also takes in
      // subpackages.
      try (ScanResult scanResult = new ClassGraph().acceptPackages(searchPackage).scan()) {
        for (Class<?> controllerType : scanResult.getAllStandardClasses().loadClasses()) {
          Set<String> actionNames = new HashSet<>();
          for (Method action : controllerType.getDeclaredMethods()) {
            if (!Modifier.isPublic(action.getModifiers()) || Modifier.isStatic(action.getModifiers())) {
              continue;
            }

            ApiDescription apiDescription = new ApiDescription(controllerType, action);
            // Set.add returns false for a name already seen, so the second addRoute met in
            // SOABuilder throws.
            if (!actionNames.add(action.getName()) && !configuration.isActionOverloadingAllowed()) {
              throw new SOABuildingException("overloaded action " + apiDescription);
            }

            apiDescriptions.add(apiDescription);
          }
        }
      }
    }

    return apiDescriptions;
  }
}
