// Stand-in for the Minecraft game itself: one server world and one player, client and server in one process, playing a script of the player's actions.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;

public class Game {
    private static final int WIDTH = 320;
    private static final int HEIGHT = 240;
    private final class_3218 world = new class_3218();
    private final class_3222 player = new class_3222(world);
    private final class_310 client = new class_310(new class_636(player));
    private class_465<?> screen;
    private int mouseX;
    private int mouseY;
    private class_11187 ghast;

    public Game() {
        // the game's bootstrap: the vanilla blocks and items
        class_1802.field_8600.method_8389();
        class_2246.field_10124.method_9564();
    }

    public static void main(String[] args) throws IOException {
        System.out.print(registered());
        Game game = new Game();
        for (String line : Files.readAllLines(Path.of(args.length > 0 ? args[0] : "example/demo.txt"))) {
            game.run(line);
        }
    }

    /** What the mod registered, under its own namespace. */
    public static String registered() {
        StringBuilder out = new StringBuilder();
        list(out, "blocks", class_7923.field_41175, block -> " \"" + lang(block.method_63499()) + "\"");
        list(out, "items", class_7923.field_41178, item -> "");
        list(out, "block entity types", class_7923.field_41181, type -> " for " + type.blocks.stream().map(b -> b.method_9564().toString()).sorted().toList());
        list(out, "screen handler types", class_7923.field_41187, type -> class_3929.PROVIDERS.containsKey(type) ? " with a screen" : " without a screen");
        list(out, "enchantment effect types", class_7923.field_51834, codec -> "");
        list(out, "item groups", class_7923.field_44687, group -> {
            List<class_1792> entries = new ArrayList<>();
            group.entryCollector.accept(new class_1761.class_8128(), item -> entries.add(item.method_8389()));
            return " \"" + lang(((class_5250) group.displayName).key) + "\" icon " + group.icon.get() + " entries " + entries;
        });
        return out.toString();
    }

    private static <T> void list(StringBuilder out, String what, class_2378<T> registry, Function<T, String> detail) {
        registry.entries.forEach((id, entry) -> {
            if (!id.namespace.equals("minecraft")) {
                out.append(what).append(": ").append(id).append(detail.apply(entry)).append('\n');
            }
        });
    }

    private static String lang(String key) {
        try (InputStream in = Game.class.getClassLoader().getResourceAsStream("assets/aldatra/lang/en_us.json")) {
            JsonObject lang = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            return lang.has(key) ? lang.get(key).getAsString() : key;
        } catch (IOException e) {
            return key;
        }
    }

