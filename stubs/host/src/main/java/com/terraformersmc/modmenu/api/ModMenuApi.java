/*
 * Stand-in for ModMenu's API entrypoint type. Not ModMenu code.
 */
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
	default ConfigScreenFactory<?> getModConfigScreenFactory() {
		return parent -> null;
	}
}
