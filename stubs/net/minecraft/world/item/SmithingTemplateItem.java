// Stand-in for Minecraft.
package net.minecraft.world.item;

public class SmithingTemplateItem extends Item {
    private SmithingTemplateItem(Item.Properties properties) {
        super(properties);
    }

    /**
     * Sets none of the descriptions or slot icons that Minecraft's template supplies.
     */
    public static SmithingTemplateItem createNetheriteUpgradeTemplate(Item.Properties properties) {
        return new SmithingTemplateItem(properties);
    }
}
