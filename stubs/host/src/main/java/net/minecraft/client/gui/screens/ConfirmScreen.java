/*
 * Stand-in for Minecraft's yes/no screen. Not Mojang code.
 */
package net.minecraft.client.gui.screens;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.network.chat.Component;

public class ConfirmScreen extends Screen {
	private final Consumer<Boolean> callback;
	private final Component message;
	private final Component yesButton;
	private final Component noButton;

	public ConfirmScreen(Consumer<Boolean> callback, Component title, Component message, Component yesButton, Component noButton) {
		super(title);
		this.callback = callback;
		this.message = message;
		this.yesButton = yesButton;
		this.noButton = noButton;
	}

	@Override
	public List<String> lines() {
		return List.of(message.getString(), "[" + yesButton.getString() + "] [" + noButton.getString() + "]");
	}

	/**
	 * Presses the yes button (true) or the no button (false).
	 */
	public void press(boolean yes) {
		callback.accept(yes);
	}
}
