/*
 * Spell action that takes two living entities (armor stands excluded) and, once cast, calls
 * method_5980 on the first with the second as its argument. Before it builds the spell, it mishaps
 * if the first entity is out of range, is a class_3222, or carries the CANNOT_TELEPORT entity tag.
 * Checks that override one another set the cost. The returned Result pairs the deferred spell with
 * that cost and one particle spray at the first entity.
 */
package cn.xm1221.MieHexRevolution.casting.actions.spells.psy

import at.petrak.hexcasting.api.casting.OperatorUtils
import at.petrak.hexcasting.api.casting.ParticleSpray
import at.petrak.hexcasting.api.casting.RenderedSpell
import at.petrak.hexcasting.api.casting.castables.SpellAction
import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import at.petrak.hexcasting.api.casting.iota.Iota
import at.petrak.hexcasting.api.casting.mishaps.MishapEntityTooFarAway
import at.petrak.hexcasting.api.casting.mishaps.MishapImmuneEntity
import at.petrak.hexcasting.api.casting.mishaps.MishapOthersName
import at.petrak.hexcasting.api.mod.HexTags
import net.minecraft.class_1308
import net.minecraft.class_1309
import net.minecraft.class_1439
import net.minecraft.class_1646
import net.minecraft.class_243
import net.minecraft.class_3222

class OpMobTargetSet : SpellAction {
    override val argc: Int
        get() = 2

    override fun execute(args: List<Iota>, env: CastingEnvironment): SpellAction.Result {
        val mob: class_1309 = OperatorUtils.getLivingEntityButNotArmorStand(args, 0, argc)
        val newTarget: class_1309 = OperatorUtils.getLivingEntityButNotArmorStand(args, 1, argc)

        if (!env.isEntityInRange(mob)) {
            throw MishapEntityTooFarAway(mob)
        }

        if (mob is class_3222) {
            throw MishapOthersName(mob)
        }

        // Later assignments win. The base cost is 100000, it becomes 1000000 when both arguments
        // are the same entity, and it becomes 5000000 when a class_1439 is given a class_1646.
        var cost: Long = 100000L

        if (mob == newTarget) {
            cost = 1000000L
        }

        if (mob is class_1439 && newTarget is class_1646) {
            cost = 5000000L
        }

        if (mob.method_5864().method_20210(HexTags.Entities.CANNOT_TELEPORT)) {
            throw MishapImmuneEntity(mob)
        }

        val spell: RenderedSpell = object : RenderedSpell {
            override fun cast(env: CastingEnvironment) {
                // Other class_1309 entities pass every check above, but the cast leaves them
                // unchanged.
                if (mob is class_1308) {
                    mob.method_5980(newTarget)
                }
            }
        }

        val position: class_243 = mob.method_19538()
        val particles: ParticleSpray = ParticleSpray(position, class_243(0.0, 0.0, 0.0), 2.0, 2.0, 20)

        return SpellAction.Result(spell, cost, listOf(particles))
    }
}
