// Stand-in for Minecraft's class_437 (Screen): whether shift is held, set by the host.
package net.minecraft;

public class class_437 {
    public static boolean shiftDown;

    public static boolean method_25442() { return shiftDown; }
}
