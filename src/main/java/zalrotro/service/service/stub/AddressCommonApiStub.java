/*
 * Passes address lookups to the remote address service through a Motan referer: each method
 * forwards its arguments unchanged and returns the remote result. NOT_SUPPORTED suspends any
 * caller transaction during the remote call.
 */
package zalrotro.service.service.stub;

import com.weibo.api.motan.config.springsupport.annotation.MotanReferer;

import member.api.AddressCommonApi;
import member.api.dto.common.AddressDto;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Thin wrapper over the remote address service. NOT_SUPPORTED keeps the lookups outside any
 * caller transaction.
 */
@Service
@Transactional(propagation = Propagation.NOT_SUPPORTED)
public class AddressCommonApiStub {

    /**
     * Motan's annotation processing fills this field using the client defaults in MotanConfig: the
     * remote registry, the configured timeout and errors thrown as exceptions.
     */
    @MotanReferer
    private AddressCommonApi addressCommonApi;

    /**
     * 查询地址下属于指定商家的第一个子地址
     */
    public AddressDto findFirstChild(String parentId, String storeCode, boolean deleted) {
        // The deleted flag is forwarded as given; this class does no filtering of its own.
        return addressCommonApi.findFirstChild(parentId, storeCode, deleted);
    }

    public AddressDto findById(String id) {
        return addressCommonApi.findById(id);
    }
}
