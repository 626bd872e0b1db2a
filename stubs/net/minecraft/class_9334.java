// Stand-in for Minecraft's class_9334 (DataComponentTypes); each constant is its own type.
package net.minecraft;

public final class class_9334<T> {
    public static final class_9334<class_9279> field_49628 = new class_9334<>();
}
