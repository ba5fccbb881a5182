/*
 * Boots the Spring Boot application, then enables the Motan "feature.configserver.heartbeat"
 * switch, which runs only after the context has finished starting.
 */
package zalrotro.service;

import com.weibo.api.motan.util.MotanSwitcherUtil;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class ZalroTroServiceApplication {

	public static void main(String[] args) {
		SpringApplication.run(ZalroTroServiceApplication.class, args);
		MotanSwitcherUtil.setSwitcherValue("feature.configserver.heartbeat", true);
	}
}
