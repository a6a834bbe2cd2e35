// Stand-in for Hex Casting 0.11: iotas.
package at.petrak.hexcasting.api.casting.iota

import at.petrak.hexcasting.api.casting.math.HexPattern
import java.util.UUID
import kotlin.math.abs
import net.minecraft.*

abstract class Iota(protected val payload: Any) {
    open fun toleratesOther(that: Iota) = javaClass == that.javaClass && payload == that.payload
    override fun toString() = "${javaClass.simpleName}($payload)"

    companion object {
        fun tolerates(yours: Iota, theirs: Iota) = yours.toleratesOther(theirs) || theirs.toleratesOther(yours)
    }
}

class EntityIota(val entity: class_1297) : Iota(entity)

class BooleanIota(val bool: Boolean) : Iota(bool)

class ListIota(val list: List<Iota>) : Iota(list)

class Vec3Iota(val vec: class_243) : Iota(vec)

class PatternIota(val pattern: HexPattern) : Iota(pattern)

class GarbageIota : Iota(Unit)

class DoubleIota(val double: Double) : Iota(double) {
    override fun toleratesOther(that: Iota) = that is DoubleIota && abs(double - that.double) < TOLERANCE

    companion object {
        const val TOLERANCE = 0.0001
    }
}

/** Only entities and lists are read back from NBT. */
object IotaType {
    fun serialize(iota: Iota): class_2487 = class_2487().apply {
        // The type is written as the class's simple name, whereas Hex Casting writes the iota
        // type's registry id.
        method_10582("hexcasting:type", iota.javaClass.simpleName)
        when (iota) {
            is ListIota -> method_10566("hexcasting:data", class_2499().apply { iota.list.mapTo(this, ::serialize) })
            is EntityIota -> method_10582("hexcasting:data", iota.entity.method_5667().toString())
            else -> method_10582("hexcasting:data", iota.toString())
        }
    }

    fun deserialize(tag: class_2487, world: class_3218): Iota = when (tag.method_10558("hexcasting:type")) {
        "ListIota" -> ListIota(tag.method_10554("hexcasting:data", 10).map { deserialize(it as class_2487, world) })
        "EntityIota" -> world.method_14190(UUID.fromString(tag.method_10558("hexcasting:data")))?.let(::EntityIota) ?: GarbageIota()
        else -> GarbageIota()
    }
}
