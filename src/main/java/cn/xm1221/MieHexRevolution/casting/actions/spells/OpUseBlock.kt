/*
 * Spell action that activates the block at a position on behalf of a class_3222 caster. It reads
 * the block state first, then checks the caster type, the range and the edit permission, throwing
 * a mishap on the first failure. It returns a RenderedSpell with zero cost and no particles, which
 * calls the block's method_9534 with a synthetic hit result.
 */
package cn.xm1221.MieHexRevolution.casting.actions.spells

import at.petrak.hexcasting.api.casting.OperatorUtils
import at.petrak.hexcasting.api.casting.RenderedSpell
import at.petrak.hexcasting.api.casting.castables.SpellAction
import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import at.petrak.hexcasting.api.casting.iota.Iota
import at.petrak.hexcasting.api.casting.mishaps.MishapBadCaster
import at.petrak.hexcasting.api.casting.mishaps.MishapBadLocation
import net.minecraft.class_2350
import net.minecraft.class_243
import net.minecraft.class_3222
import net.minecraft.class_3965

class OpUseBlock : SpellAction {
    override val argc = 1

    override fun execute(
            args: List<Iota>,
            env: CastingEnvironment
    ): SpellAction.Result {
        val pos = OperatorUtils.getBlockPos(args, 0, argc)
        // The block's minimum corner, not its centre, for example (4, 64, -2) becomes (4.0, 64.0,
        // -2.0). It is used both for the range check and as the hit location.
        val vec = class_243(pos.method_10263().toDouble(), pos.method_10264().toDouble(), pos.method_10260().toDouble())
        // The state is read once, here, and cast acts on this snapshot rather than reading the
        // world again.
        val blockstate = env.world.method_8320(pos)

        val caster = env.castingEntity
        if (caster !is class_3222) {
            throw MishapBadCaster()
        }

        if (!env.isVecInRange(vec)) {
            throw MishapBadLocation(vec)
        }

        if (!env.canEditBlockAt(pos)) {
            throw MishapBadLocation(vec, "forbidden")
        }

        return SpellAction.Result(
                object : RenderedSpell {
                    override fun cast(env: CastingEnvironment) {
                        // The hit result always names face field_11043 with a false flag, and the
                        // return value of method_9534 is discarded.
                        blockstate.method_26204().method_9534(
                            blockstate,
                            env.world,
                            pos,
                            caster,
                            env.otherHand,
                            class_3965(vec, class_2350.field_11043, pos, false)
                        )
                    }
                },
                0,
                listOf()
        )
    }
}
