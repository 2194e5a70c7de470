/*
 * A HashMap that also keeps a reverse index from each value to the set of keys mapped to it, so
 * keySet(value) finds every key holding that value. put removes the key first, which takes it out
 * of its old value's set before it joins the new one. Only put, putAll and remove update that
 * index.
 */
package LansaVia.CODE.Common.Collections;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class DRHashMap<K, V> extends HashMap<K, V> {

    private final HashMap<V, HashSet<K>> _hmValKey = new HashMap<>();

    private void putValKey(K k, V v){
        if (!_hmValKey.containsKey(v)){
            _hmValKey.put(v, new HashSet<>());
        }
        _hmValKey.get(v).add(k);
    }

    @Override
    public V put(K key, V value) {
        V v = this.remove(key);
        super.put(key, value);
        putValKey(key, value);
        return v;
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        map.keySet().forEach(k -> {
            this.put(k, map.get(k));
        });
    }

    @Override
    public V remove(Object key) {
        V v = super.remove(key);
        if (_hmValKey.containsKey(v)) {
            _hmValKey.get(v).remove(key);
        }
        return v;
    }

    /**
     * Returns the live internal set. It is null for a value never stored, and an empty set once
     * every key for that value has been removed.
     */
    public Set<K> keySet(V value){
        return this._hmValKey.get(value);
    }

}
