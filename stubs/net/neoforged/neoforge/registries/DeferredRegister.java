// Stand-in for NeoForge's DeferredRegister.
package net.neoforged.neoforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.UnaryOperator;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister {
    public static Items createItems(String modid) {
        return new Items(modid, new ArrayList<>());
    }

    public record Items(String modid, List<Runnable> entries) {
        public <I extends Item> DeferredItem<I> registerItem(String name, Function<Item.Properties, I> factory) {
            return registerItem(name, factory, properties -> properties);
        }

        public <I extends Item> DeferredItem<I> registerItem(String name, Function<Item.Properties, I> factory,
                                                             UnaryOperator<Item.Properties> properties) {
            DeferredItem<I> holder = new DeferredItem<>();
            entries.add(() -> BuiltInRegistries.ITEM.register(modid + ":" + name,
                    holder.item = factory.apply(properties.apply(new Item.Properties()))));
            return holder;
        }

        public void register(IEventBus modBus) {
            // Runs every entry on any RegisterEvent; NeoForge registers only for the matching item
            // registry.
            modBus.addListener(RegisterEvent.class, event -> entries.forEach(Runnable::run));
        }
    }
}
