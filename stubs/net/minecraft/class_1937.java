// Stand-in for Minecraft's class_1937 (World): side, random and sounds.
package net.minecraft;

import java.util.Locale;

public class class_1937 {
    public boolean field_9236;
    private final class_5819 random = new class_5819();

    public class_5819 method_8409() { return random; }

    public void method_43128(class_1657 except, double x, double y, double z, String sound, String category, float volume, float pitch) {
        // Prints the sound instead of playing it to nearby players.
        System.out.println("sound " + sound + " (" + category + ") at " + at(x, y, z) + ", volume " + volume + ", pitch " + pitch);
    }

    static String at(double x, double y, double z) {
        return String.format(Locale.ROOT, "(%.2f, %.2f, %.2f)", x, y, z);
    }
}
