// Stand-in for Hex Casting 0.11's casting environment: a staff cast (ambit 32 blocks around the caster, the other hand is the off hand, media taken counted).
package at.petrak.hexcasting.api.casting.eval

import at.petrak.hexcasting.api.casting.eval.vm.CastingImage
import at.petrak.hexcasting.api.casting.eval.vm.SpellContinuation
import net.minecraft.*

open class CastingEnvironment(val world: class_3218, val castingEntity: class_1309?) {
    var mediaTaken = 0L
    val otherHand = class_1268.field_5810

    fun isVecInRange(vec: class_243) = castingEntity != null && castingEntity.method_19538().method_1025(vec) <= AMBIT * AMBIT
    fun isEntityInRange(entity: class_1297) = isVecInRange(entity.method_19538())

    companion object {
        const val AMBIT = 32.0
    }
}

class EvalSound

data class OperationResult(val newImage: CastingImage, val sideEffects: List<Any>, val newContinuation: SpellContinuation, val sound: EvalSound)
