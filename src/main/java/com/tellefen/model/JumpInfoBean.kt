/*
 * Holds where a tap should lead: a type code from the companion constants plus an info string,
 * filled by translating another numbering.
 */
package com.tellefen.model

import com.tellefen.model.common.BaseBean

/**
 * 跳转数据
 */
class JumpInfoBean: BaseBean() {

    //1、H5
    //2、书籍详情
    //3、阅读页
    //4、我得界面
    //5、vip
    var type = 0

    var info = ""

    /**
     * The incoming code uses a different numbering: 1 becomes BOOK_DETAIL (2), 2 becomes H5 (1), 5
     * becomes MINE (4), 11 becomes VIP (5), and 13 becomes BOOK_READER (3). Any other code leaves
     * both type and info unchanged.
     */
    fun updateJumpInfo(jumpType:Int, jumpInfo:String){
        when(jumpType){
            1->{
                this.type = BOOK_DETAIL
                this.info = jumpInfo
            }
            2->{
                this.type = H5
                this.info = jumpInfo
            }
            5->{
                this.type = MINE
                this.info = jumpInfo
            }
            11->{
                this.type = VIP
                this.info = jumpInfo
            }
            13->{
                this.type = BOOK_READER
                this.info = jumpInfo
            }
            else->{

            }
        }
    }

    companion object{
        //1、H5
        const val H5 = 1
        //2、书籍详情
        const val BOOK_DETAIL = 2
        //4、我得界面
        const val MINE = 4
        //5、vip
        const val VIP = 5
        //3、阅读页
        const val BOOK_READER = 3

        /**
         * Equals the initial value of type, so a bean that was never updated reads as NONE.
         */
        const val NONE = 0
    }
}
