/*
 * Supplies Fabric's data generator with the mod's generated content. onInitializeDataGenerator
 * adds providers to a single pack: an item tag, the enchantment definitions, curse and
 * non-treasure enchantment tags, and one exclusive-set tag for each enchantment. buildRegistry
 * hands each enchantment class's register method to the builder as a bootstrap for the enchantment
 * registry. Fabric datagen gives the registries built there to the pack's providers, so the
 * definitions made by those bootstraps are what the enchantment-based providers can read. The two
 * methods are linked by content: each enchantment bootstrapped in buildRegistry has a matching
 * exclusive-set tag provider in the pack.
 */
package fr.zallaro.elementalenchantments;

import fr.zallaro.elementalenchantments.data.EnchantmentProvider;
import fr.zallaro.elementalenchantments.data.enchantment.DarkAspectEnchantment;
import fr.zallaro.elementalenchantments.data.enchantment.DarkCurseEnchantment;
import fr.zallaro.elementalenchantments.data.enchantment.EarthAspectEnchantment;
import fr.zallaro.elementalenchantments.data.enchantment.EarthCurseEnchantment;
import fr.zallaro.elementalenchantments.data.enchantment.ElecAspectEnchantment;
import fr.zallaro.elementalenchantments.data.enchantment.ElecCurseEnchantment;
import fr.zallaro.elementalenchantments.data.enchantment.FireCurseEnchantment;
import fr.zallaro.elementalenchantments.data.enchantment.FrostAspectEnchantment;
import fr.zallaro.elementalenchantments.data.enchantment.FrostCurseEnchantment;
import fr.zallaro.elementalenchantments.data.enchantment.LightAspectEnchantment;
import fr.zallaro.elementalenchantments.data.enchantment.LightCurseEnchantment;
import fr.zallaro.elementalenchantments.data.enchantment.WindAspectEnchantment;
import fr.zallaro.elementalenchantments.data.enchantment.WindCurseEnchantment;
import fr.zallaro.elementalenchantments.data.tags.enchantment.Curse;
import fr.zallaro.elementalenchantments.data.tags.enchantment.NonTreasure;
import fr.zallaro.elementalenchantments.data.tags.enchantment.exclusive_set.DarkAspectExclusiveTag;
import fr.zallaro.elementalenchantments.data.tags.enchantment.exclusive_set.DarkCurseExclusiveTag;
import fr.zallaro.elementalenchantments.data.tags.enchantment.exclusive_set.EarthAspectExclusiveTag;
import fr.zallaro.elementalenchantments.data.tags.enchantment.exclusive_set.EarthCurseExclusiveTag;
import fr.zallaro.elementalenchantments.data.tags.enchantment.exclusive_set.ElecAspectExclusiveTag;
import fr.zallaro.elementalenchantments.data.tags.enchantment.exclusive_set.ElecCurseExclusiveTag;
import fr.zallaro.elementalenchantments.data.tags.enchantment.exclusive_set.FireCurseExclusiveTag;
import fr.zallaro.elementalenchantments.data.tags.enchantment.exclusive_set.FrostAspectExclusiveTag;
import fr.zallaro.elementalenchantments.data.tags.enchantment.exclusive_set.FrostCurseExclusiveTag;
import fr.zallaro.elementalenchantments.data.tags.enchantment.exclusive_set.LightAspectExclusiveTag;
import fr.zallaro.elementalenchantments.data.tags.enchantment.exclusive_set.LightCurseExclusiveTag;
import fr.zallaro.elementalenchantments.data.tags.enchantment.exclusive_set.WindAspectExclusiveTag;
import fr.zallaro.elementalenchantments.data.tags.enchantment.exclusive_set.WindCurseExclusiveTag;
import fr.zallaro.elementalenchantments.data.tags.item.enchantable.ShootersTag;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;

public class ElementalEnchantmentsDataGenerator implements DataGeneratorEntrypoint {
    @Override
    public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
		// Every provider goes into this one pack, so all generated files end up in the same output
		// resources.
		FabricDataGenerator.Pack pack = fabricDataGenerator.createPack();
		
		// An item tag provider. The enchantment bootstraps pass item tag keys to Utils.build,
		// which resolves them with getOrThrow on the item lookup.
		pack.addProvider(ShootersTag::new);
		// Writes the enchantment definitions, using the registry entries produced by the
		// bootstraps in buildRegistry.
		pack.addProvider(EnchantmentProvider::new);
		pack.addProvider(Curse::new);
		pack.addProvider(NonTreasure::new);
		// There are thirteen exclusive-set providers, one for each enchantment registered in
		// buildRegistry. They are listed in a different order from that method, so when adding or
		// removing an enchantment, check both lists by name.
		pack.addProvider(EarthAspectExclusiveTag::new);
		pack.addProvider(FrostAspectExclusiveTag::new);
		pack.addProvider(WindAspectExclusiveTag::new);
		pack.addProvider(WindCurseExclusiveTag::new);
		pack.addProvider(DarkAspectExclusiveTag::new);
		pack.addProvider(LightAspectExclusiveTag::new);
		pack.addProvider(ElecAspectExclusiveTag::new);
		pack.addProvider(EarthCurseExclusiveTag::new);
		pack.addProvider(DarkCurseExclusiveTag::new);
		pack.addProvider(ElecCurseExclusiveTag::new);
		pack.addProvider(FireCurseExclusiveTag::new);
		pack.addProvider(FrostCurseExclusiveTag::new);
		pack.addProvider(LightCurseExclusiveTag::new);
    }

	/**
	 * Each add call registers a bootstrap function for Registries.ENCHANTMENT. The builder calls
	 * it with a BootstrapContext<Enchantment> that the function uses to register its entry.
	 */
	@Override
	public void buildRegistry(RegistrySetBuilder registryBuilder) {
		// Each register method takes that context and, through Utils.build, looks up the item
		// registry with context.lookup(Registries.ITEM) to get its supported and primary items.
		registryBuilder.add(Registries.ENCHANTMENT, EarthAspectEnchantment::register);
		registryBuilder.add(Registries.ENCHANTMENT, FrostAspectEnchantment::register);
		registryBuilder.add(Registries.ENCHANTMENT, WindAspectEnchantment::register);
		registryBuilder.add(Registries.ENCHANTMENT, WindCurseEnchantment::register);
		registryBuilder.add(Registries.ENCHANTMENT, DarkAspectEnchantment::register);
		registryBuilder.add(Registries.ENCHANTMENT, LightAspectEnchantment::register);
		registryBuilder.add(Registries.ENCHANTMENT, EarthCurseEnchantment::register);
		registryBuilder.add(Registries.ENCHANTMENT, ElecAspectEnchantment::register);
		registryBuilder.add(Registries.ENCHANTMENT, DarkCurseEnchantment::register);
		registryBuilder.add(Registries.ENCHANTMENT, ElecCurseEnchantment::register);
		registryBuilder.add(Registries.ENCHANTMENT, FireCurseEnchantment::register);
		registryBuilder.add(Registries.ENCHANTMENT, FrostCurseEnchantment::register);
		// This is the thirteenth and last bootstrap, which matches the LightCurseExclusiveTag
		// provider added in onInitializeDataGenerator.
		registryBuilder.add(Registries.ENCHANTMENT, LightCurseEnchantment::register);
	}
}
