/*
 * Makes Carry On's getRenderEntity reuse one carried entity across frames instead of returning a
 * fresh one. At method start, a cached entity is returned and the original is skipped if the
 * player still carries an entity, no script is active, the level matches and the carried NBT is
 * unchanged. Otherwise the original runs, and its result is cached with an NBT copy. Both paths
 * freeze the entity's motion and rotation.
 */
package io.github.rennenex.carryonanimationfix.mixin;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import tschipp.carryon.common.carry.CarryOnData;
import tschipp.carryon.common.carry.CarryOnDataManager;

@Pseudo
@Mixin(targets = "tschipp.carryon.client.render.CarryRenderHelper", remap = false)
public abstract class CarryRenderHelperMixin {
    
	/**
	 * The maps are weakly keyed by player, so an entry goes away once nothing else references that
	 * player. Both maps are filled and cleared together.
	 */
	@Unique
	private static final Map<Player, Entity> carryonanimfix$entities = new WeakHashMap<>();

	@Unique
	private static final Map<Player, CompoundTag> carryonanimfix$tags = new WeakHashMap<>();

	@Inject(method = "getRenderEntity", at = @At("HEAD"), cancellable = true, require = 0, remap = false)
	private static void carryonanimfix$reuseCarriedEntity(Player player, CallbackInfoReturnable<Entity> cir) {
		if (player == null) return;

		CarryOnData data = CarryOnDataManager.getCarryData(player);
		// Clearing the cache when nothing is carried or a script is active means the next carry
		// gets a fresh entity from the original method.
		if (!data.isCarrying(CarryOnData.CarryType.ENTITY) || data.getActiveScript().isPresent()) {
			carryonanimfix$entities.remove(player);
			carryonanimfix$tags.remove(player);
			return;
		}

		Entity entity = carryonanimfix$entities.get(player);
		CompoundTag carriedTag = carryonanimfix$tags.get(player);
		CompoundTag currentTag = data.getContentNbt();

		// On a cache miss or a level change, returning without a value lets the original method
		// build the entity, and the return hook caches it.
		if (entity == null || carriedTag == null || entity.level() != player.level()) return;
		// The identity check runs first, then content equality. Any change to the NBT falls
		// through to a rebuild.
		if (carriedTag != currentTag && !carriedTag.equals(currentTag)) return;

		carryonanimfix$steady(player, entity);
		cir.setReturnValue(entity);
	}

	@Inject(method = "getRenderEntity", at = @At("RETURN"), require = 0, remap = false)
	private static void carryonanimfix$rememberCarriedEntity(Player player, CallbackInfoReturnable<Entity> cir) {
		Entity entity = cir.getReturnValue();
		if (entity == null || player == null) return;

		CarryOnData data = CarryOnDataManager.getCarryData(player);
		if (data.isCarrying(CarryOnData.CarryType.ENTITY) && data.getActiveScript().isEmpty()) {
			carryonanimfix$entities.put(player, entity);
			// The tag is stored as a copy, so later edits to the live content NBT compare as
			// unequal.
			carryonanimfix$tags.put(player, data.getContentNbt().copy());
		}

		carryonanimfix$steady(player, entity);
	}

	// Resets motion and rotation of the carried entity so it renders without movement.
	@Unique
	private static void carryonanimfix$steady(Player player, Entity entity) {
		entity.tickCount = player.tickCount;
		// With the old and current positions equal, render interpolation between them produces no
		// movement.
		entity.xo = entity.xOld = entity.getX();
		entity.yo = entity.yOld = entity.getY();
		entity.zo = entity.zOld = entity.getZ();
		entity.setDeltaMovement(Vec3.ZERO);
		entity.setOnGround(true);
		entity.fallDistance = 0.0F;
		entity.setYRot(0.0F);
		entity.yRotO = 0.0F;
		entity.setXRot(0.0F);
		entity.xRotO = 0.0F;

		if (entity instanceof LivingEntity living) {
			living.yHeadRot = 0.0F;
			living.yHeadRotO = 0.0F;
			living.yBodyRot = 0.0F;
			living.yBodyRotO = 0.0F;
		}
	}
}
