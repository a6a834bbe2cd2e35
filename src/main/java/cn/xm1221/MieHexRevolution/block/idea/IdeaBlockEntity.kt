/*
 * Block entity that remembers one block state as its material, with air standing for no material.
 * Every write through the material setter marks the entity dirty and notifies the world's
 * listeners, so clients resync. The state is saved under the Material NBT key, and that same NBT
 * goes into both the initial chunk data and the update packet.
 */
package cn.xm1221.MieHexRevolution.block.idea

import net.minecraft.class_2246
import net.minecraft.class_2338
import net.minecraft.class_2487
import net.minecraft.class_2512
import net.minecraft.class_2586
import net.minecraft.class_2591
import net.minecraft.class_2622
import net.minecraft.class_2680
import net.minecraft.class_7923

class IdeaBlockEntity(type: class_2591<*>, pos: class_2338, state: class_2680) : class_2586(type, pos, state) {
    /**
     * Starts as air's default state, which hasCustomMaterial reads as having no material.
     */
    private var materialState: class_2680 = class_2246.field_10124.method_9564()

    // Marked dirty and sent to the clients on every change
    var material: class_2680
        get() = materialState
        set(value) {
            materialState = value
            method_5431()
            // The cached block state is passed as both the old and the new state, so the block
            // itself does not change; the call only prompts listeners, which sends the update
            // packet. The safe call skips this while no world is attached.
            method_10997()?.method_8413(method_11016(), method_11010(), method_11010(), 3)
        }

    val hasCustomMaterial: Boolean
        get() = !materialState.method_26215()

    /**
     * The JVM name materialOf avoids a clash with the getMaterial getter that the material
     * property already generates.
     */
    @JvmName("materialOf")
    fun getMaterial(): class_2680 = materialState

    fun resetMaterial() {
        material = class_2246.field_10124.method_9564()
    }

    // Moves to the next state of the material's block; false when that block has only one
    fun cycleMaterial(): Boolean {
        val states = materialState.method_26204().method_9595().method_11662()
        if (states.size <= 1) {
            return false
        }
        // For a block with four states whose current state is at index 3, (3 + 1) % 4 gives 0 and
        // wraps to the first state. A state missing from the list gives indexOf -1, which also
        // lands on index 0.
        material = states[(states.indexOf(materialState) + 1) % states.size]
        return true
    }

    override fun method_11007(nbt: class_2487) {
        nbt.method_10566("Material", class_2512.method_10686(materialState))
    }

    override fun method_11014(nbt: class_2487) {
        // Assigns the backing field directly, so loading neither marks the entity dirty nor
        // notifies listeners.
        materialState = class_2512.method_10681(class_7923.field_41175.method_46771(), nbt.method_10562("Material"))
    }

    /**
     * The client receives the full saved NBT, including Material, when the chunk loads.
     */
    override fun method_16887(): class_2487 = method_38244()

    override fun method_38235() = class_2622.method_38585(this)
}
