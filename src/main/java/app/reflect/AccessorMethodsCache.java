package app.reflect;

public final class AccessorMethodsCache {
    public static AccessorMethods cache;

    public static final AccessorMethodsCache INSTANCE = new AccessorMethodsCache();

    private AccessorMethodsCache() {
    }

    // Resolved once from the first object seen; falls back to empty methods when they are absent.
    public static AccessorMethods lookup(Object obj) {
        // The cache is not keyed by class. Methods resolved from the first object's class are
        // reused for every later object.
        AccessorMethods cached = cache;
        if (cached == null) {
            // obj must be non-null on the first call only; later calls never touch it.
            Class<?> clazz = obj.getClass();
            try {
                cached = new AccessorMethods(clazz.getMethod("getType"), clazz.getMethod("getAccessor"));
            } catch (NoSuchMethodException unused) {
                // A single missing method leaves both entries null, so neither is available.
                cached = new AccessorMethods(null, null);
            }
            cache = cached;
        }

        return cached;
    }
}
