/*
 * Client-side screen for the XP anvil. It draws the panel texture, a centred stored/max count with
 * a FULL marker, and two 20-pixel buttons near the left and right edges. Button A sends id 1 and
 * button R sends id 0 through method_2900, and XPAnvilScreenHandler.method_7604 maps 1 to adding
 * one player level and 0 to a repair. Counts are read from the handler every frame. The hover
 * tooltips in method_25394 reuse the button offsets, so moving a button means moving its tooltip
 * area too.
 */
package com.aldatra.screen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10799;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_465;

@Environment(EnvType.CLIENT)
public class XPAnvilScreen extends class_465<XPAnvilScreenHandler> {
    private static final class_2960 GUI_TEXTURE = class_2960.method_60655("aldatra", "textures/gui/xp_anvil.png");

    /**
     * Both button fields are reassigned each time method_25426 runs.
     */
    private class_4185 repairButton;
    private class_4185 addXPButton;



    public XPAnvilScreen(XPAnvilScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }

    @Override
    protected void method_25426() {
        super.method_25426();

        // Add the A button (Add levels)
        int buttonSize = 20;
        // Both buttons sit 5 pixels in from a side edge and 40 below the top edge, and these
        // numbers are repeated in the tooltip areas.
        int cornerOffset = 5;
        int verticalOffset = 40;

        // Position A button at left corner
        int buttonAX = this.field_2776 + cornerOffset;
        int buttonAY = this.field_2800 + verticalOffset;

        this.addXPButton = class_4185.method_46430(class_2561.method_43470("A"), button -> {
                    // If the client or its field_1761 is absent, the click does nothing.
                    if (this.field_22787 != null && this.field_22787.field_1761 != null) {
                        this.field_22787.field_1761.method_2900(this.field_2797.field_7763, 1); // Add levels
                    }
                })
                .method_46434(buttonAX, buttonAY, buttonSize, buttonSize)
                .method_46431();

        // Position R button at right corner
        int buttonRX = this.field_2776 + this.field_2792 - buttonSize - cornerOffset;
        int buttonRY = this.field_2800 + verticalOffset;

        // R's x is the right edge minus its 20-pixel width minus 5, so a 176-wide panel puts it
        // 151 from the origin, mirroring A at 5.
        this.repairButton = class_4185.method_46430(class_2561.method_43470("R"), button -> {
                    if (this.field_22787 != null && this.field_22787.field_1761 != null) {
                        this.field_22787.field_1761.method_2900(this.field_2797.field_7763, 0); // Repair
                    }
                })
                .method_46434(buttonRX, buttonRY, buttonSize, buttonSize)
                .method_46431();

        this.method_37063(this.addXPButton);
        this.method_37063(this.repairButton);
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        // Same centring as the collector screen: half the space left after the panel's width and
        // height.
        int x = (this.field_22789 - this.field_2792) / 2;
        int y = (this.field_22790 - this.field_2779) / 2;

        context.method_25290(class_10799.field_56883, GUI_TEXTURE, x, y, 0, 0,
                this.field_2792, this.field_2779, 256, 256);

        // When the block entity is not an XP anvil these fall back to 0, 1000 and false.
        int storedLevels = this.field_2797.getStoredLevels();
        int maxCapacity = this.field_2797.getMaxCapacity();
        boolean isFull = this.field_2797.isFull();

        // Draw stored XP display
        String xpText;
        int textColor;
        if (isFull) {
            xpText = "§6" + storedLevels + " / " + maxCapacity + " XP §c(FULL)";
            textColor = 0xFFFFFF;
        } else {
            xpText = "§a" + storedLevels + " / " + maxCapacity + " XP";
            textColor = 0xFFFFFF;
        }

        // Stripping the § codes before measuring keeps the centring width equal to the drawn text.
        String plainText = xpText.replaceAll("§.", "");
        int textWidth = this.field_22793.method_1727(plainText);
        context.method_51439(this.field_22793, class_2561.method_43470(plainText),
                x + (this.field_2792 - textWidth) / 2, y + 25, textColor, false);

        // The coloured segments go on the same y + 25 line after the plain pass.
        drawColoredXPText(context, x, y, storedLevels, maxCapacity, isFull);

        // FULL! sits 10 pixels above the count line, centred on its own width.
        if (isFull) {
            String fullText = "§c§lFULL!";
            String plainFullText = fullText.replaceAll("§.", "");
            int fullTextWidth = this.field_22793.method_1727(plainFullText);
            context.method_51439(this.field_22793, class_2561.method_43470(plainFullText),
                    x + (this.field_2792 - fullTextWidth) / 2, y + 15, 0xFFFFFFFF, false);
        }


    }

    /**
     * The count is split into the number and an optional red suffix so each gets its own colour,
     * and the pair is centred as one run. For example, widths 70 and 35 in a 176-wide panel give
     * startX = x + 35 and the suffix at x + 105.
     */
    private void drawColoredXPText(class_332 context, int x, int y, int storedLevels, int maxCapacity, boolean isFull) {
        String numberPart = storedLevels + " / " + maxCapacity + " XP";
        String fullPart = " (FULL)";

        // Colours are ARGB with full alpha: orange when full, green otherwise, and the suffix is
        // always red.
        int numberColor = isFull ? 0xFFFFA500 : 0xFF00FF00;
        int fullColor = 0xFFFF0000;

        int numberWidth = this.field_22793.method_1727(numberPart);
        int fullWidth = this.field_22793.method_1727(fullPart);
        int totalWidth = numberWidth + (isFull ? fullWidth : 0);

        int startX = x + (this.field_2792 - totalWidth) / 2;

        context.method_51439(this.field_22793, class_2561.method_43470(numberPart), startX, y + 25, numberColor, false);

        if (isFull) {
            context.method_51439(this.field_22793, class_2561.method_43470(fullPart), startX + numberWidth, y + 25, fullColor, false);
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Superclass render, then method_2380, then the button tooltips, so the tooltips are drawn
        // last.
        super.method_25394(context, mouseX, mouseY, delta);
        this.method_2380(context, mouseX, mouseY);

        int x = (this.field_22789 - this.field_2792) / 2;
        int y = (this.field_22790 - this.field_2779) / 2;

        // Tooltip areas match the button positions, relative to the GUI origin
        if (this.method_2378(5, 40, 20, 20, mouseX, mouseY)) {
            context.method_51438(this.field_22793, class_2561.method_43470("Add 1 level from your levels"), mouseX, mouseY);
        }

        // field_2792 - 25 is the panel width minus buttonSize minus cornerOffset, which is R's
        // offset.
        if (this.method_2378(this.field_2792 - 25, 40, 20, 20, mouseX, mouseY)) {
            context.method_51438(this.field_22793, class_2561.method_43470("Repair item using stored levels"), mouseX, mouseY);
        }
    }
}
