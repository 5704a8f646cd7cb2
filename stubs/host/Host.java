// Stand-in for the game: starts the mod and fires its events.
package host;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.storage.loot.LootTable;

public final class Host {
    public static void load() throws Exception {
        String json = new String(Host.class.getResourceAsStream("/fabric.mod.json").readAllBytes());
        // Takes, by regex, the string after the last "main" key, whereas Fabric Loader parses the
        // JSON and may run several main entrypoints.
        String main = json.replaceAll("(?s).*\"main\"[^\"]*\"([^\"]+).*", "$1");
        ((ModInitializer) Class.forName(main).getConstructor().newInstance()).onInitialize();
    }

    public static List<Item> tab(String path) {
        List<Item> items = new ArrayList<>();
        CreativeModeTabEvents.modifyOutputEvent(ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.withDefaultNamespace(path)))
                .listeners().forEach(listener -> listener.modifyOutput(items::add));
        return items;
    }

    public static List<List<Object>> loot(String namespace, String path, LootTableSource source) {
        LootTable.Builder builder = new LootTable.Builder();
        ResourceKey<LootTable> key = new ResourceKey<>(Identifier.withDefaultNamespace("loot_table"), Identifier.fromNamespaceAndPath(namespace, path));
        // Passes null for the registries argument, whereas the game supplies a registry lookup.
        LootTableEvents.MODIFY.listeners().forEach(listener -> listener.modifyLootTable(key, builder, source, null));
        return builder.pools();
    }

    public static void main(String[] args) throws Exception {
        load();
        System.out.println("minecraft:ingredients " + tab("ingredients"));
        for (String arg : args) {
            String[] table = arg.split("[:=]");
            System.out.println(arg + " " + loot(table[0], table[1], LootTableSource.valueOf(table.length > 2 ? table[2] : "VANILLA")));
        }
    }
}
