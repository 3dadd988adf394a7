// Stand-in for Minecraft's item registry.
package net.minecraft.core.registries;

import java.util.HashMap;

import net.minecraft.world.item.Item;

public class BuiltInRegistries {
    public static final Registry ITEM = new Registry();

    public static class Registry extends HashMap<Item, String> {
        public void register(String id, Item item) { put(item, id); }

        /**
         * An unregistered item gives null here; Minecraft's item registry returns its default key.
         */
        public String getKey(Item item) { return get(item); }
    }
}
