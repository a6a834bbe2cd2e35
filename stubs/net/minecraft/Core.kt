// Stand-in for Minecraft 1.20.1 (intermediary names): ids, registries, tags, NBT, text.
package net.minecraft

import com.google.gson.JsonParser

/**
 * No character check is done here, whereas Minecraft's identifier rejects an invalid namespace or
 * path.
 */
data class class_2960(private val namespace: String, private val path: String) {
    fun method_12836() = namespace
    fun method_12832() = path
    override fun toString() = "$namespace:$path"
}

data class class_5321<T> private constructor(private val registry: class_2960, private val value: class_2960) {
    companion object {
        fun <T> method_29180(id: class_2960): class_5321<class_2378<T>> = class_5321(class_2960("minecraft", "root"), id)
    }
}

interface class_7871<T> {
    fun method_10223(id: class_2960): T?
}

class class_2378<T>(internal val key: class_5321<class_2378<T>>) : Iterable<T>, class_7871<T> {
    private val entries = LinkedHashMap<class_2960, T>()

    override fun iterator() = entries.values.iterator()
    override fun method_10223(id: class_2960): T? = entries[id]
    fun method_10221(value: T): class_2960? = entries.entries.firstOrNull { it.value === value }?.key
    fun method_46771(): class_7871<T> = this

    companion object {
        fun <V, T : V> method_10230(registry: class_2378<V>, id: class_2960, entry: T): T {
            check(registry.entries.putIfAbsent(id, entry) == null) { "$id is already registered" }
            return entry
        }
    }
}

object class_7924 {
    val field_41254 = class_5321.method_29180<class_2248>(class_2960("minecraft", "block"))
    val field_41197 = class_5321.method_29180<class_1792>(class_2960("minecraft", "item"))
    val field_41255 = class_5321.method_29180<class_2591<*>>(class_2960("minecraft", "block_entity_type"))
    val field_41266 = class_5321.method_29180<class_1299>(class_2960("minecraft", "entity_type"))
}

object class_7923 {
    val field_41175 = class_2378(class_7924.field_41254)
    val field_41178 = class_2378(class_7924.field_41197)
    val field_41181 = class_2378(class_7924.field_41255)

    internal val ROOT: Map<class_5321<*>, class_2378<*>> = listOf(field_41175, field_41178, field_41181).associateBy { it.key }
}

data class class_6862<T> private constructor(private val registry: class_5321<class_2378<T>>, internal val id: class_2960) {
    companion object {
        fun <T> method_40092(registry: class_5321<class_2378<T>>, id: class_2960) = class_6862(registry, id)
    }
}

/** Entity type tags are read from data/ on the classpath. */
class class_1299 private constructor(private val id: String) {
    fun method_20210(tag: class_6862<class_1299>): Boolean {
        val file = "data/${tag.id.method_12836()}/tags/entity_types/${tag.id.method_12832()}.json"
        val json = javaClass.classLoader.getResource(file)?.readText() ?: return false
        // Only ids written directly in the values array match, and the file is read on every call.
        // Minecraft, unlike this stub, follows references to other tags.
        return JsonParser.parseString(json).asJsonObject.getAsJsonArray("values").any { it.asString == id }
    }

    override fun toString() = id

    companion object {
        val field_6097 = class_1299("minecraft:player")
        val field_6131 = class_1299("minecraft:armor_stand")
        val field_6052 = class_1299("minecraft:item")
        val field_6147 = class_1299("minecraft:iron_golem")
        val field_6077 = class_1299("minecraft:villager")
        val field_6116 = class_1299("minecraft:ender_dragon")
    }
}

interface class_2520

class class_2499 : ArrayList<class_2520>(), class_2520

class class_2487 : class_2520 {
    private val entries = HashMap<String, Any>()

