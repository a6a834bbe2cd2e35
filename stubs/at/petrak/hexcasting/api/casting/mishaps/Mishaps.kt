// Stand-in for Hex Casting 0.11's mishaps: each is thrown with the lang key of its message.
package at.petrak.hexcasting.api.casting.mishaps

import at.petrak.hexcasting.api.casting.iota.Iota
import net.minecraft.*

abstract class Mishap(key: String) : RuntimeException(key)

class MishapBadCaster : Mishap("hexcasting.mishap.bad_caster")

class MishapInvalidPattern : Mishap("hexcasting.mishap.invalid_pattern")

class MishapBadLocation(val location: class_243) : Mishap("hexcasting.mishap.location_too_far")

class MishapEntityTooFarAway(val entity: class_1297) : Mishap("hexcasting.mishap.entity_too_far")

class MishapImmuneEntity(val entity: class_1297) : Mishap("hexcasting.mishap.immune_entity")

class MishapOthersName(val confidant: class_1657) : Mishap("hexcasting.mishap.others_name")

class MishapNotEnoughArgs(val expected: Int, val got: Int) : Mishap("hexcasting.mishap.not_enough_args")

class MishapBadOffhandItem(val item: class_1799, wanted: String) : Mishap(wanted) {
    companion object {
        @JvmStatic
        fun of(item: class_1799, stub: String) = MishapBadOffhandItem(item, "hexcasting.mishap.bad_item.$stub")
    }
}

class MishapInvalidIota(val perpetrator: Iota, val reverseIdx: Int, expected: String) : Mishap(expected) {
    companion object {
        @JvmStatic
        fun of(perpetrator: Iota, reverseIdx: Int, name: String) =
            MishapInvalidIota(perpetrator, reverseIdx, "hexcasting.mishap.invalid_value.$name")
    }
}
