// Stand-in for Minecraft's class_1297 (Entity): world, type, position and height.
package net.minecraft;

public class class_1297 {
    protected final class_1937 world;
    protected final String type;
    /**
     * The position is fixed at construction, while a Minecraft entity's position changes as it
     * moves.
     */
    private final double x, y, z;
    private final float height;

    public class_1297(class_1937 world, String type, double x, double y, double z, float height) {
        this.world = world;
        this.type = type;
        this.x = x;
        this.y = y;
        this.z = z;
        this.height = height;
    }

    public class_1937 method_37908() { return world; }
    public String method_5864() { return type; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public float method_17682() { return height; }
}
