// The example host: loads the mod through the stand-in, makes a world with one player, runs typed commands.
package host;

import java.util.Comparator;
import java.util.NoSuchElementException;
import java.util.Scanner;

import com.example.examplemod.entity.CursedSteveEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Owns one server and its single player; main feeds each input line to run, which turns it into
 * server ticks with frames, player moves or turns, or a posted block-break event.
 */
public class ExampleHost {
    public final MinecraftServer server = new MinecraftServer("New World", new ResourceLocation("minecraft", "plains"));
    public final ServerPlayer player;

    /**
     * Lays a 65 by 65 stone floor at y 63 for x and z from -32 to 32, then stands the player at
     * 0.5, 64, 0.5, the middle of block 0,0 on that floor.
     */
    public ExampleHost() {
        Block stone = new Block(new ResourceLocation("minecraft", "stone"));
        for (int x = -32; x <= 32; x++) {
            for (int z = -32; z <= 32; z++) {
                server.level.m_46597_(new BlockPos(x, 63, z), stone.m_49966_());
            }
        }
        player = new ServerPlayer(server.level, "Steve");
        player.m_6034_(0.5, 64, 0.5);
    }

    public static void main(String[] args) throws Exception {
        // Loading comes first so the mod's registrations and event listeners exist before the
        // world, the player or any command.
        FMLJavaModLoadingContext.load("com.example.examplemod");
        ExampleHost host = new ExampleHost();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            host.run(in.nextLine());
        }
    }

    public void run(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "tick" -> {
                    // A count of zero or less runs nothing; each step ticks the server, then
                    // renders one frame.
                    for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                        server.tick();
                        Minecraft.m_91087_().renderFrame();
                    }
                }
                case "turn" -> turn(Float.parseFloat(words[1]), Float.parseFloat(words[2]));
                case "face" -> {
                    // Takes the nearest CursedSteveEntity among those whose boxes meet the
                    // player's box grown by 256 each way, as a vector from the player's eye to its
                    // eye; if there is none, get throws and the line cannot run.
                    Vec3 to = server.level.m_45976_(CursedSteveEntity.class, player.m_20191_().m_82400_(256)).stream()
                            .min(Comparator.comparingDouble(player::m_20270_)).get()
                            .m_146892_().m_82546_(player.m_146892_());
                    // Yaw is atan2(-dx, dz) and pitch is -atan2(dy, horizontal): a target 5 blocks
                    // along +x gives yaw -90, and one 1 up and 1 across gives pitch -45.
                    turn((float) Math.toDegrees(Math.atan2(-to.f_82479_, to.f_82481_)),
                            (float) -Math.toDegrees(Math.atan2(to.f_82480_, Math.hypot(to.f_82479_, to.f_82481_))));
                }
                case "move" -> player.m_6034_(Double.parseDouble(words[1]), Double.parseDouble(words[2]),
                        Double.parseDouble(words[3]));
                // Only an event is posted, for a new minecraft:<word> block state; no block in the
                // level changes.
                case "mine" -> MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(
                        new Block(new ResourceLocation("minecraft", words[1])).m_49966_(), player));
                default -> System.out.println("unknown command: " + line);
            }
        } catch (NumberFormatException | IndexOutOfBoundsException | NoSuchElementException e) {
            System.out.println("cannot run: " + line);
        }
    }

    private void turn(float yaw, float pitch) {
        Vec3 at = player.m_20182_();
        player.m_7678_(at.f_82479_, at.f_82480_, at.f_82481_, yaw, pitch);
    }
}
