/*
 * Generates the mod's recipes at data-generation time by writing each builder into the exporter
 * under a v1axolostry id. Four shapeless one-input recipes turn the same vanilla item into a
 * coloured axolotl, and one smelting recipe cooks the paw. Four more shapeless recipes split a
 * fish into nine pieces, and three shaped recipes make the house, the analyzer and the forge. Each
 * builder-made recipe unlocks once the player has one of its inputs. addGenes writes random
 * AxolotlGenes into a stack's custom data.
 */
package com.obmeren.datagen;

import com.obmeren.V1axolostry;
import com.obmeren.axolotl.AxolotlGenes;
import com.obmeren.items.AxolotlItems;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricRecipeProvider;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2447;
import net.minecraft.class_2450;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_7225;
import net.minecraft.class_7800;
import net.minecraft.class_8790;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class V1axolostryRecipeProvider extends FabricRecipeProvider {
    
    public V1axolostryRecipeProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        super(output, registriesFuture);
    }
    
    /**
     * Shaped patterns map each letter to one input. The house grid WRW/GBG/WWW takes five W, two
     * G, one R and one B. The analyzer grid IGI/GAG/IGI takes four I, four G and one axolotl. The
     * forge grid BFB/IAI/SSS takes two B, two I, three S, one F and one A. The smelting call gives
     * 0.35 experience after 200 ticks, in the group cooked_axolotl_paw.
     */
    @Override
    public void method_10419(class_8790 exporter) {
        // Pink Axolotl from bucket
        class_1799 pinkAxolotl = new class_1799(AxolotlItems.PINK_AXOLOTL);
        addGenes(pinkAxolotl);
        // Shapeless with a single input and the default count, so one of that vanilla item yields
        // one PINK_AXOLOTL. The criterion name and condition both come from that same item, so the
        // recipe unlocks once the player has it. The yellow, brown and cyan recipes below repeat
        // this form, changing only the output and the id, and all share the same input.
        class_2450.method_10447(class_7800.field_40642, AxolotlItems.PINK_AXOLOTL)
            .method_10454(class_1802.field_28354)
            .method_10442(method_32807(class_1802.field_28354), method_10426(class_1802.field_28354))
            .method_17972(exporter, class_2960.method_60655("v1axolostry", "pink_axolotl_from_bucket"));
        
        // Yellow Axolotl from bucket
        class_2450.method_10447(class_7800.field_40642, AxolotlItems.YELLOW_AXOLOTL)
            .method_10454(class_1802.field_28354)
            .method_10442(method_32807(class_1802.field_28354), method_10426(class_1802.field_28354))
            .method_17972(exporter, class_2960.method_60655("v1axolostry", "yellow_axolotl_from_bucket"));
        
        // Brown Axolotl from bucket
        class_2450.method_10447(class_7800.field_40642, AxolotlItems.BROWN_AXOLOTL)
            .method_10454(class_1802.field_28354)
            .method_10442(method_32807(class_1802.field_28354), method_10426(class_1802.field_28354))
            .method_17972(exporter, class_2960.method_60655("v1axolostry", "brown_axolotl_from_bucket"));
        
        // Cyan Axolotl from bucket
        class_2450.method_10447(class_7800.field_40642, AxolotlItems.CYAN_AXOLOTL)
            .method_10454(class_1802.field_28354)
            .method_10442(method_32807(class_1802.field_28354), method_10426(class_1802.field_28354))
            .method_17972(exporter, class_2960.method_60655("v1axolostry", "cyan_axolotl_from_bucket"));
        
        // Cooked Axolotl Paw (smelting)
        method_36233(exporter, List.of(AxolotlItems.AXOLOTL_PAW), class_7800.field_40640,
            AxolotlItems.COOKED_AXOLOTL_PAW, 0.35f, 200, "cooked_axolotl_paw");
        
        // Salmon Pieces from Salmon (1 salmon = 9 pieces)
        class_2450.method_10448(class_7800.field_40640, AxolotlItems.SALMON_PIECE, 9)
            .method_10454(class_1802.field_8209)
            .method_10442(method_32807(class_1802.field_8209), method_10426(class_1802.field_8209))
            .method_17972(exporter, class_2960.method_60655("v1axolostry", "salmon_pieces_from_salmon"));
        
        // Cod Pieces from Cod (1 cod = 9 pieces)
        class_2450.method_10448(class_7800.field_40640, AxolotlItems.COD_PIECE, 9)
            .method_10454(class_1802.field_8429)
            .method_10442(method_32807(class_1802.field_8429), method_10426(class_1802.field_8429))
            .method_17972(exporter, class_2960.method_60655("v1axolostry", "cod_pieces_from_cod"));
        
        // Tropical Fish Pieces from Tropical Fish (1 fish = 9 pieces)
        class_2450.method_10448(class_7800.field_40640, AxolotlItems.TROPICAL_FISH_PIECE, 9)
            .method_10454(class_1802.field_8846)
            .method_10442(method_32807(class_1802.field_8846), method_10426(class_1802.field_8846))
            .method_17972(exporter, class_2960.method_60655("v1axolostry", "tropical_fish_pieces_from_tropical_fish"));
        
        // Pufferfish Pieces from Pufferfish (1 pufferfish = 9 pieces)
        class_2450.method_10448(class_7800.field_40640, AxolotlItems.PUFFERFISH_PIECE, 9)
            .method_10454(class_1802.field_8323)
            .method_10442(method_32807(class_1802.field_8323), method_10426(class_1802.field_8323))
            .method_17972(exporter, class_2960.method_60655("v1axolostry", "pufferfish_pieces_from_pufferfish"));
        
        // Axolotl House (Block)
        class_2447.method_10437(class_7800.field_40642, V1axolostry.AXOLOTL_HOUSE_ITEM.method_8389())
            .method_10439("WRW")
            .method_10439("GBG")
            .method_10439("WWW")
            .method_10434('W', class_1802.field_8118)
            .method_10434('R', class_1802.field_16307)
            .method_10434('G', class_1802.field_8280)
            .method_10434('B', class_1802.field_8705)
            .method_10429(method_32807(class_1802.field_8705), method_10426(class_1802.field_8705))
            .method_17972(exporter, class_2960.method_60655("v1axolostry", "axolotl_house"));
        
        // Axolotl Analyzer (Block)
        class_2447.method_10437(class_7800.field_40642, V1axolostry.AXOLOTL_ANALYZER_ITEM.method_8389())
            .method_10439("IGI")
            .method_10439("GAG")
            .method_10439("IGI")
            .method_10434('I', class_1802.field_8620)
            .method_10434('A', AxolotlItems.PINK_AXOLOTL) // Using Pink Axolotl as the "Axolotl" in recipe
            .method_10434('G', class_1802.field_8280)
            .method_10429(method_32807(class_1802.field_8620), method_10426(class_1802.field_8620))
            .method_17972(exporter, class_2960.method_60655("v1axolostry", "axolotl_analyzer"));
        
        // Axolotl Forge
        class_2447.method_10437(class_7800.field_40635, V1axolostry.AXOLOTL_FORGE_ITEM)
            .method_10439("BFB")
            .method_10439("IAI")
            .method_10439("SSS")
            .method_10434('B', class_1802.field_8550)
            .method_10434('I', class_1802.field_8620)
            .method_10434('F', class_1802.field_8732)
            .method_10434('A', class_1802.field_8782)
            .method_10434('S', class_1802.field_8291)
            .method_10429(method_32807(class_1802.field_8620), method_10426(class_1802.field_8620))
            .method_17972(exporter, class_2960.method_60655("v1axolostry", "axolotl_forge"));
    }
    
    /**
     * Helper method to add random genes to an axolotl item
     */
    private void addGenes(class_1799 stack) {
        // A fresh random gene set is made on each call.
        AxolotlGenes genes = AxolotlGenes.random();
        class_2487 genesNbt = new class_2487();
        // writeNbt fills genesNbt in place; it is then nested under "genes", the key the item
        // classes read.
        genes.writeNbt(genesNbt);
        
        class_2487 nbt = new class_2487();
        // The outer compound holds only the "genes" key, with the genes kept as a nested compound
        // rather than spread at the top level.
        nbt.method_10566("genes", genesNbt);
        // Setting custom data replaces the stack's whole component, so any earlier custom data on
        // the stack is lost.
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }
}
