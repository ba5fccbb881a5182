package zalrotro.service.config;

import javax.annotation.PostConstruct;
import javax.persistence.EntityManagerFactory;

import org.hibernate.SessionFactory;
import org.hibernate.event.service.spi.EventListenerRegistry;
import org.hibernate.event.spi.EventType;
import org.hibernate.internal.SessionFactoryImpl;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;

import zalrotro.service.hibernate.CacheEventListener;

@Configuration
@ComponentScan({"zalrotro.vo.flgVo","suning.service.service"})
@EntityScan(basePackages = {"jd.service","jd.model","suning.model","goods.model","zalrotro.model"})
@EnableJpaRepositories(basePackages = {
        "jd.service.task.address",
        "jd.model",
        "suning.model.repository",
        "goods.model.repository",
        "zalrotro.model.repository"
})

public class JpaConfig {
    // Injected so registerListeners can unwrap the Hibernate SessionFactory behind JPA.
    @Autowired
    private EntityManagerFactory emf;

    // Not a @Bean, so every call builds a fresh listener outside the Spring context.
    CacheEventListener cacheEventListener(){
        return new CacheEventListener();
    }
    // Appends the cache listener to Hibernate's post-insert, post-update and post-delete events,
    // once at startup. Each further call appends one more copy, so a second call makes the listener
    // fire twice per event. The cast needs the SessionFactory to be a SessionFactoryImpl.
    @PostConstruct
    public void registerListeners() {
        SessionFactory sessionFactory = emf.unwrap(SessionFactory.class);
        CacheEventListener cacheEventListener = cacheEventListener();
        EventListenerRegistry registry = ((SessionFactoryImpl) sessionFactory).getServiceRegistry().getService(EventListenerRegistry.class);
        registry.getEventListenerGroup(EventType.POST_INSERT).appendListener(cacheEventListener);
        registry.getEventListenerGroup(EventType.POST_UPDATE).appendListener(cacheEventListener);
        registry.getEventListenerGroup(EventType.POST_DELETE).appendListener(cacheEventListener);
    }
}
