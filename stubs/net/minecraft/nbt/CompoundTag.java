// Stand-in for Minecraft's CompoundTag: a map of keys to values.
package net.minecraft.nbt;

public class CompoundTag extends java.util.HashMap<String, Object> {
	public CompoundTag copy() { return (CompoundTag) clone(); }
}
