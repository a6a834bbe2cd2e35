// Stand-in for Hex Casting 0.11: accessor wrappers.
package at.petrak.hexcasting.ktxt

import net.minecraft.*

fun UseOnContext(world: class_1937, player: class_1657?, hand: class_1268, stack: class_1799, hit: class_3965) =
    class_1838(world, player, hand, stack, hit)
