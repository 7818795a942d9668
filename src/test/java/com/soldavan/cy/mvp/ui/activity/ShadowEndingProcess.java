package com.soldavan.cy.mvp.ui.activity;

import android.os.Process;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowProcess;

/**
 * Test side: a restart that kills the app's process (utilcode's AppUtils.relaunchApp(true) calls
 * Process.killProcess and then System.exit) ends at the kill with {@link Ended}, so the test JVM lives on.
 */
@Implements(Process.class)
public class ShadowEndingProcess extends ShadowProcess {
    public static final class Ended extends RuntimeException {
        Ended(int pid) {
            super("process " + pid + " killed");
        }
    }

    public static volatile boolean killed;

    @Implementation
    protected static void killProcess(int pid) {
        killed = true;
        throw new Ended(pid);
    }
}
