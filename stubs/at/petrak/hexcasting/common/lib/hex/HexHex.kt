// Stand-in for Hex Casting 0.11: the action registry and sounds.
package at.petrak.hexcasting.common.lib.hex

import at.petrak.hexcasting.api.casting.ActionRegistryEntry
import at.petrak.hexcasting.api.casting.eval.EvalSound
import at.petrak.hexcasting.common.lib.HexRegistries
import net.minecraft.class_2378

object HexActions {
    val REGISTRY = class_2378(HexRegistries.ACTION)
}

object HexEvalSounds {
    val NORMAL_EXECUTE = EvalSound()
    val HERMES = EvalSound()
}
