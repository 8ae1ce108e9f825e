/*
 * An empty Room DAO that declares no queries, handed to UserCenterRepository through its
 * constructor.
 */
package com.tellefen.usercenter.model

import androidx.room.Dao

@Dao
interface UserCenterDao {

}
