// Stand-in for Hex Casting 0.11: items holding an iota.
package at.petrak.hexcasting.api.item

import at.petrak.hexcasting.api.casting.iota.Iota
import net.minecraft.*

interface IotaHolderItem {
    fun readIota(stack: class_1799, world: class_3218): Iota?
    fun writeDatum(stack: class_1799, datum: Iota)
}
