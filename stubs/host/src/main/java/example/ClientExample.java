/*
 * Example host, not part of any product: starts the client, joins a singleplayer world, prints
 * what the client received from the server before and after nightfall, then opens the mod's config
 * screen from ModMenu and, if it is a yes/no prompt, answers yes.
 */
package example;

import com.terraformersmc.modmenu.ModMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.ConfirmScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

public final class ClientExample {
	private ClientExample() {
	}

	public static void main(String[] args) throws ReflectiveOperationException {
		Minecraft client = Minecraft.start();
		MinecraftServer server = client.joinSingleplayer("Player");
		System.out.println(client.player.getName() + " joined; payloads sent: " + server.overworld().players().get(0).connection.sentPayloads());
		printReceived(server);

		server.overworld().setDayTime(11990);
		for (int i = 0; i < 20; i++) {
			server.tickServer();
		}
		printReceived(server);

		ModMenu.openConfigScreen("elementalenchantments", new Screen(Component.literal("Mods")));
		if (client.screen() instanceof ConfirmScreen confirm) {
			System.out.println("Answering yes");
			confirm.press(true);
		}
	}

	/**
	 * The host is built before the mod, so it reads the mod's client getters by name.
	 */
	private static void printReceived(MinecraftServer server) throws ReflectiveOperationException {
		Class<?> mod = Class.forName("fr.zallaro.elementalenchantments.ElementalEnchantmentsClient");
		StringBuilder received = new StringBuilder();
		for (String getter : new String[] {"getIsServerDay", "getIsServerNight", "getIsServerThundering", "isCursedArmorRemovalPrevented"}) {
			received.append(' ').append(getter).append('=').append(mod.getMethod(getter).invoke(null));
		}
		System.out.println("Day time " + server.overworld().getDayTime() + "; the client received:" + received);
	}
}
