// Stand-in: logistics status codes of the platform's shipping service, written from this project's use.
package shipping.api.definition;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum LogisticStatus {
    LOGISTIC_STATUS_NO_RECORD("1", "暂无记录"),
    LOGISTIC_STATUS_IN_TRANSIT("2", "在途中"),
    LOGISTIC_STATUS_DELIVERING("3", "派送中"),
    LOGISTIC_STATUS_RECEIVING("4", "已签收"),
    LOGISTIC_STATUS_REJECTED("5", "用户拒签"),
    LOGISTIC_STATUS_DIFFICULT("6", "疑难件");

    /**
     * statuses after which a trace no longer changes
     */
    public static final List<String> finallyStatus = Collections.unmodifiableList(Arrays.asList(
            LOGISTIC_STATUS_RECEIVING.value, LOGISTIC_STATUS_REJECTED.value));

    /**
     * status code -> status name
     */
    public static final Map<String, String> logisticStatusMap;

    static {
        Map<String, String> map = new HashMap<>();
        for (LogisticStatus s : values()) {
            map.put(s.value, s.name);
        }
        logisticStatusMap = Collections.unmodifiableMap(map);
    }

    private final String value;
    private final String name;

    LogisticStatus(String value, String name) {
        this.value = value;
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
