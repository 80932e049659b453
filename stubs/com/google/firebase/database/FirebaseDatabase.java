// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database): an in-process tree kept in a JSON file under the app's files folder.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {
    static final Gson GSON = new Gson();
    /** Keys that are 32-bit integers come first, in numeric order, then the rest as strings. */
    static final Comparator<String> KEYS = (a, b) -> {
        Integer x = asInt(a), y = asInt(b);
        if (x != null && y != null && !x.equals(y)) return x.compareTo(y);
        if ((x == null) != (y == null)) return x != null ? -1 : 1;
        return a.compareTo(b);
    };
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final int[] pushRandom = new int[12];
    private static long lastPushTime;
    private static FirebaseDatabase instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Registration> registrations = new ArrayList<>();
    private final File file;
    /** Never changed in place: a write builds new nodes along its path, so snapshots stay as they were. */
    private Object root;

    private FirebaseDatabase(File file) {
        this.file = file;
        if (file != null && file.exists()) {
            try {
                root = fromJson(JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
            } catch (IOException | RuntimeException e) {
                root = null;
            }
        }
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            File dir = null;
            try {
                dir = FirebaseApp.getInstance().getApplicationContext().getFilesDir();
            } catch (IllegalStateException noApp) {
                // no FirebaseApp: the tree lives in memory only
            }
            instance = new FirebaseDatabase(dir == null ? null : new File(dir, "firebase-database.json"));
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, split(path));
    }

    static List<String> split(String path) {
        List<String> parts = new ArrayList<>();
        for (String p : path.split("/")) if (!p.isEmpty()) parts.add(p);
        return parts;
    }

    static synchronized String pushKey() {
        long now = System.currentTimeMillis();
        boolean sameTime = now == lastPushTime;
        lastPushTime = now;
        char[] key = new char[20];
        for (int i = 7; i >= 0; i--, now /= 64) key[i] = PUSH_CHARS.charAt((int) (now % 64));
        if (!sameTime) {
            for (int i = 0; i < 12; i++) pushRandom[i] = RANDOM.nextInt(64);
        } else {
            int i = 11;
            for (; i >= 0 && pushRandom[i] == 63; i--) pushRandom[i] = 0;
            if (i >= 0) pushRandom[i]++;
        }
        for (int i = 0; i < 12; i++) key[8 + i] = PUSH_CHARS.charAt(pushRandom[i]);
        return new String(key);
    }

    synchronized Task<Void> write(Map<List<String>, Object> writes) {
        Object tree = root;
        try {
            for (Map.Entry<List<String>, Object> w : writes.entrySet()) {
                Object current = new Query(this, w.getKey(), null, null).view(tree);
                tree = put(tree, w.getKey(), 0, toTree(w.getValue(), current));
            }
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
        root = tree;
        for (Registration r : new ArrayList<>(registrations)) {
            Object now = r.query.view(root);
            if (!Objects.equals(now, r.last)) fire(r, r.last, now);
        }
        if (file != null) {
            try {
                Files.write(file.toPath(), GSON.toJson(root).getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                return Tasks.forException(e);
            }
        }
        return Tasks.forResult(null);
    }

    synchronized void listen(Query query, Object listener, boolean once) {
        Registration r = new Registration(query, listener);
        if (!once) registrations.add(r);
        fire(r, null, query.view(root));
    }

    synchronized void unlisten(Query query, Object listener) {
        for (Registration r : new ArrayList<>(registrations)) {
            if (r.listener == listener && r.query.path.equals(query.path)) {
                r.active = false;
                registrations.remove(r);
            }
        }
    }

    /** Posts to the main thread what changed from before to now, and remembers now. */
    private void fire(Registration r, Object before, Object now) {
        r.last = now;
        String key = r.query.key();
        if (r.listener instanceof ValueEventListener) {
            ValueEventListener l = (ValueEventListener) r.listener;
            DataSnapshot snapshot = new DataSnapshot(key, now);
            main.post(() -> {
                if (r.active) l.onDataChange(snapshot);
            });
            return;
        }
        ChildEventListener l = (ChildEventListener) r.listener;
        Map<?, ?> old = before instanceof Map ? (Map<?, ?>) before : new TreeMap<>();
        Map<?, ?> cur = now instanceof Map ? (Map<?, ?>) now : new TreeMap<>();
        List<Runnable> events = new ArrayList<>();
        for (Map.Entry<?, ?> e : old.entrySet()) {
            if (!cur.containsKey(e.getKey())) {
                DataSnapshot s = new DataSnapshot((String) e.getKey(), e.getValue());
                events.add(() -> l.onChildRemoved(s));
            }
        }
        String previous = null;
        for (Map.Entry<?, ?> e : cur.entrySet()) {
            DataSnapshot s = new DataSnapshot((String) e.getKey(), e.getValue());
            String prev = previous;
            if (!old.containsKey(e.getKey())) events.add(() -> l.onChildAdded(s, prev));
            else if (!Objects.equals(old.get(e.getKey()), e.getValue())) events.add(() -> l.onChildChanged(s, prev));
            previous = (String) e.getKey();
        }
        for (Runnable event : events) {
            main.post(() -> {
                if (r.active) event.run();
            });
        }
    }

    private static Object put(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) return value;
        Map<String, Object> copy = new TreeMap<>(KEYS);
        if (node instanceof Map) for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) copy.put((String) e.getKey(), e.getValue());
        Object child = put(copy.get(path.get(i)), path, i + 1, value);
        if (child == null) copy.remove(path.get(i));
        else copy.put(path.get(i), child);
        return copy.isEmpty() ? null : copy;
    }

    /** What a written value becomes in the tree; current is the value at its path, for increments. */
    private static Object toTree(Object value, Object current) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Number) return number(new BigDecimal(value.toString()));
        if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            if (map.get(".sv") instanceof Map) {
                Number delta = (Number) ((Map<?, ?>) map.get(".sv")).get("increment");
                Number base = current instanceof Number ? (Number) current : 0L;
                return number(new BigDecimal(base.toString()).add(new BigDecimal(delta.toString())));
            }
            Map<String, Object> out = new TreeMap<>(KEYS);
            for (Map.Entry<?, ?> e : map.entrySet()) {
                String k = String.valueOf(e.getKey());
                Object v = toTree(e.getValue(), current instanceof Map ? ((Map<?, ?>) current).get(k) : null);
                if (v != null) out.put(k, v);
            }
            return out.isEmpty() ? null : out;
        }
        return fromJson(GSON.toJsonTree(value));
    }

    private static Object fromJson(JsonElement json) {
        if (json == null || json.isJsonNull()) return null;
        if (json.isJsonPrimitive()) {
            JsonPrimitive p = json.getAsJsonPrimitive();
            return p.isBoolean() ? p.getAsBoolean() : p.isNumber() ? number(p.getAsBigDecimal()) : p.getAsString();
        }
        Map<String, Object> out = new TreeMap<>(KEYS);
        if (json.isJsonArray()) {
            JsonArray a = json.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) if (fromJson(a.get(i)) != null) out.put(String.valueOf(i), fromJson(a.get(i)));
        } else {
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                Object v = fromJson(e.getValue());
                if (v != null) out.put(e.getKey(), v);
            }
        }
        return out.isEmpty() ? null : out;
    }

    /** Whole numbers are kept as Long, others as Double, as the database hands them back. */
    private static Object number(BigDecimal n) {
        try {
            return n.longValueExact();
        } catch (ArithmeticException notWhole) {
            return n.doubleValue();
        }
    }

    private static Integer asInt(String s) {
        try {
            return s.matches("-?[0-9]{1,10}") ? Integer.valueOf(s) : null;
        } catch (NumberFormatException tooBig) {
            return null;
        }
    }

    private static final class Registration {
        final Query query;
        final Object listener;
        boolean active = true;
        Object last;

        Registration(Query query, Object listener) {
            this.query = query;
            this.listener = listener;
        }
    }
}
