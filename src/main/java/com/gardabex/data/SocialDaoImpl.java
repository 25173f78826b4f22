/*
 * Room data access for the socials table. insertAll writes a batch of Social objects in one
 * transaction through a prepared INSERT OR REPLACE adapter. getAllSocials and searchSocials return
 * LiveData lists that re-run their SELECT when the invalidation tracker reports a change to
 * socials. Both queries map cursor columns to a Social by column name and turn the socialType text
 * back into the enum through the same Converters instance that writes it. Each recompute builds a
 * new list rather than changing the previous one.
 */
package com.gardabex.data;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.gardabex.data.model.Social;
import com.gardabex.data.model.SocialType;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class SocialDaoImpl implements SocialDao {
  /**
   * Every method uses this database for transactions, queries and the invalidation tracker that
   * drives the LiveData results.
   */
  private final RoomDatabase __db;
  /**
   * Created once in the constructor and reused by each insertAll call, which binds every Social
   * through bind below.
   */
  private final EntityInsertionAdapter __insertionAdapterOfSocial;
  

  /**
   * One Converters instance writes the socialType column (fromSocialType) and reads it back
   * (toSocialType), so a row reads back as written only while the two stay inverse.
   */
  private final Converters converter = new Converters();

  public SocialDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSocial = new EntityInsertionAdapter<Social>(__db) {
      @Override
      public String createQuery() {
        // On a conflict with an existing row, OR REPLACE swaps in the new row instead of failing
        // with a constraint error.
        return "INSERT OR REPLACE INTO `socials`(`id`,`image`,`socialType`,`description`,`deleteUrl`,`privacyPolicyUrl`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Social value) {
        if (value.getSocialId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSocialId());
        }
        if (value.getImage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImage());
        }
        final String _tmp;
        // The enum becomes its stored text first, and a null result from the converter is written
        // as NULL.
        _tmp = converter.fromSocialType(value.getSocialType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getDeleteUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeleteUrl());
        }
        if (value.getPrivacyPolicyUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPrivacyPolicyUrl());
        }
      }
    };
  }

  @Override
  public void insertAll(List<Social> socials) {
    // The whole list shares one transaction. If any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row. An empty list commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSocial.insert(socials);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Social>> getAllSocials() {
    // Rows are sorted by description, and the query has no arguments, hence 0 bind slots in
    // acquire.
    final String _sql = "SELECT * FROM socials ORDER BY description";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<Social>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Social> compute() {
        // The observer is registered on the first compute only, so later recomputes do not add
        // more. The tracker holds it weakly, so this field is what keeps it alive.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("socials") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Any change to socials marks the result stale, which leads to another compute() and
              // a fresh list for observers.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Every recompute runs the same prepared statement. The finally block closes the cursor
        // even if a column lookup throws.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are looked up by name, so a missing column throws instead of silently reading
          // the wrong field.
          final int _cursorIndexOfSocialId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
          final int _cursorIndexOfSocialType = _cursor.getColumnIndexOrThrow("socialType");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfDeleteUrl = _cursor.getColumnIndexOrThrow("deleteUrl");
          final int _cursorIndexOfPrivacyPolicyUrl = _cursor.getColumnIndexOrThrow("privacyPolicyUrl");
          // Sized to the row count. An empty table gives an empty list, not null.
          final List<Social> _result = new ArrayList<Social>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Social _item;
            final String _tmpSocialId;
            _tmpSocialId = _cursor.getString(_cursorIndexOfSocialId);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final SocialType _tmpSocialType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfSocialType);
            _tmpSocialType = converter.toSocialType(_tmp);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpDeleteUrl;
            _tmpDeleteUrl = _cursor.getString(_cursorIndexOfDeleteUrl);
            final String _tmpPrivacyPolicyUrl;
            _tmpPrivacyPolicyUrl = _cursor.getString(_cursorIndexOfPrivacyPolicyUrl);
            _item = new Social(_tmpSocialId,_tmpImage,_tmpSocialType,_tmpDescription,_tmpDeleteUrl,_tmpPrivacyPolicyUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query to RoomSQLiteQuery once this object is collected, because the
      // statement is kept for the whole LiveData lifetime.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<Social>> searchSocials(String phrase) {
    // The phrase is used exactly as given, so any wildcard must already be in it. There is no
    // ORDER BY, so rows come back in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM socials WHERE description LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null phrase binds NULL. Since description LIKE NULL is never true, the list comes back
    // empty.
    int _argIndex = 1;
    if (phrase == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phrase);
    }
    return new ComputableLiveData<List<Social>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Social> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("socials") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfSocialId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
          final int _cursorIndexOfSocialType = _cursor.getColumnIndexOrThrow("socialType");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfDeleteUrl = _cursor.getColumnIndexOrThrow("deleteUrl");
          final int _cursorIndexOfPrivacyPolicyUrl = _cursor.getColumnIndexOrThrow("privacyPolicyUrl");
          final List<Social> _result = new ArrayList<Social>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Social _item;
            final String _tmpSocialId;
            _tmpSocialId = _cursor.getString(_cursorIndexOfSocialId);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final SocialType _tmpSocialType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfSocialType);
            _tmpSocialType = converter.toSocialType(_tmp);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpDeleteUrl;
            _tmpDeleteUrl = _cursor.getString(_cursorIndexOfDeleteUrl);
            final String _tmpPrivacyPolicyUrl;
            _tmpPrivacyPolicyUrl = _cursor.getString(_cursorIndexOfPrivacyPolicyUrl);
            _item = new Social(_tmpSocialId,_tmpImage,_tmpSocialType,_tmpDescription,_tmpDeleteUrl,_tmpPrivacyPolicyUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
