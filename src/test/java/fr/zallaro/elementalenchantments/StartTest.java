/*
 * Starts a server and checks that the mod got wired in, from registry entry counts, listener and
 * payload counts, and whether a zombie the server creates implements IArmorEntity.
 */
package fr.zallaro.elementalenchantments;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import fr.zallaro.elementalenchantments.interfaces.IArmorEntity;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.EntityType;

import org.junit.jupiter.api.Test;

class StartTest {
	/**
	 * Keeps only entries whose key namespace equals ElementalEnchantments.TAG, so vanilla entries
	 * in the same registry do not change the count.
	 */
	private static long ownEntries(Registry<?> registry) {
		return registry.listElements().filter(entry -> entry.key().identifier().namespace().equals(ElementalEnchantments.TAG)).count();
	}

	@Test
	void startingTheServerRegistersTheModAndAppliesItsMixins() {
		MinecraftServer server = MinecraftServer.start();

		assertEquals(6, ownEntries(BuiltInRegistries.ENCHANTMENT_ENTITY_EFFECT_TYPE));
		assertEquals(6, ownEntries(BuiltInRegistries.ENCHANTMENT_LOCATION_BASED_EFFECT_TYPE));
		assertEquals(5, ownEntries(BuiltInRegistries.ENCHANTMENT_EFFECT_COMPONENT_TYPE));
		// These two counts are not filtered by namespace, so a listener or payload type registered
		// by anything else in the run also changes them.
		assertEquals(1, ServerEntityEvents.EQUIPMENT_CHANGE.listenerCount());
		assertEquals(3, PayloadTypeRegistry.clientboundPlay().types().size());
		assertEquals(13, ownEntries(server.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)));
		assertInstanceOf(IArmorEntity.class, EntityType.ZOMBIE.create(server.overworld()));
	}
}