    /** Plays one line of a script. */
    public void run(String line) {
        String[] w = line.trim().split("\\s+");
        if (line.isBlank() || w[0].startsWith("#")) {
            return;
        }
        System.out.println("> " + line.trim());
        switch (w[0]) {
            case "at" -> {
                player.method_30634(Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3]));
                if (w.length > 5) {
                    player.yaw = Float.parseFloat(w[4]);
                    player.pitch = Float.parseFloat(w[5]);
                }
            }
            case "place" -> world.method_8652(pos(w, 2), class_7923.field_41175.entries.get(class_2960.method_60654(w[1])).method_9564(), 3);
            case "hold" -> hold(w);
            case "sneak" -> player.sneaking = w[1].equals("on");
            case "creative" -> player.creative = w[1].equals("on");
            case "levels" -> player.field_7520 = Integer.parseInt(w[1]);
            case "spawn" -> {
                world.spawnPos = pos(w, 1);
                world.spawnProtection = Integer.parseInt(w[4]);
            }
            case "break" -> breakBlock(pos(w, 1));
            case "tick" -> tick(Integer.parseInt(w[1]));
            case "use" -> use(pos(w, 1), Integer.parseInt(w[4]), Integer.parseInt(w[5]));
            case "press" -> press(w[1], w.length > 2 ? Integer.parseInt(w[2]) : 1);
            case "mouse" -> render(Integer.parseInt(w[1]), Integer.parseInt(w[2]));
            case "slot" -> slot(w);
            case "shift" -> System.out.println("  moved " + player.field_7512.method_7601(player, Integer.parseInt(w[1])));
            case "save" -> save();
            case "ghast" -> {
                ghast = new class_11187(null, world);
                ghast.method_30634(Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3]));
                world.method_8649(ghast);
            }
            case "ride" -> {
                ghast.passengers.clear();
                if (w[1].equals("on")) {
                    ghast.passengers.add(player);
                }
            }
            case "steer" -> steer(w);
            case "block" -> {
                class_2680 state = world.method_8320(pos(w, 1));
                System.out.println("  " + state + " light " + state.method_26204().settings.luminance.applyAsInt(state));
            }
            case "show" -> show();
            default -> System.out.println("  unknown action");
        }
    }

    private static class_2338 pos(String[] w, int from) {
        return new class_2338(Integer.parseInt(w[from]), Integer.parseInt(w[from + 1]), Integer.parseInt(w[from + 2]));
    }

    private static class_1799 stack(String[] w, int from) {
        class_1799 stack = new class_1799(class_7923.field_41178.entries.get(class_2960.method_60654(w[from])));
        if (w.length > from + 1) {
            stack.method_7974(Integer.parseInt(w[from + 1]));
        }
        return stack;
    }

    /** hold ITEM [DAMAGE] [ENCHANTMENT]: only an enchantment that a loaded data pack defines. */
    private void hold(String[] w) {
        class_1799 stack = stack(w, 1);
        if (w.length > 3) {
            class_2960 id = class_2960.method_60654(w[3]);
            if (Game.class.getClassLoader().getResource("data/" + id.namespace + "/enchantment/" + id.path + ".json") == null) {
                System.out.println("  unknown enchantment " + id);
                return;
            }
            // The enchantment always gets level 1, and is found only by the path of its data pack
            // file.
            stack.enchantments = new class_9304(Map.of(id.toString(), 1));
        }
        player.inventory.main.set(0, stack);
        System.out.println("  holding " + stack);
    }

    /**
     * The eye is always taken as 1.62 above the feet, the game's standing height, so sneaking,
     * which lowers the eye in the game, does not change the aim here.
     */
    private void aim(class_2338 pos) {
        double dx = pos.x + 0.5 - player.x;
        double dy = pos.y + 0.5 - (player.y + 1.62);
        double dz = pos.z + 0.5 - player.z;
        player.yaw = (float) Math.toDegrees(Math.atan2(-dx, dz));
        player.pitch = (float) Math.toDegrees(-Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
    }

    /** As the game breaks a block for a player: where the player may change it, the event first, then, where it lets it, the block goes and its drops and experience fall. */
    private void breakBlock(class_2338 pos) {
        aim(pos);
        if (!world.method_8505(player, pos)) {
            System.out.println("  may not change the block at " + pos);
            return;
        }
        class_2680 state = world.method_8320(pos);
        class_2586 blockEntity = world.method_8321(pos);
        if (!PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(world, player, pos, state, blockEntity)) {
            // Unlike the game, no CANCELED event follows a refusal here.
            System.out.println("  the ordinary break was cancelled");
            return;
        }
        // Unlike the game, the held tool's harvest check is skipped, so every break outside
        // creative drops its stacks and experience, and neither the block's onBreak and onBroken
        // nor the AFTER event is called.
        List<class_1799> drops = player.creative ? List.of() : class_2248.method_9609(state, world, pos, blockEntity, player, player.method_6047());
        world.method_8650(pos, false);
        for (class_1799 drop : drops) {
            world.method_8649(new class_1542(world, pos.x + 0.5, pos.y + 0.5, pos.z + 0.5, drop));
        }
        if (!player.creative) {
            state.method_26180(world, pos, player.method_6047(), true);
        }
        System.out.println("  broke " + state + " at " + pos);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void tick(int times) {
        for (int i = 0; i < times; i++) {
            // The game keeps one ticker for each block entity from when it is added, but here
            // getTicker is asked anew on each tick; the values are copied so that a ticker may add
            // or remove block entities during the pass.
            for (class_2586 blockEntity : new ArrayList<>(world.blockEntities.values())) {
                class_2680 state = world.method_8320(blockEntity.field_11867);
                if (world.method_8321(blockEntity.field_11867) == blockEntity && state.method_26204() instanceof class_2343 provider) {
                    class_5558 ticker = provider.method_31645(world, state, (class_2591) blockEntity.type);
                    if (ticker != null) {
                        ticker.tick(world, blockEntity.field_11867, state, blockEntity);
                    }
                }
            }
        }
    }

    /** The block's onUse; where it opens a screen, the client's handler and screen are made as the game's client makes them. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void use(class_2338 pos, int mouseX, int mouseY) {
        aim(pos);
        class_2680 state = world.method_8320(pos);
        class_1703 before = player.field_7512;
        state.method_26204().method_55766(state, world, pos, player, (class_3965) player.method_5745(5.0, 0.0f, false));
        if (player.field_7512 == before || !(player.screenFactory instanceof ExtendedScreenHandlerFactory<?> factory)) {
            return;
        }
        class_1703 server = player.field_7512;
        // The opening data reaches the client handler as the same object, without the encoding and
        // decoding by the codec that the game's network does, and only extended factories get a
        // client screen here.
        class_1703 handler = ((ExtendedScreenHandlerType) server.type).create(server.field_7763, player.inventory, factory.getScreenOpeningData(player));
        screen = (class_465<?>) ((class_3929.class_3930) class_3929.PROVIDERS.get(server.type)).create(handler, player.inventory, factory.method_5476());
        screen.method_25423(client, WIDTH, HEIGHT);
        System.out.println("  opened \"" + screen.title + "\"");
        render(mouseX, mouseY);
    }

    private void render(int mouseX, int mouseY) {
        this.mouseX = mouseX;
        this.mouseY = mouseY;
        class_332 context = new class_332();
        // Drawn once for each action with a tick delta of 0, not every frame as in the game.
        screen.method_25394(context, mouseX, mouseY, 0.0f);
        context.drawn.forEach(drawn -> System.out.println("  " + drawn));
    }

    /** press LABEL [TIMES]: the button's own action, then the screen is drawn again. */
    private void press(String label, int times) {
        // A button is found by its label text, not by a click at the mouse position.
        for (class_4185 button : screen.buttons) {
            if (button.message.toString().equals(label)) {
                for (int i = 0; i < times; i++) {
                    button.method_25306();
                }
                render(mouseX, mouseY);
                return;
            }
        }
        System.out.println("  no button \"" + label + "\"");
    }

    /** slot N ITEM [DAMAGE]: puts a stack into a slot of the open handler, where the slot takes it. */
    private void slot(String[] w) {
        class_1735 slot = player.field_7512.field_7761.get(Integer.parseInt(w[1]));
        class_1799 stack = stack(w, 2);
        // The stack is set straight into the slot after canInsert, where the game moves it from
        // the cursor with a click.
        if (slot.method_7680(stack)) {
            slot.method_53512(stack);
            System.out.println("  put " + stack + " into slot " + w[1]);
        } else {
            System.out.println("  slot " + w[1] + " refuses " + stack);
        }
    }

    /** Writes each block entity and reads it into a new one, as leaving and loading the world does. */
    private void save() {
        for (Map.Entry<class_2338, class_2586> entry : world.blockEntities.entrySet()) {
            class_2586 saved = entry.getValue();
            class_2487 nbt = saved.method_38244(null);
            class_2586 loaded = saved.type.method_11032(entry.getKey(), world.method_8320(entry.getKey()));
            loaded.field_11863 = world;
            loaded.method_11014(nbt);
            entry.setValue(loaded);
            System.out.println("  saved and loaded " + saved.cachedState + " at " + entry.getKey() + ": " + nbt);
        }
        screen = null;
        player.field_7512 = null;
    }

    /** steer FORWARD SIDEWAYS YAW PITCH [sprint] [jump]: the rider's input, then the ghast's travel for one tick. */
    private void steer(String[] w) {
        player.field_6250 = Float.parseFloat(w[1]);
        player.field_6212 = Float.parseFloat(w[2]);
        player.yaw = Float.parseFloat(w[3]);
        player.pitch = Float.parseFloat(w[4]);
        List<String> flags = Arrays.asList(w);
        player.sprinting = flags.contains("sprint");
        player.jumping = flags.contains("jump");
        // One call stands for one tick of the ghast's travel; the sprint and jump flags are only
        // set on the player.
        ghast.method_6091(ghast.method_5782() ? new class_243(player.field_6212, 0, player.field_6250) : new class_243(0, 0, 0));
        System.out.println(String.format("  ghast at %.3f %.3f %.3f velocity %s yaw %.1f pitch %.1f",
                ghast.x, ghast.y, ghast.z, ghast.method_18798(), ghast.yaw, ghast.pitch));
    }

    private void show() {
        System.out.println("  level " + player.field_7520 + ", " + player.experiencePoints + "/" + player.nextLevelCost() + " points to the next");
        List<String> slots = new ArrayList<>();
        for (int i = 0; i < player.inventory.main.size(); i++) {
            if (!player.inventory.main.get(i).method_7960()) {
                slots.add(i + ": " + player.inventory.main.get(i));
            }
        }
        System.out.println("  inventory " + slots);
        if (player.field_7512 != null) {
            List<String> open = new ArrayList<>();
            for (int i = 0; i < 2 && i < player.field_7512.field_7761.size(); i++) {
                open.add(i + ": " + player.field_7512.field_7761.get(i).method_7677());
            }
            System.out.println("  open screen's first slots " + open);
        }
        for (class_1297 entity : world.entities) {
            if (entity instanceof class_1542 item) {
                System.out.println("  lying: " + item.stack + " at " + item.x + " " + item.y + " " + item.z);
            } else if (entity instanceof class_1303 orb) {
                System.out.println("  lying: experience orb of " + orb.amount + " at " + orb.x + " " + orb.y + " " + orb.z);
            }
        }
    }
}
