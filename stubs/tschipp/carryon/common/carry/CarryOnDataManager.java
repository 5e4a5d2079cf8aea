// Stand-in for Carry On's CarryOnDataManager.
package tschipp.carryon.common.carry;

import net.minecraft.world.entity.player.Player;

public class CarryOnDataManager {
	private static final java.util.Map<Player, CarryOnData> DATA = new java.util.WeakHashMap<>();
	/**
	 * One shared object per player, not Carry On's copy.
	 */
	public static CarryOnData getCarryData(Player player) { return DATA.computeIfAbsent(player, p -> new CarryOnData()); }
}
