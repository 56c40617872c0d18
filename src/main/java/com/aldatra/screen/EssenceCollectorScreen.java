/*
 * Client-side screen for the essence collector. It draws the panel texture, a centred stored/max
 * experience line, a 76-pixel progress bar and a hover tooltip over that bar. It also adds one
 * button that asks for experience to be harnessed. Every figure is read each frame from the
 * EssenceCollectorScreenHandler in field_2797, so the screen keeps no experience state of its own.
 * The button sends id 0 with the handler's field_7763 through field_22787.field_1761.method_2900,
 * and the handler's method_7604 turns that id into a harnessExperience call.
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
public class EssenceCollectorScreen extends class_465<EssenceCollectorScreenHandler> {
    /**
     * The texture is sampled from offset 0,0 of a sheet that method_2389 declares as 256 by 256,
     * copying a field_2792 by field_2779 region.
     */
    private static final class_2960 GUI_TEXTURE = class_2960.method_60655("aldatra", "textures/gui/essence_collector.png");

    /**
     * This field is reassigned each time method_25426 runs, so it always holds the button built by
     * the latest init.
     */
    private class_4185 harnessButton;

    public EssenceCollectorScreen(EssenceCollectorScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }

    @Override
    protected void method_25426() {
        super.method_25426();


        // The button is placed 80 right and 60 down from the origin in field_2776/field_2800, and
        // the builder below sizes it 60 by 20.
        int buttonX = this.field_2776 + 80;
        int buttonY = this.field_2800 + 60;

        this.harnessButton = class_4185.method_46430(class_2561.method_43470("Harness"), button -> {
                    // If the client or its field_1761 is missing, the click does nothing.
                    if (this.field_22787 != null && this.field_22787.field_1761 != null) {
                        // Id 0 is the only id EssenceCollectorScreenHandler.method_7604 acts on;
                        // any other id makes it return false.
                        this.field_22787.field_1761.method_2900(this.field_2797.field_7763, 0);
                    }
                })
                .method_46434(buttonX, buttonY, 60, 20)
                .method_46431();

        this.method_37063(this.harnessButton);
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        // Halving the space left after the panel centres it, for example 400 and 176 give x = 112.
        // Integer division rounds odd differences down.
        int x = (this.field_22789 - this.field_2792) / 2;
        int y = (this.field_22790 - this.field_2779) / 2;


        context.method_25290(class_10799.field_56883, GUI_TEXTURE, x, y, 0, 0,
                this.field_2792, this.field_2779, 256, 256);


        // These values are pulled fresh from the handler each frame. When the block entity is not
        // a collector they fall back to 0, 1000, 0.0 and false.
        int storedXP = this.field_2797.getStoredExperience();
        int maxCapacity = this.field_2797.getMaxCapacity();
        float progress = this.field_2797.getExperienceProgress();
        boolean isFull = this.field_2797.isFull();


        String xpText;
        int textColor;
        // Both branches pick white. Only the § prefixes and the FULL suffix differ, and the
        // prefixes are stripped before drawing.
        if (isFull) {
            xpText = "§6" + storedXP + " / " + maxCapacity + " XP §c(FULL)";
            textColor = 0xFFFFFF;
        } else {
            xpText = "§a" + storedXP + " / " + maxCapacity + " XP";
            textColor = 0xFFFFFF;
        }

        // Each § and the character after it are removed, so "§a5 / 1000 XP" becomes "5 / 1000 XP".
        // Measuring this stripped text keeps the centring equal to what is drawn.
        String plainText = xpText.replaceAll("§.", "");
        int textWidth = this.field_22793.method_1727(plainText);
        context.method_51439(this.field_22793, class_2561.method_43470(plainText),
                x + (this.field_2792 - textWidth) / 2, y + 25, textColor, false);


        // The coloured segments go on the same y + 25 line after the plain pass.
        drawColoredXPText(context, x, y, storedXP, maxCapacity, isFull);

        // Progress bar
        int barX = x + 50;
        // The bar spans x + 50 to x + 126 and y + 40 to y + 50. method_25394 repeats these numbers
        // for its hover test, so the two places must change together.
        int barY = y + 40;
        int barWidth = 76;
        int barHeight = 10;


        // The dark background is filled first so the progress fill below lands on top of it.
        context.method_25294(barX, barY, barX + barWidth, barY + barHeight, 0xFF333333);


        // Progress is scaled into the 76-pixel bar, truncated, with a floor of 1. For example, 0.5
        // gives 38, and 0.005 gives 0.38, which truncates to 0 and is raised to 1.
        int progressWidth = Math.max(1, (int)(barWidth * progress));

        // Fill with appropriate color
        int barColor = isFull ? 0xFFFF0000 : 0xFF00AA00;
        // With nothing stored the fill is skipped, so the 1-pixel floor only shows once storedXP
        // is positive.
        if (storedXP > 0) {
            context.method_25294(barX, barY, barX + progressWidth, barY + barHeight, barColor);
        }


        // An extra FULL! label is centred on its own stripped width, 10 pixels above the count
        // line.
        if (isFull) {
            String fullText = "§c§lFULL!";
            String plainFullText = fullText.replaceAll("§.", "");
            int fullTextWidth = this.field_22793.method_1727(plainFullText);
            context.method_51439(this.field_22793, class_2561.method_43470(plainFullText),
                    x + (this.field_2792 - fullTextWidth) / 2, y + 15, 0xFFFFFFFF, false);
        }
    }

    /**
     * The number and, when full, the " (FULL)" suffix are centred as one run, and the suffix
     * starts where the number ends. For example, widths 60 and 35 in a 176-wide panel give startX
     * = x + 40 and the suffix at x + 100.
     */
    private void drawColoredXPText(class_332 context, int x, int y, int storedXP, int maxCapacity, boolean isFull) {
        String numberPart = storedXP + " / " + maxCapacity + " XP";
        String fullPart = " (FULL)";

        // Colours are ARGB with full alpha: orange for a full count, green otherwise, and the
        // suffix is always red.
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
        // The superclass render runs first and method_2380 draws after it, so the bar tooltip
        // below is painted last.
        super.method_25394(context, mouseX, mouseY, delta);
        this.method_2380(context, mouseX, mouseY);


        int x = (this.field_22789 - this.field_2792) / 2;
        int y = (this.field_22790 - this.field_2779) / 2;
        int barX = x + 50;
        int barY = y + 40;
        int barWidth = 76;
        int barHeight = 10;

        // The bounds check expects coordinates relative to the GUI origin
        if (this.method_2378(barX - x, barY - y, barWidth, barHeight, mouseX, mouseY)) {
            int storedXP = this.field_2797.getStoredExperience();
            context.method_51438(this.field_22793, class_2561.method_43470("Stored Experience: " + storedXP), mouseX, mouseY);
        }
    }
}
