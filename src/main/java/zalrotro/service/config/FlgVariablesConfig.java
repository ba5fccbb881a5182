/*
 * Holds three string settings that Spring Boot binds through the setters from properties under the
 * flgVariables prefix, for example flgVariables.flgMd5Key. A property that is not configured
 * leaves its field null.
 */
package zalrotro.service.config;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties(prefix = "flgVariables")
public class FlgVariablesConfig {

    private String flgMd5Key;

    private String flgAseKey;

    private String flgCardUrl;

    public String getFlgMd5Key() {
        return flgMd5Key;
    }

    public void setFlgMd5Key(String flgMd5Key) {
        this.flgMd5Key = flgMd5Key;
    }

    public String getFlgAseKey() {
        return flgAseKey;
    }

    public void setFlgAseKey(String flgAseKey) {
        this.flgAseKey = flgAseKey;
    }

    public String getFlgCardUrl() {
        return flgCardUrl;
    }

    public void setFlgCardUrl(String flgCardUrl) {
        this.flgCardUrl = flgCardUrl;
    }
}
