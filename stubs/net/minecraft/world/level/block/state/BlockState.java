// Stand-in for Minecraft: all but air is solid.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.FluidState;

public class BlockState {
    private final Block block;

    public BlockState(Block block) { this.block = block; }
    public Block m_60734_() { return block; }
    /**
     * Only this one block counts as air, while Minecraft also counts cave and void air.
     */
    public boolean m_60795_() { return block == Blocks.f_50016_; }
    public boolean m_60804_(Level level, BlockPos pos) { return !m_60795_(); }
    public FluidState m_60819_() { return new FluidState(); }
}
