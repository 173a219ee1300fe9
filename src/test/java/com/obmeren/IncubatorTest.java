/*
 * Tests the incubator block through a shared Host: a placed incubator opens an
 * IncubatorScreenHandler whose slots are 0 for spawn, 1 for babies, 2 for adults, 3 for the liquid
 * item and 4 for fish. The tests tick the world and read slot stacks and handler gauges. Spawn
 * hatches into a baby after 150 ticks and a baby grows into an adult after 300 more, each stage
 * using liquid from the tank and copying the gene component forward. Fish halves both times, a
 * result that cannot stack onto its slot stalls that stage, and the block entity round-trips
 * through NBT.
 */
package com.obmeren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obmeren.axolotl.AxolotlRegistry;
import com.obmeren.axolotl.Incubator;
import com.obmeren.items.AxolotlItems;
import com.obmeren.items.AxolotlSpawnItem;
import com.obmeren.items.BabyAxolotlItems;
import com.obmeren.screen.IncubatorScreen;
import com.obmeren.screen.IncubatorScreenHandler;

import example.Host;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_7225;
import net.minecraft.class_9334;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Job 9: the incubator hatches spawn into babies and grows them into adults. */
class IncubatorTest {
	/**
	 * A fresh Host per test method, with the incubator placed at pos each time.
	 */
	private final Host host = new Host();
	private final class_2338 pos = new class_2338(0, 0, 1);

	@BeforeAll
	static void start() throws Exception {
		Host.start();
	}

	/** Pink spawn whose genes are made and stored by the item itself. */
	private static class_1799 spawn(int count) {
		// The spawn item is looked up by the PINK species id, and the getGenes call makes the item
		// store genes on the stack before the test uses it.
		class_1799 stack = new class_1799(AxolotlItems.SPAWNS.get(AxolotlRegistry.PINK.getId()), count);
		((AxolotlSpawnItem) stack.method_7909()).getGenes(stack);
		return stack;
	}

	/**
	 * Places the incubator from hotbar slot 0 and uses the block; assertInstanceOf both checks and
	 * returns the handler.
	 */
	private IncubatorScreenHandler open() {
		host.player.method_31548().method_5447(0, new class_1799(V1axolostry.INCUBATOR_ITEM));
		host.useItemOn(pos);
		return assertInstanceOf(IncubatorScreenHandler.class, host.useBlock(pos));
	}

	private static class_1799 slot(IncubatorScreenHandler handler, int i) {
		return handler.method_7611(i).method_7677();
	}

	@Test
	void spawnHatchesIntoABabyThatGrowsIntoAnAdultWithItsGenes() {
		IncubatorScreenHandler handler = open();
		class_1799 spawn = spawn(1);
		// The spawn's gene component is kept so the baby and adult can be compared with it.
		var genes = spawn.method_57824(class_9334.field_49628);
		assertTrue(handler.place(0, spawn));
		assertTrue(handler.place(3, new class_1799(class_1802.field_8705)));
		// After 149 ticks the liquid item has been swapped for class_1802.field_8550, yet no baby
		// has hatched.
		host.tick(149);
		assertSame(class_1802.field_8550, slot(handler, 3).method_7909());
		assertTrue(slot(handler, 1).method_7960());
		// The 150th tick hatches the spawn, emptying slot 0.
		host.tick();
		assertTrue(slot(handler, 0).method_7960());
		assertSame(BabyAxolotlItems.BABY_PINK_AXOLOTL, slot(handler, 1).method_7909());
		assertEquals(genes, slot(handler, 1).method_57824(class_9334.field_49628));
		// Growth takes 300 ticks, so slot 2 stays empty after 299.
		host.tick(299);
		assertTrue(slot(handler, 2).method_7960());
		host.tick();
		assertTrue(slot(handler, 1).method_7960());
		assertSame(AxolotlItems.PINK_AXOLOTL, slot(handler, 2).method_7909());
		assertEquals(genes, slot(handler, 2).method_57824(class_9334.field_49628));
		// The open handler lets Host build an IncubatorScreen; drawing with the mouse at 139,80
		// hovers the gauge and produces its tooltip.
		var screen = assertInstanceOf(IncubatorScreen.class, host.openScreen());
		List<String> drawn = Host.draw(screen, 139, 80);
		// 850 water of 8000 is 5 of the gauge's 52 pixels.
		assertTrue(drawn.contains("fill 135,100..143,105 #FF0080FF"), drawn::toString);
		// 850 is 1000 from one liquid item, less 50 for the hatch and 100 for the growth.
		assertTrue(drawn.contains("tooltip \"Water: 850 / 8000 mB\" at 139,80"), drawn::toString);
		// The main incubator texture must be drawn only once per frame.
		assertEquals(1, drawn.stream().filter(d -> d.startsWith("texture v1axolostry:textures/gui/incubator.png")).count(), drawn::toString);
		assertTrue(drawn.contains("texture v1axolostry:textures/gui/tabs.png at 301,47 uv 0,0 size 13x13"), drawn::toString);
		// 305,50 falls inside the 13 by 13 tab drawn at 301,47, so the click is handled and opens
		// the information panel.
		assertTrue(screen.method_25402(305, 50, 0));
		drawn = Host.draw(screen, 0, 0);
		assertTrue(drawn.contains("text \"Information\" at 306,52"), drawn::toString);
	}

