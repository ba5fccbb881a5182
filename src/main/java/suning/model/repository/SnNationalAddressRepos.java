/*
 * Spring Data repository for SnNationalAddress; findByLinkId returns every row with that link id,
 * or an empty list when none match.
 */
package suning.model.repository;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

import suning.model.SnNationalAddress;

public interface SnNationalAddressRepos extends JpaRepository<SnNationalAddress, String> {

    List<SnNationalAddress> findByLinkId(String linkId);
}
