/*
 * Exposes a Motan RPC service that forwards a card purchase to a remote HTTP endpoint and returns
 * its reply. Each call takes the same path: the request object gets a token from the configured
 * MD5 key, is encrypted into a parameter string with the AES key, and is posted. The response is
 * then decrypted with the same AES key before it is returned.
 */
package zalrotro.service.apiImpl;

import com.alibaba.fastjson.JSON;
import com.weibo.api.motan.config.springsupport.annotation.MotanService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.client.RestTemplate;

import zalrotro.api.FlgApi;
import zalrotro.service.config.FlgVariablesConfig;
import zalrotro.service.utils.FlgVoReflectUtil;
import zalrotro.vo.flgVo.inputVo.FlgCardInputVo;
import zalrotro.vo.flgVo.outputVo.FlgCardOutputVo;

@MotanService
@Transactional
public class FlgApiImpl implements FlgApi{

    @Autowired
    FlgVariablesConfig flgVariablesConfig;

    @Autowired
    FlgCardInputVo flgCardInputVo;

    @Autowired
    FlgVoReflectUtil flgVoReflectUtil;

    @Autowired
    RestTemplate restTemplate;

    public static Logger logger = LoggerFactory.getLogger(FlgApiImpl.class);


    @Override
    public FlgCardOutputVo flgCardApi(FlgCardInputVo flgCardInputVo) {
        try {
            logger.info("=====================福利高卡券购买请求参数"+ JSON.toJSONString(flgCardInputVo));
            // The token is created before encryptVo reads the object.
            flgCardInputVo.createToken(flgVariablesConfig.getFlgMd5Key());
            String params = flgVoReflectUtil.encryptVo(flgCardInputVo,flgVariablesConfig.getFlgAseKey());
            // The encrypted string is appended directly to the configured URL, and the input
            // object is also sent as the request body.
            FlgCardOutputVo flgCardOutputVo= restTemplate.postForObject(flgVariablesConfig.getFlgCardUrl() + params,flgCardInputVo,FlgCardOutputVo.class);
            // The return value is ignored, and the same response object is then logged and
            // returned.
            flgVoReflectUtil.decryptVo(flgCardOutputVo,flgVariablesConfig.getFlgAseKey());
            logger.info("=====================福利高卡券购买请求响应参数"+ JSON.toJSONString(flgCardOutputVo));
            return flgCardOutputVo;
        }
        catch (Exception e){
            logger.error("=====================福利高卡券购买请求出错，错误信息:"+ e.getMessage());
            // Every failure is rethrown as a RuntimeException, which makes @Transactional roll
            // back by default. Only the message is kept, not the original cause.
            throw  new RuntimeException("福利高卡券购买请求出错"+ e.getMessage());
        }


    }
}
