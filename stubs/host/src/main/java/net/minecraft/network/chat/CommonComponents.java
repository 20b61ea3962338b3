/*
 * Stand-in for Minecraft's common texts. Not Mojang code.
 */
package net.minecraft.network.chat;

public final class CommonComponents {
	public static final Component GUI_YES = Component.translatable("gui.yes");
	public static final Component GUI_NO = Component.translatable("gui.no");

	private CommonComponents() {
	}
}
