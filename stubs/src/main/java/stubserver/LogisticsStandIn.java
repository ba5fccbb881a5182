// Stand-in: the platform's shipping service (LogisticsQueryApi, LogisticFollowApi, LogisticsFollowOutApi): one store of saved traces, and the live courier traces from the "logistics" section of the stub data.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import shipping.api.LogisticFollowApi;
import shipping.api.LogisticsQueryApi;
import shipping.api.dto.LogisticFollowDto;
import shipping.api.showapi.LogisticsFollowOutApi;
import shipping.api.vo.showapi.LogisticsFollowVo;

public class LogisticsStandIn implements LogisticsQueryApi, LogisticFollowApi, LogisticsFollowOutApi {

    /**
     * saved traces by logistic number
     */
    private final Map<String, LogisticFollowDto> saved = new ConcurrentHashMap<>();

    private final JSONObject traces;

    public LogisticsStandIn(JSONObject data) {
        this.traces = data.getJSONObject("traces");
        JSONArray seeded = data.getJSONArray("saved");
        for (int i = 0; seeded != null && i < seeded.size(); i++) {
            LogisticFollowDto dto = seeded.getJSONObject(i).toJavaObject(LogisticFollowDto.class);
            saved.put(dto.getThirdOrderNo(), dto);
        }
    }

    @Override
    public LogisticFollowDto findByLogisticNo(String logisticNo) {
        return logisticNo == null ? null : saved.get(logisticNo);
    }

    @Override
    public void batchSaveLogisticInfo(List<LogisticFollowDto> logisticFollows) {
        for (LogisticFollowDto dto : logisticFollows) {
            saved.put(dto.getThirdOrderNo(), dto);
        }
    }

    @Override
    public LogisticsFollowVo findLogisticsInfo(String companyCode, String logisticNo) {
        JSONObject trace = logisticNo == null ? null : traces.getJSONObject(logisticNo);
        if (trace == null || !trace.getString("companyCode").equalsIgnoreCase(companyCode)) {
            return null;
        }
        LogisticsFollowVo vo = new LogisticsFollowVo();
        vo.setStatus(trace.getString("status"));
        vo.setExpTextName(trace.getString("expTextName"));
        JSONArray events = trace.getJSONArray("data");
        vo.setData(events == null ? null : events.toJSONString());
        return vo;
    }
}
