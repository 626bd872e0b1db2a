// Stand-in for Minecraft's class_1799 (ItemStack): item and data components.
package net.minecraft;

import java.util.*;

/**
 * Stacks start with no components here, whereas Minecraft's stacks inherit their item's default
 * components.
 */
public final class class_1799 {
    private final class_1792 item;
    private final Map<class_9334<?>, Object> components = new HashMap<>();

    public class_1799(class_1792 item) { this.item = item; }
    public class_1792 method_7909() { return item; }

    @SuppressWarnings("unchecked")
    public <T> T method_58695(class_9334<T> type, T fallback) { return (T)components.getOrDefault(type, fallback); }
    public <T> void method_57379(class_9334<T> type, T value) { components.put(type, value); }
}
