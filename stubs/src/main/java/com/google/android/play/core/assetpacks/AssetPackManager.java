package com.google.android.play.core.assetpacks;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.assetpacks.model.AssetPackStatus;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Play Asset Delivery (the Play Store's service, not served here): delivers packs
 * from a local store folder into the app's storage, one step every half second on the main thread.
 */
public class AssetPackManager {
    private static final int[] STEPS = {AssetPackStatus.PENDING, AssetPackStatus.DOWNLOADING,
            AssetPackStatus.TRANSFERRING, AssetPackStatus.COMPLETED};

    private final File store;
    private final File delivered;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<AssetPackStateUpdateListener> listeners = new CopyOnWriteArrayList<>();
    private final Set<String> inFlight = ConcurrentHashMap.newKeySet();
    private final Set<String> canceled = ConcurrentHashMap.newKeySet();

    AssetPackManager(File store, File delivered) {
        this.store = store;
        this.delivered = delivered;
    }

    public void registerListener(AssetPackStateUpdateListener listener) {
        listeners.add(listener);
    }

    /** Delivers each pack; a pack that the store lacks fails. */
    public void fetch(List<String> packNames) {
        for (String name : packNames) {
            File source = new File(store, name);
            if (!source.isDirectory()) {
                mainHandler.post(() -> report(new AssetPackState(name, AssetPackStatus.FAILED, 0, 0, 0)));
            } else if (inFlight.add(name)) {
                long total = sizeOf(source);
                mainHandler.post(() -> step(name, source, total, 0));
            }
        }
    }

    /** Stops the delivery of each pack not yet completed. */
    public void cancel(List<String> packNames) {
        // Nothing is returned, unlike the real cancel, which returns AssetPackStates.
        for (String name : packNames) {
            if (inFlight.contains(name)) {
                canceled.add(name);
            }
        }
    }

    /** Fails when the store doesn't know one of the packs. */
    public Task<AssetPackStates> getPackStates(List<String> packNames) {
        Map<String, AssetPackState> states = new HashMap<>();
        for (String name : packNames) {
            File assets = assetsOf(name);
            if (assets.isDirectory()) {
                long size = sizeOf(assets);
                states.put(name, new AssetPackState(name, AssetPackStatus.COMPLETED, size, size, 100));
            } else if (new File(store, name).isDirectory()) {
                states.put(name, new AssetPackState(name, AssetPackStatus.NOT_INSTALLED, 0, 0, 0));
            } else {
                return new Task<>(null, new IOException("no asset pack " + name + " in the store"));
            }
        }
        return new Task<>(new AssetPackStates(states), null);
    }

    /** Where a delivered pack's assets are; null when it isn't delivered. */
    public AssetPackLocation getPackLocation(String packName) {
        File assets = assetsOf(packName);
        return assets.isDirectory() ? new AssetPackLocation(assets.getPath()) : null;
    }

    public void removePack(String packName) {
        // The pack is deleted at once with no Task returned, where the real removePack returns a
        // Task of Void.
        delete(new File(delivered, packName));
    }

    private void step(String name, File source, long total, int index) {
        if (canceled.remove(name)) {
            inFlight.remove(name);
            report(new AssetPackState(name, AssetPackStatus.CANCELED, total, 0, 0));
            return;
        }
        int status = STEPS[index];
        if (status == AssetPackStatus.COMPLETED) {
            copy(source, assetsOf(name));
            inFlight.remove(name);
        }
        // Bytes jump from 0 to the total and the percentage from 0 to 100, where the real service
        // reports gradual progress.
        long bytes = status == AssetPackStatus.PENDING ? 0 : total;
        report(new AssetPackState(name, status, total, bytes, status == AssetPackStatus.COMPLETED ? 100 : 0));
        if (index + 1 < STEPS.length) {
            mainHandler.postDelayed(() -> step(name, source, total, index + 1), 500);
        }
    }

    private void report(AssetPackState state) {
        for (AssetPackStateUpdateListener listener : listeners) {
            listener.onStateUpdate(state);
        }
    }

    private File assetsOf(String packName) {
        return new File(new File(delivered, packName), "assets");
    }

    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }

    private static void copy(File from, File to) {
        try {
            if (from.isDirectory()) {
                to.mkdirs();
                for (File child : from.listFiles()) {
                    copy(child, new File(to, child.getName()));
                }
            } else {
                Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
