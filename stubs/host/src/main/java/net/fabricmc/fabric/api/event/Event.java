/*
 * Stand-in for Fabric API's events. Not Fabric code.
 */
package net.fabricmc.fabric.api.event;

public abstract class Event<T> {
	protected volatile T invoker;

	public final T invoker() {
		return invoker;
	}

	public abstract void register(T listener);

	/**
	 * How many listeners are registered; the stand-in's own, for reading back.
	 */
	public abstract int listenerCount();
}
