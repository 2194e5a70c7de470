/*
 * Keeps a HashMap plus a one-to-one reverse map from value to key, so getKey(value) finds the key.
 * put, remove, get, getValue and getKey synchronize on a private lock object, and putAll locks
 * once per entry. Other inherited methods run without the lock and leave the reverse map
 * unchanged. When two keys share a value, the reverse entry names the key put last.
 */
package LansaVia.CODE.Common.Collections;

import java.util.HashMap;
import java.util.Map;

public class TWHashMap<K,V> extends HashMap<K, V> {

    /**
     * new Integer(0) gives each map its own lock object, distinct from any other Integer instance.
     */
    private final Integer _lock = new Integer(0);
    private final HashMap<V,K> _hmValKey = new HashMap<>();

    private void putValKey(K k, V v){
        _hmValKey.put(v,k);
    }

    @Override
    public V put(K key, V value) {
        synchronized(_lock) {
            V v = this.remove(key);
            super.put(key, value);
            putValKey(key, value);
            return v;
        }
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        map.keySet().forEach(k -> {
            this.put(k,map.get(k));
        });
    }

    @Override
    public V remove(Object key) {
        synchronized(_lock) {
            V v = super.remove(key);
            // The two-argument remove drops the reverse entry only if it still names this key.
            // After put(a,x), put(b,x) and remove(a), getKey(x) still returns b.
            _hmValKey.remove(v, key);
            return v;
        }
    }

    @Override
    public V get(Object key) {
        synchronized(_lock) {
            return super.get(key);
        }
    }

    public V getValue(K key){
        synchronized(_lock) {
            return super.get(key);
        }
    }

    public K getKey(V value){
        synchronized(_lock) {
            return this._hmValKey.get(value);
        }
    }

}
