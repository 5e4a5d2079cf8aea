/*
 * Runs one frame's render-entity lookup the way Mixin weaves the mixin's injectors. The head
 * injector runs first on a cancellable callback, and if it cancels, its value is returned and the
 * helper is skipped. Otherwise the helper's fresh entity goes through the tail injector, and that
 * callback's final return value is returned.
 */
package io.github.rennenex.carryonanimationfix;

import io.github.rennenex.carryonanimationfix.mixin.CarryRenderHelperMixin;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import tschipp.carryon.client.render.CarryRenderHelper;
import tschipp.carryon.common.carry.CarryOnData;
import tschipp.carryon.common.carry.CarryOnDataManager;

/** The game's part: one frame's getRenderEntity, woven with the mixin's injectors as Mixin does it. */
public class RenderExample {
	public static Entity render(Player player) throws Exception {
		var head = new CallbackInfoReturnable<Entity>("getRenderEntity", true);
		inject("carryonanimfix$reuseCarriedEntity", player, head);
		if (head.isCancelled()) return head.getReturnValue();
		var result = new CallbackInfoReturnable<>("getRenderEntity", false, CarryRenderHelper.getRenderEntity(player));
		inject("carryonanimfix$rememberCarriedEntity", player, result);
		return result.getReturnValue();
	}

	private static void inject(String name, Player player, CallbackInfoReturnable<Entity> callback) throws Exception {
		// Needs the exact name and parameter types, or this throws NoSuchMethodException.
		var method = CarryRenderHelperMixin.class.getDeclaredMethod(name, Player.class, CallbackInfoReturnable.class);
		method.setAccessible(true);
		// A null receiver means the injectors must be static.
		method.invoke(null, player, callback);
	}

	public static void main(String[] args) throws Exception {
		Player player = new Player();
		CarryOnData data = CarryOnDataManager.getCarryData(player);
		data.type = CarryOnData.CarryType.ENTITY;
		for (String id : args) {
			data.nbt.put("id", id);
			// Two renders per id let the output show whether the second frame reused the first
			// frame's entity.
			System.out.println(id + ": " + render(player) + " " + render(player));
		}
	}
}
