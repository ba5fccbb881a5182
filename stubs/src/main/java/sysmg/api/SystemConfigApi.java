// Stand-in: remote interface of the platform's system config service, written from this project's use.
package sysmg.api;

public interface SystemConfigApi {

    /**
     * the value stored under group / type / key; null when none is stored
     */
    String getConfigValue(String group, String type, String key, boolean useCache, boolean enabledOnly);
}
