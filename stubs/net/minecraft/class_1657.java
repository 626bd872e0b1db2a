// Stand-in for Minecraft's class_1657 (PlayerEntity): main hand, attacks and messages.
package net.minecraft;

public class class_1657 extends class_1309 {
    public class_1799 mainHand;

    public class_1657(class_1937 world) {
        super(world, "minecraft:player", 0, 64, 0, 1.8f, 20);
    }

    public class_1799 method_5998(class_1268 hand) { return mainHand; }

    // Deals 1 plus the held item's attack damage, credited to this player.
    public void attack(class_1297 target) {
        if (target instanceof class_1309 living) {
            living.damage((class_3218)world, new class_1282(this), 1 + mainHand.method_7909().settings.attackDamage);
        }
    }

    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println("message" + (overlay ? " (action bar)" : "") + ": " + message);
    }
}
