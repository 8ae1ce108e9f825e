package com.tellefen.model.read

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.tellefen.model.common.BaseBean

/**
 *书签信息
 */
@Entity(tableName = "book_mark_info")
class BookMarkBean : BaseBean() {
    /**
     * id：数据库id
     */
    @PrimaryKey(autoGenerate = true) var id = 0L

    /**
     * bookId：书籍的id
     */
    var bookId = ""

    /**
     * chapterName：章节名称
     */
    var chapterName = ""

    /**
     *generateTime：生成书签的时间
     */
    var generateTime = 0L

    /**
     * markName：书签名称
     */
    var markName = ""

    /**
     * markIndexInChapter： 书签在当前章节中所在的位置
     */
    var markIndexInChapter = 0L

    /**
     * chapterIndex： 这个书签属于第几章
     */
    var chapterIndex = 0

    /**
     * chapterBeforeSize： 当前章节之前的所有章节的总字节数
     */
    var chapterBeforeSize = 0L

}
