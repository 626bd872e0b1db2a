// Stand-in for Minecraft's class_2487 (NbtCompound): the boolean values the mod stores.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Optional;

/**
 * Holds booleans only, while Minecraft's compound holds any tag type.
 */
public final class class_2487 extends LinkedHashMap<String, Boolean> {
    public Optional<Boolean> method_10577(String key) { return Optional.ofNullable(get(key)); }
    public void method_10556(String key, boolean value) { put(key, value); }
    public boolean method_10545(String key) { return containsKey(key); }

    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        copy.putAll(this);
        return copy;
    }
}
