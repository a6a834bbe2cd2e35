/*
 * Spell action that takes an entity and a boolean, checks that the caster is a class_1657 and that
 * the target is in range, then returns a deferred RenderedSpell with a cost and one particle spray
 * at the target. If the boolean is true, the spell calls method_7324 on the caster with the
 * target. If it is false, it calls method_5688 on the target with the other hand, and for
 * class_1309 targets it also calls method_7920 on the caster's other-hand stack. A failed check
 * throws its mishap in execute, before anything is cast.
 */
package cn.xm1221.MieHexRevolution.casting.actions.spells

import at.petrak.hexcasting.api.casting.OperatorUtils
import at.petrak.hexcasting.api.casting.ParticleSpray
import at.petrak.hexcasting.api.casting.RenderedSpell
import at.petrak.hexcasting.api.casting.castables.SpellAction
import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import at.petrak.hexcasting.api.casting.iota.Iota
import at.petrak.hexcasting.api.casting.mishaps.MishapBadCaster
import at.petrak.hexcasting.api.casting.mishaps.MishapEntityTooFarAway
import net.minecraft.class_1309
import net.minecraft.class_1657
import kotlin.math.abs
import kotlin.math.pow

class OpEntityInteract : SpellAction {
    /**
     * Argument 0 is read as the entity and argument 1 as the boolean.
     */
    override val argc = 2

    override fun execute(
        args: List<Iota>,
        env: CastingEnvironment,
    ): SpellAction.Result {
        val target = OperatorUtils.getEntity(args, 0, argc)
        val ops = OperatorUtils.getBool(args, 1, argc)

        val caster = env.castingEntity
        if (caster !is class_1657) {
            throw MishapBadCaster()
        }

        if (!env.isEntityInRange(target)) {
            throw MishapEntityTooFarAway(target)
        }

        // The cost is 2 raised to the sum of the horizontal gaps and ignores height. Only the x
        // gap is truncated before adding. For example, dx 3.7 and dz 2.0 give 2^(3+2) = 32, while
        // dx 3.0 and dz 1.5 give 2^4.5, which truncates to 22. A very large exponent yields
        // Infinity, which toLong clamps to Long.MAX_VALUE.
        val cost = 2.0.pow(abs(target.method_23317() - caster.method_23317()).toLong() + abs(target.method_23321() - caster.method_23321())).toLong()

        return SpellAction.Result(
            object : RenderedSpell {
                // Uses the caster and target captured in execute, but the hand comes from the env
                // given to cast.
                override fun cast(env: CastingEnvironment) {
                    if (ops) {
                        caster.method_7324(target)
                    } else {
                        target.method_5688(caster, env.otherHand)
                        if (target is class_1309) {
                            caster.method_5998(env.otherHand).method_7920(caster, target, env.otherHand)
                        }
                    }
                }
            },
            cost,
            listOf(ParticleSpray(target.method_19538(), caster.method_5720(), 2.0, 2.0, 20)),
        )
    }
}
