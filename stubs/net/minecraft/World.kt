// Stand-in for Minecraft 1.20.1 (intermediary names): a level and its entities.
package net.minecraft

import java.util.*

interface class_1922 {
    fun method_8320(pos: class_2338): class_2680
    fun method_8321(pos: class_2338): class_2586?
}

interface class_1920 : class_1922

interface class_4538 : class_1920

interface class_5819

open class class_1937(val field_9236: Boolean) : class_4538 {
    val field_9229 = object : class_5819 {}
    private val states = HashMap<class_2338, class_2680>()
    private val blockEntities = HashMap<class_2338, class_2586>()
    protected val entities = mutableListOf<class_1297>()

    override fun method_8320(pos: class_2338) = states[pos] ?: class_2246.field_10124.method_9564()
    override fun method_8321(pos: class_2338) = blockEntities[pos]
    fun method_8544(pos: class_2338) { blockEntities.remove(pos) }
    fun method_8649(entity: class_1297) = entities.add(entity)
    fun method_8501(pos: class_2338, state: class_2680): Boolean {
        val old = method_8320(pos)
        if (old === state) return false
        states[pos] = state
        old.method_26204().method_9536(old, this, pos, state, false)
        val block = state.method_26204()
        if (block is class_2343 && pos !in blockEntities) {
            block.method_10123(pos, state)?.let { it.world = this; blockEntities[pos] = it }
        }
        return true
    }

    /** Players are sent the block entity's update packet. */
    fun method_8413(pos: class_2338, oldState: class_2680, newState: class_2680, flags: Int) {
        val packet = method_8321(pos)?.method_38235() ?: return
        entities.filterIsInstance<class_3222>().forEach { it.field_13987.method_14364(packet) }
    }

    /** No sound in the stand-in. */
    fun method_8396(player: class_1657?, pos: class_2338, sound: class_3414, category: class_3419, volume: Float, pitch: Float) {}
}

class class_3218 : class_1937(false) {
    private val chunkManager = class_3215()
    /** Blocks nearer than this to 0, 0 may not be edited. */
    var spawnProtection = 0

    fun method_14178() = chunkManager
    fun method_18456() = entities.filterIsInstance<class_3222>()
    fun method_14190(uuid: UUID) = entities.firstOrNull { it.method_5667() == uuid }
    fun method_27909(): Iterable<class_1297> = entities
}

class class_3230<T>(val name: String, comparator: Comparator<T>, val expiryTicks: Long) {
    companion object {
        fun <T> method_20628(name: String, comparator: Comparator<T>, expiryTicks: Int) = class_3230(name, comparator, expiryTicks.toLong())
    }
}

data class class_3228<T>(val type: class_3230<T>, val level: Int, val argument: T)

class class_3215 {
    val tickets = mutableListOf<Pair<class_1923, class_3228<*>>>()

    fun <T> method_17297(type: class_3230<T>, pos: class_1923, radius: Int, argument: T) {
        // The radius is stored as the ticket level, whereas Minecraft stores 33 minus the radius
        // and lets tickets expire.
        tickets += pos to class_3228(type, radius, argument)
    }
}

class class_2941<T>

object class_2943 {
    val field_13327 = class_2941<Int>()
}

class class_2940<T>(handler: class_2941<T>)

class class_2945 {
    private val values = HashMap<class_2940<*>, Any?>()

    fun <T> method_12784(key: class_2940<T>, value: T) { values[key] = value }
    fun <T> method_12778(key: class_2940<T>, value: T) { values[key] = value }
    @Suppress("UNCHECKED_CAST")
    fun <T> method_12789(key: class_2940<T>) = values[key] as T

    companion object {
        fun <T> method_12791(owner: Class<out class_1297>, handler: class_2941<T>) = class_2940(handler)
    }
}

open class class_1297(private val type: class_1299, private val world: class_1937) {
    private var pos = class_243(0.0, 0.0, 0.0)
    private val uuid = UUID.randomUUID()
    private var sneaking = false
    private val dataTracker = class_2945()

    fun method_5864() = type
    fun method_19538() = pos
    fun method_23317() = pos.field_1352
    fun method_23321() = pos.field_1350
    fun method_5814(x: Double, y: Double, z: Double) { pos = class_243(x, y, z) }
    fun method_5667(): UUID = uuid
    fun method_5715() = sneaking
    fun method_5660(sneaking: Boolean) { this.sneaking = sneaking }

    /** Stand-in entities look south. */
    fun method_5720() = class_243(0.0, 0.0, 1.0)
    fun method_5841() = dataTracker
    open fun method_5688(player: class_1657, hand: class_1268) = class_1269.field_5811
    /**
     * This stub always spawns the item entity, while Minecraft returns null without spawning
     * anything for an empty stack or on a client world.
     */
    fun method_5775(stack: class_1799) = class_1542(world, pos.field_1352, pos.field_1351, pos.field_1350, stack).also { world.method_8649(it) }
    override fun toString() = "$type@${pos.field_1352},${pos.field_1351},${pos.field_1350}"
}

class class_1542(world: class_1937, x: Double, y: Double, z: Double, private val stack: class_1799) : class_1297(class_1299.field_6052, world) {
    init {
        method_5814(x, y, z)
    }

    fun method_6983() = stack
}

open class class_1309(type: class_1299, world: class_1937) : class_1297(type, world) {
    private var health = 20f
    private val hands = EnumMap<class_1268, class_1799>(class_1268::class.java)

    fun method_6032() = health
    /**
     * Health is not clamped here, so it can drop below 0 or exceed 20, while Minecraft clamps it
     * between 0 and the entity's max health.
     */
    fun method_6033(health: Float) { this.health = health }
    fun method_5998(hand: class_1268): class_1799 = hands[hand] ?: class_1799.field_8037
    fun method_6122(hand: class_1268, stack: class_1799) { hands[hand] = stack }
}

open class class_1308(type: class_1299, world: class_1937) : class_1309(type, world) {
    private var target: class_1309? = null

    fun method_5980(target: class_1309?) { this.target = target }
    fun method_5968() = target
}

class class_1439(type: class_1299, world: class_1937) : class_1308(type, world)

class class_1646(type: class_1299, world: class_1937) : class_1308(type, world)

open class class_1657(world: class_1937) : class_1309(class_1299.field_6097, world) {
    fun method_7324(target: class_1297) {
        // Every attack takes exactly 1 health from a living target, while Minecraft works damage
        // out from attributes and enchantments and applies it as a damage source.
        if (target is class_1309) target.method_6033(target.method_6032() - 1f)
    }

    /** No game modes here. */
    fun method_7325() = false
}

class class_3244 {
    val sentPackets = mutableListOf<class_2596>()

    fun method_14364(packet: class_2596) { sentPackets += packet }
}

class class_3222(world: class_3218) : class_1657(world) {
    val field_13987 = class_3244()
    private var field_13984: class_1297 = this
    val messages = mutableListOf<class_2561>()

    fun method_14242() = field_13984

    fun method_14224(entity: class_1297?) {
        val old = field_13984
        field_13984 = entity ?: this
        if (old !== field_13984) field_13987.method_14364(class_2734(field_13984))
    }

    fun method_43496(message: class_2561) { messages += message }
}
