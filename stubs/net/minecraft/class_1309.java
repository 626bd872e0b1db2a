// Stand-in for Minecraft's class_1309 (LivingEntity): health, damage, heals and effects, printed.
package net.minecraft;

public class class_1309 extends class_1297 {
    private final float maxHealth;
    private float health;

    public class_1309(class_1937 world, String type, double x, double y, double z, float height, float health) {
        super(world, type, x, y, z, height);
        this.maxHealth = health;
        this.health = health;
    }

    /**
     * The whole amount is subtracted with no armor, hurt cooldown or clamp at zero, unlike
     * Minecraft's damage handling.
     */
    public boolean damage(class_3218 world, class_1282 source, float amount) {
        if (method_29504()) {
            return false;
        }
        float before = health;
        health -= amount;
        System.out.println("hit " + type + ": health " + before + " -> " + health);
        return true;
    }

    public boolean method_29504() { return health <= 0; }
    public boolean method_5805() { return !method_29504(); }

    public void method_6025(float amount) {
        health = Math.min(maxHealth, health + amount);
        System.out.println(type + " heals " + amount + ": health " + health);
    }

    public boolean method_6092(class_1293 effect) {
        System.out.println(type + " gets effect " + effect.effect() + " for " + effect.duration() + " ticks, amplifier " + effect.amplifier());
        return true;
    }
}
