/*
 * Stand-in for Fabric Loader: one fabric.mod.json found on the class path. Not Fabric code.
 */
package net.fabricmc.loader.impl;

import java.util.List;
import java.util.Map;

public record ModCandidate(String id, Map<String, List<String>> entrypoints, List<String> mixins) {
}
