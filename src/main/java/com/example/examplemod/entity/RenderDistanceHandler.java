/*
 * On every server tick, drops tracked CursedSteveEntity instances whose player is gone, whose
 * entity is missing or reports m_213877_, or that came within 0.5 blocks of their player; the last
 * kind are discarded through m_146870_. A single counter shared by all players counts ticks up to
 * a random interval of 18000 to 54000. When it is reached, each listed player with no tracked
 * entity gets a blind-mode spawn attempt 40 blocks away in a random direction, with a sound and a
 * "RUN! :)" message.
 */
package com.example.examplemod.entity;

import com.example.examplemod.ExampleMod;
import com.example.examplemod.ModSounds;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "cursedsteve", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class RenderDistanceHandler {

    private static final Random RANDOM = new Random();

    // Mappa UUID player -> Steve attivo
    private static final Map<UUID, CursedSteveEntity> activeBlindSteves = new HashMap<>();

    // Timer random tra 15-45 minuti
    private static final int MIN_INTERVAL = 18000;  // 15 minuti
    private static final int MAX_INTERVAL = 54000; // 45 minuti
    private static int tickCounter = 0;
    /**
     * RANDOM is declared above, so it is already set when this initializer calls randomInterval.
     */
    private static int nextInterval = randomInterval();

    private static int randomInterval() {
        // nextInt(36001) returns 0 to 36000, giving 18000 to 54000 ticks inclusive; for example,
        // 36000 ticks is 30 minutes.
        return MIN_INTERVAL + RANDOM.nextInt(MAX_INTERVAL - MIN_INTERVAL + 1);
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Tick events fire in two phases, and counting only END advances the counter once per
        // server tick.
        if (event.phase != TickEvent.Phase.END) return;

        tickCounter++;

        // Controlla Steve attivi se sono arrivati
        Set<UUID> arrived = new HashSet<>();
        // Loops over a copy and removes entries afterward through arrived, so the map is never
        // changed while it is being iterated.
        for (UUID uuid : new HashSet<>(activeBlindSteves.keySet())) {
            ServerPlayer player = event.getServer().m_6846_().m_11259_(uuid);
            CursedSteveEntity steve = activeBlindSteves.get(uuid);

            if (player == null || steve == null || steve.m_213877_()) {
                arrived.add(uuid);
                continue;
            }

            double dist = steve.m_20270_(player);
            if (dist <= 0.5) {
                steve.m_146870_();
                arrived.add(uuid);
                System.out.println("[Trigger4] Steve arrivato");
            }
        }
        arrived.forEach(activeBlindSteves::remove);

        // Controlla se è ora di spawnare
        if (tickCounter < nextInterval) return;
        tickCounter = 0;
        nextInterval = randomInterval();

        // The interval has already restarted, so players skipped here wait a whole new interval.
        for (ServerPlayer player : event.getServer().m_6846_().m_11314_()) {
            // Controlla se Steve è già attivo
            if (activeBlindSteves.containsKey(player.m_20148_())) continue;

            ServerLevel level = player.m_9236_();
            trySpawnBlindSteve(player, level);
        }
    }

    private static void trySpawnBlindSteve(ServerPlayer player, ServerLevel level) {
        // Spawna a 40 blocchi di distanza in direzione casuale
        Vec3 playerPos = player.m_20182_();

        double angle = RANDOM.nextDouble() * Math.PI * 2;
        double spawnX = playerPos.f_82479_ + Math.cos(angle) * 40.0;
        double spawnZ = playerPos.f_82481_ + Math.sin(angle) * 40.0;

        // The int casts truncate toward zero, so -3.7 becomes -3.
        BlockPos basePos = new BlockPos((int) spawnX, (int) playerPos.f_82480_, (int) spawnZ);

        // Cerca due blocchi d'aria liberi in verticale
        BlockPos spawnPos = null;
        // Scans from 5 blocks below upward and keeps the lowest match; if none of the 11 heights
        // qualifies, nothing spawns until the next interval.
        for (int dy = -5; dy <= 5; dy++) {
            BlockPos check = basePos.m_7918_(0, dy, 0);
            if (level.m_8055_(check).m_60795_() &&
                    level.m_8055_(check.m_7494_()).m_60795_()) {
                spawnPos = check;
                break;
            }
        }

        if (spawnPos == null) {
            System.out.println("[Trigger4] Nessuna posizione valida trovata!");
            return;
        }

        CursedSteveEntity steve = ExampleMod.CURSED_STEVE.get().m_20615_(level);
        if (steve == null) return;

        steve.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, 0, 0);
        steve.m_21051_(Attributes.f_22279_).m_22100_(0.4);

        steve.setBlindMode(true, player);
        level.m_7967_(steve);
        // Tracking starts here, so the arrival check first runs for this entity on the next server
        // tick.
        activeBlindSteves.put(player.m_20148_(), steve);

        // Suono diretto al player
        player.m_6330_(ModSounds.CURSED_STEVE_2CHUNK.get(),
                SoundSource.MASTER, 3.0f, 1.0f);

        // Messaggio
        player.m_213846_(Component.m_237113_("RUN! :)"));

        System.out.println("[Trigger4] Steve spawnato a: " + spawnPos);
    }
}
