/*
 * Registers five rare smithing-template items built with the netherite-upgrade template factory,
 * lists them in the vanilla ingredients creative tab and adds them to vanilla structure chest
 * loot. The item fields are registered when the class is initialized, before onInitialize runs,
 * and the two loot maps are keyed by those same item instances, so they must be declared after the
 * item fields. onInitialize only subscribes two Fabric event callbacks, which later read the
 * static tables when the tab contents are built and when loot tables load.
 */
package com.dalbevia.tierupgrades;

import java.util.Map;
import java.util.Set;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SmithingTemplateItem;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class TierUpgradesMod implements ModInitializer {
    public static final String MOD_ID = "tier_upgrades";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public static final Item GOLD_UPGRADE = registerTemplate("gold_upgrade_smithing_template");
    public static final Item STONE_UPGRADE = registerTemplate("stone_upgrade_smithing_template");
    public static final Item COPPER_UPGRADE = registerTemplate("copper_upgrade_smithing_template");
    public static final Item IRON_UPGRADE = registerTemplate("iron_upgrade_smithing_template");
    public static final Item DIAMOND_UPGRADE = registerTemplate("diamond_upgrade_smithing_template");

    /**
     * Gives the chance that a template's added pool yields it, so stone at 0.20 appears in about
     * one in five matching chests. Every key of STRUCTURE_LOOT needs an entry here, because the
     * lookup below is unboxed to a float and a missing entry would throw a NullPointerException.
     */
    private static final Map<Item, Float> LOOT_CHANCES = Map.of(
            STONE_UPGRADE, 0.20F,
            COPPER_UPGRADE, 0.15F,
            GOLD_UPGRADE, 0.125F,
            IRON_UPGRADE, 0.10F,
            DIAMOND_UPGRADE, 0.05F);

    /**
     * Maps each template to vanilla loot table paths without their namespace. A path may be listed
     * under more than one template, and each listing adds its own pool.
     */
    private static final Map<Item, Set<String>> STRUCTURE_LOOT = Map.of(
            STONE_UPGRADE,
            Set.of(
                    "chests/abandoned_mineshaft",
                    "chests/simple_dungeon",
                    "chests/village/village_mason"),
            COPPER_UPGRADE,
            Set.of(
                    "chests/trial_chambers/reward",
                    "chests/trial_chambers/reward_common",
                    "chests/underwater_ruin_big",
                    "chests/shipwreck_treasure"),
            GOLD_UPGRADE,
            Set.of(
                    "chests/desert_pyramid",
                    "chests/ruined_portal",
                    "chests/nether_bridge",
                    "chests/bastion_other"),
            IRON_UPGRADE,
            Set.of(
                    "chests/pillager_outpost",
                    "chests/stronghold_corridor",
                    "chests/village/village_armorer",
                    "chests/village/village_toolsmith",
                    "chests/village/village_weaponsmith"),
            DIAMOND_UPGRADE,
            Set.of(
                    "chests/ancient_city",
                    "chests/end_city_treasure",
                    "chests/bastion_treasure",
                    "chests/buried_treasure",
                    "chests/shipwreck_treasure",
                    "chests/stronghold_corridor",
                    "chests/stronghold_crossing",
                    "chests/stronghold_library"));

    /**
     * Builds the id tier_upgrades:<path> and passes the same key both to the item properties and
     * to the registry, so the item's id and its registry entry match.
     */
    private static Item registerTemplate(String path) {
        Identifier identifier = Identifier.fromNamespaceAndPath(MOD_ID, path);
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, identifier);
        Item.Properties properties = new Item.Properties()
                .setId(key)
                .rarity(Rarity.RARE);

        return Registry.register(
                BuiltInRegistries.ITEM,
                key,
                SmithingTemplateItem.createNetheriteUpgradeTemplate(properties));
    }

    @Override
    public void onInitialize() {
        registerCreativeTabEntries();
        registerStructureLoot();

        LOGGER.info("Registered More Upgrades templates, recipes, and structure loot.");
    }

    private static void registerCreativeTabEntries() {
        // Appends the templates to the end of the vanilla ingredients tab in the order gold,
        // stone, copper, iron, diamond.
        CreativeModeTabEvents.modifyOutputEvent(ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.withDefaultNamespace("ingredients")))
                .register(output -> {
                    output.accept(GOLD_UPGRADE);
                    output.accept(STONE_UPGRADE);
                    output.accept(COPPER_UPGRADE);
                    output.accept(IRON_UPGRADE);
                    output.accept(DIAMOND_UPGRADE);
                });
    }

    private static void registerStructureLoot() {
        LootTableEvents.MODIFY.register((key, builder, source, provider) -> {
            // Only tables whose source is VANILLA get extra pools; tables from data packs or mods,
            // or replaced tables, are left unchanged.
            if (source != LootTableSource.VANILLA) {
                return;
            }

            Identifier identifier = key.identifier();
            // Paths alone are not unique across namespaces, so this check stops a table from
            // another namespace with a matching path from getting pools.
            if (!"minecraft".equals(identifier.getNamespace())) {
                return;
            }

            String path = identifier.getPath();
            // Each template listed for this table gets its own single-roll pool gated by its chance.
            STRUCTURE_LOOT.forEach((item, paths) -> {
                if (paths.contains(path)) {
                    // For chests/stronghold_corridor both iron (0.10) and diamond (0.05) match, so
                    // two pools are added; they roll independently, and a chest can get both
                    // templates, one of them or neither.
                    float chance = LOOT_CHANCES.get(item);
                    builder.withPool(
                            LootPool.lootPool()
                                    .setRolls(ConstantValue.exactly(1.0F))
                                    .when(LootItemRandomChanceCondition.randomChance(chance))
                                    .add(LootItem.lootTableItem(item)));
                }
            });
        });
    }
}
