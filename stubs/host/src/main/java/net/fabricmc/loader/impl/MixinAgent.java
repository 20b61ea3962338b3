/*
 * Stand-in for Fabric Loader's launch: a java agent that applies the mods' mixins with the real
 * Mixin library to game classes as they load. Not Fabric code.
 */
package net.fabricmc.loader.impl;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;
import java.util.List;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class MixinAgent implements ClassFileTransformer {
	private static final List<String> SKIPPED = List.of("java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/",
			"org/objectweb/asm/", "com/google/", "org/junit/", "org/opentest4j/", "org/apiguardian/", "org/apache/maven/",
			"org/slf4j/", "io/netty/", "net/fabricmc/loader/impl/");
	private static IMixinTransformer transformer;
	private static Throwable failure;

	public static void premain(String args, Instrumentation instrumentation) {
		MixinBootstrap.init();
		for (ModCandidate mod : FabricLoaderImpl.INSTANCE.getMods()) {
			mod.mixins().forEach(Mixins::addConfiguration);
		}
		StandInMixinService.gotoPhase(MixinEnvironment.Phase.INIT);
		StandInMixinService.gotoPhase(MixinEnvironment.Phase.DEFAULT);
		transformer = StandInMixinService.createTransformer();
		instrumentation.addTransformer(new MixinAgent());
	}

	/**
	 * The first failure to mix a class, or null. The JVM ignores exceptions thrown here, so the
	 * class load is made to fail instead and the failure is kept for the loader to report.
	 */
	public static Throwable failure() {
		return failure;
	}

	@Override
	public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
		if (name == null || redefined != null || SKIPPED.stream().anyMatch(name::startsWith)) {
			return null;
		}
		try {
			String className = name.replace('/', '.');
			byte[] out = transformer.transformClassBytes(className, className, bytes);
			return out == bytes ? null : out;
		} catch (Throwable t) {
			if (failure == null) failure = t;
			System.err.println("Mixin failed on " + name + ": " + t);
			return new byte[]{0};
		}
	}
}
