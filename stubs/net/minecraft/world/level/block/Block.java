// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final ResourceLocation id;
    private final BlockState defaultState = new BlockState(this);

    public Block(ResourceLocation id) { this.id = id; }
    public String m_7705_() { return "block." + id.namespace() + "." + id.m_135815_(); }
    public BlockState m_49966_() { return defaultState; }
}