	@Test
	void fishDoublesSpeedAndIsEatenEveryHundredTicks() {
		IncubatorScreenHandler handler = open();
		handler.place(0, spawn(1));
		handler.place(3, new class_1799(class_1802.field_8705));
		// Four fish stacks go into slot 4.
		assertTrue(handler.place(4, new class_1799(class_1802.field_8429, 4)));
		// With fish both stages take half as long: hatching 75 ticks and growing 150.
		host.tick(74);
		assertTrue(slot(handler, 1).method_7960());
		host.tick();
		assertSame(BabyAxolotlItems.BABY_PINK_AXOLOTL, slot(handler, 1).method_7909());
		host.tick(149);
		assertTrue(slot(handler, 2).method_7960());
		host.tick();
		assertSame(AxolotlItems.PINK_AXOLOTL, slot(handler, 2).method_7909());
		// 225 ticks in all pass ticks 100 and 200, so two of the four fish are eaten and two
		// remain.
		assertEquals(2, slot(handler, 4).method_7947());
	}

	@Test
	void withoutTheRightLiquidNothingHatchesOrGrows() {
		IncubatorScreenHandler handler = open();
		handler.place(0, spawn(1));
		// With no liquid item the hatch progress never leaves 0.
		host.tick(200);
		assertTrue(slot(handler, 1).method_7960());
		assertEquals(0, handler.getHatchProgress());
		// Lava does not serve a water species.
		handler.place(3, new class_1799(class_1802.field_8187));
		host.tick(200);
		assertEquals(1000, handler.getLavaLevel());
		assertTrue(slot(handler, 1).method_7960());
		// The spawn is still whole, so nothing was used while the liquid was wrong.
		assertEquals(1, slot(handler, 0).method_7947());
		// Shift-clicking slot 0 moves the spawn out so only growth is tested next.
		handler.method_7601(host.player, 0);
		assertTrue(handler.place(1, new class_1799(BabyAxolotlItems.BABY_PINK_AXOLOTL)));
		host.tick(400);
		assertTrue(slot(handler, 2).method_7960());
		// Growth progress stays at 0 too with only lava.
		assertEquals(0, handler.getGrowProgress());
	}

