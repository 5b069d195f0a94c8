/*
 * Provider for PdfEditManager: create hands out one shared factory instance, while get and
 * newInstance build a new manager on each call, so the manager itself is never shared.
 */
package com.artifex.mupdfdemo.utils;

import inject.Provider;

public final class PdfEditManager_Factory implements Provider<PdfEditManager> {
    public static PdfEditManager_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PdfEditManager newInstance() {
        return new PdfEditManager();
    }

    @Override
    public PdfEditManager get() {
        return newInstance();
    }

    /**
     * A nested holder class is initialized only on first access, so INSTANCE is built lazily, and
     * JVM class initialization keeps it single across threads.
     */
    public static final class InstanceHolder {
        static final PdfEditManager_Factory INSTANCE = new PdfEditManager_Factory();

        private InstanceHolder() {
        }
    }
}
