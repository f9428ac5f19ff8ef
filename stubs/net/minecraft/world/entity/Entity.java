// Stand-in for Minecraft: moves by its delta movement, looks where its rotation points.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class Entity {
    public boolean f_19794_;
    public float f_19859_;
    public int f_19802_;
    final EntityType<?> type;
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private Vec3 position = new Vec3(0, 0, 0);
    private Vec3 deltaMovement = position;
    private float yRot;
    private float xRot;
    boolean invulnerable;
    private boolean removed;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public Level m_9236_() { return level; }
    public MinecraftServer m_20194_() { return ((ServerLevel) level).server; }
    public UUID m_20148_() { return uuid; }
    public Vec3 m_20182_() { return position; }
    public double m_20186_() { return position.f_82480_; }

    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(position.f_82479_), (int) Math.floor(position.f_82480_),
                (int) Math.floor(position.f_82481_));
    }

    protected float eyeHeight() { return type.height * 0.85F; }
    public Vec3 m_146892_() { return position.m_82520_(0, eyeHeight(), 0); }

    public Vec3 m_20154_() {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public AABB m_20191_() {
        double half = type.width / 2;
        return new AABB(position.f_82479_ - half, position.f_82480_, position.f_82481_ - half,
                position.f_82479_ + half, position.f_82480_ + type.height, position.f_82481_ + half);
    }

    public float m_20270_(Entity other) {
        Vec3 between = other.position.m_82546_(position);
        return (float) Math.sqrt(between.m_82526_(between));
    }

    public void m_6034_(double x, double y, double z) { position = new Vec3(x, y, z); }
    public void m_146922_(float yRot) { this.yRot = yRot; }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20334_(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }

    // gravity is not simulated here
    public void m_20242_(boolean noGravity) { }

    public void m_20331_(boolean invulnerable) { this.invulnerable = invulnerable; }
    public boolean m_213877_() { return removed; }

    public void m_146870_() {
        if (!removed) {
            removed = true;
            Minecraft.show("[entity] removed " + this);
        }
    }

    /**
     * Tick only adds the delta movement to the position here, with no collision or friction;
     * Minecraft's Entity.tick does not move the entity itself.
     */
    public void m_8119_() {
        position = position.m_82520_(deltaMovement.f_82479_, deltaMovement.f_82480_, deltaMovement.f_82481_);
    }

    public void onAddedToWorld() { }

    @Override
    public String toString() { return ForgeRegistries.ENTITY_TYPES.getKey(type) + " at " + position; }
}