	@Test
	void aResultThatCannotStackOntoItsSlotStalls() {
		IncubatorScreenHandler handler = open();
		handler.place(3, new class_1799(class_1802.field_8705));
		// A yellow baby sits in slot 1, so a pink baby hatched from the spawn cannot join it.
		assertTrue(handler.place(1, new class_1799(BabyAxolotlItems.BABY_YELLOW_AXOLOTL)));
		handler.place(0, spawn(1));
		host.tick(150);
		// Hatching is held at 0 while its result has no room, and the spawn stays in slot 0.
		assertEquals(0, handler.getHatchProgress());
		assertEquals(600, handler.getGrowProgress());
		assertEquals(1, slot(handler, 0).method_7947());
		// The yellow adult comes at 300 and the pink baby at 450, which cannot join the yellow adult.
		host.tick(600);
		assertSame(AxolotlItems.YELLOW_AXOLOTL, slot(handler, 2).method_7909());
		// Once the yellow adult occupies slot 2, the pink baby cannot grow into it, so growth
		// progress is held at 0.
		assertEquals(1, slot(handler, 2).method_7947());
		assertSame(BabyAxolotlItems.BABY_PINK_AXOLOTL, slot(handler, 1).method_7909());
		assertEquals(0, handler.getGrowProgress());
	}

	@Test
	void eachHatchCostsFiftyAndEachGrowthAHundredOnCompletion() {
		IncubatorScreenHandler handler = open();
		// Two spawn mean two hatches and two growths, each charged only when it completes.
		handler.place(0, spawn(2));
		handler.place(3, new class_1799(class_1802.field_8705));
		host.tick(149);
		// One liquid item gives 1000, and nothing is taken before the first hatch finishes.
		assertEquals(1000, handler.getWaterLevel());
		host.tick();
		assertEquals(950, handler.getWaterLevel());
		host.tick(150);
		// The second hatch, at tick 300, takes another 50: 1000 − 50 − 50 = 900.
		assertEquals(900, handler.getWaterLevel());
		assertEquals(2, slot(handler, 1).method_7947());
		host.tick(150);
		// The first baby grows at tick 450 for 100, giving 800; the second grows at 750, leaving
		// 700 with two adults.
		assertEquals(800, handler.getWaterLevel());
		host.tick(300);
		assertEquals(700, handler.getWaterLevel());
		assertEquals(2, slot(handler, 2).method_7947());
	}

	@Test
	void spawnWithoutGenesHatchesIntoOneStackOfBabies() {
		IncubatorScreenHandler handler = open();
		// The spawn is placed without calling getGenes, so both spawn hatch with no stored genes
		// yet still form a single stack of two babies.
		handler.place(0, new class_1799(AxolotlItems.SPAWNS.get(AxolotlRegistry.PINK.getId()), 2));
		handler.place(3, new class_1799(class_1802.field_8705));
		host.tick(300);
		assertEquals(2, slot(handler, 1).method_7947());
	}

	@Test
	void incubatorSavesAndLoads() {
		IncubatorScreenHandler handler = open();
		handler.place(0, spawn(2));
		handler.place(3, new class_1799(class_1802.field_8705));
		// After 200 ticks one hatch has used 50 of the liquid and both progress values are
		// partway.
		host.tick(200);
		var incubator = (Incubator) host.world.method_8321(pos);
		var nbt = incubator.method_38244(new class_7225.class_7874());
		Incubator loaded = new Incubator(pos, host.world.getBlockState(pos));
		loaded.read(nbt, new class_7225.class_7874());
		// Writing the loaded incubator gives NBT equal to what it was read from.
		assertEquals(nbt, loaded.method_38244(new class_7225.class_7874()));
		// A menu opened on the loaded incubator must show the same gauges and the same five slot
		// stacks and counts as the live one.
		var reopened = (IncubatorScreenHandler) loaded.createMenu(2, host.player.method_31548(), host.player);
		assertEquals(950, reopened.getWaterLevel());
		assertEquals(200, reopened.getHatchProgress());
		assertEquals(200, reopened.getGrowProgress());
		for (int i = 0; i < 5; i++) {
			assertTrue(class_1799.method_31577(slot(handler, i), slot(reopened, i)), "slot " + i);
			assertEquals(slot(handler, i).method_7947(), slot(reopened, i).method_7947(), "slot " + i);
		}
	}
}
