/*
 * Stand-in for Minecraft's Blaze3D: there is no browser here, so an opened address is printed
 * and kept. Not Mojang code.
 */
package com.mojang.blaze3d;

import java.net.URI;

public final class Blaze3D {
	private static URI lastOpened;

	private Blaze3D() {
	}

	public static void openUri(URI uri) {
		lastOpened = uri;
		System.out.println("[browser] open " + uri);
	}

	public static URI lastOpened() {
		return lastOpened;
	}
}
