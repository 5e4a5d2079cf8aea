/*
 * Checks that render reuses one entity across frames, with the player's tickCount and yaw 0 though
 * the stub helper sets 90. It must return a new one after the carried id or level changes, and on
 * back-to-back frames while a script is set.
 */
package io.github.rennenex.carryonanimationfix;

import static io.github.rennenex.carryonanimationfix.RenderExample.render;
import static org.junit.Assert.*;

import net.minecraft.world.entity.player.Player;
import org.junit.Test;
import tschipp.carryon.common.carry.CarryOnData;
import tschipp.carryon.common.carry.CarryOnDataManager;

public class RenderExampleTest {
	@Test
	public void reusesSteadyEntityUntilInputsChange() throws Exception {
		assertNull(render(null));
		var player = new Player();
		player.tickCount = 7;
		var data = CarryOnDataManager.getCarryData(player);
		data.type = CarryOnData.CarryType.ENTITY;
		var first = render(player);
		assertSame(first, render(player));
		assertEquals(7, first.tickCount);
		assertEquals(0, first.yRot, 0);
		data.nbt.put("id", "cow");
		// The old first is compared before it is replaced.
		assertNotSame(first, first = render(player));
		player.level = "end";
		assertNotSame(first, render(player));
		data.script = "dance";
		assertNotSame(render(player), render(player));
	}
}
