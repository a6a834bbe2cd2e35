/*
 * Spell action that takes a block position and an item entity, and uses that entity's item stack
 * on the block. The execute method runs every check and throws a mishap on the first failure, so
 * nothing happens in the world unless all checks pass. The returned RenderedSpell performs the use
 * later, in cast, with the stack, position and caster captured in execute.
 */
package cn.xm1221.MieHexRevolution.casting.actions.spells

import at.petrak.hexcasting.api.casting.RenderedSpell
import at.petrak.hexcasting.api.casting.castables.SpellAction
import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import at.petrak.hexcasting.api.casting.getBlockPos
import at.petrak.hexcasting.api.casting.getItemEntity
import at.petrak.hexcasting.api.casting.iota.Iota
import at.petrak.hexcasting.api.casting.mishaps.MishapBadCaster
import at.petrak.hexcasting.api.casting.mishaps.MishapBadLocation
import at.petrak.hexcasting.api.casting.mishaps.MishapEntityTooFarAway
import at.petrak.hexcasting.ktxt.UseOnContext
import net.minecraft.class_2350
import net.minecraft.class_243
import net.minecraft.class_3222
import net.minecraft.class_3965

class OpUseWithItemEntity : SpellAction {
    /**
     * Reads the block position from index 0 and the item entity from index 1.
     */
    override val argc = 2
    override fun execute(
            args: List<Iota>,
            env: CastingEnvironment
    ): SpellAction.Result {
        val pos = args.getBlockPos(0, argc)
        val itemEntity = args.getItemEntity(1, argc)
        // The stack is read once here, and cast uses this same reference.
        val itemstack = itemEntity.method_6983()
        // Turns the integer block coordinates into a vector at the block's minimum corner; for
        // example block (3, 64, -2) becomes (3.0, 64.0, -2.0). The range check and the hit point
        // both use this vector.
        val vec = class_243(pos.method_10263().toDouble(), pos.method_10264().toDouble(), pos.method_10260().toDouble())
        val caster = env.castingEntity
        // The checks run in this order and stop at the first failure: the caster must be a
        // class_3222, then the position must be in range, then editable, then the item entity must
        // be in range.
        if (caster !is class_3222) {throw MishapBadCaster()}
        else if (!env.isVecInRange(vec)) {throw MishapBadLocation(vec)}
        else if (!env.canEditBlockAt(pos)) {throw MishapBadLocation(vec, "forbidden")}
        else if (!env.isEntityInRange(itemEntity)) {throw MishapEntityTooFarAway(itemEntity)}

        // Zero media cost and no particle effects.
        return SpellAction.Result(
                object : RenderedSpell {
                    override fun cast(env: CastingEnvironment) {
                        // Uses the item entity's stack on the target block as if the caster clicked its north face
                        itemstack.method_7981(UseOnContext(
                                env.world,
                                caster,
                                env.otherHand,
                                itemstack,
                                class_3965(vec, class_2350.field_11043, pos, false)))
                    }
                },
                0L,
                listOf())
    }
}
