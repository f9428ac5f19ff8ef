/*
 * On its own random countdown of 18000 to 54000 ticks, separate from BlindnessTrigger's, it makes
 * sure each listed player has at most one CursedSteveEntity nearby. When the countdown fires, it
 * queries the entities in a box around each player grown by 100. It removes one that is more than
 * 30 away and restarts the countdown, or, when there are none, it calls trySpawn. trySpawn chooses
 * a spot 7 to 15 away, mostly behind the player. findValidY then picks a height near the player's
 * Y, and isInFOV rejects spots the player is facing. The counter fields are static and shared with
 * the public resetTickCounter.
 */
package com.example.examplemod.entity;

import com.example.examplemod.ExampleMod;

import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "cursedsteve", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CursedSteveSpawnHandler {

    private static final Random RANDOM = new Random();

    private static final int MIN_DIST = 7;
    private static final int MAX_DIST = 15;
    private static final int DESPAWN_DIST = 30;

    private static final int MIN_INTERVAL = 18000;
    private static final int MAX_INTERVAL = 54000;

    private static int tickCounter = 0;
    private static int nextInterval = randomInterval();

    private static int randomInterval() {
        return MIN_INTERVAL + RANDOM.nextInt(MAX_INTERVAL - MIN_INTERVAL + 1);
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        tickCounter++;
        if (tickCounter < nextInterval) return;

        tickCounter = 0;
        nextInterval = randomInterval();

        MinecraftServer server = event.getServer();
        for (ServerPlayer player : server.m_6846_().m_11314_()) {
            ServerLevel level = player.m_9236_();

            List<CursedSteveEntity> existing = level.m_45976_(
                    CursedSteveEntity.class,
                    player.m_20191_().m_82400_(100)
            );

            // return rather than continue ends the whole firing, so players later in the server's
            // list are skipped until the next firing.
            for (CursedSteveEntity steve : existing) {
                double dist = steve.m_20270_(player);
                if (dist > DESPAWN_DIST) {
                    steve.m_146870_();
                    // The counter was already reset above, so this draws a second fresh interval
                    // for the next wait.
                    resetTickCounter();
                    return;
                }
            }

            // Also a return: if this player already has an entity nearby, no player after them is
            // handled in this firing.
            if (!existing.isEmpty()) return;

            trySpawn(player, level);
        }
    }

    private static void trySpawn(ServerPlayer player, ServerLevel level) {
        Vec3 playerPos = player.m_20182_();
        Vec3 playerLook = player.m_20154_();

        // Up to 20 tries; if every try fails, nothing spawns and the next chance comes at the next
        // firing.
        for (int attempt = 0; attempt < 20; attempt++) {
            double angle;
            double roll = RANDOM.nextDouble();
            // atan2(x, z) gives the heading that matches the sin/cos use below. In 60% of tries,
            // adding PI points behind the player with up to ±PI/4 jitter; otherwise the spot is to
            // the left or right (±PI/2) with up to ±0.15·PI jitter. Example: look (0, 0, 1) gives
            // atan2 = 0, and an angle near PI gives sin≈0 and cos≈-1, so the spot lands on the
            // negative-z side.
            if (roll < 0.6) {
                angle = Math.atan2(playerLook.f_82479_, playerLook.f_82481_) + Math.PI
                        + (RANDOM.nextDouble() - 0.5) * Math.PI * 0.5;
            } else {
                double side = RANDOM.nextBoolean() ? Math.PI / 2 : -Math.PI / 2;
                angle = Math.atan2(playerLook.f_82479_, playerLook.f_82481_) + side
                        + (RANDOM.nextDouble() - 0.5) * Math.PI * 0.3;
            }

            // dist is uniform in [7, 15).
            double dist = MIN_DIST + RANDOM.nextDouble() * (MAX_DIST - MIN_DIST);
            double x = playerPos.f_82479_ + Math.sin(angle) * dist;
            double z = playerPos.f_82481_ + Math.cos(angle) * dist;

            // The (int) casts truncate toward zero, so negative coordinates move toward the
            // origin, e.g. x = -3.7 becomes -3 and not -4.
            BlockPos pos = new BlockPos((int) x, (int) playerPos.f_82480_, (int) z);
            pos = findValidY(level, pos, player);
            if (pos == null) continue;

            if (isInFOV(player, Vec3.m_82512_(pos))) continue;

            // A null result from the factory uses up the try and the loop goes on.
            CursedSteveEntity steve = ExampleMod.CURSED_STEVE.get().m_20615_(level);
            if (steve != null) {
                // The +0.5 puts the entity in the middle of the block in x and z.
                steve.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, 0f, 0f);
                level.m_7967_(steve);
                return;
            }
        }
    }

    /**
     * Ignores pos's Y and searches around the player's truncated Y. Because sign 0 repeats
     * playerY, the distinct order is y, y+1, y-1, y+2, y-2, y+3, y-3. It returns the first height
     * where the block below, the block itself and the one above pass the checks, or null if none
     * of the seven does.
     */
    private static BlockPos findValidY(ServerLevel level, BlockPos pos, ServerPlayer player) {
        int playerY = (int) player.m_20186_();
        for (int dy = 0; dy <= 3; dy++) {
            for (int sign : new int[]{0, 1, -1}) {
                int y = playerY + dy * sign;
                BlockPos check = new BlockPos(pos.m_123341_(), y, pos.m_123343_());
                BlockPos below = check.m_7495_();
                BlockState belowState = level.m_8055_(below);
                BlockState here = level.m_8055_(check);
                BlockState above = level.m_8055_(check.m_7494_());
                if (belowState.m_60804_(level, below)
                        && here.m_60795_()
                        && above.m_60795_()
                        && belowState.m_60819_().m_76178_()) {
                    return check;
                }
            }
        }
        return null;
    }

    /**
     * Uses the dot product of the look vector with the direction from the eye position to the
     * target; when both are unit length, dot > 0.3 means within about 72.5 degrees of where the
     * player faces.
     */
    private static boolean isInFOV(ServerPlayer player, Vec3 targetPos) {
        Vec3 playerPos = player.m_146892_();
        Vec3 dirToTarget = targetPos.m_82546_(playerPos).m_82541_();
        Vec3 lookDir = player.m_20154_();
        double dot = lookDir.m_82526_(dirToTarget);
        return dot > 0.3;
    }

    /**
     * Public so other code can restart the countdown; it draws a new 18000 to 54000 interval
     * rather than keeping the old one.
     */
    public static void resetTickCounter() {
        tickCounter = 0;
        nextInterval = randomInterval();
    }
}
