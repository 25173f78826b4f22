/*
 * Room entity for the socials table; socialId is stored in the id column and is the primary key.
 */
package com.gardabex.data.model

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

@Entity(tableName = "socials")
data class Social(
    @field:ColumnInfo(name = "id")
    @field:PrimaryKey val socialId: String,
    val image: String,
    val socialType: SocialType,
    val description: String,
    val deleteUrl: String,
    val privacyPolicyUrl: String
)
