/*
 * Stand-in for MidnightLib's MidnightConfig: a mod's settings are the public static @Entry fields
 * of its config class, read from and written to config/<modid>.json. Not MidnightLib code.
 */
package eu.midnightdust.lib.config;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.gui.screens.Screen;

public abstract class MidnightConfig {
	private static final Map<String, Class<?>> CONFIG_CLASSES = new HashMap<>();

	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.FIELD)
	public @interface Entry {
		boolean isSlider() default false;

		double min() default -Double.MAX_VALUE;

		double max() default Double.MAX_VALUE;
	}

	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.FIELD)
	public @interface Comment {
		boolean centered() default false;
	}

	/**
	 * Reads the saved values into the entries (missing ones keep their defaults), then saves every
	 * entry.
	 */
	public static void init(String modid, Class<? extends MidnightConfig> config) {
		CONFIG_CLASSES.put(modid, config);
		Path path = path(modid);
		// A read or parse failure propagates here; MidnightLib catches any error while loading and
		// rewrites the file instead.
		try {
			if (Files.exists(path)) {
				JsonObject saved = JsonParser.parseString(Files.readString(path, StandardCharsets.UTF_8)).getAsJsonObject();
				for (Field field : entries(config)) {
					if (saved.has(field.getName())) set(field, saved.get(field.getName()));
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		write(modid);
	}

	public static void write(String modid) {
		JsonObject json = new JsonObject();
		for (Field field : entries(CONFIG_CLASSES.get(modid))) {
			json.add(field.getName(), new GsonBuilder().create().toJsonTree(get(field)));
		}
		try {
			Files.createDirectories(path(modid).getParent());
			Files.writeString(path(modid), new GsonBuilder().setPrettyPrinting().create().toJson(json), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static MidnightConfigScreen getScreen(Screen parent, String modid) {
		return new MidnightConfigScreen(parent, modid, CONFIG_CLASSES.get(modid));
	}

	static List<Field> entries(Class<?> config) {
		return Arrays.stream(config.getFields()).filter(field -> field.isAnnotationPresent(Entry.class)).toList();
	}

	static Object get(Field field) {
		try {
			return field.get(null);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void set(Field field, JsonElement value) {
		JsonPrimitive primitive = value.getAsJsonPrimitive();
		Class<?> type = field.getType();
		try {
			// Only these five types load; a saved value for any other entry type is ignored, while
			// MidnightLib's Gson loading also fills enums and lists.
			if (type == boolean.class) field.setBoolean(null, primitive.getAsBoolean());
			else if (type == int.class) field.setInt(null, primitive.getAsInt());
			else if (type == float.class) field.setFloat(null, primitive.getAsFloat());
			else if (type == double.class) field.setDouble(null, primitive.getAsDouble());
			else if (type == String.class) field.set(null, primitive.getAsString());
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	private static Path path(String modid) {
		return FabricLoader.getInstance().getConfigDir().resolve(modid + ".json");
	}
}
