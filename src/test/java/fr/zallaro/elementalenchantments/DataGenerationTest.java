/*
 * Runs the Fabric data generation into a temporary folder and checks the JSON it writes. It checks
 * the counts of enchantment definitions and tags, the shooters item tag, and sample fields of the
 * frost_aspect, earth_aspect, elec_curse and wind_curse definitions. read and count both resolve
 * their paths under the output's data folder.
 */
package fr.zallaro.elementalenchantments;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import net.fabricmc.fabric.impl.datagen.FabricDataGenHelper;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataGenerationTest {
	@TempDir
	static Path output;

	private static JsonObject read(String path) throws IOException {
		return JsonParser.parseString(Files.readString(output.resolve("data").resolve(path))).getAsJsonObject();
	}

	private static long count(String folder) throws IOException {
		try (Stream<Path> files = Files.list(output.resolve("data").resolve(folder))) {
			return files.count();
		}
	}

	@Test
	void writesTheDefinitionsAndTags() throws IOException {
		FabricDataGenHelper.run(output);

		// There are 13 definitions, each with an exclusive-set tag of its own; 7 of them are added
		// to the vanilla curse tag, and all 13 to non_treasure.
		assertEquals(13, count("elementalenchantments/enchantment"));
		assertEquals(13, count("elementalenchantments/tags/enchantment/exclusive_set"));
		assertEquals(7, read("minecraft/tags/enchantment/curse.json").getAsJsonArray("values").size());
		assertEquals(13, read("minecraft/tags/enchantment/non_treasure.json").getAsJsonArray("values").size());
		// The shooters tag joins the vanilla bow and crossbow enchantable tags, each marked
		// optional with required false.
		assertEquals("{\"values\":[{\"id\":\"#minecraft:enchantable/bow\",\"required\":false},{\"id\":\"#minecraft:enchantable/crossbow\",\"required\":false}]}",
				read("elementalenchantments/tags/item/enchantable/shooters.json").toString());

		JsonObject frost = read("elementalenchantments/enchantment/frost_aspect.json");
		// Frost Aspect reuses Fire Aspect's supported items, goes up to level 2 and excludes the
		// enchantments in its own set.
		assertEquals("#minecraft:enchantable/fire_aspect", frost.get("supported_items").getAsString());
		assertEquals(2, frost.get("max_level").getAsInt());
		assertEquals("#elementalenchantments:exclusive_set/frost_aspect", frost.get("exclusive_set").getAsString());
		JsonObject hit = frost.getAsJsonObject("effects").getAsJsonArray("minecraft:post_attack").get(0).getAsJsonObject();
		JsonObject freeze = hit.getAsJsonObject("effect").getAsJsonArray("effects").get(0).getAsJsonObject();
		assertEquals("elementalenchantments:freeze", freeze.get("type").getAsString());
		// The 150 added per level above the first matches the default frostAspectFrozenTickTime,
		// and the is_direct requirement limits the freeze to direct hits.
		assertEquals(150.0F, freeze.getAsJsonObject("duration").get("per_level_above_first").getAsFloat());
		assertEquals(true, hit.getAsJsonObject("requirements").getAsJsonObject("predicate").get("is_direct").getAsBoolean());

		JsonObject earth = read("elementalenchantments/enchantment/earth_aspect.json").getAsJsonObject("effects")
				.getAsJsonArray("minecraft:post_attack").get(0).getAsJsonObject().getAsJsonObject("effect");
		assertEquals(0.45F, earth.getAsJsonArray("effects").get(0).getAsJsonObject()
				.getAsJsonObject("vertical_factor_players").get("base").getAsFloat());

		JsonObject elecCurse = read("elementalenchantments/enchantment/elec_curse.json");
		assertEquals("minecraft:lightning_bolt", elecCurse.getAsJsonObject("effects").getAsJsonArray("minecraft:post_attack")
				.get(0).getAsJsonObject().getAsJsonObject("effect").get("entity_types").getAsString());
		// The empty object shows that the armour-lock effect is a marker with no fields; the next
		// check reads the base of Wind Curse's damage factor, which is 0.
		assertEquals("{}", elecCurse.getAsJsonObject("effects").get("elementalenchantments:elec_curse_prevent_armor_change").toString());
		assertEquals(0.0F, read("elementalenchantments/enchantment/wind_curse.json").getAsJsonObject("effects")
				.getAsJsonArray("minecraft:damage").get(0).getAsJsonObject().getAsJsonObject("effect").getAsJsonObject("factor").get("base").getAsFloat());
	}
}
