package com.priletro.battery;

import org.junit.Assume;

/**
 * MyApplication builds an ObjectBox store, whose JVM library is served for x64 only; on other
 * machines the app cannot start, and the tests that start it are skipped with that reason.
 */
public final class StoreMachine {

    public static void assumeStoreLoads() {
        String arch = System.getProperty("os.arch");
        // JVMs report 64-bit x86 as either "amd64" or "x86_64".
        boolean x64 = "amd64".equals(arch) || "x86_64".equals(arch);
        String why = "ObjectBox's JVM library is served for x64 only, this machine is " + arch
                + ": MyApplication cannot start here";
        if (!x64) {
            // Printed so the reason shows in console output; assumeTrue then marks the test
            // skipped, not failed.
            System.out.println("SKIPPED: " + why);
        }
        Assume.assumeTrue(why, x64);
    }
}
