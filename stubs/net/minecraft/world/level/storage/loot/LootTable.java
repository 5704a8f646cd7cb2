// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

public final class LootTable {
    public static final class Builder {
        private final List<List<Object>> pools = new ArrayList<>();

        public LootTable.Builder withPool(LootPool.Builder pool) {
            // Stores a copy of the pool's recorded arguments rather than a built pool.
            pools.add(List.copyOf(pool.contents()));
            return this;
        }

        public List<List<Object>> pools() {
            return pools;
        }
    }
}
