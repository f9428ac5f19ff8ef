/*
 * Every 18000 to 54000 server ticks, with a new random wait drawn after each firing, it goes
 * through each player the server lists, gives them a 200-tick MobEffectInstance, plays
 * CURSED_STEVE_CAVE14 at them and sends them a line naming them, their world and their biome. The
 * countdown lives in two static fields that only onServerTick changes, so one countdown is shared
 * by all players rather than kept per player.
 */
package com.example.examplemod.entity;

import com.example.examplemod.ModSounds;

import java.util.Random;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "cursedsteve", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class BlindnessTrigger {

    private static final Random RANDOM = new Random();
    // Минимум 15 минут = 18000 тиков, максимум 45 минут = 54000 тиков
    private static final int MIN_INTERVAL = 18000;
    private static final int MAX_INTERVAL = 54000;

    private static int tickCounter = 0;
    /**
     * Drawn once when the class loads, so the first firing comes 18000 to 54000 ticks after
     * counting starts.
     */
    private static int nextInterval = randomInterval();

    private static int randomInterval() {
        // nextInt's bound is exclusive, so the +1 makes the upper end reachable: nextInt(36001)
        // gives 0..36000, so the result is 18000..54000 inclusive.
        return MIN_INTERVAL + RANDOM.nextInt(MAX_INTERVAL - MIN_INTERVAL + 1);
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Counting only the END phase increments the counter once per server tick, not once for
        // each phase.
        if (event.phase != TickEvent.Phase.END) return;
        tickCounter++;
        if (tickCounter < nextInterval) return;

        // The counter is reset before the player loop, so the next wait starts from this tick even
        // if handling a player throws.
        tickCounter = 0;
        nextInterval = randomInterval();

        MinecraftServer server = event.getServer();
        for (ServerPlayer player : server.m_6846_().m_11314_()) {
            // Cursed Blindness на 10 секунд = 200 тиков
            player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 200, 0, false, false));
            // The sound is played at volume 1.0 and pitch 1.0 in the MASTER category.
            player.m_9236_().m_6269_(null, player,
                    ModSounds.CURSED_STEVE_CAVE14.get(),
                    SoundSource.MASTER, 1.0F, 1.0F);

            String playerName = player.m_7755_().getString();
            String worldName = player.m_20194_().m_129910_().m_5462_();

            // The biome lookup ends in an Optional, and an empty one becomes null here.
            ResourceLocation biomeKey = player.m_9236_()
                    .m_204166_(player.m_20183_())
                    .m_203543_()
                    .map(k -> k.m_135782_())
                    .orElse(null);

            // A null key shows as "unknown" in the message instead of failing.
            String biomeName = biomeKey != null ? biomeKey.m_135815_() : "unknown";
            player.m_213846_(
                    Component.m_237113_(playerName + " is lost in " + worldName + ", deep within the " + biomeName)
            );
        }
    }
}
