/*
 * Stand-in for Fabric API's pack output: where a mod's generated files go. Not Fabric code.
 */
package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.Path;

public class FabricPackOutput {
	private final Path outputFolder;
	private final String modId;

	public FabricPackOutput(Path outputFolder, String modId) {
		this.outputFolder = outputFolder;
		this.modId = modId;
	}

	public Path getOutputFolder() {
		return outputFolder;
	}

	public String getModId() {
		return modId;
	}
}
