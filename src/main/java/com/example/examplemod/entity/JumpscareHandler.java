/*
 * Reacts to a server-side player breaking a block whose name string contains "ore" by sometimes
 * spawning a CursedSteveEntity two blocks behind that player in jumpscare mode. A spawn needs
 * three things: no jumpscare already tracked for the player, a cooldown that has run out, and a
 * 30% roll. Static maps keyed by the player's UUID hold the tracked entity, the tick when the last
 * jumpscare ended and that cooldown's length. onJumpscareComplete must run when a jumpscare ends,
 * or the player stays blocked.
 */
package com.example.examplemod.entity;

import com.example.examplemod.ExampleMod;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "cursedsteve", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class JumpscareHandler {

    private static final Random RANDOM = new Random();

    // Mappa UUID player -> Steve jumpscare attivo
    public static final Map<UUID, CursedSteveEntity> activeJumpscares = new HashMap<>();

    // Cooldown per player
    private static final Map<UUID, Long> cooldowns = new HashMap<>();

    // Cooldown random 20-40 minuti (in tick, 1 minuto = 1200 tick)
    private static final long MIN_COOLDOWN = 24000L;  // 20 minuti
    private static final long MAX_COOLDOWN = 48000L; // 40 minuti

    private static long randomCooldown() {
        // Adds a random fraction of MIN_COOLDOWN to it, so results run from 24000 to just under
        // 48000 ticks; a roll of 0.5 gives 24000 + 12000 = 36000 ticks, 30 minutes.
        return MIN_COOLDOWN + (long)(RANDOM.nextDouble() * MIN_COOLDOWN);
    }

    // La durata del cooldown per player (aggiornata a fine jumpscare)
    private static final Map<UUID, Long> cooldownDurations = new HashMap<>();

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        if (!(event.getPlayer() instanceof ServerPlayer player)) return;
        if (player.m_9236_().f_46443_) return;

        // Controlla che sia un ore
        String blockName = event.getState().m_60734_().m_7705_();
        // This is a case-sensitive substring test, so any block whose string contains "ore"
        // anywhere passes.
        if (!blockName.contains("ore")) return;

        // Controlla se Steve è già attivo
        if (activeJumpscares.containsKey(player.m_20148_())) return;

        // Controlla cooldown
        long currentTick = player.m_9236_().m_46467_();
        if (cooldowns.containsKey(player.m_20148_())) {
            long duration = cooldownDurations.getOrDefault(player.m_20148_(), MIN_COOLDOWN);
            // Example: the last jumpscare ended at tick 10000 and it is now tick 40000, so 30000
            // ticks have passed. With a 36000 duration the break is ignored.
            long elapsed = currentTick - cooldowns.get(player.m_20148_());
            if (elapsed < duration) return;
        }

        // Probabilità: 30% di chance
        if (RANDOM.nextFloat() > 0.3f) return;

        // Spawna Steve dietro al player
        trySpawnJumpscare(player, player.m_9236_());
    }

    /**
     * Stamps the current tick and a fresh random length, so the cooldown counts from the end of
     * the jumpscare rather than its start.
     */
    public static void onJumpscareComplete(ServerPlayer player) {
        long cooldown = randomCooldown();
        cooldowns.put(player.m_20148_(), player.m_9236_().m_46467_());
        cooldownDurations.put(player.m_20148_(), cooldown);
        activeJumpscares.remove(player.m_20148_());
    }

    private static void trySpawnJumpscare(ServerPlayer player, ServerLevel level) {
        // Trova posizione DIETRO al player
        Vec3 playerPos = player.m_20182_();
        Vec3 lookDir = player.m_20154_();

        // Posizione dietro = direzione opposta al look, 2 blocchi
        double behindX = playerPos.f_82479_ - lookDir.f_82479_ * 2.0;
        double behindZ = playerPos.f_82481_ - lookDir.f_82481_ * 2.0;

        BlockPos spawnPos = new BlockPos((int) behindX, (int) playerPos.f_82480_, (int) behindZ);

        // Verifica spazio
        if (!level.m_8055_(spawnPos).m_60795_()) return;
        if (!level.m_8055_(spawnPos.m_7494_()).m_60795_()) return;

        CursedSteveEntity steve = ExampleMod.CURSED_STEVE.get().m_20615_(level);
        if (steve == null) return;

        // Guarda verso il player
        Vec3 toPlayer = playerPos.m_82492_(behindX, playerPos.f_82480_, behindZ);
        float yaw = (float) Math.toDegrees(Math.atan2(-toPlayer.f_82479_, toPlayer.f_82481_)) + 180f;

        steve.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, yaw, 0f);
        steve.setJumpscareMode(true, player);
        level.m_7967_(steve);

        activeJumpscares.put(player.m_20148_(), steve);
    }
}
