// Stand-in for NeoForge's ModConfigSpec.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.electronwill.nightconfig.core.UnmodifiableConfig;

public class ModConfigSpec {
    private final List<ConfigValue<?>> values = new ArrayList<>();

    public void acceptConfig(UnmodifiableConfig config) {
        values.forEach(value -> value.read(config));
    }

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();
        private final List<String> path = new ArrayList<>();

        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        /**
         * Comments are dropped here; NeoForge writes them into the config file.
         */
        public Builder comment(String... lines) { return this; }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(), name, defaultValue);
        }

        public <T> ConfigValue<T> define(String name, T defaultValue) {
            return add(new ConfigValue<>(), name, defaultValue);
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            IntValue value = add(new IntValue(), name, defaultValue);
            value.valid = read -> (int) read >= min && (int) read <= max;
            return value;
        }

        public ModConfigSpec build() { return spec; }

        private <T, V extends ConfigValue<T>> V add(V value, String name, T defaultValue) {
            value.path = new ArrayList<>(path);
            value.path.add(name);
            value.defaultValue = value.value = defaultValue;
            spec.values.add(value);
            return value;
        }
    }

    public static class ConfigValue<T> {
        List<String> path;
        T defaultValue;
        T value;
        Predicate<Object> valid = read -> true;

        /**
         * Returns the default before any file is read, where NeoForge throws until the config is
         * loaded.
         */
        public T get() { return value; }

        @SuppressWarnings("unchecked")
        private void read(UnmodifiableConfig config) {
            Object read = config.get(path);
            value = defaultValue.getClass().isInstance(read) && valid.test(read) ? (T) read : defaultValue;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {}

    public static class IntValue extends ConfigValue<Integer> {}
}
