// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

public final class LootPool {
    public static LootPool.Builder lootPool() {
        return new LootPool.Builder();
    }

    public static final class Builder {
        /**
         * Records each call's argument in the order of the calls, so equality depends on that
         * order; Minecraft's builder keeps rolls, conditions and entries apart.
         */
        private final List<Object> contents = new ArrayList<>();

        public LootPool.Builder setRolls(ConstantValue rolls) {
            contents.add(rolls);
            return this;
        }

        public LootPool.Builder when(LootItemRandomChanceCondition condition) {
            contents.add(condition);
            return this;
        }

        public LootPool.Builder add(LootItem entry) {
            contents.add(entry);
            return this;
        }

        public List<Object> contents() {
            return contents;
        }
    }
}
