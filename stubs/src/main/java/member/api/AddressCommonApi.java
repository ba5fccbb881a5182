// Stand-in: remote interface of the platform's member (address) service, written from this project's use.
package member.api;

import java.util.Map;

import member.api.dto.common.AddressDto;

public interface AddressCommonApi {

    enum AddressLevel {
        PROVINCE(1), CITY(2), AREA(3), TOWN(4);

        private final Integer value;

        AddressLevel(Integer value) {
            this.value = value;
        }

        public Integer getValue() {
            return value;
        }
    }

    /**
     * the codes of the address and of all its ancestors, keyed by level; null for an unknown code
     */
    Map<Integer, String> areaCodeNodeList(String areaCode);

    AddressDto findById(String id);

    /**
     * the first child of parentId that belongs to storeCode, among the deleted or the live children
     */
    AddressDto findFirstChild(String parentId, String storeCode, boolean deleted);
}
