/*
 * Example host, not part of any product: starts the mods the way a dedicated server does, lets
 * one player join, ticks, and prints what was loaded and registered.
 */
package example;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.fabricmc.loader.impl.ModCandidate;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.Connection;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.enchantment.Enchantment;

public final class HostExample {
	private HostExample() {
	}

	public static void main(String[] args) {
		MinecraftServer server = MinecraftServer.start();
		System.out.println("Mods loaded: " + FabricLoaderImpl.INSTANCE.getMods().stream().map(ModCandidate::id).toList());
		print("Enchantment entity effect types", BuiltInRegistries.ENCHANTMENT_ENTITY_EFFECT_TYPE);
		print("Enchantment effect component types", BuiltInRegistries.ENCHANTMENT_EFFECT_COMPONENT_TYPE);
		System.out.println("Equipment change listeners: " + ServerEntityEvents.EQUIPMENT_CHANGE.listenerCount());
		System.out.println("Clientbound payload types: " + PayloadTypeRegistry.clientboundPlay().types().keySet());
		Registry<Enchantment> enchantments = server.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
		print("Enchantments", enchantments);

		ServerPlayer player = server.placeNewPlayer("Player", new Connection(null));
		System.out.println(player.getName() + " joined; payloads sent: " + player.connection.sentPayloads());
		for (int i = 0; i < 20; i++) {
			server.tickServer();
		}
		System.out.println("Ticked to day time " + server.overworld().getDayTime());
	}

	private static void print(String what, Registry<?> registry) {
		System.out.println(what + " (" + registry.size() + "):");
		registry.listElements().forEach(entry -> System.out.println("  " + entry.key().identifier()));
	}
}
