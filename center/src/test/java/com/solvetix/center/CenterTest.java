/*
 * Loads the plug-in into StubServer, feeds it typed lines and compares every printed line exactly.
 * Each teleport prints one "player at" line, each reply carries a [player] or [console] prefix,
 * and a tp line moves the player without printing. Each test builds a new server with its own
 * permission set.
 */
package com.solvetix.center;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import org.junit.jupiter.api.Test;
import stubserver.StubServer;

/** Center as the stand-in server loads and enables it, with what the player or the console types. */
class CenterTest {
    private static List<String> run(Set<String> permissions, String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The classes folder must hold plugin.yml, because the server reads the main class and the
        // declared commands from it.
        StubServer server = new StubServer(Path.of("target/classes"), permissions,
                new PrintStream(out, true, StandardCharsets.UTF_8));
        for (String line : lines) {
            server.type(line);
        }
        return out.toString(StandardCharsets.UTF_8).lines().toList();
    }

    @Test
    void centerMovesToTheMiddleOfTheBlock() throws Exception {
        // The cast gives 12 and -7, and adding or subtracting 0.5 gives 12.5 and -7.5. Yaw 100
        // gives round(280/15) = 19, so 105, and pitch 37 gives 30.
        assertEquals(List.of("player at 12.5 64 -7.5 yaw 105 pitch 30"),
                run(Set.of("center.use"), "tp 12.3 64 -7.8 100 37", "/center"));
    }

    @Test
    void cornerMovesToTheNearestCorner() throws Exception {
        assertEquals(List.of("player at 13 64 -12 yaw 0 pitch 0"),
                run(Set.of("corner.use"), "tp 12.5 64 -12.5 0 0", "/corner"));
    }

    @Test
    void edgeSnapsTheNearerAxis() throws Exception {
        assertEquals(List.of("player at 124 64 123.617 yaw 0 pitch 0"),
                run(Set.of("edge.use"), "tp 123.686 64 123.617 0 0", "/edge"));
    }

    @Test
    void edgeSnapsXOrZOrLeavesBothWhenEquallyNear() throws Exception {
        // For -3.7 and -3.45, dx 0.3 is below dz 0.45 and bx 0.3 is not above 0.5, so x floors to
        // -4. For 3.3 and 3.3 both distances are equal, so nothing moves.
        assertEquals(List.of("player at -4 64 -3.45 yaw 0 pitch 0", "player at -3.45 64 -4 yaw 0 pitch 0",
                "player at 3.3 64 3.3 yaw 0 pitch 0"),
                run(Set.of("edge.use"), "tp -3.7 64 -3.45 0 0", "/edge", "tp -3.45 64 -3.7 0 0", "/edge",
                        "tp 3.3 64 3.3 0 0", "/edge"));
    }

    @Test
    void playerWithoutThePermissionIsNotMoved() throws Exception {
        assertEquals(List.of("[player] §fUnknown command. Type \"/help\" for help."),
                run(Set.of("center.use", "corner.use"), "tp 3.7 64 3.7 0 0", "/edge"));
    }

    @Test
    void consoleIsRefused() throws Exception {
        assertEquals(List.of("[console] This command can only be run by a player!"), run(Set.of(), "center"));
    }

    @Test
    void argumentShowsTheUsageAndDoesNotMove() throws Exception {
        assertEquals(List.of("[player] /center"), run(Set.of("center.use"), "tp 3.7 64 3.7 0 0", "/center now"));
    }
}
