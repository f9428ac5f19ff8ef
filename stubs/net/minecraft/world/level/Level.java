// Stand-in for Minecraft: a level of blocks (air where none is set), one biome, entities and players.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class Level {
    public final boolean f_46443_ = false; // every level here is a server's
    public final List<Entity> entities = new ArrayList<>();
    public final List<Player> players = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Holder<Biome> biome;
    private long gameTime;

    protected Level(ResourceLocation biome) { this.biome = new Holder<>(new ResourceKey<>(biome)); }
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }

    public boolean m_46597_(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
        return true;
    }

    public Holder<Biome> m_204166_(BlockPos pos) { return biome; }
    public long m_46467_() { return gameTime; }

    /**
     * A negative maxDistance finds no one here, while Minecraft reads it as no limit and skips
     * spectators.
     */
    public Player m_45930_(Entity from, double maxDistance) {
        return players.stream().filter(p -> from.m_20270_(p) <= maxDistance)
                .min(Comparator.comparingDouble(from::m_20270_)).orElse(null);
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return entities.stream()
                .filter(e -> type.isInstance(e) && !e.m_213877_() && box.intersects(e.m_20191_()))
                .map(type::cast).toList();
    }

    public boolean m_7967_(Entity entity) {
        entities.add(entity);
        entity.onAddedToWorld();
        Minecraft.show("[entity] added " + entity);
        return true;
    }

    /**
     * Every player but except hears the sound here at any distance; Minecraft sends it only to
     * players in range.
     */
    public void m_6269_(Player except, Entity source, SoundEvent sound, SoundSource category, float volume, float pitch) {
        for (Player player : players) {
            if (player != except) {
                player.m_6330_(sound, category, volume, pitch);
            }
        }
    }

    // one level tick: the game time goes on, each live entity ticks, removed ones are dropped
    public void tick() {
        gameTime++;
        for (Entity entity : new ArrayList<>(entities)) {
            if (!entity.m_213877_()) {
                entity.m_8119_();
            }
        }
        entities.removeIf(Entity::m_213877_);
    }
}
