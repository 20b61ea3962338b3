/*
 * Stand-in for MidnightLib's settings screen: each heading and entry of the config class, with
 * its translated label and, for an entry, its value. Not MidnightLib code.
 */
package eu.midnightdust.lib.config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class MidnightConfigScreen extends Screen {
	public final Screen parent;
	private final String modid;
	private final Class<?> config;

	public MidnightConfigScreen(Screen parent, String modid, Class<?> config) {
		super(Component.translatable(modid + ".midnightconfig.title"));
		this.parent = parent;
		this.modid = modid;
		this.config = config;
	}

	@Override
	public List<String> lines() {
		List<String> lines = new ArrayList<>();
		for (Field field : config.getFields()) {
			String label = Component.translatable(modid + ".midnightconfig." + field.getName()).getString();
			if (field.isAnnotationPresent(MidnightConfig.Comment.class)) {
				lines.add("-- " + label + " --");
			} else if (field.isAnnotationPresent(MidnightConfig.Entry.class)) {
				lines.add(label + ": " + MidnightConfig.get(field));
			}
		}
		return lines;
	}
}
