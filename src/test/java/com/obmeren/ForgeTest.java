/*
 * Tests the forge's crafting through Host. Each test places a forge at (0,0,1) and pours water and
 * lava buckets into slots 0 and 1. It lays the GLASS pattern into grid slots 2 to 12, ticks the
 * world, and checks output slot 13, the fluid levels and the screen's drawing. With all inputs
 * present, the glass appears on the 201st tick. A missing fluid, a wrong item, an occupied output
 * or an ingredient removed mid-craft each stop it.
 */
package com.obmeren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obmeren.axolotl.AxolotlForge;
import com.obmeren.screen.AxolotlForgeScreen;
import com.obmeren.screen.AxolotlForgeScreenHandler;

import example.Host;

import java.util.List;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_7225;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Job 10: the forge crafts the magnifying glass that the JEI plugin registers. */
class ForgeTest {
	/**
	 * Letters of the GLASS pattern mapped to items; a space leaves its cell empty.
	 */
	private static final Map<Character, class_1792> ITEMS = Map.of('G', class_1802.field_8280, 'I', class_1802.field_8620,
		'P', class_1802.field_8330, 'B', class_1802.field_49821);
	/**
	 * Each row is 4 characters, but the middle row has only 3 cells. Its trailing space is skipped
	 * by fill, so slot 9 is never written from that row.
	 */
	private static final String[] GLASS = {"GGIP", "GGB ", "GGIP"};
	/** Handler slot of the first grid cell of each row (rows of 4, 3 and 4 cells). */
	private static final int[] ROW_START = {2, 6, 9};
	private final Host host = new Host();
	/**
	 * Every test uses this position; each test has its own Host, so the forges never collide.
	 */
	private final class_2338 pos = new class_2338(0, 0, 1);

	@BeforeAll
	static void start() throws Exception {
		Host.start();
		// The JEI result is discarded; only running the plugin entry points once before the tests
		// matters here.
		Host.loadJei();
	}

	private AxolotlForgeScreenHandler open() {
		host.player.method_31548().method_5447(0, new class_1799(V1axolostry.AXOLOTL_FORGE_ITEM));
		host.useItemOn(pos);
		return assertInstanceOf(AxolotlForgeScreenHandler.class, host.useBlock(pos));
	}

	/**
	 * Cell (r, c) goes to handler slot ROW_START[r] + c. For example, row 2, column 3 is 9 + 3 =
	 * 12, the P.
	 */
	private static void fill(AxolotlForgeScreenHandler handler, String... rows) {
		for (int r = 0; r < 3; r++) {
			for (int c = 0; c < rows[r].length(); c++) {
				if (rows[r].charAt(c) != ' ') assertTrue(handler.place(ROW_START[r] + c, new class_1799(ITEMS.get(rows[r].charAt(c)))));
			}
		}
	}

	/**
	 * Each bucket is emptied at once into a level of 1000 and leaves field_8550 in its slot, as
	 * the first test checks.
	 */
	private static void fluids(AxolotlForgeScreenHandler handler) {
		assertTrue(handler.place(0, new class_1799(class_1802.field_8705)));
		assertTrue(handler.place(1, new class_1799(class_1802.field_8187)));
	}

	private static class_1799 slot(AxolotlForgeScreenHandler handler, int i) {
		return handler.method_7611(i).method_7677();
	}

	@Test
	void forgeCraftsTheMagnifyingGlassFromThePatternAndBothFluids() {
		AxolotlForgeScreenHandler handler = open();
		fluids(handler);
		assertSame(class_1802.field_8550, slot(handler, 0).method_7909());
		assertSame(class_1802.field_8550, slot(handler, 1).method_7909());
		assertEquals(1000, handler.getWaterLevel());
		assertEquals(1000, handler.getLavaLevel());
		fill(handler, GLASS);
		host.tick(101);
		// After 101 ticks the craft is in progress, half way for the arrow check below.
		assertTrue(handler.isCrafting());
		var screen = assertInstanceOf(AxolotlForgeScreen.class, host.openScreen());
		List<String> drawn = Host.draw(screen, 0, 0);
		// 1000 of 10000 is 5 of each gauge's 52 pixels; half way, the arrow shows its first 5 columns (14 pixels).
		assertTrue(drawn.contains("fill 135,100..143,105 #FF0080FF"), drawn::toString);
		assertTrue(drawn.contains("fill 283,100..291,105 #FFFF4500"), drawn::toString);
		assertTrue(drawn.contains("fill 230,78..231,79 #FF404040"), drawn::toString);
		assertEquals(14, drawn.stream().filter(line -> line.endsWith("#FF404040")).count());
		host.tick(99);
		// Two hundred ticks after the fill the output is still empty; the next tick delivers it.
		assertTrue(slot(handler, 13).method_7960());
		host.tick();
		assertSame(V1axolostry.MAGNIFYING_GLASS, slot(handler, 13).method_7909());
		assertEquals(1, slot(handler, 13).method_7947());
		// All eleven grid slots are consumed by the craft.
		for (int i = 2; i < 13; i++) assertTrue(slot(handler, i).method_7960(), "slot " + i);
		assertEquals(0, handler.getWaterLevel());
		assertEquals(0, handler.getLavaLevel());
		drawn = Host.draw(host.openScreen(), 0, 0);
		// Now that the craft is done and the levels are 0, neither the arrow colour nor the first
		// gauge's colour is drawn.
		assertFalse(drawn.stream().anyMatch(line -> line.endsWith("#FF404040") || line.endsWith("#FF0080FF")), drawn::toString);
	}

