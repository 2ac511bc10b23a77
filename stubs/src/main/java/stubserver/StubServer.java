// A plain stand-in for a Bukkit server with Vault: it loads a plug-in's jar as its plugin.yml says,
// enables it, and hands it what one player or the console types on standard input.
package stubserver;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import net.milkbowl.vault.permission.Permission;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class StubServer implements Server, PluginManager, ServicesManager {
    private final Map<Class<?>, RegisteredServiceProvider<?>> services = new HashMap<>();
    private final PrintStream out;
    private final Map<String, Map<String, Object>> commands;
    private final JavaPlugin plugin;
    private final CommandSender console;
    private final Player player;
    private Location location = new Location(0, 64, 0, 0, 0);

    /** Loads the plug-in from a jar (or a folder of classes) and enables it. */
    @SuppressWarnings("unchecked")
    public StubServer(Path pluginJar, Set<String> permissions, PrintStream out) throws Exception {
        this.out = out;
        Bukkit.setServer(this);
        ClassLoader loader = new URLClassLoader(new URL[] {pluginJar.toUri().toURL()}, getClass().getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        commands = (Map<String, Map<String, Object>>) description.get("commands");
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        console = message -> out.println("[console] " + message);
        player = new Player() {
            public void sendMessage(String message) {
                out.println("[player] " + message);
            }

            public Location getLocation() {
                return location.clone();
            }

            public boolean teleport(Location to) {
                // A real server prints nothing on a teleport, but here this printed line is the
                // result the tests read.
                location = to.clone();
                out.println("player at " + number(to.getX()) + " " + number(to.getY()) + " " + number(to.getZ())
                        + " yaw " + number(to.getYaw()) + " pitch " + number(to.getPitch()));
                return true;
            }

            public boolean hasPermission(String name) {
                // Only names in the given set count, unlike Bukkit, where a permission's
                // plugin.yml default or operator status can also grant it.
                return permissions.contains(name);
            }
        };
        // Stands in for Vault by registering a Permission provider before onEnable runs.
        register(Permission.class, new Permission() { }, plugin);
        plugin.onEnable();
    }

    private static String number(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    /** One line of input: "tp X Y Z YAW PITCH", "/command args" from the player, or a console command. */
    public void type(String line) {
        String[] words = line.trim().split("\\s+");
        // A tp line sets the position directly, with no sender, no permission check and no output.
        if (words[0].equals("tp")) {
            location = new Location(Double.parseDouble(words[1]), Double.parseDouble(words[2]),
                    Double.parseDouble(words[3]), Float.parseFloat(words[4]), Float.parseFloat(words[5]));
            return;
        }
        CommandSender sender = words[0].startsWith("/") ? player : console;
        String label = words[0].startsWith("/") ? words[0].substring(1) : words[0];
        String name = label.toLowerCase();
        Map<String, Object> declared = commands.get(name);
        if (declared == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
        } else if (!plugin.onCommand(sender, new Command(name) { }, label, Arrays.copyOfRange(words, 1, words.length))) {
            sender.sendMessage(String.valueOf(declared.getOrDefault("usage", "/<command>")).replace("<command>", label));
        }
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public ServicesManager getServicesManager() {
        return this;
    }

    @Override
    public void registerEvents(Listener listener, Plugin owner) {
        // No event reaches a plug-in here, so there is nothing to hand the listener.
    }

    @Override
    public <T> void register(Class<T> service, T provider, Plugin owner) {
        services.put(service, new RegisteredServiceProvider<>(provider));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        return (RegisteredServiceProvider<T>) services.get(service);
    }

    /** Arguments: the plug-in's jar, then the permissions that the player holds. */
    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
        StubServer server = new StubServer(Path.of(args[0]), new HashSet<>(Arrays.asList(args).subList(1, args.length)), out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank()) {
                server.type(line);
            }
        }
    }
}
