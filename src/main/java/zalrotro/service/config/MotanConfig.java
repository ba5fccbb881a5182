/*
 * Spring configuration for Motan RPC. It defines annotation processing limited to package
 * zalrotro, a default motan protocol, a local and a remote registry, and default service and
 * referer settings. These beans refer to each other by name strings: the service side names
 * "localRegistry", the client side names "remoteRegistry" and protocol "motan". Renaming a bean
 * therefore also means changing those strings. The group from motan.group is applied to both
 * exported and referred services.
 */
package zalrotro.service.config;

import com.weibo.api.motan.config.springsupport.AnnotationBean;
import com.weibo.api.motan.config.springsupport.BasicRefererConfigBean;
import com.weibo.api.motan.config.springsupport.BasicServiceConfigBean;
import com.weibo.api.motan.config.springsupport.ProtocolConfigBean;
import com.weibo.api.motan.config.springsupport.RegistryConfigBean;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Motan: exports the @MotanService classes of package zalrotro on motan.export.port (local
 * registry) and refers every @MotanReferer to the remote services at remote.services.address
 * (direct registry).
 */
@Configuration
public class MotanConfig {

    @Value("${motan.group}")
    private String group;

    /**
     * The method is static, so Spring can create this bean without an instance of MotanConfig; the
     * injected group field is not available here.
     */
    @Bean
    public static AnnotationBean motanAnnotationBean() {
        AnnotationBean annotationBean = new AnnotationBean();
        // Only classes under zalrotro are processed, which includes the stub classes whose
        // @MotanReferer fields need injecting.
        annotationBean.setPackage("zalrotro");
        return annotationBean;
    }

    /**
     * The bean name "motan" is the protocol id used by the referer defaults and by the "motan:"
     * export prefix below.
     */
    @Bean(name = "motan")
    public ProtocolConfigBean motanProtocol() {
        ProtocolConfigBean protocol = new ProtocolConfigBean();
        protocol.setName("motan");
        protocol.setDefault(true);
        // referers built before the services they call are up connect on first use
        protocol.setLazyInit(true);
        return protocol;
    }

    @Bean(name = "localRegistry")
    public RegistryConfigBean localRegistry() {
        RegistryConfigBean registry = new RegistryConfigBean();
        // A local registry keeps exported services registered in-process only; nothing is
        // announced to an external registry.
        registry.setRegProtocol("local");
        return registry;
    }

    @Bean(name = "remoteRegistry")
    public RegistryConfigBean remoteRegistry(@Value("${remote.services.address}") String address) {
        RegistryConfigBean registry = new RegistryConfigBean();
        // With a direct registry, referers connect straight to the address or addresses in
        // remote.services.address, without service discovery.
        registry.setRegProtocol("direct");
        registry.setAddress(address);
        return registry;
    }

    @Bean(name = "motanServerBasicConfig")
    public BasicServiceConfigBean motanServerBasicConfig(@Value("${motan.export.port}") int exportPort) {
        BasicServiceConfigBean config = new BasicServiceConfigBean();
        config.setDefault(true);
        // For example, motan.export.port=8002 gives the export string "motan:8002": protocol id
        // and port.
        config.setExport("motan:" + exportPort);
        config.setGroup(group);
        config.setRegistry("localRegistry");
        // Services exported on the same port share one server channel.
        config.setShareChannel(true);
        config.setAccessLog(false);
        return config;
    }

    @Bean(name = "motanClientBasicConfig")
    public BasicRefererConfigBean motanClientBasicConfig(@Value("${motan.referer.timeout}") int requestTimeout) {
        BasicRefererConfigBean config = new BasicRefererConfigBean();
        config.setDefault(true);
        config.setProtocol("motan");
        config.setGroup(group);
        config.setRegistry("remoteRegistry");
        // With check off, startup does not fail when the remote services cannot be reached; the
        // first call will fail instead.
        config.setCheck(false);
        // Remote errors and timeouts reach the stub callers as exceptions, not as default return
        // values.
        config.setThrowException(true);
        // The request timeout is in milliseconds and comes from motan.referer.timeout.
        config.setRequestTimeout(requestTimeout);
        return config;
    }
}
