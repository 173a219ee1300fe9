/*
 * Checks three item behaviours: the magnifying glass's use message and tooltip, the gene lines
 * that hovering adds to axolotl items while the glass is held, and the embryo and spawn items' own
 * tooltip, name and stored genes. tooltip asks an item for its own lines, while hovered runs the
 * Fabric ItemTooltipCallback event, which is where the gene lines come from. Both return plain
 * strings so lists can be compared directly.
 */
package com.obmeren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obmeren.axolotl.AxolotlOffspring;
import com.obmeren.axolotl.AxolotlRegistry;
import com.obmeren.items.AxolotlEmbryoItem;
import com.obmeren.items.AxolotlItem;
import com.obmeren.items.AxolotlItems;
import com.obmeren.items.AxolotlSpawnItem;

import example.Host;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs 11 and 12: the magnifying glass, the embryo tooltip and the spawn item. */
class ItemsTest {
	@BeforeAll
	static void start() throws Exception {
		Host.start();
	}

	/**
	 * Collects the item's own tooltip lines, without any lines that event listeners add.
	 */
	private static List<String> tooltip(class_1792 item, class_1799 stack) {
		List<class_2561> lines = new ArrayList<>();
		item.method_7851(stack, class_1792.class_9635.field_51353, lines, class_1836.field_41070);
		return lines.stream().map(class_2561::getString).toList();
	}

	/**
	 * Runs the registered ItemTooltipCallback listeners on an empty list, so only lines they add
	 * come back.
	 */
	private static List<String> hovered(class_1799 stack) {
		List<class_2561> lines = new ArrayList<>();
		ItemTooltipCallback.EVENT.invoker().getTooltip(stack, class_1792.class_9635.field_51353, class_1836.field_41070, lines);
		return lines.stream().map(class_2561::getString).toList();
	}

	@Test
	void magnifyingGlassHintsTooltipsAndShowsGenesWhileHeld() {
		List<String> chat = new ArrayList<>();
		// An anonymous player records every chat message in chat so the use message can be
		// checked.
		class_1657 player = new class_1657() {
			@Override
			public void method_7353(class_2561 message, boolean overlay) {
				chat.add(message.getString());
			}
		};
		class_1799 glass = new class_1799(V1axolostry.MAGNIFYING_GLASS);
		player.method_31548().method_5447(0, glass);
		// Using the glass returns the same stack it was used with.
		assertSame(glass, V1axolostry.MAGNIFYING_GLASS.method_7836(new class_1937(false), player, class_1268.field_5808).value());
		V1axolostry.MAGNIFYING_GLASS.method_7836(new class_1937(true), player, class_1268.field_5808);
		// The two uses together post exactly one chat line.
		assertEquals(List.of("Hold the magnifying glass and hover over axolotl items to see their genes!"), chat);
		assertEquals(List.of("Hold it to see the genes of axolotl items"), tooltip(V1axolostry.MAGNIFYING_GLASS, glass));

		class_1799 axolotl = new class_1799(AxolotlItems.PINK_AXOLOTL);
		AxolotlOffspring genes = new AxolotlOffspring(150, 200, 1.5f, 3, 3, "water", true);
		// Remaining is lifespan less time in farm: 150 − 40 = 110s.
		genes.setTimeInFarm(40);
		((AxolotlItem) AxolotlItems.PINK_AXOLOTL).addGenesToStack(axolotl, genes);
		List<String> geneLines = List.of("§7Genes:", "§cLifespan: 150s", "§eFertility: 1.5", "§bSpeed: 200", "§aRemaining: 110s");
		// The hover lines need a client player holding the glass; the finally block clears it so
		// later tests and the last assertion see none.
		class_310.method_1551().field_1724 = player;
		try {
			assertEquals(geneLines, hovered(axolotl));
			assertEquals(List.of(), hovered(new class_1799(AxolotlItems.PINK_AXOLOTL)), "no genes, no lines");
			// The glass moves from hotbar slot 0 to the off hand and the lines still appear.
			player.method_31548().method_5447(0, class_1799.field_8037);
			player.method_31548().method_5447(class_1661.OFF_HAND_SLOT, glass);
			assertEquals(geneLines, hovered(axolotl));
			player.method_31548().method_5447(class_1661.OFF_HAND_SLOT, class_1799.field_8037);
			// In slot 1 the glass no longer counts as held.
			player.method_31548().method_5447(1, glass);
			assertEquals(List.of(), hovered(axolotl), "glass elsewhere in the inventory is not held");
		} finally {
			class_310.method_1551().field_1724 = null;
		}
		assertEquals(List.of(), hovered(axolotl), "no client player");
	}

	@Test
	void embryoTooltipShowsParentsGenesAndSterileOnlyWhenSterile() {
		class_1792 embryo = AxolotlItems.AXOLOTL_EMBRYO;
		class_1799 stack = new class_1799(embryo);
		// An embryo with no genes set has no tooltip lines.
		assertEquals(List.of(), tooltip(embryo, stack));
		AxolotlOffspring genes = new AxolotlOffspring(150, 200, 1.5f, 2, 4, "water", false);
		AxolotlEmbryoItem.setGenes(stack, AxolotlRegistry.PINK, AxolotlRegistry.BROWN, genes);
		// Fertility prints with two decimals here, 1.50, unlike the one-decimal hover line.
		List<String> fertile = List.of("Parents: Pink Axolotl + Brown Axolotl", "Lifespan: 150 s", "Speed: 200", "Fertility: 1.50", "Offspring: 4");
		assertEquals(fertile, tooltip(embryo, stack));
		// Marking the genes sterile and storing them again appends a single Sterile line at the
		// end.
		genes.setSterile(true);
		AxolotlEmbryoItem.setGenes(stack, AxolotlRegistry.PINK, AxolotlRegistry.BROWN, genes);
		List<String> sterile = new ArrayList<>(fertile);
		sterile.add("Sterile");
		assertEquals(sterile, tooltip(embryo, stack));
	}

	@Test
	void spawnItemIsNamedBySpeciesAndStoresGenesOnFirstRead() {
		AxolotlSpawnItem spawn = (AxolotlSpawnItem) AxolotlItems.SPAWNS.get(AxolotlRegistry.BROWN.getId());
		class_1799 stack = new class_1799(spawn);
		// The display name is built from the species, giving "Brown Axolotl Spawn".
		assertEquals("Brown Axolotl Spawn", spawn.method_7864(stack).getString());
		class_2487 other = new class_2487();
		other.method_10569("other", 7);
		// The stack already holds custom data with an unrelated key, which the first read must
		// keep.
		stack.method_57379(class_9334.field_49628, class_9279.method_57456(other));
		AxolotlOffspring first = spawn.getGenes(stack);
		class_2487 stored = stack.method_57824(class_9334.field_49628).method_57461();
		// The first getGenes adds a genes key alongside "other" rather than replacing the data.
		assertTrue(stored.method_10545("genes"));
		assertEquals(7, stored.method_10550("other"));
		AxolotlOffspring second = spawn.getGenes(stack);
		assertNotNull(first.getAxolotlId());
		// The second read returns the stored genes, with the same id and values, instead of making
		// new ones.
		assertEquals(first.getAxolotlId(), second.getAxolotlId());
		assertEquals(first.getLifespan(), second.getLifespan());
		assertEquals(first.getFertility(), second.getFertility());
		assertEquals(stored, stack.method_57824(class_9334.field_49628).method_57461(), "the second read stores nothing new");
	}
}
