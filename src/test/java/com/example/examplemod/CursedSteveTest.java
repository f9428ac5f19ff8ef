/*
 * Tests drive the mod through the example host's commands and read the lines the client stub
 * printed into its shared `shown` list. A static load runs the mod loader once and keeps a copy of
 * the lines printed while loading, because clearScreen empties `shown` before each test. Helpers
 * tick until a condition holds and fail if it never does, spawn a Steve at a given z, or mine
 * until a Steve comes within 3 blocks. Most assertions check for lines in `shown`.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.example.examplemod.entity.CursedSteveEntity;
import com.example.examplemod.network.ModNetwork;

import host.ExampleHost;
import net.minecraft.client.Minecraft;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

// The mod is loaded once, as a host loads it; each test plays in a new world of the example host.
class CursedSteveTest {
    /**
     * This is the client's own list rather than a copy, so clearing it here also empties what the
     * stub keeps.
     */
    static final List<String> shown = Minecraft.m_91087_().shown;
    static List<String> loaded;
    final ExampleHost host = new ExampleHost();

    @BeforeAll
    static void load() throws Exception {
        FMLJavaModLoadingContext.load("com.example.examplemod");
        // The copy is taken before the first clearScreen. That call would otherwise wipe the
        // registry and renderer lines, which are printed only during loading.
        loaded = List.copyOf(shown);
    }

    @BeforeEach
    void clearScreen() {
        renderFrames(); // an overlay that another test started runs out
        // The list is cleared after the frames are rendered, so the leftover overlay's "stopped"
        // line does not leak into this test.
        shown.clear();
    }

    /**
     * It renders 361 frames because an overlay drawn for 360 frames ends on the 361st. That frame
     * prints the "stopped after 360 frames" line that the packet test expects.
     */
    void renderFrames() {
        for (int i = 0; i < 361; i++) {
            Minecraft.m_91087_().renderFrame();
        }
    }

    void run(String... commands) {
        for (String command : commands) {
            host.run(command);
        }
    }

    // ticks until done, at most the longest interval of the mod's timers
    void tickUntil(BooleanSupplier done) {
        for (int i = 0; i < 54000 && !done.getAsBoolean(); i++) {
            host.run("tick 1");
        }
        // The condition is checked again after the loop, so running out of ticks fails the test
        // instead of passing it.
        assertTrue(done.getAsBoolean());
    }

    void shows(String... lines) {
        // Order and repeats are not checked: each given line only has to appear somewhere in
        // `shown`.
        assertTrue(shown.containsAll(List.of(lines)));
    }

    List<CursedSteveEntity> steves(double within) {
        // The search area is the player's box grown by `within` on every side, so it is a box, not
        // a radius.
        return host.server.level.m_45976_(CursedSteveEntity.class, host.player.m_20191_().m_82400_(within));
    }

    CursedSteveEntity steveAt(double z) {
        CursedSteveEntity steve = ExampleMod.CURSED_STEVE.get().m_20615_(host.server.level);
        steve.m_7678_(0.5, 64, z, 0, 0);
        host.server.level.m_7967_(steve);
        return steve;
    }

    // mines up to 100 blocks, until a Steve is near
    void mine(String block) {
        for (int i = 0; i < 100 && steves(3).isEmpty(); i++) {
            host.run("mine " + block);
        }
    }

    @Test
    void loadingRegistersEverythingAndSteveComesWithHisKnife() {
        assertEquals(9, loaded.stream().filter(line -> line.startsWith("[registry] cursedsteve:")).count());
        steveAt(-7.5);
        shows("[entity] added cursedsteve:cursed_steve at (0.5, 64.0, -7.5) holding cursedsteve:knife");
    }

    @Test
    void rendererNamesSteveTexture() {
        assertTrue(loaded.contains("[renderer] cursedsteve:cursed_steve -> cursedsteve:textures/entity/cursed_steve.png"));
    }

    @Test
    void knifeStacksToOneAndIsUncommon() {
        assertEquals(1, ExampleMod.KNIFE.get().m_41459_());
        assertEquals(Rarity.UNCOMMON, ExampleMod.KNIFE.get().m_41460_(new ItemStack(ExampleMod.KNIFE.get())));
    }

    @Test
    void stalkerSpawnsBehindOrBesideOutOfViewOnSolidGround() {
        Predicate<CursedSteveEntity> still = s -> s.m_20184_().m_82526_(s.m_20184_()) == 0; // a chasing Steve moves
        tickUntil(() -> steves(16).stream().anyMatch(still));
        CursedSteveEntity steve = steves(16).stream().filter(still).findFirst().get();
        // The distance by m_20270_ must be strictly between 5 and 17, so a Steve on top of the
        // player fails.
        assertTrue(steve.m_20270_(host.player) > 5 && steve.m_20270_(host.player) < 17);
        // This is the unit vector from the player's m_146892_ to half a block above Steve's
        // m_20182_. Vec3.m_82541_ gives zero when the length is under 1.0E-4.
        Vec3 toSteve = steve.m_20182_().m_82520_(0, 0.5, 0).m_82546_(host.player.m_146892_()).m_82541_();
        // If m_20154_ is a unit vector, a dot product of at most 0.3 means an angle of at least
        // about 72.5 degrees between it and the direction to Steve.
        assertTrue(host.player.m_20154_().m_82526_(toSteve) <= 0.3);
        // The block one below m_20183_ must not be air, which is the stub's only non-solid block.
        assertFalse(host.server.level.m_8055_(steve.m_20183_().m_7495_()).m_60795_());
    }

    @Test
    void stalkerBreathesVanishesWhenLookedAtAndKillsUpClose() {
        CursedSteveEntity steve = steveAt(-7.5);
        run("tick 120");
        // Unlike shows, this counts repeats: exactly two breathing sounds must play in 120 ticks.
        assertEquals(2, shown.stream().filter("[sound] cursedsteve:entity.cursed_steve.breathing"::equals).count());
        run("face", "tick 20");
        assertTrue(steve.m_213877_());
        shows("[sound] cursedsteve:entity.cursed_steve.despawn");
        CursedSteveEntity killer = steveAt(-7.5);
        // The player moves to z -6.5, one block from the second Steve at -7.5 on the same x and y.
        // A single tick must be enough for the kill.
        run("move 0.5 64 -6.5", "tick 1");
        assertTrue(killer.m_213877_());
        shows("[death] Steve died of cursed_steve_kill");
    }

    @Test
    void stalkerRefusesDamageNeedsTwentyLookingTicksInARowAndLeavesBeyondThirtyBlocks() {
        CursedSteveEntity steve = steveAt(-7.5);
        // A generic hit of 5 must be refused.
        assertFalse(steve.m_6469_(new DamageSource("generic"), 5));
        // The player looks for 19 ticks, turns away for 1, then looks for 19 more. The turn resets
        // the count, so 38 looking ticks in total still leave Steve in place until the 20th in a
        // row.
        run("face", "tick 19", "turn 0 0", "tick 1", "face", "tick 19");
        assertFalse(steve.m_213877_());
        run("tick 1");
        assertTrue(steve.m_213877_());
        CursedSteveEntity far = steveAt(31.5);
        run("tick 1");
        assertTrue(far.m_213877_());
    }

    @Test
    void blindnessComesWithCaveSoundAndWhereThePlayerIsLost() {
        tickUntil(() -> shown.contains("[chat] Steve is lost in New World, deep within the plains"));
        shows("[effect] Steve: minecraft:blindness for 200 ticks", "[sound] cursedsteve:entity.cursed_steve.cave14");
    }

    @Test
    void oreJumpscareStartsBehindWhispersAndScaresWhenFaced() {
        mine("iron_ore");
        CursedSteveEntity steve = steves(3).get(0);
        // Steve's third coordinate is below the player's, so he spawns on the negative-z side.
        assertTrue(steve.m_20182_().f_82481_ < host.player.m_20182_().f_82481_);
        run("tick 100");
        shows("[sound] cursedsteve:entity.cursed_steve.stillmining");
        run("face", "tick 10");
        assertTrue(steve.m_213877_());
        // The overlay fills the client stub's 480x270 GUI, starting from 0,0.
        shows("[sound] cursedsteve:entity.cursed_steve.jumpscare",
                "[screen] drawing cursedsteve:textures/gui/overlayjumpscare1.png at 0,0 480x270");
    }

    @Test
    void noJumpscareFromOtherBlocksWhileOneIsActiveOrDuringCooldown() {
        mine("stone");
        // Mining up to 100 stone blocks gives no Steve.
        assertTrue(steves(3).isEmpty());
        mine("iron_ore");
        CursedSteveEntity first = steves(3).get(0);
        // Twenty more iron ores are mined while the first Steve is still there.
        for (int i = 0; i < 20; i++) {
            run("mine iron_ore");
        }
        // The list must hold exactly that one Steve, so no second one was added.
        assertEquals(List.of(first), steves(3));
        run("face", "tick 10");
        // After the scare, mining up to 100 more iron ores gives no Steve.
        mine("iron_ore");
        assertTrue(steves(3).isEmpty());
    }

    @Test
    void jumpscarePacketDrawsOverlayOverTheScreenFor360Frames() {
        ModNetwork.sendJumpscareToPlayer(host.player);
        renderFrames();
        // This checks equality, not containment. Sending the packet and rendering must print only
        // these two lines: drawing starts on the first frame and is reported stopped on the 361st.
        assertEquals(List.of("[screen] drawing cursedsteve:textures/gui/overlayjumpscare1.png at 0,0 480x270",
                "[screen] stopped after 360 frames"), shown);
    }

    @Test
    void chaseSteveRunsFromFortyBlocksStraightAtThePlayerAndVanishesOnArrival() {
        tickUntil(() -> shown.contains("[chat] RUN! :)"));
        shows("[sound] cursedsteve:entity.cursed_steve.2chunklaughing");
        CursedSteveEntity steve = steves(45).stream().filter(s -> s.m_20270_(host.player) > 38).findFirst().get();
        run("tick 110");
        // Going from over 38 blocks to 0.5 or less within 110 ticks means covering at least 37.5
        // blocks, an average of at least about 0.34 blocks per tick.
        assertTrue(steve.m_213877_() && steve.m_20270_(host.player) <= 0.5);
    }
}
