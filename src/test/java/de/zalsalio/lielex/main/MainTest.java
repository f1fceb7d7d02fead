/*
 * Starts the plugin on a Server fed with scripted console lines and checks what it prints and the
 * config file it saves. Before each test the config is deleted and System.out is caught in a
 * buffer. run() creates the Server, which enables the plugin, on its first call only; it then
 * dispatches each line and returns just the text printed during that call. A test that writes the
 * config before its first run() makes the plugin start from that file.
 */
package de.zalsalio.lielex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;
import org.yaml.snakeyaml.Yaml;

// The plugin on the stand-in server in stubs/, fed console lines
public class MainTest {

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final Path config = Path.of("plugins/CustomMessagesX/config.yml");
    private Server server;

    @Before
    public void removeConfig() throws Exception {

        Files.deleteIfExists(config);
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));

    }

    private String run(String... lines) {

        out.reset();
        // Made lazily so a test can prepare the config before the plugin loads it.
        if (server == null) {
            server = new Server();
        }
        for (String line : lines) {
            server.dispatch(line);
        }
        return out.toString(StandardCharsets.UTF_8);

    }

    private Map<String, String> saved() throws Exception {
        return new Yaml().load(Files.readString(config));
    }

    @Test
    public void startWritesDefaultsAndStopsWithBanners() throws Exception {

        assertTrue(run().contains("§aaktiviert"));
        assertEquals(11, saved().size());
        server.disable();
        assertTrue(out.toString(StandardCharsets.UTF_8).contains("§cdeaktiviert"));

    }

    @Test
    public void welcomeJoinQuitAndUnknownCommand() {

        String joins = run("join Alice", "join Bob");
        // Expects 5 welcome lines: Alice's join reaches Alice and the console, and Bob's join
        // reaches Alice, Bob and the console.
        assertEquals(2 + 3, joins.split("§8» §7ist neu auf dem Server!\n").length - 1);
        assertTrue(joins.endsWith("\n§c§lSERVER §8» §7Der Spieler §bBob §7ist nun §aonline§7.\n"));
        // The split keeps each newline. Bob leaves the online list before the quit event, so
        // Alice's copy comes first.
        assertEquals("[Alice] §c§lSERVER §8» §7Der Spieler §bBob §7ist nun §coffline§7.\n", run("quit Bob").split("(?<=\n)")[0]);
        assertEquals(3, run("join Bob").split("\n").length);
        // No "issued server command" line follows, so the event must have been cancelled.
        assertEquals("[Alice] §c§lSERVER §8» §7Diesen Befehl gibt es nicht. Benutze §b/help§7!\n", run("Alice /nothing here"));
        assertEquals("Alice issued server command: /HELP\n", run("Alice /HELP"));

    }

    @Test
    public void operatorsReloadIsAnnouncedAndReloadsOnce() {

        run("join Alice", "op Alice", "join Bob");
        assertEquals("Bob issued server command: /reload\n", run("Bob /reload"));
        String reload = run("Alice /rl");
        assertTrue(reload.startsWith("[Alice] §8»\n[Bob] §8»\n§8»\n[Alice] §c§lSERVER §8» §7Der Server wird von §bAlice"));
        assertTrue(reload.endsWith("§aerfolgreich §7neu geladen.\n[Alice] §8»\n[Bob] §8»\n§8»\n"));
        assertEquals(9 + 11 * 2 + 9, reload.split("\n").length);
        assertEquals(2, run("quit Bob").split("\n").length);

    }

    @Test
    public void editedConfigIsUsedAfterRestartOrReloadAndMissingKeysComeBack() throws Exception {

        Files.createDirectories(config.getParent());
        Files.writeString(config, "JOIN-MESSAGE: '&aHi %player%'\n");
        assertTrue(run("join Alice").endsWith("\n§aHi Alice\n"));
        Files.writeString(config, "QUIT-MESSAGE: '&cBye %player%'\n");
        // The reload builds a new plugin instance, which reads the rewritten file.
        assertTrue(run("reload", "quit Alice").endsWith("\n§cBye Alice\n"));
        assertEquals("&cBye %player%", saved().get("QUIT-MESSAGE"));
        assertEquals(11, saved().size());

    }

}
