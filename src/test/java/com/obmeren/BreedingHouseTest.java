/*
 * Runs the advanced and professional axolotl houses through Host ticks. Each test opens freshly
 * placed houses, fills slots through the handler, advances time and checks slots and gauge values.
 * As the assertions use them, slots 0 and 1 hold the parents, 2 the embryo, 3 to 7 the outputs, 8
 * fish, 9 fluid input, and 10 onwards the modules. All houses opened in one test share that test's
 * Host world, and every host.tick call ticks them together.
 */
package com.obmeren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obmeren.axolotl.AdvancedAxolotlHouse;
import com.obmeren.axolotl.AxolotlOffspring;
import com.obmeren.axolotl.AxolotlRegistry;
import com.obmeren.items.AxolotlEmbryoItem;
import com.obmeren.items.AxolotlItem;
import com.obmeren.items.AxolotlItems;
import com.obmeren.items.AxolotlSpawnItem;
import com.obmeren.screen.AbstractAxolotlHouseScreenHandler;
import com.obmeren.screen.AdvancedAxolotlHouseScreen;
import com.obmeren.screen.AdvancedAxolotlHouseScreenHandler;
import com.obmeren.screen.ProfessionalAxolotlHouseScreenHandler;

import example.Host;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_7225;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs 7 and 8: the advanced and professional houses breed embryos that lay spawn eggs. */
class BreedingHouseTest {
	/**
	 * JUnit builds a new instance per test method by default, so each test starts with its own
	 * Host and an empty world.
	 */
	private final Host host = new Host();
	/**
	 * Counts the houses opened so far. open doubles it for the x coordinate, giving (0,64,5),
	 * (2,64,5), (4,64,5) and so on, so no house lands on another.
	 */
	private int placed;

	@BeforeAll
	static void start() throws Exception {
		Host.start();
	}

	/**
	 * Puts the house item in hotbar slot 0, places it at the next free position and uses it,
	 * returning the server-side handler cast to the shared base type.
	 */
	private AbstractAxolotlHouseScreenHandler open(class_1792 houseItem) {
		class_2338 pos = new class_2338(placed++ * 2, 64, 5);
		host.player.method_31548().method_5447(0, new class_1799(houseItem));
		host.useItemOn(pos);
		return (AbstractAxolotlHouseScreenHandler) host.useBlock(pos);
	}

	/**
	 * The genes are lifespan 100, speed 150, the given fertility, two offspring values of 5,
	 * habitat water and the sex flag.
	 */
	private static class_1799 parent(boolean male, float fertility) {
		class_1799 stack = new class_1799(AxolotlItems.PINK_AXOLOTL);
		((AxolotlItem) stack.method_7909()).addGenesToStack(stack, new AxolotlOffspring(100, 150, fertility, 5, 5, "water", male));
		return stack;
	}

	/** An embryo of two pink parents: 100 seconds of life, five eggs, one every 300 ticks. */
	private static void putEmbryo(AbstractAxolotlHouseScreenHandler handler) {
		class_1799 embryo = new class_1799(AxolotlItems.AXOLOTL_EMBRYO);
		AxolotlEmbryoItem.setGenes(embryo, AxolotlRegistry.PINK, AxolotlRegistry.PINK, new AxolotlOffspring(100, 150, 1f, 5, 5, "water", true));
		// The embryo is written straight into slot 2. Only the water bucket goes through place,
		// which feeds the house's water.
		handler.method_7611(2).method_53512(embryo);
		handler.place(9, new class_1799(class_1802.field_8705));
	}

	/**
	 * Scans output slots 3 to 7 inclusive in slot order, so get(0) is the lowest-numbered slot
	 * holding the item.
	 */
	private static List<class_1799> outputs(class_1703 handler, class_1792 item) {
		List<class_1799> found = new ArrayList<>();
		for (int i = 3; i <= 7; i++) if (handler.method_7611(i).method_7677().method_31574(item)) found.add(handler.method_7611(i).method_7677());
		return found;
	}

