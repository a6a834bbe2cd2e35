// Stand-in for Hex Casting 0.11: mishaps, each with its message's lang key.
package at.petrak.hexcasting.api.casting.mishaps

import at.petrak.hexcasting.api.casting.iota.Iota
import net.minecraft.*

abstract class Mishap(key: String) : RuntimeException(key)

class MishapBadCaster : Mishap("hexcasting.mishap.bad_caster")

class MishapInvalidPattern : Mishap("hexcasting.mishap.invalid_pattern")

/**
 * These drop their extra arguments and carry only a lang key as message; Hex Casting keeps the
 * values to build its text.
 */
class MishapBadLocation(location: class_243, type: String = "too_far") : Mishap("hexcasting.mishap.location_$type")

class MishapEntityTooFarAway(entity: class_1297) : Mishap("hexcasting.mishap.entity_too_far")

class MishapImmuneEntity(entity: class_1297) : Mishap("hexcasting.mishap.immune_entity")

class MishapOthersName(confidant: class_1657) : Mishap("hexcasting.mishap.others_name")

class MishapNotEnoughArgs(expected: Int, got: Int) : Mishap("hexcasting.mishap.not_enough_args")

class MishapBadOffhandItem(val item: class_1799, wanted: String) : Mishap(wanted) {
    companion object {
        fun of(item: class_1799, stub: String) = MishapBadOffhandItem(item, "hexcasting.mishap.bad_item.$stub")
    }
}

class MishapInvalidIota(val perpetrator: Iota, val reverseIdx: Int, expected: String) : Mishap(expected) {
    companion object {
        fun of(perpetrator: Iota, reverseIdx: Int, name: String) =
            MishapInvalidIota(perpetrator, reverseIdx, "hexcasting.mishap.invalid_value.$name")
    }
}
