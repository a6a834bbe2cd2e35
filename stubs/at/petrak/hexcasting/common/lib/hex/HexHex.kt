// Stand-in for Hex Casting 0.11's action registry and evaluation sounds.
package at.petrak.hexcasting.common.lib.hex

import at.petrak.hexcasting.api.casting.ActionRegistryEntry
import at.petrak.hexcasting.api.casting.eval.EvalSound
import at.petrak.hexcasting.common.lib.HexRegistries
import net.minecraft.class_2378

object HexActions {
    @JvmField val REGISTRY = class_2378(HexRegistries.ACTION)
}

object HexEvalSounds {
    @JvmField val NORMAL_EXECUTE = EvalSound()
    @JvmField val HERMES = EvalSound()
}
