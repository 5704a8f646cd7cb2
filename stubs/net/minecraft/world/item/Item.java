// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;

public class Item {
    private final ResourceKey<Item> id;

    public Item(Item.Properties properties) {
        id = properties.id;
    }

    @Override
    public String toString() {
        return id.identifier().toString();
    }

    public static class Properties {
        private ResourceKey<Item> id;

        public Item.Properties setId(ResourceKey<Item> id) {
            this.id = id;
            return this;
        }

        /**
         * Ignores the rarity argument, which Minecraft stores on the item.
         */
        public Item.Properties rarity(Rarity rarity) {
            return this;
        }
    }
}
