/*
 * Test endpoint at /test/apiTest/fashionStatus that calls
 * OutsideProductApiImpl.getFashionStockState with a hard-coded store id and three hard-coded
 * fashion entries. It returns the result serialized to JSON by fastjson.
 */
package zalrotro.service.controller;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

import zalrotro.service.apiImpl.OutsideProductApiImpl;
import zalrotro.vo.FashionNumsVo;
import zalrotro.vo.FashionStatusRequetVo;

import store.api.dto.modeldto.core.StoreDto;

/**
 * 接口调用测试
 */
@Controller
@RequestMapping("/test/apiTest")
public class TestApiController {

    @Autowired
    OutsideProductApiImpl outsideProductApi;

    @RequestMapping("fashionStatus")
    @ResponseBody
    public String fashionStatus(String[] fashionIds){
        // Only the id is set on the store; every other StoreDto field keeps its default.
        StoreDto store = new StoreDto();
        store.setId("331c0f70-3efa-4d98-b3b5-5e3c6e8b6fea");

        FashionStatusRequetVo fashionStatusRequetVo = new FashionStatusRequetVo();
        // All five address fields are set to empty strings rather than left null.
        fashionStatusRequetVo.setProvinceCode("");
        fashionStatusRequetVo.setCityCode("");
        fashionStatusRequetVo.setCountyCode("");
        fashionStatusRequetVo.setTownCode("");
        fashionStatusRequetVo.setAddrDetail("");

        fashionStatusRequetVo.setFashionNums(new ArrayList<>());
        // The three entries differ only in their id; each passes null as the second argument and
        // 1L as the third.
        fashionStatusRequetVo.getFashionNums().add(new FashionNumsVo("1c163921-3bc8-4df6-a45b-38c525870e3c",null,1L));
        fashionStatusRequetVo.getFashionNums().add(new FashionNumsVo("39d7a454-2165-4c50-afab-70cd29106699",null,1L));
        fashionStatusRequetVo.getFashionNums().add(new FashionNumsVo("bf86acca-2e07-4654-8857-cb58a6142b22",null,1L));
        return JSON.toJSONString(outsideProductApi.getFashionStockState(store,fashionStatusRequetVo));
    }

}