	/**
	 * Reads the genes back from slot 2 on every call, so the result reflects the latest tick.
	 */
	private static AxolotlOffspring embryoGenes(class_1703 handler) {
		return AxolotlEmbryoItem.getGenes(handler.method_7611(2).method_7677());
	}

	@Test
	void advancedHouseBreedsAnEmbryoThatLaysEggsAndDies() {
		AbstractAxolotlHouseScreenHandler handler = open(V1axolostry.ADVANCED_AXOLOTL_HOUSE_ITEM);
		assertInstanceOf(AdvancedAxolotlHouseScreenHandler.class, handler);
		assertTrue(handler.place(9, new class_1799(class_1802.field_8705)));
		// Fertility 2.5 makes the 40% paw drop certain on every production cycle.
		assertTrue(handler.place(0, parent(true, 2.5f)));
		assertTrue(handler.place(1, parent(false, 2.5f)));
		// Breeding completes on the 60th tick: after 59 ticks slot 2 is still empty, and the next
		// tick turns both parents into an embryo and empties their slots.
		host.tick(59);
		assertTrue(handler.method_7611(2).method_7677().method_7960());
		host.tick();
		assertSame(AxolotlItems.AXOLOTL_EMBRYO, handler.method_7611(2).method_7677().method_7909());
		assertTrue(handler.method_7611(0).method_7677().method_7960() && handler.method_7611(1).method_7677().method_7960());
		// Two cod pieces in the fish slot, one of which the embryo eats below.
		handler.place(8, new class_1799(AxolotlItems.COD_PIECE, 2));
		host.tick(100);
		// Five life steps of one second each; the fifth eats a fish for four back.
		assertEquals(1, handler.method_7611(8).method_7677().method_7947());
		// Worked through: 100 lifespan minus 5 steps plus 4 from the fish gives 99.
		assertEquals(99, embryoGenes(handler).getRemainingLife());
		// 300 more ticks bring the first spawn egg, and getOffspring falls from 5 to 4.
		host.tick(300);
		class_1799 egg = outputs(handler, AxolotlItems.SPAWNS.get(AxolotlRegistry.PINK.getId())).get(0);
		assertNotNull(((AxolotlSpawnItem) egg.method_7909()).getGenes(egg));
		assertEquals(4, embryoGenes(handler).getOffspring());
		assertEquals(2, outputs(handler, AxolotlItems.AXOLOTL_PAW).get(0).method_7947());

		var screen = host.openScreen();
		assertInstanceOf(AdvancedAxolotlHouseScreen.class, screen);
		List<String> drawn = Host.draw(screen, 0, 0);
		assertTrue(drawn.contains("texture v1axolostry:textures/item/pink_axolotl.png at 151,71 uv 0,0 size 8x16"), drawn::toString);
		// Exactly one background texture draw is expected in the frame.
		assertEquals(1, drawn.stream().filter(d -> d.startsWith("texture v1axolostry:textures/gui/advanced_axolotl_house.png")).count(), drawn::toString);
		assertTrue(drawn.stream().anyMatch(d -> d.endsWith("#FF0080FF")), drawn::toString);
		assertTrue(drawn.stream().anyMatch(d -> d.startsWith("fill 177,75..") && d.endsWith("#FF00FF00")), drawn::toString);
		// The first tab sits at the background's right edge, 10 pixels down.
		assertTrue(screen.method_25402(302, 48, 0));
		assertTrue(Host.draw(screen, 0, 0).contains("text \"Info\" at 306,52"));

		// 2400 more ticks outlast the embryo's remaining life, after which slot 2 is empty.
		host.tick(2400);
		assertTrue(handler.method_7611(2).method_7677().method_7960());
	}

