package com.gardabex.data;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.gardabex.data.model.Social;

import java.util.List;

/**
 * [SocialDao] is the interface that will perform database ops to fetch and insert social records
 */

@Dao
public interface SocialDao {

  /**
   * REPLACE overwrites a row with the same id, so inserting a duplicate id never fails.
   */
  @Insert(
      onConflict = OnConflictStrategy.REPLACE
  )
  void insertAll(List<Social> data);

  /**
   * Sorted by description; the LiveData emits again whenever socials changes.
   */
  @Query(
      value = "SELECT * FROM socials ORDER BY description"
  )
  LiveData<List<Social>> getAllSocials();

  /**
   * The phrase is used as given, so the caller adds any % wildcards. For example, "%book%" matches
   * descriptions containing "book".
   */
  @Query(
      value = "SELECT * FROM socials WHERE description LIKE :searchPhrase"
  )
  LiveData<List<Social>> searchSocials(String searchPhrase);
}
