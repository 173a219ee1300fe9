/*
 * Exercises the axolotl house block and the item hooks around it through a shared Host. Each house
 * test places a house at pos by using the house item and opens its handler by using the block. It
 * then puts stacks into numbered handler slots, advances server ticks and reads back slot stacks,
 * the block entity and drawn screen lines. The adult and baby helpers build stacks with fixed
 * AxolotlOffspring genes, and genes reads them back through AxolotlItem. As the asserts show, slot
 * 1 holds the adult, 0 and 2 take babies, 3 and 4 receive babies when the adult dies, 8 takes fish
 * pieces and 9 takes the item that fills the tank.
 */
package com.obmeren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obmeren.axolotl.AxolotlHouse;
import com.obmeren.axolotl.AxolotlOffspring;
import com.obmeren.axolotl.AxolotlRegistry;
import com.obmeren.blocks.AxolotlHouseBlock;
import com.obmeren.items.AxolotlItem;
import com.obmeren.items.AxolotlItems;
import com.obmeren.items.BabyAxolotlItem;
import com.obmeren.items.BabyAxolotlItems;
import com.obmeren.screen.AxolotlHouseScreen;
import com.obmeren.screen.AxolotlHouseScreenHandler;

import example.Host;

import java.util.List;

import net.minecraft.class_1269;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_7225;
import net.minecraft.class_9334;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs 3, 4 and 5: genes on server tick, the axolotl house, and an axolotl used on a house. */
class HouseTest {
	/**
	 * JUnit builds a new test instance for each test method by default, so every test gets a fresh
	 * Host and world, and pos is where each test puts its house.
	 */
	private final Host host = new Host();
	private final class_2338 pos = new class_2338(0, 64, 0);

	/**
	 * JUnit runs this once, before any test instance, and so any Host field, is created.
	 */
	@BeforeAll
	static void start() throws Exception {
		Host.start();
	}

	/**
	 * Only the lifespan varies between adults; the other gene values are fixed, and the cast fails
	 * for any item that is not an AxolotlItem.
	 */
	static class_1799 adult(class_1792 item, int lifespan) {
		class_1799 stack = new class_1799(item);
		((AxolotlItem) item).addGenesToStack(stack, new AxolotlOffspring(lifespan, 150, 1f, 3, 3, "water", true));
		return stack;
	}

	/**
	 * Baby genes are written through BabyAxolotlItem with a fixed lifespan of 150.
	 */
	static class_1799 baby(class_1792 item) {
		class_1799 stack = new class_1799(item);
		((BabyAxolotlItem) item).addGenesToStack(stack, new AxolotlOffspring(150, 150, 1f, 3, 3, "water", true));
		return stack;
	}

	/**
	 * Reads through the AxolotlItem cast, so it fits adult stacks only; baby genes are read
	 * through BabyAxolotlItem directly, as in the dead-adult test.
	 */
	static AxolotlOffspring genes(class_1799 stack) {
		return ((AxolotlItem) stack.method_7909()).getGenes(stack);
	}

	/**
	 * Puts the house item in hotbar slot 0 and uses it on pos to place the block, then uses the
	 * block, whose result is the opened handler.
	 */
	private class_1703 openHouse() {
		host.player.method_31548().method_5447(0, new class_1799(V1axolostry.AXOLOTL_HOUSE_ITEM));
		host.useItemOn(pos);
		return host.useBlock(pos);
	}

	@Test
	void serverTickGivesAxolotlItemsGenesOfTheirSpeciesOnce() {
		var inventory = host.player.method_31548();
		inventory.method_5447(7, new class_1799(AxolotlItems.CYAN_AXOLOTL));
		inventory.method_5447(8, new class_1799(BabyAxolotlItems.BABY_CYAN_AXOLOTL));
		// The off-hand stack is set through the same inventory, so the tick must reach it too.
		inventory.method_5447(class_1661.OFF_HAND_SLOT, new class_1799(AxolotlItems.YELLOW_AXOLOTL));
		host.tick();
		assertEquals("water", genes(inventory.method_5438(7)).getHabitat());
		assertNotNull(genes(host.player.method_6079()), "the off hand is an inventory slot too");
		// The gene component is captured after the first tick so the second tick can be checked
		// against it.
		var first = inventory.method_5438(7).method_57824(class_9334.field_49628);
		host.tick();
		// An equal component after another tick shows that genes are given once and not rolled
		// again.
		assertEquals(first, inventory.method_5438(7).method_57824(class_9334.field_49628));
		// The baby in slot 8 gets no gene component at all.
		assertFalse(inventory.method_5438(8).method_57826(class_9334.field_49628));
	}

