/*
 * Stand-in for Fabric Loader's main entrypoint type. Not Fabric code.
 */
package net.fabricmc.api;

public interface ModInitializer {
	void onInitialize();
}
