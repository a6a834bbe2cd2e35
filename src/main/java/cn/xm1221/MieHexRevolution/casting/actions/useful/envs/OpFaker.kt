/*
 * Action that records the caster paired with a target living entity through
 * PlayerRemoteCastData.set and pushes nothing. Only a class_3222 caster is accepted. A target that
 * is not a class_3222 is recorded at once. A class_3222 target is recorded only when the caster's
 * other-hand item is an IotaHolderItem holding an EntityIota for that same entity; otherwise the
 * action mishaps with MishapOthersName.
 */
package cn.xm1221.MieHexRevolution.casting.actions.useful.envs

import at.petrak.hexcasting.api.casting.OperatorUtils
import at.petrak.hexcasting.api.casting.castables.ConstMediaAction
import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import at.petrak.hexcasting.api.casting.iota.EntityIota
import at.petrak.hexcasting.api.casting.iota.Iota
import at.petrak.hexcasting.api.casting.mishaps.MishapBadCaster
import at.petrak.hexcasting.api.casting.mishaps.MishapOthersName
import at.petrak.hexcasting.api.item.IotaHolderItem
import cn.xm1221.MieHexRevolution.util.PlayerRemoteCastData
import net.minecraft.class_3222

class OpFaker : ConstMediaAction {
    override val argc: Int
        get() = 1

    override fun execute(args: List<Iota>, env: CastingEnvironment): List<Iota> {
        val entity = OperatorUtils.getLivingEntityButNotArmorStand(args, 0, argc)

        val caster = env.castingEntity

        if (caster !is class_3222) {
            throw MishapBadCaster()
        }

        if (entity !is class_3222) {
            PlayerRemoteCastData.set(caster, entity)
        }

        if (entity !is class_3222) {
            return emptyList()
        }

        val stack = caster.method_5998(env.otherHand)
        val item = stack.method_7909()

        if (item !is IotaHolderItem) {
            throw MishapOthersName(entity)
        }

        val iota = item.readIota(stack, env.world)

        // A null or non-entity iota fails the type check and falls through to the mishap.
        if (iota is EntityIota && iota.entity == entity) {
            PlayerRemoteCastData.set(caster, entity)
        } else {
            throw MishapOthersName(entity)
        }

        return emptyList()
    }
}
