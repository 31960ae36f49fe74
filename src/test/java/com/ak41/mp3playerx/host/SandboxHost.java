package com.ak41.mp3playerx.host;

import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.ResourcesMode;
import org.robolectric.annotation.SQLiteMode;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.SandboxManager;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.pluginapi.Sdk;
import org.robolectric.plugins.SdkCollection;

/**
 * Robolectric's sandboxes as every test gets them (found through META-INF/services), and in them the stand-in
 * stubs/com/sun/easysnackbar too: Robolectric leaves every com.sun.* class to the JVM's own class loader, where the
 * stand-in would meet other Android classes than the app's (LinkageError at the first snackbar). The package is the
 * one the first commit imports.
 */
public class SandboxHost extends SandboxManager {
    /**
     * Takes the same parameters as SandboxManager, so Robolectric can build it the way it builds
     * its own.
     */
    public SandboxHost(SandboxBuilder sandboxBuilder, SdkCollection sdkCollection) {
        super(sandboxBuilder, sdkCollection);
    }

    @Override
    public synchronized AndroidSandbox getAndroidSandbox(InstrumentationConfiguration config, Sdk sdk,
            ResourcesMode.Mode resourcesMode, LooperMode.Mode looperMode, SQLiteMode.Mode sqliteMode, GraphicsMode.Mode graphicsMode) {
        // Builder(config) takes over the configuration Robolectric chose. Only the class acquiring
        // differs.
        return super.getAndroidSandbox(new StandIns(new InstrumentationConfiguration.Builder(config)), sdk, resourcesMode,
                looperMode, sqliteMode, graphicsMode);
    }

    private static final class StandIns extends InstrumentationConfiguration {
        StandIns(Builder b) {
            // Every list from the builder is passed on unchanged.
            super(b.classNameTranslations, b.interceptedMethods, b.instrumentedPackages, b.instrumentedClasses,
                    b.classesToNotAcquire, b.packagesToNotAcquire, b.classesToNotInstrument, b.packagesToNotInstrument,
                    b.classesToNotInstrumentRegex);
        }

        @Override
        public boolean shouldAcquire(String name) {
            // Checked before super, which would leave every com.sun.* class to the JVM.
            return name.startsWith("com.sun.easysnackbar.") || super.shouldAcquire(name);
        }
    }
}