	@Test
	void parentSlotsRefuseSameSexSterileAndUnpairedPartners() {
		AbstractAxolotlHouseScreenHandler handler = open(V1axolostry.ADVANCED_AXOLOTL_HOUSE_ITEM);
		assertTrue(handler.place(0, parent(true, 1f)));
		// A second male is refused beside a male.
		assertFalse(handler.place(1, parent(true, 1f)));
		class_1799 sterile = parent(false, 1f);
		AxolotlOffspring genes = ((AxolotlItem) sterile.method_7909()).getGenes(sterile);
		genes.setSterile(true);
		((AxolotlItem) sterile.method_7909()).addGenesToStack(sterile, genes);
		// Slot 0 is overwritten directly with a sterile female, so the next place tests only the
		// refusal of a sterile mate.
		handler.method_7611(0).method_53512(sterile);
		assertFalse(handler.place(1, parent(true, 1f)));
		// A female with a partner accepts only that partner.
		class_1799 taken = parent(false, 1f);
		genes = ((AxolotlItem) taken.method_7909()).getGenes(taken);
		// A random partner id matches no male built by parent, which sets no partner id.
		genes.setPartnerId(java.util.UUID.randomUUID());
		((AxolotlItem) taken.method_7909()).addGenesToStack(taken, genes);
		handler.method_7611(0).method_53512(taken);
		assertFalse(handler.place(1, parent(true, 1f)));
		handler.method_7611(0).method_53512(parent(false, 1f));
		// Once slot 0 holds an unpaired female, the unpaired male is accepted.
		assertTrue(handler.place(1, parent(true, 1f)));
		// A sterile partner is refused in the second slot too.
		handler.method_7611(0).method_53512(parent(true, 1f));
		// Slot 1 is cleared so the sterile female can be tried as the second parent against the
		// male now in slot 0.
		handler.method_7611(1).method_53512(class_1799.field_8037);
		assertFalse(handler.place(1, sterile));
	}

	@Test
	void modulesChangeLayingAsTheirCodeSays() {
		// Three advanced houses carry no module, a speed module and a life module. Three
		// professional houses each carry speed, luck and a gene stabilizer in slots 10 to 12.
		AbstractAxolotlHouseScreenHandler plain = open(V1axolostry.ADVANCED_AXOLOTL_HOUSE_ITEM);
		AbstractAxolotlHouseScreenHandler speed = open(V1axolostry.ADVANCED_AXOLOTL_HOUSE_ITEM);
		AbstractAxolotlHouseScreenHandler life = open(V1axolostry.ADVANCED_AXOLOTL_HOUSE_ITEM);
		assertTrue(speed.place(10, new class_1799(AxolotlItems.SPEED_MODULE)));
		assertTrue(life.place(10, new class_1799(AxolotlItems.LIFE_MODULE)));
		List<AbstractAxolotlHouseScreenHandler> lucky = new ArrayList<>();
		for (int i = 0; i < 3; i++) {
			AbstractAxolotlHouseScreenHandler pro = open(V1axolostry.PROFESSIONAL_AXOLOTL_HOUSE_ITEM);
			assertInstanceOf(ProfessionalAxolotlHouseScreenHandler.class, pro);
			assertTrue(pro.place(10, new class_1799(AxolotlItems.SPEED_MODULE)));
			// A second speed module is refused in slot 11, while a luck module is accepted there.
			assertFalse(pro.place(11, new class_1799(AxolotlItems.SPEED_MODULE)));
			assertTrue(pro.place(11, new class_1799(AxolotlItems.LUCK_MODULE)));
			assertTrue(pro.place(12, new class_1799(AxolotlItems.GENE_STABILIZER)));
			lucky.add(pro);
		}
		for (var handler : List.of(plain, speed, life)) putEmbryo(handler);
		lucky.forEach(BreedingHouseTest::putEmbryo);

		// After 150 ticks the plain house has laid nothing, while the speed house has one egg, so
		// its laying interval is at most 150 ticks.
		host.tick(150);
		class_1792 pinkSpawn = AxolotlItems.SPAWNS.get(AxolotlRegistry.PINK.getId());
		assertTrue(outputs(plain, pinkSpawn).isEmpty());
		assertEquals(1, outputs(speed, pinkSpawn).size());
		host.tick(450);
		// Twenty life steps: the plain house loses one each, the life module skips about half.
		assertEquals(70, embryoGenes(plain).getRemainingLife());
		// Only a lower bound is asserted; the exact life of the life-module embryo is not pinned.
		assertTrue(embryoGenes(life).getRemainingLife() > 70);
		// Eggs are summed by stack size across every output slot of the three professional houses.
		int eggs = 0;
		for (var pro : lucky) {
			for (class_1799 stack : outputs(pro, pinkSpawn)) {
				eggs += stack.method_7947();
				// The stabilizer skips mutation, so eggs keep the embryo's traits.
				AxolotlOffspring genes = ((AxolotlSpawnItem) pinkSpawn).getGenes(stack);
				assertEquals(100, genes.getLifespan());
				assertEquals(150, genes.getGenerationSpeed());
				assertEquals(5, genes.getMaxOffspring());
			}
		}
		// Four layings in each of three houses; luck doubles a laying 70% of the time.
		assertTrue(eggs > 12, "eggs: " + eggs);
	}

