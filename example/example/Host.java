// Example host: plays the game's part. It loads the mod through fabric.mod.json as the game would, then
// plays a short session with one player and an axolotl house, printing what the player would see.
package example;

import com.obmeren.V1axolostry;
import com.obmeren.axolotl.AxolotlHouse;
import com.obmeren.items.AxolotlItems;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.runtime.RecordingJei;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.ClasspathResourceManager;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3264;
import net.minecraft.class_332;
import net.minecraft.class_3908;
import net.minecraft.class_3929;
import net.minecraft.class_3965;
import net.minecraft.class_465;
import net.minecraft.server.MinecraftServer;

public class Host {
	private static boolean started;
	public final MinecraftServer server = new MinecraftServer();
	public final class_1937 world = new class_1937(false);
	public final class_1657 player = new class_1657();

	public Host() {
		server.method_3760().method_14571().add(player);
	}

	/** The mod's fabric.mod.json, read from the classpath as the loader finds it. */
	public static JsonObject mod() {
		try (var in = Host.class.getClassLoader().getResourceAsStream("fabric.mod.json")) {
			return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The entry points fabric.mod.json lists under the key, built as the loader builds them. */
	public static <T> List<T> entrypoints(String key, Class<T> type) throws ReflectiveOperationException {
		List<T> list = new ArrayList<>();
		for (JsonElement name : mod().getAsJsonObject("entrypoints").getAsJsonArray(key)) {
			list.add(type.cast(Class.forName(name.getAsString()).getConstructor().newInstance()));
		}
		return list;
	}

	/** Starts the mod once, as the game does: the game's items, main entry points, client ones, then the server data. */
	public static synchronized void start() throws ReflectiveOperationException {
		if (started) return;
		started = true;
		// The game registers its own items at bootstrap, before any mod's entry point.
		Class.forName(class_1802.class.getName());
		for (ModInitializer main : entrypoints("main", ModInitializer.class)) main.onInitialize();
		for (ClientModInitializer client : entrypoints("client", ClientModInitializer.class)) client.onInitializeClient();
		ResourceManagerHelper.get(class_3264.field_14190).reload(new ClasspathResourceManager());
	}

	public static RecordingJei loadJei() throws ReflectiveOperationException {
		RecordingJei jei = new RecordingJei();
		jei.load(entrypoints("jei_mod_plugin", IModPlugin.class).toArray(new IModPlugin[0]));
		return jei;
	}

	/** One server tick: the block entities tick, then the end-of-tick event runs. */
	public void tick() {
		world.tick();
		ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(server);
	}

	/** That many server ticks in a row. */
	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) tick();
	}

	/** The player uses the stack in its main hand on a position (placing a block item there). */
	public void useItemOn(class_2338 pos) {
		player.method_6047().method_7909().method_7884(new class_1838(world, player, class_1268.field_5808, pos));
	}

	/** The player uses the block at a position and gets the server's screen handler. */
	public class_1703 useBlock(class_2338 pos) {
		class_2680 state = world.getBlockState(pos);
		state.getBlock().method_55766(state, world, pos, player, new class_3965());
		openPos = pos;
		return player.field_7512;
	}

	/** The client builds its own handler for the open screen, gets the server's stacks and values, and opens the screen. */
	public class_465<class_1703> openScreen() {
		class_1703 server = player.field_7512;
		class_1703 client = server.type.create(server.syncId, player.method_31548());
		server.syncTo(client);
		class_465<class_1703> screen = class_3929.open(client, player.method_31548(), ((class_3908) world.method_8321(openPos)).method_5476());
		screen.init(427, 240);
		return screen;
	}

	/** What a screen draws in one frame with the mouse at a position. */
	public static List<String> draw(class_465<?> screen, int mouseX, int mouseY) {
		class_332 context = new class_332();
		screen.method_25394(context, mouseX, mouseY, 0);
		return context.drawn;
	}

	private class_2338 openPos;

	public static void main(String[] args) throws Exception {
		start();
		if (args.length == 2 && args[0].equals("datagen")) {
			FabricDataGenerator generator = new FabricDataGenerator(mod().get("id").getAsString(), Path.of(args[1]));
			for (DataGeneratorEntrypoint entry : entrypoints("fabric-datagen", DataGeneratorEntrypoint.class)) entry.onInitializeDataGenerator(generator);
			generator.run();
			System.out.println("Data generated into " + args[1]);
			return;
		}
		RecordingJei jei = loadJei();
		System.out.println("JEI categories: " + jei.categories.size() + ", recipes: " + jei.recipes + ", catalysts: " + jei.catalysts);

		Host host = new Host();
		var inventory = host.player.method_31548();
		inventory.method_5447(0, new class_1799(V1axolostry.AXOLOTL_HOUSE_ITEM));
		inventory.method_5447(1, new class_1799(AxolotlItems.PINK_AXOLOTL));
		inventory.method_5447(2, new class_1799(class_1802.field_8705));
		host.tick();
		System.out.println("Pink axolotl after one tick: " + inventory.method_5438(1));

		class_2338 pos = new class_2338(0, 64, 2);
		host.useItemOn(pos);
		class_1703 handler = host.useBlock(pos);
		// Shift-click the axolotl and the bucket from the hotbar (handler slots 40 and up) into the house.
		handler.method_7601(host.player, 41);
		handler.method_7601(host.player, 42);
		host.tick(400);

		var house = (AxolotlHouse) host.world.method_8321(pos);
		for (int i = 0; i < 13; i++) System.out.println("House slot " + i + ": " + handler.method_7611(i).method_7677());
		System.out.println("Water: " + house.getWaterLevel());
		draw(host.openScreen(), 0, 0).forEach(line -> System.out.println("Screen: " + line));
	}
}
