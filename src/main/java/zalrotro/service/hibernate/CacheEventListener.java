/*
 * Hibernate listener for entity insert, update and delete that logs the entity name and id at
 * debug level. It keeps no state, changes no entity and does not touch any cache.
 */
package zalrotro.service.hibernate;

import org.hibernate.event.spi.PostDeleteEvent;
import org.hibernate.event.spi.PostDeleteEventListener;
import org.hibernate.event.spi.PostInsertEvent;
import org.hibernate.event.spi.PostInsertEventListener;
import org.hibernate.event.spi.PostUpdateEvent;
import org.hibernate.event.spi.PostUpdateEventListener;
import org.hibernate.persister.entity.EntityPersister;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 实体新增、修改、删除后的监听：记录哪个实体变了
 */
public class CacheEventListener implements PostInsertEventListener, PostUpdateEventListener, PostDeleteEventListener {

    private static final Logger log = LoggerFactory.getLogger(CacheEventListener.class);

    @Override
    public void onPostInsert(PostInsertEvent event) {
        log.debug("insert {}#{}", event.getPersister().getEntityName(), event.getId());
    }

    @Override
    public void onPostUpdate(PostUpdateEvent event) {
        log.debug("update {}#{}", event.getPersister().getEntityName(), event.getId());
    }

    @Override
    public void onPostDelete(PostDeleteEvent event) {
        log.debug("delete {}#{}", event.getPersister().getEntityName(), event.getId());
    }

    /**
     * Returning false means Hibernate calls these callbacks inside the transaction, right after
     * each statement runs. A logged change can therefore still be rolled back.
     */
    @Override
    public boolean requiresPostCommitHanding(EntityPersister persister) {
        return false;
    }
}
