// Stand-in for Carry On's CarryRenderHelper: builds a new, turned entity on every call.
package tschipp.carryon.client.render;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import tschipp.carryon.common.carry.CarryOnData;
import tschipp.carryon.common.carry.CarryOnDataManager;

public class CarryRenderHelper {
	public static Entity getRenderEntity(Player player) {
		if (!CarryOnDataManager.getCarryData(player).isCarrying(CarryOnData.CarryType.ENTITY)) return null;
		LivingEntity entity = new LivingEntity();
		entity.level = player.level();
		entity.setYRot(90);
		return entity;
	}
}
