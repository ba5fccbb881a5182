/*
 * Registers two Spring beans so both can be injected elsewhere: a RestTemplate built with default
 * settings and a FlgVoReflectUtil instance.
 */
package zalrotro.service.config;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.client.RestTemplate;

import zalrotro.service.utils.FlgVoReflectUtil;

@Configuration
public class ComponentConfig {
    @Bean
    public RestTemplate restTemplate() {
        return new RestTemplate();
    }
    @Bean
    FlgVoReflectUtil flgVoReflectUtil(){
        return new FlgVoReflectUtil();
    }
}
