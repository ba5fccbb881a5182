/*
 * Spring Data repository for SnAddressRelation keyed by address id; findByAddressId is a derived
 * query that returns null when no row matches.
 */
package suning.model.repository;

import org.springframework.data.jpa.repository.JpaRepository;

import suning.model.SnAddressRelation;

public interface SnAddressRelationRepos extends JpaRepository<SnAddressRelation, String> {

    SnAddressRelation findByAddressId(String addressId);
}
