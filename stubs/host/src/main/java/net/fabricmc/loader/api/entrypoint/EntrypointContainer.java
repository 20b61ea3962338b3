/*
 * Stand-in for Fabric Loader's entrypoint container: an entrypoint and the id of the mod that
 * declares it. Not Fabric code.
 */
package net.fabricmc.loader.api.entrypoint;

public record EntrypointContainer<T>(String modId, T entrypoint) {
}
