/*
 * Stand-in for Minecraft's ByteBufCodecs. Not Mojang code.
 */
package net.minecraft.network.codec;

import net.minecraft.network.FriendlyByteBuf;

public final class ByteBufCodecs {
	/**
	 * This codec is typed on FriendlyByteBuf, where the game's BOOL takes any ByteBuf.
	 */
	public static final StreamCodec<FriendlyByteBuf, Boolean> BOOL = new StreamCodec<>() {
		@Override
		public Boolean decode(FriendlyByteBuf buffer) {
			return buffer.readBoolean();
		}

		@Override
		public void encode(FriendlyByteBuf buffer, Boolean value) {
			buffer.writeBoolean(value);
		}
	};

	private ByteBufCodecs() {
	}
}
