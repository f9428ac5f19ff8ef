// Stand-in for Minecraft: a tick posts ServerTickEvent START, ticks the level, posts END.
package net.minecraft.server;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.storage.WorldData;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
    /**
     * The stub has just one level, while Minecraft's server holds one level per dimension.
     */
    public final ServerLevel level;
    private final WorldData worldData;
    private final PlayerList playerList = new PlayerList();

    public MinecraftServer(String worldName, ResourceLocation biome) {
        worldData = new WorldData(worldName);
        level = new ServerLevel(this, biome);
    }

    public PlayerList m_6846_() { return playerList; }
    public WorldData m_129910_() { return worldData; }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        level.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }
}
