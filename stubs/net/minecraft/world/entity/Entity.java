// Stand-in for Minecraft's Entity, over plain fields.
package net.minecraft.world.entity;

import net.minecraft.world.phys.Vec3;

public class Entity {
	public int tickCount;
	public double x, y, z, xo, yo, zo, xOld, yOld, zOld;
	public float yRot, xRot, yRotO, xRotO, fallDistance;
	public boolean onGround;
	public Vec3 motion;
	public Object level;
	public Object level() { return level; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public void setDeltaMovement(Vec3 motion) { this.motion = motion; }
	public void setOnGround(boolean onGround) { this.onGround = onGround; }
	/**
	 * Stores any angle, while Minecraft's setYRot rejects non-finite values.
	 */
	public void setYRot(float yRot) { this.yRot = yRot; }
	public void setXRot(float xRot) { this.xRot = xRot; }
}
