// Stand-in for Carry On's CarryOnData.
package tschipp.carryon.common.carry;

import java.util.Optional;
import net.minecraft.nbt.CompoundTag;

public class CarryOnData {
	public enum CarryType { BLOCK, ENTITY }
	public CarryType type;
	public String script;
	public CompoundTag nbt = new CompoundTag();
	public boolean isCarrying(CarryType type) { return this.type == type; }
	/**
	 * A plain string here, while Carry On returns script objects.
	 */
	public Optional<String> getActiveScript() { return Optional.ofNullable(script); }
	public CompoundTag getContentNbt() { return nbt; }
}
