// Stand-in for HERE SDK com.here.android.mpa.customlocation2.CLE2DataManager: the custom location layers, kept in memory on this device (local storage only).
package com.here.android.mpa.customlocation2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CLE2DataManager {
    public enum OperationType { CREATE }

    public enum StorageType { LOCAL }

    private static CLE2DataManager instance;
    final Map<String, List<CLE2Geometry>> layers = new HashMap<>();

    public static synchronized CLE2DataManager getInstance() {
        if (instance == null) instance = new CLE2DataManager();
        return instance;
    }

    public CLE2Task<CLE2OperationResult> newPurgeLocalStorageTask() {
        return new CLE2Task<>(() -> {
            synchronized (layers) {
                int n = 0;
                for (List<CLE2Geometry> l : layers.values()) n += l.size();
                layers.clear();
                return new CLE2OperationResult(n);
            }
        });
    }

    /** CREATE adds the geometries to the layer, making it when it is new. */
    public CLE2Task<CLE2OperationResult> newGeometryTask(OperationType type, String layerId, List<CLE2Geometry> geometries, StorageType storage) {
        List<CLE2Geometry> copy = new ArrayList<>(geometries);
        return new CLE2Task<>(() -> {
            synchronized (layers) {
                // The operation and storage types are ignored, so every call only appends to the
                // layer in memory.
                layers.computeIfAbsent(layerId, k -> new ArrayList<>()).addAll(copy);
                return new CLE2OperationResult(copy.size());
            }
        });
    }

    public CLE2Task<Map<String, CLE2LayerMetadata>> newListLayersTask(StorageType storage) {
        return new CLE2Task<>(() -> {
            synchronized (layers) {
                Map<String, CLE2LayerMetadata> result = new HashMap<>();
                for (Map.Entry<String, List<CLE2Geometry>> e : layers.entrySet()) result.put(e.getKey(), new CLE2LayerMetadata(e.getValue().size()));
                return result;
            }
        });
    }
}
