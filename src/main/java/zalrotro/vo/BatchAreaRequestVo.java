/*
 * Batch request holding an indexKey string and a map from integer keys to area code strings. The
 * map is stored and returned as the same reference, not copied.
 */
package zalrotro.vo;

import java.io.Serializable;
import java.util.Map;

/**
 * 批量地址编码转换请求
 */
public class BatchAreaRequestVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String indexKey;
    private Map<Integer, String> areaCodeMap;

    public BatchAreaRequestVo() {
    }

    public String getIndexKey() {
        return indexKey;
    }

    public void setIndexKey(String indexKey) {
        this.indexKey = indexKey;
    }

    public Map<Integer, String> getAreaCodeMap() {
        return areaCodeMap;
    }

    public void setAreaCodeMap(Map<Integer, String> areaCodeMap) {
        this.areaCodeMap = areaCodeMap;
    }
}
