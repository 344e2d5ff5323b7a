/*
 * Declares no methods; an instance is kept on the configuration by setDependencyResolver.
 */
package com.pridador.wukong.soa.dependencies;

public interface DependencyResolver {
}
