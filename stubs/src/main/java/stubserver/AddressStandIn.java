// Stand-in: the platform's member address service (AddressCommonApi), answering from the "addresses" tree of the stub data.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import member.api.AddressCommonApi;
import member.api.dto.common.AddressDto;

public class AddressStandIn implements AddressCommonApi {

    private final JSONArray addresses;

    public AddressStandIn(JSONArray addresses) {
        this.addresses = addresses;
    }

    @Override
    public Map<Integer, String> areaCodeNodeList(String areaCode) {
        JSONObject node = node(areaCode);
        if (node == null) {
            return null;
        }
        Map<Integer, String> codes = new HashMap<>();
        for (; node != null; node = node(node.getString("parentId"))) {
            codes.put(node.getInteger("level"), node.getString("id"));
        }
        return codes;
    }

    @Override
    public AddressDto findById(String id) {
        return toDto(node(id));
    }

    @Override
    public AddressDto findFirstChild(String parentId, String storeCode, boolean deleted) {
        for (int i = 0; i < addresses.size(); i++) {
            JSONObject node = addresses.getJSONObject(i);
            if (parentId != null && parentId.equals(node.getString("parentId"))
                    && storeCode.equals(node.getString("storeCode"))
                    && deleted == node.getBooleanValue("deleted")) {
                return toDto(node);
            }
        }
        return null;
    }

    private JSONObject node(String id) {
        return StubServer.findBy(addresses, "id", id);
    }

    private AddressDto toDto(JSONObject node) {
        if (node == null) {
            return null;
        }
        AddressDto dto = new AddressDto();
        dto.setId(node.getString("id"));
        dto.setName(node.getString("name"));
        dto.setLevel(node.getInteger("level"));
        dto.setStoreCode(node.getString("storeCode"));
        dto.setParent(toDto(node(node.getString("parentId"))));
        return dto;
    }
}
