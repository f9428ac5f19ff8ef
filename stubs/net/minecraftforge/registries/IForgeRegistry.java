// Stand-in for Forge (an interface there): keeps the key of each entry.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<V> {
    final Map<V, ResourceLocation> keys = new HashMap<>();

    public ResourceLocation getKey(V value) { return keys.get(value); }
}
