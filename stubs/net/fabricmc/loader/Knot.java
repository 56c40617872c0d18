// Stand-in for Fabric Loader (its Knot launcher): loads the game and the mod through the real Mixin transformer, then calls the mod's entrypoints.
package net.fabricmc.loader;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class Knot extends ClassLoader {
    private static final String[] GAME_PACKAGES = {"net.minecraft.", "net.fabricmc.api.", "net.fabricmc.fabric.", "com.mojang.serialization.", "com.aldatra."};
    static Knot instance;
    private IMixinTransformer transformer;

    private Knot() {
        super(Knot.class.getClassLoader());
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        boolean game = false;
        for (String prefix : GAME_PACKAGES) {
            game |= name.startsWith(prefix);
        }
        if (!game) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded == null) {
                byte[] bytes = transformer.transformClassBytes(name, name, classBytes(name));
                loaded = defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve) {
                resolveClass(loaded);
            }
            return loaded;
        }
    }

    byte[] classBytes(String name) throws ClassNotFoundException {
        try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) {
                throw new ClassNotFoundException(name);
            }
            return in.readAllBytes();
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    /** Starts Mixin and the mod once; the class loader of the game and the mod. */
    public static synchronized ClassLoader start() throws Exception {
        if (instance != null) {
            return instance;
        }
        instance = new Knot();
        JsonObject mod;
        // Reads only the first fabric.mod.json that the parent loader finds, unlike Fabric Loader,
        // which gathers one from every mod.
        try (InputStream in = instance.getParent().getResourceAsStream("fabric.mod.json")) {
            mod = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        MixinBootstrap.init();
        for (JsonElement config : mod.getAsJsonArray("mixins")) {
            Mixins.addConfiguration(config.getAsString());
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        instance.transformer = ((KnotMixinService) MixinService.getService()).createTransformer();
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        // Main and then client entrypoints always run here, unlike Fabric Loader, which runs
        // client entrypoints only on a physical client.
        invoke(entrypoints, "main", "onInitialize");
        invoke(entrypoints, "client", "onInitializeClient");
        return instance;
    }

    private static void invoke(JsonObject entrypoints, String key, String method) throws Exception {
        for (JsonElement entry : entrypoints.getAsJsonArray(key)) {
            Object initializer = Class.forName(entry.getAsString(), true, instance).getDeclaredConstructor().newInstance();
            initializer.getClass().getMethod(method).invoke(initializer);
        }
    }

    /** The start: the loader's part, then the game's, which plays the script named first. */
    public static void main(String[] args) throws Exception {
        Class.forName("net.minecraft.Game", true, start()).getMethod("main", String[].class).invoke(null, (Object) args);
    }
}