	@Test
	void houseFillsAgesTheAdultMakesPawsAndShowsItsGauges() {
		// With the player facing class_2350.field_11043, the placed block ends up with FACING
		// class_2350.field_11035.
		host.player.facing = class_2350.field_11043;
		class_1703 handler = openHouse();
		assertEquals(class_2350.field_11035, host.world.getBlockState(pos).get(AxolotlHouseBlock.FACING));
		assertInstanceOf(AxolotlHouseScreenHandler.class, handler);
		// place returns true only when the slot accepts the stack.
		assertTrue(handler.place(9, new class_1799(class_1802.field_8705)));
		assertTrue(handler.place(1, adult(AxolotlItems.PINK_AXOLOTL, 200)));
		// Over 1000 ticks the adult's time in farm reaches 50, one unit per 20 ticks.
		host.tick(1000);
		AxolotlHouse house = (AxolotlHouse) host.world.method_8321(pos);
		// The tank-filling item is swapped in place for class_1802.field_8550 once it has been
		// emptied into the tank.
		assertSame(class_1802.field_8550, handler.method_7611(9).method_7677().method_7909());
		// Fifty seconds of age, drinking 500 / 200 a second.
		assertEquals(50, genes(handler.method_7611(1).method_7677()).getTimeInFarm());
		// One filling item is 1000 in the tank (six reach the 6000 cap in the next test), so 900
		// means 100 has been drunk.
		assertEquals(900, house.getWaterLevel());
		// Paws may land in any output slot from 5 to 12, so the counts are summed over the whole
		// range.
		int paws = 0;
		for (int i = 5; i <= 12; i++) {
			class_1799 stack = handler.method_7611(i).method_7677();
			if (stack.method_31574(AxolotlItems.AXOLOTL_PAW)) paws += stack.method_7947();
		}
		assertTrue(paws > 0);
		// The open handler lets Host build the matching screen, which is drawn at mouse 0,0.
		var screen = host.openScreen();
		assertInstanceOf(AxolotlHouseScreen.class, screen);
		List<String> drawn = Host.draw(screen, 0, 0);
		assertTrue(drawn.contains("texture v1axolostry:textures/gui/axolotl_house.png at 125,37 uv 0,0 size 175x166"), drawn::toString);
		// 900 of 6000 is 7 of the gauge's 52 pixels; 150 of 200 seconds left is 31 of the bar's 42.
		assertTrue(drawn.contains("fill 134,98..142,105 #FF0080FF"), drawn::toString);
		assertTrue(drawn.contains("fill 176,75..207,83 #FF00FF00"), drawn::toString);
		// Paws pass over the fish and bucket slots.
		for (int i = 5; i <= 7; i++) handler.method_7611(i).method_53512(new class_1799(AxolotlItems.AXOLOTL_PAW, 64));
		// With 5 to 7 full, 800 more ticks of output must find another slot.
		host.tick(800);
		assertTrue(handler.method_7611(8).method_7677().method_7960());
		assertTrue(handler.method_7611(10).method_7677().method_31574(AxolotlItems.AXOLOTL_PAW));
	}

	@Test
	void tankTakesSixBucketsAndADryHouseFreezesAge() {
		class_1703 handler = openHouse();
		handler.place(1, adult(AxolotlItems.PINK_AXOLOTL, 200));
		// No filling item is placed first, so 40 dry ticks leave the time in farm at 0.
		host.tick(40);
		assertEquals(0, genes(handler.method_7611(1).method_7677()).getTimeInFarm());
		// Seven items go in one per tick; the tank takes six.
		for (int i = 0; i < 7; i++) {
			handler.method_7611(9).method_53512(new class_1799(class_1802.field_8705));
			host.tick();
		}
		// The seventh item stays in slot 9 because the tank is at 6000.
		assertSame(class_1802.field_8705, handler.method_7611(9).method_7677().method_7909());
		assertEquals(6000, ((AxolotlHouse) host.world.method_8321(pos)).getWaterLevel());
	}

