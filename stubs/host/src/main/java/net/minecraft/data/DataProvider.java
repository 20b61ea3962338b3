/*
 * Stand-in for Minecraft's data providers. Not Mojang code.
 */
package net.minecraft.data;

import java.util.concurrent.CompletableFuture;

public interface DataProvider {
	CompletableFuture<?> run(CachedOutput output);

	String getName();
}
