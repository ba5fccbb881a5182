// Stand-in: the platform's protocol supplier service (ProtocolApi): fashion states and order logistics from the "protocol" section of the stub data; traces go through the shared logistics stand-in.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import shipping.api.dto.LogisticFollowDto;
import shipping.api.vo.showapi.LogisticsFollowVo;
import uninogift.api.ProtocolApi;
import uninogift.vo.protocol.ProductQueryVo;
import uninogift.vo.protocol.ProtocolFashionStateVo;
import uninogift.vo.protocol.ProtocolOrderLogisticDto;

public class ProtocolStandIn implements ProtocolApi {

    private final JSONObject fashionStates;
    private final JSONObject orderLogistics;
    private final LogisticsStandIn logistics;

    public ProtocolStandIn(JSONObject data, LogisticsStandIn logistics) {
        this.fashionStates = data.getJSONObject("fashionStates");
        this.orderLogistics = data.getJSONObject("orderLogistics");
        this.logistics = logistics;
    }

    @Override
    public List<ProtocolFashionStateVo> queryFashionState(List<ProductQueryVo> productQueryList, String companyId) {
        List<ProtocolFashionStateVo> states = new ArrayList<>();
        for (ProductQueryVo query : productQueryList) {
            JSONObject state = fashionStates.getJSONObject(query.getProductFashionId());
            if (state != null) {
                ProtocolFashionStateVo vo = state.toJavaObject(ProtocolFashionStateVo.class);
                vo.setFashionId(query.getProductFashionId());
                states.add(vo);
            }
        }
        return states;
    }

    @Override
    public List<ProtocolOrderLogisticDto> queryProtocolOrderLogistic(String trdOrderNo) {
        List<ProtocolOrderLogisticDto> result = new ArrayList<>();
        JSONArray rows = trdOrderNo == null ? null : orderLogistics.getJSONArray(trdOrderNo);
        for (int i = 0; rows != null && i < rows.size(); i++) {
            ProtocolOrderLogisticDto dto = rows.getJSONObject(i).toJavaObject(ProtocolOrderLogisticDto.class);
            dto.setOrderNo(trdOrderNo);
            result.add(dto);
        }
        return result;
    }

    @Override
    public LogisticFollowDto queryLocalLogisticByLogisticNo(String logisticNo) {
        return logistics.findByLogisticNo(logisticNo);
    }

    @Override
    public LogisticsFollowVo queryLogisticsFollow(String companySimpleName, String logisticNo) {
        return logistics.findLogisticsInfo(companySimpleName, logisticNo);
    }

    @Override
    public void syncLogisticLocal(List<LogisticFollowDto> logisticFollows) {
        logistics.batchSaveLogisticInfo(logisticFollows);
    }
}