	@Test
	void fishPiecesRestoreLifeOnTheirInterval() {
		class_1703 handler = openHouse();
		class_1799 adult = adult(AxolotlItems.PINK_AXOLOTL, 200);
		AxolotlOffspring genes = genes(adult);
		// The time in farm is set to 10 and the stack rewritten with these genes before placing,
		// so the cod piece has something to take back.
		genes.setTimeInFarm(10);
		((AxolotlItem) adult.method_7909()).addGenesToStack(adult, genes);
		handler.place(1, adult);
		handler.place(8, new class_1799(AxolotlItems.COD_PIECE, 2));
		// No filling item is placed, so age stays frozen and only the fish changes the time: one
		// cod piece at tick 41 moves it from 10 to 9.
		host.tick(40);
		assertEquals(2, handler.method_7611(8).method_7677().method_7947());
		host.tick();
		assertEquals(1, handler.method_7611(8).method_7677().method_7947());
		assertEquals(9, genes(handler.method_7611(1).method_7677()).getTimeInFarm());
		// A pufferfish piece adds farm time instead, every 80 ticks.
		handler.method_7611(8).method_53512(new class_1799(AxolotlItems.PUFFERFISH_PIECE));
		// The pufferfish piece is eaten within 81 ticks and moves the time from 9 back to 10.
		host.tick(81);
		assertTrue(handler.method_7611(8).method_7677().method_7960());
		assertEquals(10, genes(handler.method_7611(1).method_7677()).getTimeInFarm());
	}

	@Test
	void deadAdultLeavesBabiesAndTwoBabiesGrowIntoAnAdult() {
		class_1703 handler = openHouse();
		handler.place(9, new class_1799(class_1802.field_8705));
		// A lifespan of 1 is reached after 20 ticks, so the adult dies in the first tick batch.
		handler.place(1, adult(AxolotlItems.PINK_AXOLOTL, 1));
		host.tick(20);
		assertTrue(handler.method_7611(1).method_7677().method_7960());
		// Both death slots, 3 and 4, hold a pink baby with water habitat.
		for (int slot : new int[] {3, 4}) {
			class_1799 baby = handler.method_7611(slot).method_7677();
			assertSame(BabyAxolotlItems.BABY_PINK_AXOLOTL, baby.method_7909());
			assertEquals("water", ((BabyAxolotlItem) baby.method_7909()).getGenes(baby).getHabitat());
		}
		// The test data's recipe gives cyan and brown babies an emerald adult (the pink result weighs 0).
		handler.place(0, baby(BabyAxolotlItems.BABY_CYAN_AXOLOTL));
		handler.place(2, baby(BabyAxolotlItems.BABY_BROWN_AXOLOTL));
		// Two babies take 101 ticks to become an adult, so slot 1 is still empty after 100.
		host.tick(100);
		assertTrue(handler.method_7611(1).method_7677().method_7960());
		host.tick();
		assertSame(AxolotlItems.EMERALD_AXOLOTL, handler.method_7611(1).method_7677().method_7909());
		assertNotNull(genes(handler.method_7611(1).method_7677()));
		// Both parent babies are used up by the growth.
		assertTrue(handler.method_7611(0).method_7677().method_7960() && handler.method_7611(2).method_7677().method_7960());
		// Without a recipe the adult takes a parent's colour.
		handler.method_7611(1).method_53512(class_1799.field_8037);
		// Lavender and emerald babies have no recipe (ModStartTest checks it returns null), so
		// either parent colour may come out.
		handler.place(0, baby(BabyAxolotlItems.BABY_LAVENDER_AXOLOTL));
		handler.place(2, baby(BabyAxolotlItems.BABY_EMERALD_AXOLOTL));
		host.tick(101);
		var adult = handler.method_7611(1).method_7677().method_7909();
		assertTrue(adult == AxolotlItems.LAVENDER_AXOLOTL || adult == AxolotlItems.EMERALD_AXOLOTL, adult::toString);
	}

