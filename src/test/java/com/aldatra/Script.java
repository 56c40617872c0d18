package com.aldatra;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.Knot;

/**
 * Starts the mod once through the loader stand-in, and plays script lines in a new game, giving what they printed
 */
final class Script {

    static Class<?> game() throws Exception {
        // Game is loaded through the class loader that Knot.start() returns, so it is reached by
        // name and by reflection.
        return Class.forName("net.minecraft.Game", true, Knot.start());
    }

    /** The setup lines, then the given ones. */
    static String play(List<String> setup, String... lines) throws Exception {
        List<String> script = new ArrayList<>(setup);
        script.addAll(List.of(lines));
        return play(script.toArray(String[]::new));
    }

    static String play(String... lines) throws Exception {
        // Each play builds a new game, so no state carries between calls.
        Object game = game().getConstructor().newInstance();
        Method run = game.getClass().getMethod("run", String.class);
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Output is captured while the lines run. The finally block restores the console even when
        // a line throws.
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            for (String line : lines) {
                run.invoke(game, line);
            }
        } finally {
            System.setOut(console);
        }
        String text = printed.toString(StandardCharsets.UTF_8);
        // The captured text is echoed so that a failing assertion still shows it.
        console.print(text);
        return text;
    }
}
