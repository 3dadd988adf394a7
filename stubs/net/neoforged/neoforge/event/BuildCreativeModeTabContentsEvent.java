// Stand-in for NeoForge's creative tab event.
package net.neoforged.neoforge.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.neoforged.bus.api.Event;

public class BuildCreativeModeTabContentsEvent extends Event {
    private final String tabKey;
    private final List<Item> items = new ArrayList<>();

    public BuildCreativeModeTabContentsEvent(String tabKey) { this.tabKey = tabKey; }

    public String getTabKey() { return tabKey; }

    /**
     * Keeps the items in order for getItems, a method NeoForge's event lacks.
     */
    public void accept(Supplier<? extends Item> item) { items.add(item.get()); }

    public List<Item> getItems() { return items; }
}
