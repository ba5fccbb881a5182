// Stand-in: the platform's system config service (SystemConfigApi): values keyed "group/type/key" in the "systemConfig" section of the stub data.
package stubserver;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import sysmg.api.SystemConfigApi;

public class SystemConfigStandIn implements SystemConfigApi {

    private final Map<String, String> values = new ConcurrentHashMap<>();

    public SystemConfigStandIn(Map<String, Object> data) {
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            values.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }

    @Override
    public String getConfigValue(String group, String type, String key, boolean useCache, boolean enabledOnly) {
        return values.get(group + "/" + type + "/" + key);
    }

    /**
     * sets (or with null removes) a value, as an operator would
     */
    public void setConfigValue(String group, String type, String key, String value) {
        if (value == null) {
            values.remove(group + "/" + type + "/" + key);
        } else {
            values.put(group + "/" + type + "/" + key, value);
        }
    }
}
