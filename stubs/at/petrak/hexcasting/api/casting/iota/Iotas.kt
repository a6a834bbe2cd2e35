// Stand-in for Hex Casting 0.11's iotas and their NBT form.
package at.petrak.hexcasting.api.casting.iota

import at.petrak.hexcasting.api.casting.math.HexDir
import at.petrak.hexcasting.api.casting.math.HexPattern
import java.util.UUID
import kotlin.math.abs
import net.minecraft.*

abstract class Iota(protected val payload: Any) {
    open fun toleratesOther(that: Iota) = javaClass == that.javaClass && payload == that.payload
    override fun toString() = "${javaClass.simpleName}($payload)"

    companion object {
        @JvmStatic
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

object IotaType {
    private const val TYPE = "hexcasting:type"
    private const val DATA = "hexcasting:data"

    @JvmStatic
    fun serialize(iota: Iota): class_2487 = class_2487().apply {
        method_10582(TYPE, iota.javaClass.simpleName)
        when (iota) {
            is ListIota -> method_10566(DATA, class_2499().apply { iota.list.mapTo(this, ::serialize) })
            is EntityIota -> method_10582(DATA, iota.entity.method_5667().toString())
            is Vec3Iota -> method_10582(DATA, iota.vec.run { "$field_1352,$field_1351,$field_1350" })
            is PatternIota -> method_10582(DATA, "${iota.pattern.startDir},${iota.pattern.anglesSignature()}")
            is DoubleIota -> method_10582(DATA, iota.double.toString())
            is BooleanIota -> method_10582(DATA, iota.bool.toString())
        }
    }

    @JvmStatic
    fun deserialize(tag: class_2487, world: class_3218): Iota {
        val data = tag.method_10558(DATA)
        return when (tag.method_10558(TYPE)) {
            "ListIota" -> ListIota(tag.method_10554(DATA, 10).map { deserialize(it as class_2487, world) })
            "EntityIota" -> world.method_14190(UUID.fromString(data))?.let(::EntityIota) ?: GarbageIota()
            "Vec3Iota" -> data.split(',').map(String::toDouble).let { (x, y, z) -> Vec3Iota(class_243(x, y, z)) }
            "PatternIota" -> data.split(',').let { (dir, angles) -> PatternIota(HexPattern.fromAngles(angles, HexDir.valueOf(dir))) }
            "DoubleIota" -> DoubleIota(data.toDouble())
            "BooleanIota" -> BooleanIota(data.toBoolean())
            else -> GarbageIota()
        }
    }
}