	@Test
	void fluidsFillFromSlotNineAndShiftClickRoutesByType() {
		AbstractAxolotlHouseScreenHandler handler = open(V1axolostry.PROFESSIONAL_AXOLOTL_HOUSE_ITEM);
		// Two items in slot 9 empty one per tick over two ticks. That gives the 666 honey level,
		// 333 each, and two returned items in one output stack.
		assertTrue(handler.place(9, new class_1799(class_1802.field_20417, 2)));
		host.tick();
		host.tick();
		assertEquals(666, handler.getHoneyLevel());
		assertEquals(2, outputs(handler, class_1802.field_8469).get(0).method_7947());
		// One field_8187 fills lava to 1000 in a single tick and leaves field_8550 behind in slot
		// 9.
		handler.method_7611(9).method_53512(new class_1799(class_1802.field_8187));
		host.tick();
		assertEquals(1000, handler.getLavaLevel());
		assertSame(class_1802.field_8550, handler.method_7611(9).method_7677().method_7909());
		// Slot 9 is emptied so the shift-clicked bucket can land there.
		handler.method_7611(9).method_53512(class_1799.field_8037);

		var inventory = host.player.method_31548();
		List<class_1799> stacks = List.of(parent(true, 1f), new class_1799(AxolotlItems.LUCK_MODULE), new class_1799(class_1802.field_8705), new class_1799(AxolotlItems.SALMON_PIECE));
		List<class_1792> items = stacks.stream().map(class_1799::method_7909).toList();
		for (int i = 0; i < stacks.size(); i++) inventory.method_5447(i, stacks.get(i));
		// The professional house's player hotbar starts at handler slot 40.
		for (int i = 0; i < stacks.size(); i++) handler.method_7601(host.player, 40 + i);
		// Parent goes to 0, module to 10, bucket to 9 and fish to 8, so shift-click chooses the
		// target slot by the stack's type.
		int[] expected = {0, 10, 9, 8};
		for (int i = 0; i < expected.length; i++) assertSame(items.get(i), handler.method_7611(expected[i]).method_7677().method_7909(), "stack " + i);
	}

	@Test
	void houseSavesAndLoads() {
		AbstractAxolotlHouseScreenHandler handler = open(V1axolostry.ADVANCED_AXOLOTL_HOUSE_ITEM);
		putEmbryo(handler);
		// Thirty ticks give the house running state worth saving.
		host.tick(30);
		// This is the position of the first house open places, since placed starts at 0.
		class_2338 pos = new class_2338(0, 64, 5);
		class_2586 house = host.world.method_8321(pos);
		var nbt = house.method_38244(new class_7225.class_7874());
		var loaded = new AdvancedAxolotlHouse(pos, house.method_11010());
		loaded.read(nbt, new class_7225.class_7874());
		// createMenu on the loaded entity builds a fresh handler with sync id 2, so its gauges and
		// slots read only from the loaded data.
		var reopened = (AbstractAxolotlHouseScreenHandler) loaded.createMenu(2, host.player.method_31548(), host.player);
		assertEquals(handler.getWaterLevel(), reopened.getWaterLevel());
		assertEquals(handler.getBreedingProgress(), reopened.getBreedingProgress());
		// Slots 0 to 10 cover parents, embryo, outputs, fish, fluid and the first module slot.
		for (int i = 0; i < 11; i++) assertTrue(class_1799.method_31577(handler.method_7611(i).method_7677(), reopened.method_7611(i).method_7677()), "slot " + i);
	}
}
