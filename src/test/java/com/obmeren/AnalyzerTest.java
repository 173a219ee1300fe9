/*
 * Drives the analyzer end to end through Host. It places the block, opens its handler and puts
 * stacks into handler slot 0. It then checks the text the client screen draws for five cases: an
 * adult with genes, a baby, an adult without genes, a non-axolotl item and an empty slot. Last, it
 * checks that the slot survives a write and read of the block entity. Every case goes through
 * shown, so each drawing reflects the stack just set.
 */
package com.obmeren;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obmeren.axolotl.AxolotlAnalyzer;
import com.obmeren.axolotl.AxolotlOffspring;
import com.obmeren.items.AxolotlItem;
import com.obmeren.items.AxolotlItems;
import com.obmeren.items.BabyAxolotlItems;
import com.obmeren.screen.AxolotlAnalyzerScreen;
import com.obmeren.screen.AxolotlAnalyzerScreenHandler;

import example.Host;

import java.util.List;

import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_7225;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Job 6: the analyzer shows what its slot holds. */
class AnalyzerTest {
	@BeforeAll
	static void start() throws Exception {
		Host.start();
	}

	@Test
	void analyzerShowsGenesOrWhyItCannot() {
		Host host = new Host();
		class_2338 pos = new class_2338(3, 64, 0);
		host.player.method_31548().method_5447(0, new class_1799(V1axolostry.AXOLOTL_ANALYZER_ITEM));
		host.useItemOn(pos);
		class_1703 handler = host.useBlock(pos);
		assertInstanceOf(AxolotlAnalyzerScreenHandler.class, handler);

		class_1799 adult = new class_1799(AxolotlItems.PINK_AXOLOTL);
		AxolotlOffspring genes = new AxolotlOffspring(150, 160, 1.5f, 3, 3, "water", true);
		// Forty seconds spent turn lifespan 150 into the expected "Time left: 110 seconds".
		genes.setTimeInFarm(40);
		((AxolotlItem) adult.method_7909()).addGenesToStack(adult, genes);
		List<String> drawn = shown(host, handler, adult);
		// Lines are matched by prefix on the quoted text, since each recorded text entry goes on
		// with its position after the quote.
		for (String line : List.of("Type: Pink Axolotl", "Lifespan: 150 seconds", "Time left: 110 seconds", "Fertility: 1.5", "Speed: 160 ticks", "Axolotl Analyzer", "Inventory")) {
			assertTrue(drawn.stream().anyMatch(d -> d.startsWith("text \"" + line + "\"")), line + " in " + drawn);
		}
		// Shift-click gives the stack back to the player.
		handler.method_7601(host.player, 0);
		assertTrue(handler.method_7611(0).method_7677().method_7960());

		class_1799 baby = HouseTest.baby(BabyAxolotlItems.BABY_CYAN_AXOLOTL);
		assertTrue(shown(host, handler, baby).stream().anyMatch(d -> d.startsWith("text \"Type: Baby Cyan Axolotl\"")));
		assertTrue(shown(host, handler, new class_1799(AxolotlItems.PINK_AXOLOTL)).stream().anyMatch(d -> d.startsWith("text \"No genes found!\"")));
		assertTrue(shown(host, handler, new class_1799(class_1802.field_8280)).stream().anyMatch(d -> d.startsWith("text \"Not an axolotl!\"")));
		assertTrue(shown(host, handler, class_1799.field_8037).stream().anyMatch(d -> d.startsWith("text \"Place axolotl here to analyze\"")));

		// The slot is kept through a save and load.
		handler.method_7611(0).method_53512(baby);
		var analyzer = (AxolotlAnalyzer) host.world.method_8321(pos);
		AxolotlAnalyzer loaded = new AxolotlAnalyzer(pos, host.world.getBlockState(pos));
		// method_38244 writes the analyzer's data, and read loads it into a new entity at the same
		// position, as a save and reload would.
		loaded.read(analyzer.method_38244(new class_7225.class_7874()), new class_7225.class_7874());
		assertTrue(class_1799.method_31577(baby, loaded.getInventory().method_5438(0)));
	}

	private static List<String> shown(Host host, class_1703 handler, class_1799 stack) {
		// openScreen builds a fresh client handler and syncs it from the server's handler, so the
		// screen sees the stack set here.
		handler.method_7611(0).method_53512(stack);
		var screen = host.openScreen();
		assertInstanceOf(AxolotlAnalyzerScreen.class, screen);
		return Host.draw(screen, 0, 0);
	}
}
