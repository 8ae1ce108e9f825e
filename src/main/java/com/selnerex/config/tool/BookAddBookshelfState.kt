/*
 * Values marking whether a points-task book has been added to the bookshelf.
 */
package com.selnerex.config.tool

class BookAddBookshelfState {

    companion object{

        // 积分任务是否添加到书架 0未添加
        const val NOT_ADDED_TO_BOOKSHELF = 0

        // 积分任务是否添加到书架 1 已添加
        const val ADDED_TO_BOOKSHELF = 1

    }
}
