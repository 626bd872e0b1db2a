// Stand-in for Minecraft's class_3218 (ServerWorld): particle bursts, printed.
package net.minecraft;

public class class_3218 extends class_1937 {
    public void method_65096(String particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        System.out.println("particles " + particle + " x" + count + " at " + at(x, y, z));
    }
}