    fun method_10566(key: String, element: class_2520) { entries[key] = element }
    fun method_10562(key: String) = entries[key] as? class_2487 ?: class_2487()
    /**
     * The element type argument is ignored here; Minecraft returns an empty list when the stored
     * list holds elements of another type.
     */
    fun method_10554(key: String, type: Int) = entries[key] as? class_2499 ?: class_2499()
    fun method_10582(key: String, value: String) { entries[key] = value }
    fun method_10558(key: String) = entries[key] as? String ?: ""
    fun method_10544(key: String, value: Long) { entries[key] = value }
    fun method_10537(key: String) = entries[key] as? Long ?: 0L
    fun method_10569(key: String, value: Int) { entries[key] = value }
    fun method_10550(key: String) = entries[key] as? Int ?: 0
    fun method_10545(key: String) = key in entries
}

object class_2512 {
    fun method_10686(state: class_2680) = class_2487().apply {
        method_10582("Name", class_7923.field_41175.method_10221(state.method_26204()).toString())
        method_10566("Properties", class_2487().apply { state.entries.forEach { (p, v) -> method_10582(p.name, v.toString()) } })
    }

    fun method_10681(blocks: class_7871<class_2248>, nbt: class_2487): class_2680 {
        // A name without a colon gives air here, whereas Minecraft reads such a name in the
        // minecraft namespace.
        val (namespace, path) = nbt.method_10558("Name").split(':').let { if (it.size == 2) it else return class_2246.field_10124.method_9564() }
        val block = blocks.method_10223(class_2960(namespace, path)) ?: return class_2246.field_10124.method_9564()
        val properties = nbt.method_10562("Properties")
        // Every stored property must match, or the default state is used instead. Minecraft
        // applies each valid property onto the default state and skips any invalid one.
        return block.method_9595().method_11662().firstOrNull { s -> s.entries.all { (p, v) -> properties.method_10558(p.name) == v.toString() } }
            ?: block.method_9564()
    }
}

interface class_2561 {
    companion object {
        fun method_43471(key: String) = class_5250(key)
    }
}

data class class_5250(private val key: String, private var formatting: class_124? = null) : class_2561 {
    fun method_27692(formatting: class_124) = apply { this.formatting = formatting }
}

enum class class_124 { field_1079 }

data class class_243(val field_1352: Double, val field_1351: Double, val field_1350: Double) {
    fun method_1025(other: class_243): Double {
        val (dx, dy, dz) = listOf(field_1352 - other.field_1352, field_1351 - other.field_1351, field_1350 - other.field_1350)
        return dx * dx + dy * dy + dz * dz
    }
}

open class class_2382(x: Int, y: Int, z: Int) {
    private val xyz = Triple(x, y, z)
    fun method_10263() = xyz.first
    fun method_10264() = xyz.second
    fun method_10260() = xyz.third
    fun method_10265(other: class_2382) = compareValuesBy(this, other, { it.xyz.second }, { it.xyz.third }, { it.xyz.first })
    override fun equals(other: Any?) = other is class_2382 && other.xyz == xyz
    override fun hashCode() = xyz.hashCode()
}

class class_2338(x: Int, y: Int, z: Int) : class_2382(x, y, z) {
    fun method_10093(side: class_2350) =
        class_2338(method_10263() + side.dx, method_10264() + side.dy, method_10260() + side.dz)
}

data class class_1923(private val x: Int, private val z: Int) {
    constructor(pos: class_2338) : this(pos.method_10263() shr 4, pos.method_10260() shr 4)
}

enum class class_2350(internal val dx: Int, internal val dy: Int, internal val dz: Int, private val axis: class_2351) {
    field_11033(0, -1, 0, class_2351.field_11052), field_11036(0, 1, 0, class_2351.field_11052),
    field_11043(0, 0, -1, class_2351.field_11051), field_11035(0, 0, 1, class_2351.field_11051),
    field_11039(-1, 0, 0, class_2351.field_11048), field_11034(1, 0, 0, class_2351.field_11048);

    fun method_10166() = axis

    enum class class_2351 { field_11048, field_11052, field_11051 }

    companion object {
        fun method_10159(entity: class_1297): Array<class_2350> {
            val look = entity.method_5720()
            return entries.sortedByDescending { it.dx * look.field_1352 + it.dy * look.field_1351 + it.dz * look.field_1350 }.toTypedArray()
        }
    }
}