	@Test
	void houseSavesAndLoads() {
		class_1703 handler = openHouse();
		// Using a pink adult of lifespan 120 on the house moves it in; the handler's slot 1 later
		// gets a different adult of lifespan 200.
		host.player.method_31548().method_5447(0, adult(AxolotlItems.PINK_AXOLOTL, 120));
		host.useItemOn(pos);
		handler.place(9, new class_1799(class_1802.field_8705));
		handler.place(1, adult(AxolotlItems.PINK_AXOLOTL, 200));
		host.tick(20);
		AxolotlHouse house = (AxolotlHouse) host.world.method_8321(pos);
		// The house is written to NBT and read into a new AxolotlHouse at the same pos and state.
		var nbt = house.method_38244(new class_7225.class_7874());
		AxolotlHouse loaded = new AxolotlHouse(pos, host.world.getBlockState(pos));
		loaded.read(nbt, new class_7225.class_7874());
		assertEquals(house.getWaterLevel(), loaded.getWaterLevel());
		assertEquals(house.getTickCounter(), loaded.getTickCounter());
		assertSame(AxolotlRegistry.PINK, loaded.getSpecies());
		// 120, not 200, shows that the house's own genes come from the adult used on it, not from
		// slot 1.
		assertEquals(120, loaded.getGenes().getLifespan());
		// Opening a menu on the loaded house, with sync id 2, must rebuild all 13 slots to match
		// the live handler.
		var reopened = loaded.createMenu(2, host.player.method_31548(), host.player);
		for (int i = 0; i < 13; i++) assertTrue(class_1799.method_31577(handler.method_7611(i).method_7677(), reopened.method_7611(i).method_7677()), "slot " + i);
	}

	@Test
	void shiftClickRoutesPlayerStacksByType() {
		class_1703 handler = openHouse();
		var inventory = host.player.method_31548();
		// Six player stacks: two babies, an adult, the tank item, a cod piece and
		// class_1802.field_8280.
		List<class_1799> stacks = List.of(baby(BabyAxolotlItems.BABY_PINK_AXOLOTL), baby(BabyAxolotlItems.BABY_YELLOW_AXOLOTL),
			adult(AxolotlItems.PINK_AXOLOTL, 100), new class_1799(class_1802.field_8705), new class_1799(AxolotlItems.COD_PIECE), new class_1799(class_1802.field_8280));
		List<class_1792> items = stacks.stream().map(class_1799::method_7909).toList();
		for (int i = 0; i < stacks.size(); i++) inventory.method_5447(i, stacks.get(i));
		// The hotbar sits at handler slots 40 to 48.
		for (int i = 0; i < stacks.size(); i++) handler.method_7601(host.player, 40 + i);
		// Pink baby to 0, yellow baby to 2 (0 is taken), adult to 1, tank item to 9, cod piece to
		// 8.
		int[] expected = {0, 2, 1, 9, 8};
		for (int i = 0; i < expected.length; i++) assertSame(items.get(i), handler.method_7611(expected[i]).method_7677().method_7909(), "stack " + i);
		// class_1802.field_8280 has no house slot, so it stays in player slot 5.
		assertSame(class_1802.field_8280, inventory.method_5438(5).method_7909());
		// And a house stack goes back to the player.
		handler.method_7601(host.player, 8);
		assertTrue(handler.method_7611(8).method_7677().method_7960());
	}

	@Test
	void axolotlUsedOnAnEmptyHouseMovesIn() {
		openHouse();
		AxolotlHouse house = (AxolotlHouse) host.world.method_8321(pos);
		var inventory = host.player.method_31548();
		inventory.method_5447(0, adult(AxolotlItems.PINK_AXOLOTL, 120));
		// Using the adult on the empty house sets its species and genes and uses up the held
		// stack.
		host.useItemOn(pos);
		assertSame(AxolotlRegistry.PINK, house.getSpecies());
		assertEquals(120, house.getGenes().getLifespan());
		assertEquals(1, house.getPopulation());
		assertTrue(inventory.method_5438(0).method_7960());
		inventory.method_5447(0, adult(AxolotlItems.YELLOW_AXOLOTL, 120));
		// A yellow adult used on the occupied house gets class_1269.field_5811, keeps its count
		// and leaves the pink resident in place.
		assertEquals(class_1269.field_5811, inventory.method_5438(0).method_7909().method_7884(
			new net.minecraft.class_1838(host.world, host.player, net.minecraft.class_1268.field_5808, pos)));
		assertEquals(1, inventory.method_5438(0).method_7947());
		assertSame(AxolotlRegistry.PINK, house.getSpecies());
	}
}
