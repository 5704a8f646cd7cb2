/*
 * Loads the mod once through Host and checks what it set up: an item registered as
 * tier_upgrades:iron_upgrade_smithing_template, five templates added in a fixed order to the
 * ingredients tab, and loot pools added only to the vanilla minecraft:chests/shipwreck_treasure
 * table. Every test reads the static registry and the listener lists that the single @BeforeAll
 * load filled, so the tests share that state and depend on the load running first.
 */
package com.dalbevia.tierupgrades;

import java.util.List;
import java.util.Set;

import host.Host;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class TierUpgradesModTest {
    @BeforeAll
    static void load() throws Exception {
        Host.load();
    }

    @Test
    void registersTemplates() {
        assertEquals(TierUpgradesMod.IRON_UPGRADE, BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath("tier_upgrades", "iron_upgrade_smithing_template")));
    }

    @Test
    void appendsTemplatesToIngredients() {
        // The expected order is the order in which the tab listeners pass items to the output, so
        // changing the order of the mod's additions fails this test.
        assertEquals(List.of(TierUpgradesMod.GOLD_UPGRADE, TierUpgradesMod.STONE_UPGRADE, TierUpgradesMod.COPPER_UPGRADE, TierUpgradesMod.IRON_UPGRADE, TierUpgradesMod.DIAMOND_UPGRADE), Host.tab("ingredients"));
    }

    @Test
    void addsOnePoolPerListingTemplate() {
        List<List<Object>> pools = Host.loot("minecraft", "chests/shipwreck_treasure", LootTableSource.VANILLA);
        // Compared as sets because pool order is not asserted; the size check below catches a
        // duplicate pool that the set would hide.
        assertEquals(Set.of(pool(TierUpgradesMod.COPPER_UPGRADE, 0.15F), pool(TierUpgradesMod.DIAMOND_UPGRADE, 0.05F)), Set.copyOf(pools));
        assertEquals(2, pools.size());
    }

    @Test
    void addsNothingToOtherTables() {
        // Each call differs from the matching table in exactly one part: a data pack source,
        // another namespace, or another chest path.
        assertEquals(List.of(), Host.loot("minecraft", "chests/shipwreck_treasure", LootTableSource.DATA_PACK));
        assertEquals(List.of(), Host.loot("other", "chests/shipwreck_treasure", LootTableSource.VANILLA));
        assertEquals(List.of(), Host.loot("minecraft", "chests/igloo_chest", LootTableSource.VANILLA));
    }

    /**
     * Builds the contents that a pool must have recorded, in the order rolls, chance condition,
     * item, since equality with the recorded list depends on that order; for example,
     * pool(COPPER_UPGRADE, 0.15F) gives [ConstantValue(1.0), chance 0.15, LootItem(copper)].
     */
    private static List<Object> pool(Item item, float chance) {
        return List.of(ConstantValue.exactly(1.0F), LootItemRandomChanceCondition.randomChance(chance), LootItem.lootTableItem(item));
    }
}
