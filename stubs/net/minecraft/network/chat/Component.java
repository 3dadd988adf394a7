// Stand-in for Minecraft's translatable text.
package net.minecraft.network.chat;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public record Component(String key, Object... args) {
    public static Component translatable(String key, Object... args) {
        return new Component(key, args);
    }

    public String getString() {
        // Reads only the en_us file of the key's namespace, anew on each call, unlike Minecraft's
        // loaded language table.
        String namespace = key.replaceAll("^\\w+\\.(\\w+)\\..*", "$1");
        InputStream in = Component.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
        JsonObject language = in == null ? new JsonObject()
                : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        return language.has(key) ? String.format(language.get(key).getAsString(), args) : key;
    }
}
