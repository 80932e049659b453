// Stand-in for Firebase Realtime Database's Query (com.google.firebase:firebase-database).
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {
    final FirebaseDatabase db;
    final List<String> path;
    private final String orderBy;
    private final Double start;

    Query(FirebaseDatabase db, List<String> path, String orderBy, Double start) {
        this.db = db;
        this.path = path;
        this.orderBy = orderBy;
        this.start = start;
    }

    public Query orderByChild(String child) {
        return new Query(db, path, child, start);
    }

    public Query startAt(double value) {
        return new Query(db, path, orderBy, value);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        db.listen(this, listener, true);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        db.listen(this, listener, false);
        return listener;
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        db.listen(this, listener, false);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        db.unlisten(this, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        db.unlisten(this, listener);
    }

    String key() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** The node at this path in the given tree, its children filtered and ordered when ordered by a child. */
    Object view(Object root) {
        Object node = root;
        for (String part : path) node = node instanceof Map ? ((Map<?, ?>) node).get(part) : null;
        if (orderBy == null || !(node instanceof Map)) return node;
        List<Map.Entry<?, ?>> kids = new ArrayList<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
            Object v = new DataSnapshot(null, e.getValue()).child(orderBy).getValue();
            if (start == null || compare(v, start) >= 0) kids.add(e);
        }
        kids.sort((a, b) -> {
            int c = compare(new DataSnapshot(null, a.getValue()).child(orderBy).getValue(),
                    new DataSnapshot(null, b.getValue()).child(orderBy).getValue());
            return c != 0 ? c : FirebaseDatabase.KEYS.compare((String) a.getKey(), (String) b.getKey());
        });
        Map<Object, Object> out = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : kids) out.put(e.getKey(), e.getValue());
        return out.isEmpty() ? null : out;
    }

    /** Orders values as the database does: absent, false, true, numbers, strings, then nodes. */
    private static int compare(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb || ra < 3 || ra == 5) return Integer.compare(ra, rb);
        return ra == 3 ? Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue()) : ((String) a).compareTo((String) b);
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return (Boolean) v ? 2 : 1;
        if (v instanceof Number) return 3;
        return v instanceof String ? 4 : 5;
    }
}
