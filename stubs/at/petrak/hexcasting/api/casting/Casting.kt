// Stand-in for Hex Casting 0.11: argument readers, particles, spells, action entries.
package at.petrak.hexcasting.api.casting

import at.petrak.hexcasting.api.casting.castables.Action
import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import at.petrak.hexcasting.api.casting.iota.*
import at.petrak.hexcasting.api.casting.math.HexPattern
import at.petrak.hexcasting.api.casting.mishaps.*
import kotlin.math.*
import net.minecraft.*

data class ParticleSpray(val pos: class_243, val vel: class_243, val fuzziness: Double, val spread: Double, val count: Int = 20)

interface RenderedSpell {
    fun cast(env: CastingEnvironment)
}

data class ActionRegistryEntry(val prototype: HexPattern, val action: Action)

private fun List<Iota>.invalid(idx: Int, argc: Int, expected: String): Nothing =
    throw MishapInvalidIota.of(this[idx], if (argc == 0) idx else argc - (idx + 1), expected)

private inline fun <reified T : Iota> List<Iota>.arg(idx: Int, argc: Int, expected: String): T =
    getOrElse(idx) { throw MishapNotEnoughArgs(idx + 1, size) } as? T ?: invalid(idx, argc, expected)

fun List<Iota>.getEntity(idx: Int, argc: Int = 0) = arg<EntityIota>(idx, argc, "entity").entity
fun List<Iota>.getBool(idx: Int, argc: Int = 0) = arg<BooleanIota>(idx, argc, "boolean").bool
fun List<Iota>.getList(idx: Int, argc: Int = 0) = arg<ListIota>(idx, argc, "list").list

fun List<Iota>.getInt(idx: Int, argc: Int = 0): Int {
    val x = arg<DoubleIota>(idx, argc, "int").double
    return x.roundToInt().takeIf { abs(x - it) < DoubleIota.TOLERANCE } ?: invalid(idx, argc, "int")
}

fun List<Iota>.getBlockPos(idx: Int, argc: Int = 0): class_2338 {
    val v = arg<Vec3Iota>(idx, argc, "vector").vec
    return class_2338(floor(v.field_1352).toInt(), floor(v.field_1351).toInt(), floor(v.field_1350).toInt())
}

fun List<Iota>.getItemEntity(idx: Int, argc: Int = 0) = getEntity(idx, argc) as? class_1542 ?: invalid(idx, argc, "entity.item")

fun List<Iota>.getLivingEntityButNotArmorStand(idx: Int, argc: Int = 0): class_1309 {
    val entity = getEntity(idx, argc)
    return if (entity is class_1309 && entity.method_5864() !== class_1299.field_6131) entity else invalid(idx, argc, "entity.living")
}

object OperatorUtils {
    fun getEntity(args: List<Iota>, idx: Int, argc: Int) = args.getEntity(idx, argc)
    fun getBool(args: List<Iota>, idx: Int, argc: Int) = args.getBool(idx, argc)
    fun getList(args: List<Iota>, idx: Int, argc: Int) = args.getList(idx, argc)
    fun getInt(args: List<Iota>, idx: Int, argc: Int) = args.getInt(idx, argc)
    fun getBlockPos(args: List<Iota>, idx: Int, argc: Int) = args.getBlockPos(idx, argc)
    fun getLivingEntityButNotArmorStand(args: List<Iota>, idx: Int, argc: Int) = args.getLivingEntityButNotArmorStand(idx, argc)
}