	@Test
	void missingFluidAWrongItemOrAnOccupiedOutputEachPreventTheCraft() {
		AxolotlForgeScreenHandler handler = open();
		handler.place(0, new class_1799(class_1802.field_8705));
		fill(handler, GLASS);
		// With water only, 250 ticks pass without a craft starting.
		host.tick(250);
		assertFalse(handler.isCrafting());
		assertTrue(slot(handler, 13).method_7960());
		handler.place(1, new class_1799(class_1802.field_8187));
		// With lava added, the craft runs its 201 ticks to completion.
		host.tick(201);
		assertSame(V1axolostry.MAGNIFYING_GLASS, slot(handler, 13).method_7909());
		// A second full set waits while the glass is still in the output slot.
		handler.method_7601(host.player, 0);
		// Shift-clicking slots 0 and 1 takes out the emptied buckets so fluids can place full ones
		// again.
		handler.method_7601(host.player, 1);
		fluids(handler);
		fill(handler, GLASS);
		host.tick(250);
		assertFalse(handler.isCrafting());
		// The water is not used up while the craft waits.
		assertEquals(1000, handler.getWaterLevel());
		// The output taken, iron where the pink dye belongs still crafts nothing; the dye back, it crafts.
		handler.method_7601(host.player, 13);
		handler.method_7601(host.player, 12);
		assertTrue(handler.place(12, new class_1799(class_1802.field_8620)));
		host.tick(250);
		// Iron in slot 12 fails the pattern, so nothing is crafted.
		assertTrue(slot(handler, 13).method_7960());
		handler.method_7601(host.player, 12);
		assertTrue(handler.place(12, new class_1799(class_1802.field_8330)));
		host.tick(201);
		assertSame(V1axolostry.MAGNIFYING_GLASS, slot(handler, 13).method_7909());
	}

	@Test
	void anIngredientTakenOutMidCraftMakesNothing() {
		AxolotlForgeScreenHandler handler = open();
		fluids(handler);
		fill(handler, GLASS);
		host.tick(101);
		// Slot 2 is the top row's first G. Taking it out half way cancels the craft, and the
		// fluids stay at 1000.
		handler.method_7601(host.player, 2);
		host.tick(100);
		assertFalse(handler.isCrafting());
		assertTrue(slot(handler, 13).method_7960());
		assertEquals(1000, handler.getWaterLevel());
	}

	@Test
	void forgeSavesAndLoads() {
		AxolotlForgeScreenHandler handler = open();
		fluids(handler);
		fill(handler, GLASS);
		host.tick(101);
		var forge = (AxolotlForge) host.world.method_8321(pos);
		var nbt = forge.method_38244(new class_7225.class_7874());
		AxolotlForge loaded = new AxolotlForge(pos, host.world.getBlockState(pos));
		loaded.read(nbt, new class_7225.class_7874());
		// All four property values and all 19 entity slots must match after the round trip.
		for (int i = 0; i < 4; i++) assertEquals(forge.getPropertyDelegate().method_17390(i), loaded.getPropertyDelegate().method_17390(i), "value " + i);
		for (int i = 0; i < 19; i++) assertTrue(class_1799.method_31577(forge.method_5438(i), loaded.method_5438(i)), "slot " + i);
		// The loaded craft finishes where it left off.
		for (int i = 0; i < 100; i++) AxolotlForge.tick(host.world, pos, loaded.method_11010(), loaded);
		// In the entity the output sits at index 18, while the handler exposes it as slot 13.
		assertSame(V1axolostry.MAGNIFYING_GLASS, loaded.method_5438(18).method_7909());
	}
}
