package stubhost;

import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;

/**
 * Host stand-in (Robolectric shadow) for the native part of com.tencent.mmkv.MMKV. The served MMKV
 * keeps its data through libmmkv.so, an Android library that the JVM host cannot load; here each
 * MMKV id is an in-memory key-value map, so MMKV's own Java API (encode/decode, the
 * SharedPreferences methods) works unchanged on top of it. The maps last for one test (reset
 * between tests). Enabled in src/test/resources/robolectric.properties.
 */
@Implements(MMKV.class)
public class ShadowMMKV {

    private static final Map<String, Long> HANDLES = new HashMap<>();
    private static final Map<Long, Map<String, Object>> STORES = new HashMap<>();
    private static final Map<Long, String> IDS = new HashMap<>();

    @RealObject
    private MMKV realMMKV;

    @Resetter
    public static void reset() {
        HANDLES.clear();
        STORES.clear();
        IDS.clear();
    }

    private static long handleOf(String mmapID) {
        Long handle = HANDLES.get(mmapID);
        if (handle == null) {
            // Handles are numbered 1, 2, 3 in the order ids are first asked for, and numbering
            // starts over after reset; in MMKV the handle is the address of the native instance.
            handle = (long) (HANDLES.size() + 1);
            HANDLES.put(mmapID, handle);
            STORES.put(handle, new HashMap<>());
            IDS.put(handle, mmapID);
        }
        return handle;
    }

    private static Map<String, Object> store(long handle) {
        return STORES.computeIfAbsent(handle, h -> new HashMap<>());
    }

    private long handle() {
        return (Long) field("nativeHandle", realMMKV);
    }

    private Map<String, Object> store() {
        return store(handle());
    }

    private static Field fieldOf(String name) throws NoSuchFieldException {
        Field f = MMKV.class.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    private static Object field(String name, Object target) {
        try {
            return fieldOf(name).get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T value(long handle, String key, Class<T> type, T defaultValue) {
        Object v = store(handle).get(key);
        // A value stored as another type gives the default here, whereas MMKV keeps no type with a
        // value and reads its bytes as whatever type is asked for.
        return type.isInstance(v) ? (T) v : defaultValue;
    }

    private static boolean put(long handle, String key, Object value) {
        if (value == null) store(handle).remove(key);
        else store(handle).put(key, value);
        return true;
    }

    @Implementation
    protected static String doInitialize(String rootDir, String cacheDir, MMKV.LibLoader loader, MMKVLogLevel logLevel) {
        try {
            fieldOf("rootDir").set(null, rootDir);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return rootDir;
    }

    @Implementation
    protected static long getMMKVWithID(String mmapID, int mode, String cryptKey, String rootPath) {
        // Mode, crypt key and root path are ignored, so one id always gives the same plain
        // in-memory map; MMKV encrypts with the key and keeps its files under the root path.
        return handleOf(mmapID);
    }

    @Implementation
    protected static long getMMKVWithIDAndSize(String mmapID, int size, int mode, String cryptKey) {
        return handleOf(mmapID);
    }

    @Implementation
    protected static long getDefaultMMKV(int mode, String cryptKey) {
        return handleOf("mmkv.default");
    }

    @Implementation
    protected static boolean checkProcessMode(long handle) {
        return true;
    }

    @Implementation
    protected static void setLogLevel(int level) {
    }

    @Implementation
    protected static void setCallbackHandler(boolean logReDirecting, boolean hasCallback) {
    }

    @Implementation
    protected static void setWantsContentChangeNotify(boolean needsNotify) {
    }

    @Implementation
    protected boolean encodeBool(long handle, String key, boolean value) {
        return put(handle, key, value);
    }

    @Implementation
    protected boolean decodeBool(long handle, String key, boolean defaultValue) {
        return value(handle, key, Boolean.class, defaultValue);
    }

    @Implementation
    protected boolean encodeInt(long handle, String key, int value) {
        return put(handle, key, value);
    }

    @Implementation
    protected int decodeInt(long handle, String key, int defaultValue) {
        return value(handle, key, Integer.class, defaultValue);
    }

    @Implementation
    protected boolean encodeLong(long handle, String key, long value) {
        return put(handle, key, value);
    }

    @Implementation
    protected long decodeLong(long handle, String key, long defaultValue) {
        return value(handle, key, Long.class, defaultValue);
    }

    @Implementation
    protected boolean encodeFloat(long handle, String key, float value) {
        return put(handle, key, value);
    }

    @Implementation
    protected float decodeFloat(long handle, String key, float defaultValue) {
        return value(handle, key, Float.class, defaultValue);
    }

    @Implementation
    protected boolean encodeDouble(long handle, String key, double value) {
        return put(handle, key, value);
    }

    @Implementation
    protected double decodeDouble(long handle, String key, double defaultValue) {
        return value(handle, key, Double.class, defaultValue);
    }

    @Implementation
    protected boolean encodeString(long handle, String key, String value) {
        return put(handle, key, value);
    }

    @Implementation
    protected String decodeString(long handle, String key, String defaultValue) {
        return value(handle, key, String.class, defaultValue);
    }

    @Implementation
    protected boolean encodeSet(long handle, String key, String[] value) {
        return put(handle, key, value == null ? null : value.clone());
    }

    @Implementation
    protected String[] decodeStringSet(long handle, String key) {
        return value(handle, key, String[].class, null);
    }

    @Implementation
    protected boolean encodeBytes(long handle, String key, byte[] value) {
        return put(handle, key, value == null ? null : value.clone());
    }

    @Implementation
    protected byte[] decodeBytes(long handle, String key) {
        return value(handle, key, byte[].class, null);
    }

    @Implementation
    protected boolean containsKey(long handle, String key) {
        return store(handle).containsKey(key);
    }

    @Implementation
    protected long count(long handle) {
        return store(handle).size();
    }

    @Implementation
    protected void removeValueForKey(long handle, String key) {
        store(handle).remove(key);
    }

    @Implementation
    protected String mmapID() {
        return IDS.get(handle());
    }

    @Implementation
    protected String[] allKeys() {
        List<String> keys = new ArrayList<>(store().keySet());
        return keys.toArray(new String[0]);
    }

    @Implementation
    protected void removeValuesForKeys(String[] keys) {
        for (String key : keys) store().remove(key);
    }

    @Implementation
    protected void clearAll() {
        store().clear();
    }

    /**
     * Empty, since nothing is ever written to disk here; MMKV's sync flushes the mapped file.
     */
    @Implementation
    protected void sync(boolean sync) {
    }

    @Implementation
    protected void clearMemoryCache() {
    }

    /**
     * Empty: the map stays usable after close, while in MMKV any call on a closed instance is
     * undefined.
     */
    @Implementation
    protected void close() {
    }
}
