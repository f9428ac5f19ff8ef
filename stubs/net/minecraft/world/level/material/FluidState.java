// Stand-in for Minecraft: no fluids here, every fluid state is empty.
package net.minecraft.world.level.material;

public class FluidState {
    public boolean m_76178_() { return true; }
}
