// Stand-in for Hex Casting 0.11: a staff casting environment.
package at.petrak.hexcasting.api.casting.eval

import at.petrak.hexcasting.api.casting.eval.vm.*
import net.minecraft.*

open class CastingEnvironment(val world: class_3218, val castingEntity: class_1309?) {
    var mediaTaken = 0L
    val otherHand = class_1268.field_5810

    // Ambit here is only 32 blocks from the caster; Hex Casting also counts sentinels.
    fun isVecInRange(vec: class_243) = castingEntity != null && castingEntity.method_19538().method_1025(vec) <= 32.0 * 32.0
    fun isEntityInRange(entity: class_1297) = isVecInRange(entity.method_19538())
    fun canEditBlockAt(pos: class_2338) = maxOf(Math.abs(pos.method_10263()), Math.abs(pos.method_10260())) >= world.spawnProtection
}

class EvalSound

data class OperationResult(val newImage: CastingImage, val sideEffects: List<Any>, val newContinuation: SpellContinuation, val sound: EvalSound)
