// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class Registry<T> {
    private final Map<Identifier, T> values = new HashMap<>();

    public static <T> T register(Registry<T> registry, ResourceKey<T> key, T value) {
        // A duplicate identifier silently replaces the earlier value here; Minecraft's registries
        // throw on duplicates and after freezing.
        registry.values.put(key.identifier(), value);
        return value;
    }

    public T getValue(Identifier identifier) {
        return values.get(identifier);
    }
}
